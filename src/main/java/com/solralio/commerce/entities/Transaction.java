/*
 * Wraps one payment SDK transaction object so callers can read and write its fields using Strings,
 * BigDecimals and wrapper types. Nearly every accessor forwards to that held component, converting
 * amounts through Util and originators through enum names, while the transaction type is kept as a
 * String in this wrapper alone. Static helpers translate between the String type constants and the
 * SDK's TransactionType. buildFromCpJson fills a transaction from a JSON object with keys such as
 * Invoice and Trans_Amount. getAsJsonObject writes those keys back, folding the payment list into
 * the last payment's fields plus a list of method names and summed amounts.
 */
package com.solralio.commerce.entities;

import com.solralio.commerce.Util;
import com.solralio.payment_sdk.KeyedEntryPromptOption;
import com.solralio.payment_sdk.OriginatorType;
import com.solralio.payment_sdk.TransactionType;
import com.solralio.platform.LogLevel;
import com.solralio.platform.logger.Logger;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents transaction entity.
 */
@Deprecated
public class Transaction extends CpToJson {

    /**
     * Built from the enum names so the value passes setOriginator's valueOf lookup and equals what
     * getOriginator returns for that originator.
     */
    public static final String ORIGINATOR_PAYMENT_APPLICATION =
            OriginatorType.PAYMENT_APPLICATION.name();

    public static final String ORIGINATOR_COMMERCE_APPLICATION =
            OriginatorType.COMMERCE_APPLICATION.name();

    /**
     * The type strings in this group are what setTransactionType expects and what the two
     * conversion methods map; they stay plain Strings here rather than the SDK enum.
     */
    public static final String DEPOSIT_TYPE = "TRANSACTION_DEPOSIT_TYPE";

    public static final String REFUND_TYPE = "TRANSACTION_REFUND_TYPE";

    public static final String PRE_AUTHORISATION_TYPE =
        "TRANSACTION_PRE_AUTHORISATION_TYPE";

    public static final String PRE_AUTHORISATION_COMPLETION_TYPE =
        "TRANSACTION_PRE_AUTHORISATION_COMPLETION_TYPE";

    public static final String DEFERRED_PAYMENT_TYPE =
            "TRANSACTION_DEFERRED_PAYMENT_TYPE";

    public static final String DEFERRED_PAYMENT_COMPLETION_TYPE =
            "TRANSACTION_DEFERRED_PAYMENT_COMPLETION_TYPE";

    /**
     * Unlike the other type constants this value carries no TRANSACTION_ prefix;
     * convertToPaymentSdk matches it exactly as written.
     */
    public static final String INSTALLMENT_TYPE =
            "INSTALLMENT_TYPE";

    public static final String PAYMENT_TYPE =
        "TRANSACTION_PAYMENT_TYPE";

    public static final String VOID_TYPE =
            "TRANSACTION_VOID_TYPE";

    public static final String RESULT_SUCCESS = "RESULT_SUCCESS";

    public static final String RESULT_CANCELLED = "RESULT_CANCELLED";

    /**
     * Maps one of the String type constants to the SDK enum by exact, case-sensitive match; null
     * or any other string, such as "PAYMENT", returns null. The null check comes first because a
     * switch on a null String throws NullPointerException.
     */
    public static TransactionType convertToPaymentSdk(String transactionType) {
        if (transactionType == null) return null;
        switch (transactionType) {
            case PAYMENT_TYPE:
                return TransactionType.PAYMENT;
            case REFUND_TYPE:
                return TransactionType.REFUND;
            case VOID_TYPE:
                return TransactionType.VOID_TYPE;
            case PRE_AUTHORISATION_TYPE:
                return TransactionType.PRE_AUTHORIZATION;
            case PRE_AUTHORISATION_COMPLETION_TYPE:
                return TransactionType.PRE_AUTHORIZATION_COMPLETION;
            case DEFERRED_PAYMENT_TYPE:
                return TransactionType.DEFERRED_PAYMENT;
            case DEFERRED_PAYMENT_COMPLETION_TYPE:
                return TransactionType.DEFERRED_PAYMENT_COMPLETION;
            case INSTALLMENT_TYPE:
                return TransactionType.INSTALLMENT;
        }
        return null;
    }

