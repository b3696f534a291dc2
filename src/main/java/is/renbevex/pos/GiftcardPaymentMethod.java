/*
 * Gift-card payment method whose JSON fields are mapped by Gson names. It opens a gift-card pay
 * dialog and inflates the shared FOP payment form layout. Its availability reason text depends on
 * MainActivity's static connectivity flag, read each time isAvailable is called.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

class GiftcardPaymentMethod extends PaymentMethod {

    @SerializedName("data")
    public PaymentMethodData data;

    @SerializedName("method_id")
    public String method_id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("terminal")
    public String terminal;

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        if (MainActivity.mHasInternetConnection) {
            return new PaymentMethodAvailableReason("Device has internet connection",true);
        }
        return new PaymentMethodAvailableReason("Device has no internet connection",true);
    }

    @Override
    public PayGiftcardPayDialogFragment getDialogFragment(boolean showResult) {
        // showResult is not used, and each call returns a new dialog fragment.
        return new PayGiftcardPayDialogFragment();
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is not yet added to the container.
        return inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
    }
}
