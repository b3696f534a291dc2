/*
 * Shows a payment dialog for one payment method, prefilled with the amount owed, and turns the
 * entered amount into a payment transaction when the process button is pressed or the keyboard
 * action fires. The click handler validates the amount and an optional remote ID, converts amounts
 * to minor units, and builds the transaction. It then either posts that transaction on the
 * EventBus or sends a deferred payment request whose callbacks open result dialogs in
 * MainActivity. Callers set the payment method and amount before the view is created. While the
 * dialog is started, barcode events fill the remote ID field.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {

	private final String TAG = "PayDialogFragment";
	final Context c = getContext();
	private Globals mGlobals;
	private TextView mTitle;
	private View mProgressView;
	private View mPaymentFormView;
	private EditText mAmount;
	private Button mProcess;
	private Spinner mCurrencyCode;
	private PaymentMethod mPaymentMethod;
	private CommercePrice mAmountToPay;
	private long mOrderId;
	private String mEntangleKey;
	private EditText mRemoteID;
	private TextInputLayout mRemoteIDWrapper;

	public PayDialogFragment() {}

	/**
	 * Holds the amount owed; it prefills the amount field, picks the currency, and caps what is
	 * recorded as paid.
	 */
	public void setmAmountToPay(CommercePrice mAmountToPay){
		this.mAmountToPay = mAmountToPay;
	}

	public void setPaymentMethod(PaymentMethod paymentMethod){
		this.mPaymentMethod = paymentMethod;
	}

	@SuppressWarnings("unused")
	public void setOrderId(long orderId){
		this.mOrderId = orderId;
	}

	public void setEntangleKey(String entangleKey){
		this.mEntangleKey = entangleKey;
	}

	/**
	 * Returns the key set by the caller if there is one, otherwise the key of the order shared
	 * through OrderFragment.
	 */
	@SuppressWarnings("WeakerAccess")
	public String getEntangleKey(){
		if(this.mEntangleKey != null){
			return this.mEntangleKey;
		}
		return OrderFragment.mOrder.getEntangle_key();
	}

	/**
	 * Reads mPaymentMethod and mAmountToPay, so both setters must have run before the dialog is
	 * shown.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		mGlobals = (Globals) getContext().getApplicationContext();

		// The payment method supplies the layout, and every view below is looked up by id in it.
		View view = mPaymentMethod.onCreateDialogView(inflater, container, savedInstanceState);

		mTitle = (TextView) view.findViewById(R.id.title);
		mProgressView = (View) view.findViewById(R.id.login_progress);
		mPaymentFormView = (View) view.findViewById(R.id.order_payment_form);
		mAmount = (EditText) view.findViewById(R.id.amount);
		mProcess = (Button) view.findViewById(R.id.payment_process);
		mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);
		mRemoteID = (EditText) view.findViewById(R.id.remoteID);
		mRemoteIDWrapper = (TextInputLayout) view.findViewById(R.id.remoteIDWrapper);
        String paymentMethodLBL = getActivity().getResources().getString(R.string.paying_with).concat(" ").concat(mPaymentMethod.getTitle());
        mTitle.setText(paymentMethodLBL);

		mTitle.setVisibility(View.VISIBLE);

		// The remote ID field stays hidden unless Globals says this method needs one.
		if(mPaymentMethod != null && mPaymentMethod.getId() != null && mGlobals.shouldRequireRemoteID(mPaymentMethod.getId())){
			mRemoteIDWrapper.setVisibility(View.VISIBLE);
		}

        String labelPayWith = mProcess.getText().toString() + " " + mPaymentMethod.getTitle();
        mProcess.setText(labelPayWith);

		mAmount.setOnEditorActionListener(this);
		mAmount.requestFocus();
		// Putting the cursor after the prefilled text lets the cashier keep typing or confirm at
		// once.
		mAmount.setText(mAmountToPay.getAmountAsStringWithDecimal());
		mAmount.setSelection(mAmount.getText().length());

		// When the order balance must be paid in full, the prefilled amount cannot be edited.
		if(mGlobals.mustPayOrderBalance()){
			mAmount.setEnabled(false);
			mAmount.setFocusable(false);
		}

		getDialog().setTitle(mPaymentMethod.getTitle());
		getDialog().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
		int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
		
		getDialog().getWindow().setLayout(width, height);
		
		// Each known currency code selects a fixed position in the currency spinner; any other
		// code leaves the spinner's default selection.
		String currencyCode = mAmountToPay.getCurrencyCode();
        switch (currencyCode) {
            case "USD":
                mCurrencyCode.setSelection(4);
                break;
            case "EUR":
                mCurrencyCode.setSelection(2);
                break;
            case "GBP":
                mCurrencyCode.setSelection(3);
                break;
            case "DKK":
                mCurrencyCode.setSelection(1);
                break;
            case "SEK":
                mCurrencyCode.setSelection(5);
                break;
        }

		mProcess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mAmount.setError(null);
                mRemoteID.setError(null);
				// Once processing starts, a touch outside the dialog no longer closes it.
				getDialog().setCanceledOnTouchOutside(false);

				String currency = mCurrencyCode.getSelectedItem().toString();
				String amount = mAmount.getText().toString();
				// Only checks that the text parses; the parsed value is discarded and the text is
				// parsed again below.
				try{
					Double.parseDouble(amount);
				} catch(Exception e) {
					String error = "Please enter a valid amount.";
					mAmount.setError(error);
					return;
				}

				if(mPaymentMethod != null && mPaymentMethod.getId() != null && mGlobals.shouldRequireRemoteID(mPaymentMethod.getId())){
					if(mRemoteID.getText().toString().isEmpty()){
						String error = "Remote ID is required";
						mRemoteID.setError(error);
						return;
					}
				}

				// With highlighted line items, the typed amount is scaled to minor units (×1 for
				// ISK, ×100 otherwise) and must cover the balance, e.g. a balance of 1250 with
				// "12" typed gives 1200 < 1250 and is rejected.
				if(OrderFragment.mOrder.hasHighlightedLineItem()) {
					double scale = "ISK".equals(OrderFragment.mOrder.getAmountToPay().getCurrencyCode()) ? 1d : 100d;
					if (OrderFragment.mOrder.getAmountToPay().getAmount() > Math.round(Double.parseDouble(amount) * scale)) {
						String error = "Cannot pay less than order balance.";
						mAmount.setError(error);
						return;
					}
				}

				showProgress(true);

		    	PaymentPayload payload = new PaymentPayload();

		    	// For a foreign currency, the entered amount is turned into minor units, e.g. "12"
		    	// becomes "1200". The last matching currency in the list sets the conversion rate;
		    	// with no match, none is set.
		    	if(!currency.equals(mAmountToPay.getCurrencyCode())){
					amount = new DecimalFormat("0.00").format(Double.valueOf(amount)).replace(",", ".").replace(".", "");

					if(InitActivity.mCurrencies != null && InitActivity.mCurrencies.size() > 0){
						for(RenbeVexCurrency cur : InitActivity.mCurrencies){
							if(cur.getCode() != null && cur.getCode().equals(currency)) {
								payload.setCurrencyConversion(String.valueOf(cur.getConversionRate()));
							}
						}
					}
		    	}

				// Foreign-currency amounts were already converted above, so only the
				// order-currency branch below can change this again.
				String charge = amount;
				// Non-ISK amounts in the order's currency are turned into minor units by formatting
				// to two decimals and stripping the separator, e.g. 12.5 becomes "12.50" and then
				// "1250". ISK amounts are passed on as typed.
				if(mAmountToPay != null && currency.equals(mAmountToPay.getCurrencyCode()) && !mAmountToPay.getCurrencyCode().equals("ISK")){
					charge = new DecimalFormat("0.00").format(Double.valueOf(amount));
					charge = charge.replace(",", ".");
					charge = charge.replace(".", "");
				}

		    	// The transaction is marked processed and successful up front; the paths below may
		    	// replace its message or send it through a payment request.
		    	PaymentTransaction payment_transaction = mPaymentMethod.getNewPaymentTransaction(charge, currency, getEntangleKey());
		    	payment_transaction.setPayload(payload);
		    	payment_transaction.setProcess(true);
				payment_transaction.setStatus("success");
				payment_transaction.setFriendlyMessage(getActivity().getResources().getString(R.string.payment_was_successfull));

				if(mPaymentMethod != null && mPaymentMethod.getId() != null && mGlobals.shouldRequireRemoteID(mPaymentMethod.getId())){
					if(!mRemoteID.getText().toString().isEmpty()){
						payment_transaction.setRemoteId(mRemoteID.getText().toString());
					}
				}

		    	// Cash payments also post an event to open the cash drawer.
		    	if(payment_transaction.getPaymentMethod().equals("cash")){
					EventBus.getDefault().post(new PosEvent("openCashDrawer"));
				}

				// The result is shown by default and also when no arguments are supplied.
				boolean show_payment_result = true;
				if(getArguments() != null && getArguments().getBoolean("showResult")){
					show_payment_result = getArguments().getBoolean("showResult");
				}
				// Any amount above what is owed is reported as change and capped at the amount
				// owed. The change figure is paid minus owed, in the payment's currency. A payment
				// in another currency than the amount owed is not compared with it.
				float amountPaid = Float.valueOf(payment_transaction.getAmount());
				if(currency.equals(mAmountToPay.getCurrencyCode()) && mAmountToPay.getAmount() < amountPaid){
					float amount_to_return = amountPaid - mAmountToPay.getAmount();
					String amount_to_return_s = "Please return " + CurrencyFormatter.getAmountAsFormattedString(String.valueOf(amount_to_return), payment_transaction.getCurrencyCode()) + " " + payment_transaction.getCurrencyCode();
					payment_transaction.setFriendlyMessage(amount_to_return_s);
					amountPaid = (float) mAmountToPay.getAmount();
				}

				// The stored amount becomes a whole number, so any fraction left in the float is
				// dropped.
				payment_transaction.setAmount(String.valueOf((int) amountPaid));

				// Without central routing, the transaction goes straight to EventBus subscribers
				// and the dialog closes with no server round trip.
				if(!mGlobals.shouldRouteAllPaymentsWithPaymentRequestService()){
					EventBus.getDefault().post(new PaymentTransactionEvent("new", payment_transaction, show_payment_result));
					dismiss();
					return;
				}

				// Billing info is built only when the order has a customer; the name line stays
				// null if there is no address.
				PaymentRequestBillingInfo paymentRequestBillingInfo = null;
				if(OrderFragment.mOrder != null && OrderFragment.mOrder.getCustomer() != null){
					String name_line = null;
					if(OrderFragment.mOrder.getCustomer().getAddress() != null && OrderFragment.mOrder.getCustomer().getAddress().getNameLine() != null){
						name_line = OrderFragment.mOrder.getCustomer().getAddress().getNameLine();
					}
					paymentRequestBillingInfo = new PaymentRequestBillingInfo(
							null,
							name_line,
							OrderFragment.mOrder.getCustomer().getSSN(),
							OrderFragment.mOrder.getCustomer().getEmail(),
							OrderFragment.mOrder.getCustomer().getPhone()
					);
				}

				String deviceId = null;
				// The order's unit id becomes the device id when the order has a unit.
				if(OrderFragment.mOrder.getUnit() != null){
					deviceId = String.valueOf(OrderFragment.mOrder.getUnit().getId());
				}

				JsonObject parameters = new JsonObject();
				PaymentRequest paymentRequest = new PaymentRequest(
						paymentRequestBillingInfo,
						mPaymentMethod.getMethodId(),
						Float.valueOf(payment_transaction.getAmount()),
						currency,
						parameters,
						OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed(),
						deviceId,
						null,
						OrderFragment.mOrder.getSequence()
				);

				// Approved and declined responses hand the resulting transaction to MainActivity
				// and close the dialog; an error keeps the dialog open and lets it be cancelled
				// again so the cashier can retry or leave.
				PaymentRequest.PaymentRequestResponseListener listener = new PaymentRequest.PaymentRequestResponseListener() {
					@Override
					public void onApproved(PaymentRequestResponse response, CommerceOrderResponse commerceOrderResponse) {
						showProgress(false);
						if(getActivity() != null) {
							((MainActivity) getActivity()).showPaymentApprovedDialog(response.getAsPaymentTransaction(), commerceOrderResponse);
						}
						dismiss();
					}
					@Override
					public void onDeclined(PaymentRequestResponse response) {
						showProgress(false);
						if(getActivity() != null) {
							((MainActivity) getActivity()).showPaymentDeclinedDialog(response.getAsPaymentTransaction());
						}
						dismiss();
					}
					@Override
					public void onError(PaymentRequestResponse response) {
						showProgress(false);
						setCancelable(true);
						getDialog().setCancelable(true);
						getDialog().setCanceledOnTouchOutside(true);
					}
				};
				// Blocks closing the dialog while the deferred request is in flight; only onError
				// turns this back on.
				setCancelable(false);
				PaymentRequest.executeDeferredPaymentRequest(getActivity(), listener,
						InitActivity.mCompany.getUuid(),
						mGlobals.getDefaultChannelUUID(),
						mGlobals.getDefaultLocationUUID(),
						mPaymentMethod.getUuid(),
						paymentRequest,
						payment_transaction);
			}
		});

		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	}

	/**
	 * Key events other than a key-down are consumed without acting, so a single key press does not
	 * process the payment twice. A null event comes from an IME action and triggers processing.
	 */
	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return true;
		}
		mProcess.performClick();

		return true;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
	
	@Override
	public void onStart(){
		super.onStart();
		// Registering in onStart and unregistering in onStop limits barcode delivery to the time
		// the dialog is started.
		EventBus.getDefault().register(this);
		Log.d(TAG, "onStart");
	}	
	
	@Override
	public void onResume(){
		super.onResume();
		Log.d(TAG, "onResume");
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	    Log.d(TAG, "onPause");
	}
	
	@Override
	public void onStop() {
	    super.onStop();
		EventBus.getDefault().unregister(this);
		Log.d(TAG, "onStop");
	}
	
	/**
	 * A scanned barcode replaces the remote ID text, with carriage returns stripped, but only for
	 * methods that require a remote ID.
	 */
	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBarcodeEvent(BarcodeEvent event){
		if(mPaymentMethod != null && mPaymentMethod.getId() != null && mGlobals.shouldRequireRemoteID(mPaymentMethod.getId())){
			mRemoteID.setText("");
			mRemoteID.setText(event.getBarcode().replace("\r", ""));
		}
	}
	
	/**
	 * Switches between the payment form and the progress indicator; callers pass true while a
	 * payment is processing and false when a response arrives.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void showProgress(final boolean show) {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
			
			mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
			mPaymentFormView.animate().setDuration(shortAnimTime)
			.alpha(show ? 0 : 1)
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Setting the visibility again when the fade ends keeps the final state if
					// another animation changed it in the meantime.
					mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
				}
			});
			
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mProgressView.animate().setDuration(shortAnimTime)
			.alpha(show ? 1 : 0)
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});
			
		} else {
			
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);

		}
	}

}
