/*
 * Wraps one payment object from the payment SDK and exposes it as a commerce-layer payment: every
 * accessor forwards to that single wrapped object. On the way in and out it converts the local
 * enums, BigDecimal amounts and nested wrappers (card information, amount totals, receipts) to and
 * from their SDK forms. The nested enums translate constants one-to-one in both directions, with a
 * fixed fallback constant in each default branch. buildFromCpJson reads flat keyed JSON fields
 * into a target payment, and writeToJson writes the authorization and amount fields back under the
 * same keys. Amount setters write the requested totals, while JSON parsing fills the SDK's
 * separate approved totals.
 */
package com.solralio.commerce.entities;

import android.graphics.Bitmap;

import com.solralio.commerce.Util;
import com.solralio.payment_sdk.PresentationMethod;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The copy constructor takes the other wrapper's SDK object itself rather than a copy, so
 * afterwards both wrappers read and write the same underlying payment.
 */
@Deprecated
public class Payment extends CpToJson {

    //region Properties

    private com.solralio.payment_sdk.Payment mPsdkComponent;

    //endregion

    //region Constructors

    public Payment(Payment another) { setPsdkComp(another.getPsdkComp()); }

    /**
     * A null component is stored as given, but almost every accessor dereferences it, so such a
     * wrapper throws NullPointerException on first use.
     */
    public Payment(com.solralio.payment_sdk.Payment psdkComp) {
        setPsdkComp(psdkComp);
    }

    /**
     * Starts from a fresh SDK payment produced by the SDK's create() factory; what that object
     * holds by default is decided there.
     */
    public Payment() {
        this(com.solralio.payment_sdk.Payment.create());
    }

    public Payment(String appSpecificData) {
        // this() must run first so that mPsdkComponent is set before the app-specific data is
        // written into it.
        this();
        mPsdkComponent.setAppSpecificData(appSpecificData);
    }

    //endregion

    //region Setters/getters

    private void setPsdkComp(com.solralio.payment_sdk.Payment psdkComp) {
        // The only assignment of the field; being private and called only from constructors, the
        // wrapped object stays fixed for the life of the wrapper.
        mPsdkComponent = psdkComp;
    }

    /**
     * Returns the live wrapped object, so changes made through it show up in this wrapper and in
     * any wrapper sharing it.
     */
    public com.solralio.payment_sdk.Payment getPsdkComp() {
        return mPsdkComponent;
    }

    public void setPaymentId(String id) {
        getPsdkComp().setPaymentId(id);
    }

    public String getPaymentId() {
        return getPsdkComp().getPaymentId();
    }

    public void setLocalPaymentId(String id) { getPsdkComp().setLocalPaymentId(id); }

    public String getLocalPaymentId() {
        return getPsdkComp().getLocalPaymentId();
    }

    public String getReferencePaymentId() {
        return getPsdkComp().getReferencePaymentId();
    }

    public void setReferencePaymentId(String referencePaymentId) { getPsdkComp().setReferencePaymentId(referencePaymentId); }

    public String getReferenceLocalPaymentId() {
        return getPsdkComp().getReferenceLocalPaymentId();
    }

    public void setReferenceLocalPaymentId(String referenceLocalPaymentId) { getPsdkComp().setReferenceLocalPaymentId(referenceLocalPaymentId); }

    public String getInvoice() { // Modifiable Payment property
        return getPsdkComp().getInvoice();
    }

    public void setInvoice(String invoice) { getPsdkComp().setInvoice(invoice); }

    public String getVenue() { return getPsdkComp().getVenue(); }

    public String getLane() { return getPsdkComp().getLane(); }

        public String getCashierId() {
        return getPsdkComp().getCashierId();
    }

    public void setCashierId(String cashierId) {
        getPsdkComp().setCashierId(cashierId);
    }

    public String getMerchantId() {
        return getPsdkComp().getMerchantId();
    }

    public void setMerchantId(String merchantId) {
        getPsdkComp().setMerchantId(merchantId);
    }