    /**
     * Inverse of convertToPaymentSdk for the eight mapped values, so REFUND_TYPE goes to
     * TransactionType.REFUND and back to REFUND_TYPE unchanged; null or an enum value with no case
     * returns null.
     */
    public static String convertFromPaymentSdk(TransactionType transactionType) {
        if (transactionType == null) return null;
        switch (transactionType) {
            case PAYMENT:
                return PAYMENT_TYPE;
            case REFUND:
                return REFUND_TYPE;
            case VOID_TYPE:
                return VOID_TYPE;
            case PRE_AUTHORIZATION:
                return PRE_AUTHORISATION_TYPE;
            case PRE_AUTHORIZATION_COMPLETION:
                return PRE_AUTHORISATION_COMPLETION_TYPE;
            case DEFERRED_PAYMENT:
                return DEFERRED_PAYMENT_TYPE;
            case DEFERRED_PAYMENT_COMPLETION:
                return DEFERRED_PAYMENT_COMPLETION_TYPE;
            case INSTALLMENT:
                return INSTALLMENT_TYPE;
        }
        return null;
    }

    /**
     * Creates transaction object.
     */
    public Transaction() {
        // Starts with a fresh SDK transaction so every delegating accessor has a component to act
        // on; the transaction type stays null until set.
        setPsdkComp(com.solralio.payment_sdk.Transaction.create());
    }

    /**
     * Shares the other wrapper's component instead of copying it, so field changes made through
     * either object are seen by both; the transaction type is not carried over and starts null.
     */
    public Transaction(Transaction transaction) {
        setPsdkComp(transaction.getPsdkComp());
    }

    /**
     * Wraps an existing SDK transaction as it is; getReferenceTransaction uses this to wrap the
     * referenced component. The transaction type is not derived from the component and stays null.
     */
    public Transaction(com.solralio.payment_sdk.Transaction transaction){
        setPsdkComp(transaction);
    }

    /**
     * Create transaction object with transactionType field set to transactionType parameter
     *
     * @param transactionType - type of the transaction
     */
    public Transaction(String transactionType) {
        // Runs the no-argument constructor first so the component exists before the type or any
        // other field is set.
        this();
        setTransactionType(transactionType);
    }

    /**
     * Chains through the type constructor so the invoice is written into the freshly created
     * component.
     */
    public Transaction(String transactionType, String invoiceId) {
        this(transactionType);
        setInvoiceId(invoiceId);
    }

    /**
     * The single backing SDK object; all fields except the transaction type are read from and
     * written to it, so how it is shared decides what this wrapper's state is.
     */
    private com.solralio.payment_sdk.Transaction mPsdkComponent;

    private void setPsdkComp(com.solralio.payment_sdk.Transaction psdkComp){
        this.mPsdkComponent = psdkComp;
    }
    private com.solralio.payment_sdk.Transaction getPsdkComp(){
        return mPsdkComponent;
    }
    /**
     * Hands out the backing component itself, so changes made through it show up in this wrapper.
     */
    public com.solralio.payment_sdk.Transaction getPsdkComp_Transaction() {return mPsdkComponent;}

    /**
     * Identifies the entity that is responsible, if any, for starting the payment transaction.
     */
    public String getOriginator() {
        // Returns the enum constant's name, for example PAYMENT_APPLICATION, which equals
        // ORIGINATOR_PAYMENT_APPLICATION; null when no originator is set.
        OriginatorType originatorType = getPsdkComp().getOriginator();
        return originatorType==null?null:originatorType.name();
    }

