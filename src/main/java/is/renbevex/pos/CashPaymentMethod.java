/*
 * A payment method whose public fields map to JSON keys through Gson's SerializedName. Its
 * availability check always returns a new reason object with the same fixed message and flag,
 * whatever the fields or device state.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

class CashPaymentMethod extends PaymentMethod {

    /**
     * Gson calls this no-argument constructor when it builds an instance, so the fields stay null
     * until the JSON fills them.
     */
    public CashPaymentMethod() {
    }

    @SerializedName("method_id")
    public String method_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("terminal")
    public String terminal;
    @SerializedName("data")
    public PaymentMethodData data;

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        return (new PaymentMethodAvailableReason("Device has no internet connection", true));
    }
}
