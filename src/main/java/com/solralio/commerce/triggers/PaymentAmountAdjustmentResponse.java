/*
 * Represents the payment amount adjustment response trigger, carrying an adjustment value and
 * percentage, a description, and a group of FX amount, currency, rate, commission, acceptance and
 * ID fields. All values live in a private holder, and the public setters and getters only forward
 * to it. Parsing reads each field from the payload the superclass stored, skipping absent ones
 * where it checks. Serializing rebuilds the payload from the holder on each call before the
 * superclass wraps it. The response is terminal and generates no further response.
 */
package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentAmountAdjustmentResponse extends CommerceTrigger {

    private static final String TAG = PaymentAmountAdjustmentResponse.class.getSimpleName();
    public static final String NAME = "CP_SYSTEM_RECEIVES_PAYMENT_AMOUNT_ADJUSTMENT";
    /**
     * Created in the constructor and never reassigned, so the accessors never see a null holder.
     */
    private PaymentAmountAdjustmentHolder mPaymentAmountAdjustmentHolder;

    public PaymentAmountAdjustmentResponse() {
        mPaymentAmountAdjustmentHolder = new PaymentAmountAdjustmentHolder();
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Values set through these accessors are what the next serialization writes, subject to the
     * holder's rules on which fields are included.
     */
    public void setAdjustmentValue(BigDecimal adjustmentValue) {
        this.mPaymentAmountAdjustmentHolder.mAdjustmentValue = adjustmentValue;
    }

    public BigDecimal getAdjustmentValue() {
        return mPaymentAmountAdjustmentHolder.mAdjustmentValue;
    }

    public void setAdjustmentPercentage(BigDecimal percentage) {
        mPaymentAmountAdjustmentHolder.mAdjustmentPercentage = percentage;
    }

    public BigDecimal getAdjustmentPercentage() {
        return mPaymentAmountAdjustmentHolder.mAdjustmentPercentage;
    }

    public void setFXAmount(BigDecimal fxAmount) {
        mPaymentAmountAdjustmentHolder.mFxAmount = fxAmount;
    }

    public BigDecimal getFXAmount() {
        return mPaymentAmountAdjustmentHolder.mFxAmount;
    }

    public void setFXCurrency(String fxCurrency) {
        mPaymentAmountAdjustmentHolder.mFxCurrency = fxCurrency;
    }

    public String getFXCurrency() {
        return mPaymentAmountAdjustmentHolder.mFxCurrency;
    }

    public void setFXRate(BigDecimal rate) {
        mPaymentAmountAdjustmentHolder.mFXRate = rate;
    }

    public BigDecimal getFXRate() {
        return mPaymentAmountAdjustmentHolder.mFXRate;
    }

    public void setFXInvertedRate(BigDecimal invertedRate) {
        mPaymentAmountAdjustmentHolder.mFXInvertedRate = invertedRate;
    }

    public BigDecimal getFXInvertedRate() {
        return mPaymentAmountAdjustmentHolder.mFXInvertedRate;
    }

    public void setFXPercentageCommission(BigDecimal percentage) {
        mPaymentAmountAdjustmentHolder.mFXPercentageCommission = percentage;
    }

    public BigDecimal getFXPercentageCommission() {
        return mPaymentAmountAdjustmentHolder.mFXPercentageCommission;
    }

    public void setFXAccepted(boolean fxAccepted) {
        mPaymentAmountAdjustmentHolder.mFXAccepted = fxAccepted;
    }

    public boolean getFXAccepted() {
        return mPaymentAmountAdjustmentHolder.mFXAccepted;
    }

    public void setDescription(String description) {
        mPaymentAmountAdjustmentHolder.mDescription = description;
    }

    public String getDescription() {
        return mPaymentAmountAdjustmentHolder.mDescription;
    }

    public void setFXMerchantId(String merchantId) {
        mPaymentAmountAdjustmentHolder.mFxMerchantId = merchantId;
    }

    public String getFXMerchantId() {
        return mPaymentAmountAdjustmentHolder.mFxMerchantId;
    }

    public void setFXTerminalId(String terminalId) {
        mPaymentAmountAdjustmentHolder.mFxTerminalId = terminalId;
    }

    public String getFXTerminalId() {
        return mPaymentAmountAdjustmentHolder.mFxTerminalId;
    }


    @Override
    protected String getAsJsonString() {
        // Regenerating on each call reflects changes made after parsing, while payload members the
        // holder does not know are dropped.
        setJsonObject(mPaymentAmountAdjustmentHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
		super.populateMessageFromJson(json);
		JSONObject jsonObject = getJsonObject();
        try {
            if(jsonObject != null) {
                // Amounts are read as strings, matching the way buildToCpJson writes them, and
                // only a non-null result is stored.
                String value = jsonObject.optString("Adjustment_Value", null);
                BigDecimal adjustmentValue = ConversionUtility.parseAmount(value);
                if(adjustmentValue != null) {
                    setAdjustmentValue(adjustmentValue);
                }
                // Negative infinity marks an absent value because a JSON number cannot hold it;
                // for example, 2.5 becomes BigDecimal 2.5, while a missing or non-numeric value
                // leaves the field unset.
                double percentage = jsonObject.optDouble("Adjustment_Percentage",
                        Double.NEGATIVE_INFINITY);
                if(percentage != Double.NEGATIVE_INFINITY) {
                    setAdjustmentPercentage(BigDecimal.valueOf(percentage));
                }
                String descr = jsonObject.optString("Description", null);
                if(descr != null) {
                    setDescription(descr);
                }
                value = jsonObject.optString("FXAmount", null);
                BigDecimal fxamount = ConversionUtility.parseAmount(value);
                if(fxamount != null) {
                    setFXAmount(fxamount);
                }
                String fxCurrency = jsonObject.optString("FXCurrency", null);
                if(fxCurrency != null) {
                    setFXCurrency(fxCurrency);
                }
                // The rates and the commission use the same marker; BigDecimal.valueOf goes
                // through the double's string form, so 0.1 stays 0.1 instead of its binary
                // expansion.
                double fxRate = jsonObject.optDouble("FXRate", Double.NEGATIVE_INFINITY);
                if(fxRate != Double.NEGATIVE_INFINITY) {
                    setFXRate(BigDecimal.valueOf(fxRate));
                }
                double fxInvertedRate = jsonObject.optDouble("FXInvertedRate",
                        Double.NEGATIVE_INFINITY);
                if(fxInvertedRate != Double.NEGATIVE_INFINITY) {
                    setFXInvertedRate(BigDecimal.valueOf(fxInvertedRate));
                }
                percentage = jsonObject.optDouble("FXPercentage_Commission",
                        Double.NEGATIVE_INFINITY);
                if(percentage != Double.NEGATIVE_INFINITY) {
                    setFXPercentageCommission(BigDecimal.valueOf(percentage));
                }
                // Always overwritten, so a payload without FXAccepted resets the flag to false.
                boolean fxAccepted = jsonObject.optBoolean("FXAccepted", false);
                setFXAccepted(fxAccepted);
                // Without a default, optString returns an empty string for a missing key, so these
                // IDs become empty strings rather than staying null.
                String merchantId = jsonObject.optString("FXMerchant_Id");
                if(merchantId != null) {
                    setFXMerchantId(merchantId);
                }
                String terminalId = jsonObject.optString("FXTerminal_Id");
                if(terminalId != null) {
                    setFXTerminalId(terminalId);
                }
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    @Override
    public CommerceTrigger generateResponse() {
        // Terminal response; nothing is sent back for it.
        return null;
    }

    /**
     * Holds the response fields and serializes them; reading is done by the outer class, so only
     * the write direction is implemented here.
     */
    private class PaymentAmountAdjustmentHolder extends CpToJson{
        private BigDecimal mAdjustmentValue;
        private BigDecimal mAdjustmentPercentage;
        private BigDecimal mFxAmount;
        private String mFxCurrency;
        private BigDecimal mFXRate;
        private BigDecimal mFXInvertedRate;
        private BigDecimal mFXPercentageCommission;
        private boolean mFXAccepted;
        private String mDescription;
        private String mFxMerchantId;
        private String mFxTerminalId;

        /**
         * A JSONException, such as one from a non-finite double, is logged, and the fields put
         * before it are still returned.
         */
        @Override
        public JSONObject buildToCpJson() {
            JSONObject payloadObject = new JSONObject();
            try {
                // Amounts go out as the string of their double value, so 1.50 is written as "1.5";
                // percentages and rates go out as JSON numbers.
                if(getAdjustmentValue() != null) {
                    payloadObject.put("Adjustment_Value", String.valueOf(getAdjustmentValue()
                            .doubleValue()));
                }
                if(getAdjustmentPercentage() != null) {
                    payloadObject.put("Adjustment_Percentage", getAdjustmentPercentage()
                            .doubleValue());
                }
                // The FX fields are only written when an FX amount is set; a null rate, inverted
                // rate or commission is then left out.
                if(getFXAmount() != null) {
                    payloadObject.put("FXAmount", String.valueOf(getFXAmount().doubleValue()));
                    payloadObject.put("FXCurrency", getFXCurrency());
                    if(getFXRate() != null) {
                        payloadObject.put("FXRate", getFXRate().doubleValue());
                    }
                    if(getFXInvertedRate() != null) {
                        payloadObject.put("FXInvertedRate", getFXInvertedRate().doubleValue());
                    }
                    if(getFXPercentageCommission() != null) {
                        payloadObject.put("FXPercentage_Commission",
                                getFXPercentageCommission().doubleValue());
                    }
                    // Sent only with an FX amount; a null currency or ID drops out, because
                    // JSONObject.put with a null value removes the key.
                    payloadObject.put("FXAccepted", getFXAccepted());
                    payloadObject.put("FXMerchant_Id", getFXMerchantId());
                    payloadObject.put("FXTerminal_Id", getFXTerminalId());
                }

                // Written even without an FX amount; a null description likewise leaves no
                // Description key.
                payloadObject.put("Description", getDescription());
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. " + e.getMessage());
            }
            return payloadObject;
        }

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType object) {
            // Returns null because the outer class's populateMessageFromJson does the reading.
            return null;
        }
    }
}