    public String getTerminalId() {
        return getPsdkComp().getTerminalId();
    }

    public void setTerminalId(String terminalId) {
        getPsdkComp().setTerminalId(terminalId);
    }

    public String getTotalsGroupId() {
        return getPsdkComp().getTotalsGroupId();
    }

    public void setTotalsGroupId(String totalsGroupId) {
        getPsdkComp().setTotalsGroupId(totalsGroupId);
    }

    public String getAcquirerId() {
        return getPsdkComp().getAcquirerId();
    }

    public void setAcquirerId(String acquirerId) { getPsdkComp().setAcquirerId(acquirerId); }

    public String getAcquirerName() {
        return getPsdkComp().getAcquirerName();
    }

    public void setAcquirerName(String acquirerName) { getPsdkComp().setAcquirerName(acquirerName); }

    /**
     * Writes the SDK's requested payment type, whereas getPaymentType reads the SDK's paymentType
     * field; a value set here is therefore not what getPaymentType returns.
     */
    @Deprecated
    public void setPaymentType(PaymentType type) { getPsdkComp().setRequestedPaymentType(PaymentType.convertToPaymentSdk(type)); }

    /**
     * Writes the same SDK field that getPaymentType reads, so setReceivedPaymentType(DEBIT)
     * followed by getPaymentType() yields DEBIT.
     */
    public void setReceivedPaymentType(PaymentType type) { getPsdkComp().setPaymentType(PaymentType.convertToPaymentSdk(type)); }

    public PaymentType getPaymentType() {
        return PaymentType.convertFromPaymentSdk(getPsdkComp().getPaymentType());
    }

    public void setPaymentMethod(String paymentMethod) {
        getPsdkComp().setPaymentMethod(paymentMethod);
    }

    public String getPaymentMethod() {
        return getPsdkComp().getPaymentMethod();
    }

    public void setAuthorizationMethod(AuthorizationMethod authorizationMethod) {
        getPsdkComp().setAuthorizationMethod(AuthorizationMethod.convertToPaymentSdk(authorizationMethod));
    }

    public AuthorizationMethod getAuthorizationMethod() {
        return AuthorizationMethod.convertFromPaymentSdk(getPsdkComp().getAuthorizationMethod());
    }

    public void setAuthResult(AuthorizationResult authorizationResult) { getPsdkComp().setAuthResult(AuthorizationResult.convertToPaymentSdk(authorizationResult)); }

    public AuthorizationResult getAuthResult() {
        return AuthorizationResult.convertFromPaymentSdk(
                getPsdkComp().getAuthResult());
    }

    public void setAuthCode(String authCode) { getPsdkComp().setAuthCode(authCode); }

    public String getAuthCode() {
        return getPsdkComp().getAuthCode();
    }

    public void setAuthResponseText(String authResponseText) { getPsdkComp().setAuthResponseText(authResponseText); }

    public String getAuthResponseText() {
        return getPsdkComp().getAuthResponseText();
    }

    public boolean isOnline() {
        return getPsdkComp().isOnline();
    }

    public void setOnline(boolean online) {
        getPsdkComp().setOnline(online);
    }

    /**
     * Boxed Boolean, so it can be null as well as true or false, unlike the primitive online flag
     * above.
     */
    public Boolean isForceOffline() {
        return getPsdkComp().isForceOffline();
    }

    public void setForceOffline(Boolean forceOffline) {
        getPsdkComp().setForceOffline(forceOffline);
    }

    /**
     * Converts each element in array order and replaces the SDK list. An empty array gives an
     * empty list, and a null array makes Arrays.asList throw NullPointerException.
     */
    public void setRequestedCardPresentationMethods(CardInformation.PresentationMethod[] methods) {
        ArrayList <PresentationMethod> methodList = new ArrayList<>();
        Arrays.asList(methods).forEach(method ->
                methodList.add(CardInformation.PresentationMethod.convertToPaymentSdk(method)));
        getPsdkComp().setRequestedCardPresentationMethods(methodList);
    }

