/*
 * Event carrying a payment method name and a flag for whether subscribers should show the payment
 * result.
 */
package is.renbevex.pos;

public class PayEvent {

	private String mPaymentMethod;
	private boolean mShowResult;

	public PayEvent(String payment_method, boolean show_result) {
		mPaymentMethod = payment_method;
		mShowResult =  show_result;
	}
	
	public boolean shouldShowResult() {
		return mShowResult;
	}

	public String getPaymentMethod() {
		return mPaymentMethod;
	}
}
