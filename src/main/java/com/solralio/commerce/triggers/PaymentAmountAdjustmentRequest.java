/*
 * Represents the payment amount adjustment request trigger, which carries a payment method, an
 * optional cash flag and payment details. Parsing adds the method and cash flag to the payment,
 * creating a payment if needed. Serializing writes them back alongside the payment's own fields.
 * The reported transaction amount folds in donation and gratuity, and the generated response is an
 * empty PaymentAmountAdjustmentResponse under the same handle.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentAmountAdjustmentRequest extends PaymentTrigger{
    public static final String NAME = "CP_SYSTEM_REQUESTS_PAYMENT_AMOUNT_ADJUSTMENT";

    @Override
    public String getName() {
        return NAME;
    }

    public String getPaymentMethod() {
        return (getPayment() != null) ? getPayment().getPaymentMethod() : null;
    }

    public boolean getCashPayment(){
        // Returns false rather than null when no payment is attached.
        return (getPayment() != null) && (getPayment().getPaymentType() == Payment.PaymentType.CASH);
    }

    /**
     * API to get the transaction amount
     * @return amount (amount + donation + gratuity)
     */
    @Override
    public BigDecimal getTransactionAmount() {
        // For an amount of 10.00, a donation of 1.50 and no gratuity, the result is 11.50; it is
        // null only when no transaction is attached.
        BigDecimal totalAmount = null;
        Transaction trans = getTransaction();

        if(trans != null) {
            BigDecimal donation = trans.getDonationAmount();
            BigDecimal gratuity = trans.getGratuityAmount();
            // Consider donation and gratuity as Big decimal 0 if
            // they are not set
            donation = (donation == null) ? BigDecimal.ZERO : donation;
            gratuity = (gratuity == null) ? BigDecimal.ZERO : gratuity;
            totalAmount = trans.getAmount().add(donation).add(gratuity);
        }

        return totalAmount;
    }

    @Override
    public CommerceTrigger generateResponse() {
        PaymentAmountAdjustmentResponse paymentAmountAdjustmentResponse =
                new PaymentAmountAdjustmentResponse();
        paymentAmountAdjustmentResponse.setHandle(getHandle());
        return paymentAmountAdjustmentResponse;
    }



    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        JSONObject jsonObject = getJsonObject();
        // The cash flag is recorded only when Method_Of_Payment is present, since without it no
        // payment is created or touched.
        String payMethod = jsonObject.optString("Method_Of_Payment", null);
        // If cash payment value is true then note down that the payment is done by cash as part
        // of payment type
        boolean cashPay = jsonObject.optBoolean("Cash_Payment",false);
        if (payMethod != null) {
            Payment payment = getPayment();
            if (payment == null) {
                // Creates and attaches a payment so the method is not lost when the superclass
                // parse left none.
                payment = new Payment();
                setPayment(payment);
            }
            payment.setPaymentMethod(payMethod);
            if(cashPay){
                payment.setReceivedPaymentType(Payment.PaymentType.CASH);
            }
        }
    }


    @Override
    protected String getAsJsonString() {

        JSONObject payloadObject = new JSONObject();

        Payment payment = (getPayment() != null) ? getPayment() : null;
        try {
            if (payment != null) {
                payloadObject.putOpt("Method_Of_Payment", payment.getPaymentMethod());
                // Cash_Payment is written only as true; a non-cash payment omits it, and parsing
                // then reads it back as false.
                if(payment.getPaymentType() != null && payment.getPaymentType() == Payment.PaymentType.CASH) {
                    payloadObject.putOpt("Cash_Payment", true);
                }
                // Writes the payment's remaining fields into the same payload after the method and
                // cash flag.
                payment.writeToJson(payloadObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setJsonObject(payloadObject);
        return super.getAsJsonString();
    }
}
