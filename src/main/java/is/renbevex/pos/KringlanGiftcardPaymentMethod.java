/*
 * Describes a gift card payment option whose public fields Gson fills from the JSON keys named in
 * the SerializedName annotations. Its availability check chooses a reason text from MainActivity's
 * shared connection flag. It supplies a new payment dialog fragment on each call and inflates a
 * payment form view.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

class KringlanGiftcardPaymentMethod extends PaymentMethod {

    // Properties are sorted alphabetically, please keep it that way

    @SerializedName("data")
    public PaymentMethodData data;
    @SerializedName("description")
    public String description;
    @SerializedName("method_id")
    public String method_id;
    @SerializedName("terminal")
    public String terminal;
    @SerializedName("title")
    public String title;

    @Override
    public PaymentMethodAvailableReason isAvailable() {

        // The static flag is read at call time, so the reason text follows the connection state
        // when the check runs.
        if (MainActivity.mHasInternetConnection) {
            return new PaymentMethodAvailableReason("Device has internet connection", true);
        } else {
            return new PaymentMethodAvailableReason("Device has no internet connection", true);
        }
    }


    @Override
    public PayKringlanGiftcardDialogFragment getDialogFragment(boolean showResult) {
        return new PayKringlanGiftcardDialogFragment();
    }

    @Override
    public  View onCreateDialogView(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {

        // attachToRoot is false, so the inflated form is returned unattached and the caller
        // decides where it goes.
        return inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
    }
}