    /**
     * Maps each SDK method back in list order; the returned array has exactly the list's length.
     */
    public CardInformation.PresentationMethod[] getRequestedCardPresentationMethods() {
        List<CardInformation.PresentationMethod> methodList = getPsdkComp().
                getRequestedCardPresentationMethods().stream().map(method ->
                CardInformation.PresentationMethod.convertFromPaymentSdk(method))
                .collect(Collectors.toList());

        return methodList.toArray(new CardInformation.PresentationMethod[methodList.size()]);
    }

    public void setCardInformation(CardInformation cardInformation) {
        // A null argument is ignored and the previously stored card information stays in place,
        // unlike setRequestedAmountTotals, which clears its value on null.
        if (cardInformation != null) {
            getPsdkComp().setCardInformation(cardInformation.
                    getPsdkComp_CardInformation());
        }
    }

    public CardInformation getCardInformation() {
        com.solralio.payment_sdk.CardInformation psdkComp = getPsdkComp().getCardInformation();
        // The wrapper is built through the supplier handed to Util.getAsDeveloperSdk; what comes
        // back for a null SDK component is decided by that helper.
        return (CardInformation) Util.getAsDeveloperSdk(psdkComp, () -> new CardInformation(psdkComp));
    }

    public String getAppSpecificData() {
        return getPsdkComp().getAppSpecificData();
    }

    public void setAppSpecificData(String appSpecificData) {
        getPsdkComp().setAppSpecificData(appSpecificData);
    }

    /**
     * Replaces the whole requested-amounts object with a new AmountTotals holding only this total,
     * so gratuity, tax, cashback or fees set earlier on the previous object are no longer reached
     * from the payment.
     */
    @Deprecated
    public void setRequestedPaymentAmount(BigDecimal paymentAmount) {
        AmountTotals amountTotals = new AmountTotals();
        amountTotals.setTotal(paymentAmount);
        getPsdkComp().setRequestedAmounts(amountTotals.getPsdkComp_AmountTotals());
    }

    @Deprecated
    public BigDecimal getRequestedPaymentAmount() {
        com.solralio.payment_sdk.AmountTotals amountTotals = getPsdkComp().getRequestedAmounts();
        // Returns null when the SDK has no requested amounts, instead of dereferencing them.
        return amountTotals != null ? Util.getAsBigDecimal(amountTotals.getTotal()) : null;
    }

    /**
     * Updates only the total inside the existing requested amounts and keeps their other fields;
     * if the SDK payment has no requested amounts, this throws NullPointerException.
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        getPsdkComp().getRequestedAmounts().setTotal(Util.getAsDecimal(paymentAmount));
    }

    /**
     * Private and used only by buildFromCpJson; it writes the SDK's approved amounts from
     * getAmounts(), not the requested ones, and needs getAmounts() to be non-null.
     */
    private void setApprovedPaymentAmount(BigDecimal approvedPaymentAmount) {
        getPsdkComp().getAmounts().setTotal(Util.getAsDecimal(approvedPaymentAmount));
    }