    /**
     * Sets field that identifies the entity that is responsible, if any,
     * for starting the payment transaction.
     */
    public void setOriginator(String originator) {
        try {
            // The string must equal an OriginatorType constant name exactly, case included; an
            // unknown name such as payment_application is logged at info level and the originator
            // already stored is kept.
            getPsdkComp().setOriginator(OriginatorType.valueOf(originator));
        } catch (IllegalArgumentException ignored) {
            Logger.log(LogLevel.LOG_INFO, "Unknown originator type:" + originator);
        }
    }

    /**
     * Returns acquirer merchant identifier.
     */
    public String getAcquirerMerchantId() {
        return getPsdkComp().getAcquirerMerchantId();
    }

    /**
     * Sets acquirer merchant identifier.
     */
    public void setAcquirerMerchantId(String acquirerMerchantId) {
        getPsdkComp().setAcquirerMerchantId(acquirerMerchantId);
    }

    /**
     * Returns acquirer terminal identifier.
     */
    public String getAcquirerTerminalId() {
        return getPsdkComp().getAcquirerTerminalId();
    }

    /**
     * Sets acquirer terminal identifier.
     */
    public void setAcquirerTerminalId(String acquirerTerminalId) {
        getPsdkComp().setAcquirerTerminalId(acquirerTerminalId);
    }

    /**
     * Returns acquirer identifier.
     */
    public String getAcquirerId() {
        return getPsdkComp().getAcquirerId();
    }

    /**
     * Sets acquirer identifier.
     */
    public void setAcquirerId(String acquirerId) {
        getPsdkComp().setAcquirerId(acquirerId);
    }

    /**
     * Returns gateway merchant identifier.
     */
    public String getGatewayMerchantId() {
        return getPsdkComp().getGatewayMerchantId();
    }

    /**
     * Sets gateway merchant identifier.
     */
    public void setGatewayMerchantId(String gatewayMerchantId) {
        getPsdkComp().setGatewayMerchantId(gatewayMerchantId);
    }

    /**
     * Returns gateway terminal identifier.
     */
    public String getGatewayTerminalId() {
        return getPsdkComp().getGatewayTerminalId();
    }

    /**
     * Sets gateway terminal identifier.
     */
    public void setGatewayTerminalId(String gatewayTerminalId) {
        getPsdkComp().setGatewayTerminalId(gatewayTerminalId);
    }

    /**
     * Sets invoice number of a transaction.
     */
    public void setInvoiceId(String invoiceId) {
        getPsdkComp().setInvoiceId(invoiceId);
    }

    /**
     * Returns the invoice number.
     */
    public String getInvoiceId() {
        return getPsdkComp().getInvoiceId();
    }

    /**
     * Sets the identifier of the transaction.
     */
    public void setTransactionId(String transactionId) {
        getPsdkComp().setTransactionId(transactionId);
    }

    /**
     * Returns the identifier of the transaction.
     */
    public String getTransactionId() {
        return getPsdkComp().getTransactionId();
    }

    public void setReferenceTransactionId(String referenceTransactionId){
        getPsdkComp().setReferenceTransactionId(referenceTransactionId);
    }

    public String getReferenceTransactionId(){
        return getPsdkComp().getReferenceTransactionId();
    }

    /**
     * Sets identifier of the venue.
     */
    public void setVenue(String venue) {
        getPsdkComp().setVenue(venue);
    }

    /**
     * Returns venue identifier.
     */
    public String getVenue() {
        return getPsdkComp().getVenue();
    }

    /**
     * Sets identifier of transaction lane.
     */
    public void setLane(String lane) {
        getPsdkComp().setLane(lane);
    }

    /**
     * Returns lane identifier.
     */
    public String getLane() {
        return getPsdkComp().getLane();
    }

    /**
     * Sets cashier identifier.
     */
    public void setCashierId(String cashierId) {
        getPsdkComp().setCashierId(cashierId);
    }

