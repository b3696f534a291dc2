package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.CardInformation;
import com.solralio.commerce.entities.Payment;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * @see CommerceTrigger
 */
public abstract class PaymentTrigger extends CommerceTrigger {
    private Payment mPayment;

    /**
     * Default constructor
     */
    public PaymentTrigger() {
    }

    @Override
    protected void populateMessageFromJson(JSONObject value) {
        super.populateMessageFromJson(value);

        // The current payment is passed in, so a later message can update it in place; it stays
        // null until a message is parsed or setPayment is called.
        mPayment = Payment.buildFromCpJson(getJsonObject(), Payment.class, mPayment);
    }

    /**
     * Get the <code>TransactionType</code>
     *
     * @return Transaction Type
     */
    public String getTransactionType() {
        // A trigger with no payment parsed yet yields null rather than throwing.
        if (mPayment != null) {
            return mPayment.getTransactionType();
        }

        return null;
    }

    /**
     * Get Currency from <code>Transaction</code>
     *
     * @return Currency
     */
    public String getCurrency() {
        // Amount and currency come from the transaction held by the base class, not from the
        // payment.
        return getTransaction() != null ? getTransaction().getCurrency() : null;
    }

    /**
     * Get Transaction Amount from <code>Transaction</code>
     *
     * @return Amount as a <code>BigDecimal</code>
     */
    public BigDecimal getTransactionAmount() {
        return getTransaction() != null ? getTransaction().getAmount() : null;
    }

    /**
     * Get Payment's Bin.
     *
     * @return Bin, or <code>null</code> if there is no card information
     */
    public String getBin() {
        String bin = null;
        // Each card getter checks both the payment and its card information, so any missing level
        // gives null.
        if (mPayment != null && mPayment.getCardInformation() != null)
            bin = mPayment.getCardInformation().getBin();
        return bin;
    }

    /**
     * Get Payment's PAN handle
     *
     * @return PAN handle
     */
    public String getPanHandle() {
        String panHandle = null;
        if (mPayment != null && mPayment.getCardInformation() != null)
            panHandle = mPayment.getCardInformation().getPanHandle();
        return panHandle;
    }

    /**
     * Get Payment's PAN Last 4 Digits
     *
     * @return PAN Last 4 Digits
     */
    public String getPANLast4() {
        String panLast4 = null;
        if (mPayment != null && mPayment.getCardInformation() != null)
            panLast4 = mPayment.getCardInformation().getPanLast4();
        return panLast4;
    }

    /**
     * Get Payment's Presentation Method
     *
     * @return Presentation Method
     */
    public CardInformation.PresentationMethod getPresentationMethod() {
        CardInformation.PresentationMethod presentationMethod = null;
        if (mPayment != null && mPayment.getCardInformation() != null)
            presentationMethod = mPayment.getCardInformation().getPresentationMethod();
        return presentationMethod;
    }

    /**
     * Get the <code>Payment</code> object
     *
     * @return Payment
     */
    public Payment getPayment() {
        return mPayment;
    }

    /**
     * Set the <code>Payment</code> object
     * @param value Payment
     */
    public void setPayment(Payment value) {
        // Null is accepted; every getter in this class then returns null.
        mPayment = value;
    }

    /**
     * Get the <code>CardInformation</code> object from <code>Payment</code>
     *
     * @return CardInformation
     */
    public CardInformation getCardInformation() {
        return mPayment != null ? mPayment.getCardInformation() : null;
    }

    /**
     * Set the <code>CardInformation</code> to <code>Payment</code>
     *
     * @param cardInformation CardInformation
     * @return Boolean success or failure
     */
    public boolean setCardInformation(CardInformation cardInformation) {
        // Card information is attached only to an existing payment; with none, nothing is stored
        // and false is returned.
        if (mPayment != null) {
            mPayment.setCardInformation(cardInformation);
            return true;
        }

        return false;
    }
}