    /**
     * Reads the SDK's own payment amount, not the requested total that setPaymentAmount writes, so
     * setPaymentAmount(10.00) does not by itself decide what this returns.
     */
    public BigDecimal getPaymentAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getPaymentAmount());
    }

    /**
     * Like the tax, cashback and fees setters below, this writes into the existing requested
     * amounts and throws NullPointerException when there are none. The matching getters read the
     * SDK payment's own values instead.
     */
    public void setGratuityAmount(BigDecimal gratuityAmount) {
        getPsdkComp().getRequestedAmounts().setGratuity(Util.getAsDecimal(gratuityAmount));
    }

    /**
     * Gratuity and tax go through Util.getAsBigDecimal, while payment, cashback and fees amounts
     * go through Util.getAsPreparedBigDecimal; the difference lies in those helpers.
     */
    public BigDecimal getGratuityAmount() {
        return Util.getAsBigDecimal(getPsdkComp().getGratuityAmount());
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        getPsdkComp().getRequestedAmounts().setTax(Util.getAsDecimal(taxAmount));
    }

    public BigDecimal getTaxAmount() {
        return Util.getAsBigDecimal(getPsdkComp().getTaxAmount());
    }

    public void setCashbackAmount(BigDecimal cashbackAmount) {
        getPsdkComp().getRequestedAmounts().setCashback(Util.getAsDecimal(cashbackAmount));
    }

    public BigDecimal getCashbackAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getCashbackAmount());
    }

    public void setFeesAmount(BigDecimal feesAmount) {
        getPsdkComp().getRequestedAmounts().setFees(Util.getAsDecimal(feesAmount));
    }

    public BigDecimal getFeesAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getFeesAmount());
    }

    public void setRequestedAmountTotals(AmountTotals amountTotals) {
        // A null argument clears the SDK's requested amounts; otherwise the given totals' SDK
        // object is stored itself.
        if (amountTotals == null)
            getPsdkComp().setRequestedAmounts(null);
        else
            getPsdkComp().setRequestedAmounts(amountTotals.getPsdkComp_AmountTotals());
    }

    public AmountTotals getRequestedAmountTotals() {
        com.solralio.payment_sdk.AmountTotals psdkComp = getPsdkComp().getRequestedAmounts();
        return (AmountTotals) Util.getAsDeveloperSdk(psdkComp, () -> new AmountTotals(psdkComp));
    }

    public void setRedeemedUnits(String redeemedUnits) {
        getPsdkComp().setRedeemedUnits(redeemedUnits);
    }

    public String getRedeemedUnits() { return getPsdkComp().getRedeemedUnits(); }

    /**
     * Prefers the customer receipt and falls back to the merchant one only when no customer
     * receipt comes back; the result is null if neither yields a receipt.
     */
    public Receipt getReceipt() {
        Receipt receipt = getReceipt(Receipt.TYPE_CUSTOMER);
        if (receipt == null) {
            receipt = getReceipt(Receipt.TYPE_MERCHANT);
        }
        return receipt;
    }

    /**
     * Package-private, and the receipt must be non-null, because its SDK component is read before
     * anything is stored.
     */
    void setReceipt(Receipt receipt) {
        getPsdkComp().setReceipt(receipt.getPsdkComp_Receipt());
    }
    /**
     * Only TYPE_CUSTOMER and TYPE_MERCHANT select an entry; any other type leaves psdkComp null
     * and the lookup result is left to Util.getAsDeveloperSdk.
     */
    public Receipt getReceipt(int receiptType) {
        HashMap<com.solralio.payment_sdk.ReceiptType,
                com.solralio.payment_sdk.Receipt> map = getPsdkComp().getReceipts();
        com.solralio.payment_sdk.Receipt psdkComp = null;
        if (receiptType == Receipt.TYPE_CUSTOMER) {
            psdkComp = map.get(com.solralio.payment_sdk.ReceiptType.CUSTOMER);
        } else if (receiptType == Receipt.TYPE_MERCHANT) {
            psdkComp = map.get(com.solralio.payment_sdk.ReceiptType.MERCHANT);
        }
        // The lambda cannot capture psdkComp because it is reassigned above and so is not
        // effectively final; this copy is.
        com.solralio.payment_sdk.Receipt finalPsdkComp = psdkComp;
        return (Receipt) Util.getAsDeveloperSdk(psdkComp, () -> new Receipt(finalPsdkComp));
    }

    public void setTimestamp(String timestamp) {
        getPsdkComp().setTimestamp(timestamp);
    }

    public String getTimestamp() {
        return getPsdkComp().getTimestamp();
    }

    public void setTransactionType(String transactionType) {
        // The string is translated through the Transaction helpers in both directions, so only
        // strings those helpers understand survive a set-and-get.
        getPsdkComp().setTransactionType(Transaction.convertToPaymentSdk(transactionType));
    }

    public String getTransactionType() {
        return Transaction.convertFromPaymentSdk(getPsdkComp().getTransactionType());
    }

    //endregion

    //region Methods

    public enum PaymentType {

        /**
         * Mirrors the SDK payment types one-to-one, except that ALTERNATE corresponds to the SDK's
         * ALTERNATE_TYPE.
         */
        CASH, CREDIT, DEBIT, STORED_VALUE, EBT, ALTERNATE, CHECK, MOBILE;

        /**
         * Null maps to null. Every local constant has its own case, so the CASH default is reached
         * only if a constant is added here without a matching case.
         */
        public static com.solralio.payment_sdk.PaymentType convertToPaymentSdk(PaymentType type) {
            if (type == null) {
                return null;
            }
            com.solralio.payment_sdk.PaymentType paymentType;
            switch (type) {
                case CASH:
                    paymentType = com.solralio.payment_sdk.PaymentType.CASH;
                    break;
                case CREDIT:
                    paymentType = com.solralio.payment_sdk.PaymentType.CREDIT;
                    break;
                case DEBIT:
                    paymentType = com.solralio.payment_sdk.PaymentType.DEBIT;
                    break;
                case STORED_VALUE:
                    paymentType = com.solralio.payment_sdk.PaymentType.STORED_VALUE;
                    break;
                case EBT:
                    paymentType = com.solralio.payment_sdk.PaymentType.EBT;
                    break;
                case ALTERNATE:
                    paymentType = com.solralio.payment_sdk.PaymentType.ALTERNATE_TYPE;
                    break;
                case CHECK:
                    paymentType = com.solralio.payment_sdk.PaymentType.CHECK;
                    break;
                case MOBILE:
                    paymentType = com.solralio.payment_sdk.PaymentType.MOBILE;
                    break;
                default:
                    paymentType = com.solralio.payment_sdk.PaymentType.CASH;
                    break;
            }
            return paymentType;
        }

        /**
         * Null maps to null, and any SDK constant without a case here falls back to CASH. For
         * example, ALTERNATE_TYPE becomes ALTERNATE.
         */
        public static PaymentType convertFromPaymentSdk(com.solralio.payment_sdk.PaymentType type) {
            if (type == null) {
                return null;
            }
            PaymentType paymentType;
            switch (type) {
                case CASH:
                    paymentType = PaymentType.CASH;
                    break;
                case CREDIT:
                    paymentType = PaymentType.CREDIT;
                    break;
                case DEBIT:
                    paymentType = PaymentType.DEBIT;
                    break;
                case STORED_VALUE:
                    paymentType = PaymentType.STORED_VALUE;
                    break;
                case EBT:
                    paymentType = PaymentType.EBT;
                    break;
                case ALTERNATE_TYPE:
                    paymentType = PaymentType.ALTERNATE;
                    break;
                case CHECK:
                    paymentType = PaymentType.CHECK;
                    break;
                case MOBILE:
                    paymentType = PaymentType.MOBILE;
                    break;
                default:
                    paymentType = PaymentType.CASH;
                    break;
            }
            return paymentType;
        }
    }

    public enum AuthorizationMethod {

        PIN, SIGNATURE, ID, OTHER, NONE;

        /**
         * Package-private and used by the payment's setter; null maps to null, and the NONE
         * default only matters if a constant is added without a case.
         */
        static com.solralio.payment_sdk.AuthorizationMethod convertToPaymentSdk(
                AuthorizationMethod authorizationMethod) {
            if (authorizationMethod == null) {
                return null;
            }
            com.solralio.payment_sdk.AuthorizationMethod sdkAuthorizationMethod;
            switch (authorizationMethod) {
                case PIN:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.PIN;
                    break;
                case SIGNATURE:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.SIGNATURE;
                    break;
                case ID:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.ID;
                    break;
                case OTHER:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.OTHER;
                    break;
                case NONE:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.NONE;
                    break;
                default:
                    sdkAuthorizationMethod =
                            com.solralio.payment_sdk.AuthorizationMethod.NONE;
                    break;
            }
            return sdkAuthorizationMethod;
        }

        /**
         * Reverse mapping; null stays null, and any SDK method not listed becomes NONE.
         */
        static AuthorizationMethod convertFromPaymentSdk(
                com.solralio.payment_sdk.AuthorizationMethod authorizationMethod) {
            if (authorizationMethod == null) {
                return null;
            }
            AuthorizationMethod sdkAuthorizationMethod;
            switch (authorizationMethod) {
                case PIN:
                    sdkAuthorizationMethod = AuthorizationMethod.PIN;
                    break;
                case SIGNATURE:
                    sdkAuthorizationMethod = AuthorizationMethod.SIGNATURE;
                    break;
                case ID:
                    sdkAuthorizationMethod = AuthorizationMethod.ID;
                    break;
                case OTHER:
                    sdkAuthorizationMethod = AuthorizationMethod.OTHER;
                    break;
                case NONE:
                    sdkAuthorizationMethod = AuthorizationMethod.NONE;
                    break;
                default:
                    sdkAuthorizationMethod = AuthorizationMethod.NONE;
                    break;
            }
            return sdkAuthorizationMethod;
        }
    }

    public enum AuthorizationResult {

        AUTHORIZED, DECLINED, USER_CANCELLED, CANCELLED_EXTERNALLY,
        AUTHORIZED_EXTERNALLY, CASH_VERIFIED, VOIDED, VOID_DECLINED,
        REFUNDED, REFUND_DECLINED, IN_PROGRESS;

        /**
         * Null maps to null; all eleven constants have cases, so the DECLINED default applies only
         * to a constant added without one.
         */
        static com.solralio.payment_sdk.AuthorizationResult convertToPaymentSdk(
                AuthorizationResult authorizationResult) {
            if (authorizationResult == null) {
                return null;
            }
            com.solralio.payment_sdk.AuthorizationResult sdkAuthorizationResult;
            switch (authorizationResult) {
                case AUTHORIZED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.AUTHORIZED;
                    break;
                case DECLINED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.DECLINED;
                    break;
                case USER_CANCELLED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.USER_CANCELLED;
                    break;
                case CANCELLED_EXTERNALLY:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.CANCELLED_EXTERNALLY;
                    break;
                case AUTHORIZED_EXTERNALLY:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.AUTHORIZED_EXTERNALLY;
                    break;
                case CASH_VERIFIED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.CASH_VERIFIED;
                    break;
                case VOIDED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.VOIDED;
                    break;
                case VOID_DECLINED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.VOID_DECLINED;
                    break;
                case REFUNDED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.REFUNDED;
                    break;
                case REFUND_DECLINED:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.REFUND_DECLINED;
                    break;
                case IN_PROGRESS:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.IN_PROGRESS;
                    break;
                default:
                    sdkAuthorizationResult =
                            com.solralio.payment_sdk.AuthorizationResult.DECLINED;
                    break;
            }
            return sdkAuthorizationResult;
        }

        /**
         * Any SDK result not listed here falls back to DECLINED rather than failing.
         */
        static AuthorizationResult convertFromPaymentSdk(
                com.solralio.payment_sdk.AuthorizationResult authorizationResult) {
            if (authorizationResult == null) {
                return null;
            }
            AuthorizationResult sdkAuthorizationResult;
            switch (authorizationResult) {
                case AUTHORIZED:
                    sdkAuthorizationResult = AuthorizationResult.AUTHORIZED;
                    break;
                case DECLINED:
                    sdkAuthorizationResult = AuthorizationResult.DECLINED;
                    break;
                case USER_CANCELLED:
                    sdkAuthorizationResult = AuthorizationResult.USER_CANCELLED;
                    break;
                case CANCELLED_EXTERNALLY:
                    sdkAuthorizationResult = AuthorizationResult.CANCELLED_EXTERNALLY;
                    break;
                case AUTHORIZED_EXTERNALLY:
                    sdkAuthorizationResult = AuthorizationResult.AUTHORIZED_EXTERNALLY;
                    break;
                case CASH_VERIFIED:
                    sdkAuthorizationResult = AuthorizationResult.CASH_VERIFIED;
                    break;
                case VOIDED:
                    sdkAuthorizationResult = AuthorizationResult.VOIDED;
                    break;
                case VOID_DECLINED:
                    sdkAuthorizationResult = AuthorizationResult.VOID_DECLINED;
                    break;
                case REFUNDED:
                    sdkAuthorizationResult = AuthorizationResult.REFUNDED;
                    break;
                case REFUND_DECLINED:
                    sdkAuthorizationResult = AuthorizationResult.REFUND_DECLINED;
                    break;
                case IN_PROGRESS:
                    sdkAuthorizationResult = AuthorizationResult.IN_PROGRESS;
                    break;
                default:
                    sdkAuthorizationResult = AuthorizationResult.DECLINED;
                    break;
            }
            return sdkAuthorizationResult;
        }
    }

    //endregion

    //region Methods CpToJson

    @Override
    public JSONObject buildToCpJson() {
        return null;
    }

    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(
            JSONObject jsonObject, CPEntityType into) {

        // Fills the caller-supplied target when one is given, otherwise this payment; a target
        // that is not a Payment fails the cast with ClassCastException.
        Payment payment = (into != null) ? (Payment) into : this;
        // Written unconditionally, so an absent Transaction_Type key still overwrites the target's
        // transaction type with the converted null.
        payment.setTransactionType(jsonObject.optString("Transaction_Type", null));
        // Card fields are read from the same flat JSON object as the payment fields; a null result
        // is ignored by setCardInformation.
        CardInformation cardInformation = CardInformation.buildFromCpJson(jsonObject,
                CardInformation.class, null);
        String authCode = jsonObject.optString("Auth_Code", null);
        String authResult = jsonObject.optString("Auth_Result", null);
        String holderAuth = jsonObject.optString("Holder_Auth", null);
        // Taken from the target payment, not this, so the amount writes further down land on the
        // object being filled.
        com.solralio.payment_sdk.Payment psdkComp = payment.getPsdkComp();

        payment.setCardInformation(cardInformation);

        if (authCode != null) {
            payment.setAuthCode(authCode);
        }

        if (authResult != null) {
            // Combined result-and-channel strings set both the result and the online flag, e.g.
            // "REJECTED_OFFLINE" gives DECLINED with online false.
            switch (authResult) {
                case "AUTHORIZED_ONLINE":
                    payment.setAuthResult(AuthorizationResult.AUTHORIZED);
                    payment.setOnline(true);
                    break;
                case "REJECTED_ONLINE":
                    payment.setAuthResult(AuthorizationResult.DECLINED);
                    payment.setOnline(true);
                    break;
                // ABORTED sets only the result and leaves the online flag as it was.
                case "ABORTED":
                    payment.setAuthResult(AuthorizationResult.USER_CANCELLED);
                    break;
                case "AUTHORIZED_OFFLINE":
                    payment.setAuthResult(AuthorizationResult.AUTHORIZED);
                    payment.setOnline(false);
                    break;
                case "REJECTED_OFFLINE":
                    payment.setAuthResult(AuthorizationResult.DECLINED);
                    payment.setOnline(false);
                    break;
                // Any other string must be an exact constant name such as "VOIDED"; an unknown
                // name makes valueOf throw IllegalArgumentException, leaving fields already set
                // above in place and the amounts below unparsed.
                default:
                    payment.setAuthResult(Payment.AuthorizationResult.valueOf(authResult));
            }

        }

        if (holderAuth != null) {
            // "NO_AUTH" is the marker writeToJson emits for a null or NONE method, so it reads
            // back as NONE.
            if ("NO_AUTH".equals(holderAuth)) {
                payment.setAuthorizationMethod(Payment.AuthorizationMethod.NONE);
            }
            else {
                payment.
                        setAuthorizationMethod(Util.getEnumFromString(holderAuth, Payment.AuthorizationMethod.class));
            }
        }

        // The approved amount goes into the SDK's approved totals through
        // setApprovedPaymentAmount, not into the requested totals.
        String approvedAmount = jsonObject.optString("Approved_Amount", null);

        if (approvedAmount != null && psdkComp.getAmounts() != null) {
            // Like the amounts below, this is skipped when getAmounts() is null, since
            // setApprovedPaymentAmount dereferences it.
            payment.setApprovedPaymentAmount(ConversionUtility.parseAmount(approvedAmount));
        }

        String authResponseText = jsonObject.optString("Auth_Response_Text", null);

        if (authResponseText != null) {
            payment.setAuthResponseText(authResponseText);
        }

        String taxAmount = jsonObject.optString("Tax_Amount", null);

        // Tax, cashback, surcharge and gratuity are all written into the approved amounts from
        // getAmounts(), not the requested amounts that setTaxAmount and similar setters change.
        if (taxAmount != null && psdkComp.getAmounts() != null) {
            psdkComp.getAmounts().setTax(Util.getAsDecimal(ConversionUtility.parseAmount(taxAmount)));
        }

        String cashbackAmount = jsonObject.optString("Cashback_Amount", null);

        if (cashbackAmount != null && psdkComp.getAmounts() != null) {
            psdkComp.getAmounts().setCashback(Util.getAsDecimal(ConversionUtility.parseAmount(cashbackAmount)));
        }

        String surchargeAmount = jsonObject.optString("Surcharge_Amount", null);

        // The JSON surcharge is stored in the fees slot of the approved amounts.
        if (surchargeAmount != null && psdkComp.getAmounts() != null) {
            psdkComp.getAmounts().setFees(Util.getAsDecimal(ConversionUtility.parseAmount(surchargeAmount)));
        }

        String gratuityAmount = jsonObject.optString("Gratuity_Amount", null);

        if (gratuityAmount != null && psdkComp.getAmounts() != null) {
            psdkComp.getAmounts().setGratuity(Util.getAsDecimal(ConversionUtility.parseAmount(gratuityAmount)));
        }

        // Unchecked cast back to the caller's type; payment is the target passed in or this.
        return (CPEntityType) payment;
    }

    public void writeToJson(JSONObject jsonObject) throws JSONException {
        // putOpt skips null values, so Auth_Code and the other optional keys are simply left out
        // when unset.
        jsonObject.putOpt("Auth_Code", getAuthCode());

        if (getAuthResult() != null) {
            // Writes the plain constant name, e.g. "AUTHORIZED", and never the _ONLINE/_OFFLINE
            // forms, so the online flag is not part of the output; parsing restores the result
            // through the valueOf branch.
            jsonObject.putOpt("Auth_Result", getAuthResult().name());
        }

        Payment.AuthorizationMethod authorizationMethod = getAuthorizationMethod();

        // A null or NONE method is written as "NO_AUTH", so Holder_Auth is always present, and a
        // null method comes back as NONE after parsing.
        if (authorizationMethod != null && authorizationMethod != AuthorizationMethod.NONE) {
            jsonObject.putOpt("Holder_Auth", authorizationMethod.name());
        }
        else {
            jsonObject.putOpt("Holder_Auth", "NO_AUTH");
        }

        CardInformation cardInformation = getCardInformation();

        if (cardInformation != null) {
            // Card fields are written into the same flat object, matching how buildFromCpJson
            // reads them.
            cardInformation.writeToJson(jsonObject);
        }

        // Written from getPaymentAmount, and read back by buildFromCpJson into the approved
        // amounts rather than the requested ones.
        jsonObject.putOpt("Approved_Amount", getPaymentAmount());
        jsonObject.putOpt("Auth_Response_Text", getAuthResponseText());
    }

    //endregion

    //region Nonexistent properties

    public String getAdditionalAcquirerData() { return null; }

    public void setAdditionalAcquirerData(String additionalAcquirerData) {}

    public Installment getInstallment() { return null; }

    public void setInstallment(Installment installment) {}

    public boolean getSettled() { return false; }

    public void setSettled(boolean settled) {}

    public Bitmap getSignature() { return null; }

    public void setSignature(Bitmap signature) {}

    //endregion
}