    /**
     * Returns cashier Id.
     */
    public String getCashierId() {
        return getPsdkComp().getCashierId();
    }

    /**
     * Sets cashier's name.
     */
    public void setCashierDisplayName(String cashierDisplayName) {
        getPsdkComp().setCashierDisplayName(cashierDisplayName);
    }

    /**
     * Returns cashier's name.
     */
    public String getCashierDisplayName() {
        return getPsdkComp().getCashierDisplayName();
    }

    /**
     * Sets the total transaction amount associated with all payments.
     */
    public void setAmount(BigDecimal amount) {
        // The total is written into the component's AmountTotals, the object setAmountTotals
        // replaces, after conversion by Util.getAsDecimal.
        getPsdkComp().getAmountTotals().setTotal(Util.getAsDecimal(amount));
    }

    /**
     * Returns total transaction amount associated with all payments.
     */
    public BigDecimal getAmount() {
        // Reads the component's own amount accessor rather than the AmountTotals total that
        // setAmount writes, and passes it through Util.getAsPreparedBigDecimal.
        return Util.getAsPreparedBigDecimal(getPsdkComp().getAmount());
    }

    /**
     * Sets amount of tax in the total transaction amount.
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        // Like setAmount, the tax, gratuity and donation setters each write one field of the
        // component's AmountTotals.
        getPsdkComp().getAmountTotals().setTax(Util.getAsDecimal(taxAmount));
    }

    /**
     * Returns amount of tax in the total transaction amount.
     */
    public BigDecimal getTaxAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getTaxAmount());
    }

    /**
     * Sets amount of gratuity in the total transaction amount.
     */
    public void setGratuityAmount(BigDecimal gratuityAmount) {
        getPsdkComp().getAmountTotals().setGratuity(Util.getAsDecimal(gratuityAmount));
    }

    /**
     * Returns amount of gratuity in the total transaction amount.
     */
    public BigDecimal getGratuityAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getGratuityAmount());
    }

    /**
     * Sets amount of donation in the total transaction amount.
     */
    public void setDonationAmount(BigDecimal donationAmount) {
        getPsdkComp().getAmountTotals().setDonation(Util.getAsDecimal(donationAmount));
    }

    /**
     * Returns amount of donation in the total transaction amount.
     */
    public BigDecimal getDonationAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getDonationAmount());
    }



    /**
     * Sets details of an amount of money.
     * The whole amount can be divided into separate amounts,
     * for example taxes, fees, cashback, donations.
     */
    public void setAmountTotals(AmountTotals amountTotals) {
        // A null argument clears the component's totals; otherwise the SDK object held by the
        // given wrapper is stored.
        if (amountTotals==null){
            getPsdkComp().setAmountTotals(null);
        }else {
            getPsdkComp().setAmountTotals(amountTotals.getPsdkComp_AmountTotals());
        }
    }

    /**
     * Returns details of an amount of money.
     */
    public AmountTotals getAmountTotals() {
        final com.solralio.payment_sdk.AmountTotals amountTotalsPsdk =
                getPsdkComp().getAmountTotals();
        // The final local lets the lambda capture the totals read once above, so any wrapper built
        // is built from that same SDK object.
        return Util.getAsDeveloperSdk(amountTotalsPsdk,()->new AmountTotals(amountTotalsPsdk));
    }

    /**
     * Sets ISO currency code,(ISO 4217 3-letter Alphabetic Code).
     */
    public void setCurrency(String currency) {
        getPsdkComp().setCurrency(currency);
    }

    /**
     * Returns currency code ISO 4217 3-letter Alphabetic Code.
     */
    public String getCurrency() {
        return getPsdkComp().getCurrency();
    }

    /**
     * Sets enabling or disabling manual entry option.
     */
    public void setAllowsManualEntry(boolean allowManualEntry) {
        // Manual entry maps onto the SDK's keyed-entry flag; true allows it.
        getPsdkComp().setAllowsKeyedEntry(allowManualEntry);
    }

    /**
     * Returns enabling or disabling manual entry option.
     */
    public boolean getAllowsManualEntry() {
        return getPsdkComp().getAllowsKeyedEntry();
    }

    /**
     * Sets list of particular manual prompt options in order of appearance
     */
    public void setManualPromptOptions(ManualPromptOption[] options) {
        // options must be non-null; each entry is converted in order, so [ZIP, NOCVV] is stored as
        // keyed options ZIP then NOCVV, and an empty array stores an empty list.
        ArrayList<KeyedEntryPromptOption> optionsListPsdk = new ArrayList<>();
        Arrays.stream(options).forEach(option->optionsListPsdk.add(ManualPromptOption.convertToPaymentSdk(option)));
        getPsdkComp().setKeyedEntryPromptOptions(optionsListPsdk);
    }

    /**
     * Returns list of particular manual prompt options in order of appearance
     */
    public Transaction.ManualPromptOption[] getManualPromptOptions() {
        ArrayList<Transaction.ManualPromptOption> optionsList = new ArrayList<>();
        // Converts back in the stored order; any SDK option other than ZIP comes back as NOCVV.
        getPsdkComp().getKeyedEntryPromptOptions()
                .stream().forEach(option->optionsList.add(ManualPromptOption.convertToDeveloperSdk(option)));
        return optionsList.toArray(new ManualPromptOption[optionsList.size()]);
    }

    /**
     * Transaction Type (payment, void, refund, pre-auth, completion).
     */
    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }

    /**
     * Held only in this wrapper, not in the SDK component, so wrappers built around an existing
     * component start with it null; the value is not checked against the type constants.
     */
    private String mTransactionType;
    /**
     * Returns transaction type.
     */
    public String getTransactionType() {
        return mTransactionType;
    }

    /**
     * Code of ISO 639 2 letter language name.
     */
    public void setCustomerLanguage(String customerLanguage) {
        getPsdkComp().setCustomerLanguage(customerLanguage);
    }

    /**
     * Customers preferred language.
     */
    public String getCustomerLanguage() {
        return getPsdkComp().getCustomerLanguage();
    }

    /**
     * Sets phone number.
     */
    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        getPsdkComp().setCustomerPhoneNumber(customerPhoneNumber);
    }

    /**
     * Returns phoneNumber.
     */
    public String getCustomerPhoneNumber() {
        return getPsdkComp().getCustomerPhoneNumber();
    }

    /**
     * This is an optional parameter containing customer's e-mail address.
     */
    public void setCustomerEmail(String customerEmail) {
        getPsdkComp().setCustomerEmail(customerEmail);
    }

    /**
     * Returns customer's e-mail address.
     */
    public String getCustomerEmail() {
        return getPsdkComp().getCustomerEmail();
    }

    /**
     * This is an optional parameter containing payments.
     */
    public ArrayList<Payment> getPayments() {
        // Builds a new list on each call, so adding to or removing from the returned list does not
        // change this transaction; pass the edited list to setPayments to store it.
        ArrayList<Payment> paymentsList = new ArrayList<>();
        getPsdkComp().getPayments().stream().forEach(payment-> {
            paymentsList.add(Util.getAsDeveloperSdk(payment,()->new Payment(payment)));
        });
        return paymentsList;
    }

    /**
     * This is an optional parameter containing payments.
     */
    public void setPayments(ArrayList<Payment> payments) {
        // payments must be non-null; the SDK payment of each wrapper is handed to the component in
        // the same order, and an empty list hands over an empty list.
        ArrayList<com.solralio.payment_sdk.Payment> psdkPaymentList = new ArrayList<>();
        payments.stream().forEach(payment->{
            psdkPaymentList.add(payment.getPsdkComp());
        });
        getPsdkComp().setPayments(psdkPaymentList);
    }

    /**
     * This is an optional parameter containing goods and services attributes.
     */
    public Basket getBasket() {
        final com.solralio.payment_sdk.Basket basket = getPsdkComp().getBasket();
        return Util.getAsDeveloperSdk(basket,()->new Basket(basket));
    }

    /**
     * This is an optional parameter containing goods and services attributes.
     */
    public void setBasket(Basket basket) {
        // Null clears the basket; otherwise the SDK basket held by the given wrapper is stored.
        if (basket==null) {
            getPsdkComp().setBasket(null);
        } else {
            getPsdkComp().setBasket(basket.getPsdkComp_Basket());
        }
    }

    /**
     * This is an optional parameter containing the reference transaction.
     */
    public Transaction getReferenceTransaction() {
        // The returned wrapper comes from the component constructor, so its transaction type is
        // null even if the referenced transaction had one set through its own wrapper.
        final com.solralio.payment_sdk.Transaction referenceTransaction = getPsdkComp().getReferenceTransaction();
        return Util.getAsDeveloperSdk(referenceTransaction,()->new Transaction(referenceTransaction));
    }

    /**
     * This is an optional parameter containing the reference transaction.
     */
    public void setReferenceTransaction(Transaction transaction) {
        // Stores the other transaction's SDK component itself; that wrapper's transaction type
        // lives outside the component and is not stored.
        if (transaction==null){
            getPsdkComp().setReferenceTransaction(null);
        }else {
            getPsdkComp().setReferenceTransaction(transaction.getPsdkComp());
        }
    }

    /**
     * This is an optional parameter containing shift identifier.
     */
    public Integer getShiftId() {
        return getPsdkComp().getShiftId();
    }

    /**
     * This is an optional parameter containing shift identifier.
     */
    public void setShiftId(Integer shiftId) {
        getPsdkComp().setShiftId(shiftId);
    }

    /**
     * Always returns null.
     */
    @Deprecated
    public String getResult() {
        return null;
    }

    public void merge(Transaction transaction, boolean skipNulls) {
    }

    @Override
    protected <CPEntityType extends CpToJson> CPEntityType
                            buildFromCpJson(JSONObject jsonData, CPEntityType param) {
        // When param is supplied it is filled instead of this object; it must be a Transaction or
        // the cast throws ClassCastException.
        final Transaction cpResponse = (param != null) ? (Transaction) param : this;

        // Each key is read with optString and a null default, so a key absent from the JSON leaves
        // the existing field untouched instead of clearing it.
        String originator = jsonData.optString("Transaction_Originator", null);
        if (originator != null) {
            cpResponse.setOriginator(originator);
        }

        String acquirerId = jsonData.optString("Acquirer_Id", null);
        if (acquirerId != null) {
            cpResponse.setAcquirerId(acquirerId);
        }

        String acquirerMerchantId =
                jsonData.optString("Acquirer_Merchant_Id", null);
        if (acquirerMerchantId != null) {
            cpResponse.setAcquirerMerchantId(acquirerMerchantId);
        }

        String acquirerTerminalId =
                jsonData.optString("Acquirer_Terminal_Id", null);
        if (acquirerTerminalId != null) {
            cpResponse.setAcquirerTerminalId(acquirerTerminalId);
        }

        String gatewayMerchantId =
                jsonData.optString("Gateway_Merchant_Id", null);
        if (gatewayMerchantId != null) {
            cpResponse.setGatewayMerchantId(gatewayMerchantId);
        }

        String gatewayTerminalId =
                jsonData.optString("Gateway_Terminal_Id", null);
        if (gatewayTerminalId != null) {
            cpResponse.setGatewayTerminalId(gatewayTerminalId);
        }

        String invoiceId = jsonData.optString("Invoice", null);
        if (invoiceId != null) {
            cpResponse.setInvoiceId(invoiceId);
        }

        String venue = jsonData.optString("Store_Num", null);
        if (venue != null) {
            cpResponse.setVenue(venue);
        }

        String lane = jsonData.optString("Lane", null);
        if (lane != null) {
            cpResponse.setLane(lane);
        }

        String cashierId = jsonData.optString("Cashier_Id", null);
        if (cashierId != null) {
            cpResponse.setCashierId(cashierId);
        }

        // The type string is stored as given, without checking it against the type constants.
        String transactionType =
                jsonData.optString("Transaction_Type", null);
        if (transactionType != null) {
            cpResponse.setTransactionType(transactionType);
        }

        // Amount strings are parsed by ConversionUtility.parseAmount and then converted again by
        // setAmount; Trans_Amount feeds the AmountTotals total, and Tax_Amount below feeds its
        // tax.
        String amount = jsonData.optString("Trans_Amount", null);
        if (amount != null) {
            cpResponse.setAmount(ConversionUtility.parseAmount(amount));
        }

        String currency = jsonData.optString("Currency", null);
        if (currency != null) {
            cpResponse.setCurrency(currency);
        }

        String taxAmount = jsonData.optString("Tax_Amount", null);
        if (taxAmount != null) {
            cpResponse.setTaxAmount(ConversionUtility.parseAmount(taxAmount));
        }

        // Payments are gathered in two stages: a placeholder Payment for each recognised
        // Payment_Methods name, then one Payment parsed from the whole JSON object.
        ArrayList<Payment> payments = new ArrayList<>();

        JSONArray paymentMethodsArray =
                jsonData.optJSONArray("Payment_Methods");
        if (paymentMethodsArray != null) {
            for (int i = 0; i < paymentMethodsArray.length(); i++) {
                final String paymentType = paymentMethodsArray.optString(i, null);

                if (paymentType != null) {
                    // Names must equal a Payment.PaymentType constant name exactly; unmatched
                    // names add nothing, so a three-entry array with one unknown name yields two
                    // placeholders.
                    for (Payment.PaymentType type : Payment.PaymentType.values()) {
                        if (type.name().equals(paymentType)) {
                            Payment methodPayment = new Payment();
                            methodPayment.setReceivedPaymentType(type);
                            payments.add(methodPayment);
                            break;
                        }
                    }
                }
            }
        }
        if (payments.size() > 0) {
            // Only the last placeholder contributes further: its payment method is copied onto a
            // Payment built from the full JSON, which then takes its place at the end; earlier
            // placeholders are kept as built. With two matched names the result is two payments,
            // the second holding the parsed fields.
            Payment methodPayment = payments.get(payments.size() - 1);
            Payment payment = buildFromCpJson(jsonData, Payment.class, null);
            payment.setPaymentMethod(methodPayment.getPaymentMethod());
            payments.remove(payments.size() - 1);
            payments.add(payment);
        } else {
            // With no recognised method names, a single Payment parsed from the JSON is still
            // added.
            Payment payment = buildFromCpJson(jsonData, Payment.class, null);
            payments.add(payment);
        }

        // Both branches leave at least one payment, so the parsed list always replaces the
        // payments held by the component.
        if (payments.size() > 0) {
            cpResponse.setPayments(payments);
        }

        // Unchecked cast back to the caller's type; cpResponse is either this Transaction or
        // param, which was cast to Transaction above.
        return (CPEntityType) cpResponse;
    }

    @Override
    public JSONObject buildToCpJson() {
        return null;
    }

    /**
     * Writes the keys buildFromCpJson reads. putOpt skips null values, so unset fields are left
     * out of the result rather than written as null.
     */
    public JSONObject getAsJsonObject() throws JSONException {
        final JSONObject txParams = new JSONObject();
        txParams.putOpt("Transaction_Originator", this.getOriginator());
        txParams.putOpt("Acquirer_Id", this.getAcquirerId());
        txParams.putOpt("Acquirer_Merchant_Id", this.getAcquirerMerchantId());
        txParams.putOpt("Acquirer_Terminal_Id", this.getAcquirerTerminalId());
        txParams.putOpt("Gateway_Merchant_Id", this.getGatewayMerchantId());
        txParams.putOpt("Gateway_Terminal_Id", this.getGatewayTerminalId());
        txParams.putOpt("Invoice", this.getInvoiceId());
        txParams.putOpt("Store_Num", this.getVenue());
        txParams.putOpt("Lane", this.getLane());
        txParams.putOpt("Cashier_Id", this.getCashierId());
        txParams.putOpt("Transaction_Type", this.getTransactionType());
        // toPlainString avoids exponent notation, so an amount with value 1E+3 is written as
        // "1000".
        final BigDecimal amount = this.getAmount();
        if (amount != null) {
            txParams.putOpt("Trans_Amount", amount.toPlainString());
        }
        txParams.putOpt("Currency", this.getCurrency());
        // Tax goes in as a BigDecimal, not as a string like Trans_Amount.
        txParams.putOpt("Tax_Amount", this.getTaxAmount());

        // put last payment from collection
        ArrayList<Payment> payments = this.getPayments();
        // Only the last payment's own fields are written, by its writeToJson, which fits
        // buildFromCpJson parsing a single payment from the top-level object.
        if ((payments != null) && !payments.isEmpty()) {
            // put last element
            payments.get(payments.size() - 1).writeToJson(txParams);

            // collect payment types and sum amounts over all payments
            String[] methods = new String[payments.size()];
            int index = 0;

            // The sums start at zero and never become null, so all three totals are written, as 0
            // when no payment has that amount.
            BigDecimal cashbackAmount = new BigDecimal(0);
            BigDecimal surchargeAmount = new BigDecimal(0);
            BigDecimal gratuityAmount = new BigDecimal(0);

            // Walks all payments in order: each type name fills the next slot of methods, an empty
            // string when a payment has no type, and cashback, fees and gratuity are summed with
            // null amounts skipped. For example, gratuities of 1.50 and null give 1.50.
            for (Payment payment : payments) {
                String type = "";
                if (payment.getPaymentType() != null) {
                    type = payment.getPaymentType().name();
                }
                methods[index++] = type;

                if (payment.getCashbackAmount() != null) {
                    cashbackAmount = cashbackAmount.add(payment.getCashbackAmount());
                }

                if (payment.getFeesAmount() != null) {
                    surchargeAmount = surchargeAmount.add(payment.getFeesAmount());
                }

                if (payment.getGratuityAmount() != null) {
                    gratuityAmount = gratuityAmount.add(payment.getGratuityAmount());
                }
            }

            // These puts come after writeToJson, so they replace anything the last payment wrote
            // under the same keys; fees are reported as Surcharge_Amount.
            txParams.put("Payment_Methods", new JSONArray(methods));
            txParams.putOpt("Cashback_Amount", cashbackAmount);
            txParams.putOpt("Surcharge_Amount", surchargeAmount);
            txParams.putOpt("Gratuity_Amount", gratuityAmount);
        }

        return txParams;
    }

    /**
     * Manual entry options supported by payment application.
     */
    public enum ManualPromptOption {
        /** Manual entry with no CVV */
        NOCVV,
        /** Manual entry with ZIP code */
        ZIP;

        /**
         * Anything other than ZIP, null included, maps to NOCVV, so this conversion never returns
         * null.
         */
        static KeyedEntryPromptOption convertToPaymentSdk(ManualPromptOption developerOption) {
            if (developerOption == ZIP) return KeyedEntryPromptOption.ZIP;
            return KeyedEntryPromptOption.NOCVV;
        }

        /**
         * Mirrors convertToPaymentSdk: only ZIP maps to ZIP, and any other SDK option or null
         * becomes NOCVV.
         */
        static ManualPromptOption convertToDeveloperSdk(KeyedEntryPromptOption paymentSdkOption) {
            if (paymentSdkOption == KeyedEntryPromptOption.ZIP) return ZIP;
            return NOCVV;
        }
    }

}
