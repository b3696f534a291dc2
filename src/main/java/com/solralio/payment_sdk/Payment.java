/*
 * Payment declares a payment record as abstract getters and setters over ids, amounts,
 * authorization results, card data, receipts and acquirer details, and the nested CppProxy
 * implements each one by forwarding to a private native method. Callers get an instance from the
 * static create(), which returns whatever the native CppProxy.create() builds, since the only
 * constructor is private. Every accessor passes the proxy's nativeRef handle as its first
 * argument, so the record's values live behind that handle and the Java object holds just the
 * handle and a destroyed flag. The native side is released once, by an explicit
 * _djinni_private_destroy call or by finalize, whichever runs first.
 */
package com.solralio.payment_sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Any subclass must implement every abstract accessor below; the only implementation here is the
 * private CppProxy, so outside code works with Payment references obtained from create(). Getters
 * and setters are interleaved rather than grouped in pairs, so a setter may sit far from its
 * getter.
 */
public abstract class Payment {

  /**
   * Writable through setPaymentId, declared further down among the getters; getLocalPaymentId
   * likewise pairs with setLocalPaymentId.
   */
  public abstract String getPaymentId();

  public abstract String getLocalPaymentId();

  /**
   * Both reference ids have setters, setReferencePaymentId and setReferenceLocalPaymentId,
   * declared after isDuplicate.
   */
  public abstract String getReferencePaymentId();

  public abstract String getReferenceLocalPaymentId();

  public abstract String getInvoice();

  public abstract String getVenue();

  public abstract String getLane();

  public abstract String getCashierId();

  /**
   * The enum-typed getters return object references, so a switch on a null result would throw
   * NullPointerException; check for null before switching.
   */
  public abstract AccountType getAccountType();

  public abstract PaymentType getPaymentType();

  public abstract String getPaymentMethod();

  public abstract AuthorizationMethod getAuthorizationMethod();

  /**
   * getAuthResult, getAuthCode, getHostAuthCode and getAuthResponseText each have a matching
   * setter, so they can be filled in from Java as well as read.
   */
  public abstract AuthorizationResult getAuthResult();

  public abstract String getAuthCode();

  public abstract String getHostAuthCode();

  public abstract String getAuthResponseText();

  /**
   * Returns the concrete ArrayList type, and setRequestedCardPresentationMethods likewise takes an
   * ArrayList, so a caller holding some other List implementation must wrap it in a new ArrayList
   * before passing it.
   */
  public abstract ArrayList<PresentationMethod> getRequestedCardPresentationMethods();

  /**
   * No setter exists for this flag in the class, unlike getStoredValueCardInformation, which has
   * setStoredValueCardInformation; through this interface it can only be read.
   */
  public abstract boolean isStoredValueCard();

  public abstract CardInformation getCardInformation();

  public abstract StoredValueCardInformation getStoredValueCardInformation();

  public abstract String getAppSpecificData();

  /**
   * None of the five Decimal amount getters from here to getFeesAmount has a setter; the only
   * amount input declared is setRequestedAmounts, which takes an AmountTotals.
   */
  public abstract Decimal getPaymentAmount();

  public abstract Decimal getGratuityAmount();

  public abstract Decimal getTaxAmount();

  public abstract Decimal getCashbackAmount();

  public abstract Decimal getFeesAmount();

  /**
   * Redeemed units are carried as a String, not a number, in both this getter and
   * setRedeemedUnits, so any arithmetic needs parsing by the caller.
   */
  public abstract String getRedeemedUnits();

  /**
   * Receipts are read as a map keyed by ReceiptType, but setReceipt takes a single Receipt with no
   * key argument, so the read and write calls are not symmetrical.
   */
  public abstract HashMap<ReceiptType, Receipt> getReceipts();

  public abstract Image getSignature();

  public abstract String getTimestamp();

  /**
   * Uses primitive boolean, so it always yields true or false, unlike isForceOffline and
   * getHasRestrictedItem, which return boxed Boolean.
   */
  public abstract boolean isOnline();

  public abstract String getAcquirerId();

  public abstract String getAcquirerName();

  public abstract String getMerchantId();

  public abstract String getTerminalId();

  public abstract String getTotalsGroupId();

  /**
   * getAmounts has no setter here, while getRequestedAmounts pairs with setRequestedAmounts; the
   * two AmountTotals values are read through separate calls.
   */
  public abstract AmountTotals getAmounts();

  public abstract AmountTotals getRequestedAmounts();

  public abstract Installment getInstallment();

  public abstract MerchantAccount getMerchantAccount();

  public abstract TransactionType getTransactionType();

  public abstract String getReconciliationId();

  /**
   * This getter and the three after it, covering refund availability, maximum completion and
   * operation history, have no setters in this class and can only be read.
   */
  public abstract ArrayList<PaymentOperation> getAllowedPaymentOperations();

  public abstract Decimal getAmountAvailableForRefund();

  public abstract Decimal getMaximumCompletionAmount();

  public abstract ArrayList<PaymentOperationHistory> getOperationsHistory();

  public abstract String getCurrency();

  public abstract OrderType getOrderType();

  /**
   * Setter for the id read by getPaymentId; from this point setters are interleaved with the
   * remaining getters.
   */
  public abstract void setPaymentId(String id);

  public abstract String getAdditionalAcquirerData();

  public abstract String getContextData();

  /**
   * Expiry date is read-only here: no setExpiryDate is declared.
   */
  public abstract String getExpiryDate();

  /**
   * Despite the is prefix, this returns a boxed Boolean, so unboxing it into a boolean, for
   * example in an if condition, throws NullPointerException when the result is null;
   * setForceOffline takes a Boolean too.
   */
  public abstract Boolean isForceOffline();

  public abstract String getSaleNote();

  public abstract String getCustomerNote();

  public abstract String getReferenceTimestamp();

  public abstract String getAlternativePaymentId();

  public abstract void setLocalPaymentId(String id);

  public abstract String getRetrievalReferenceNumber();

  public abstract StoredValueAction getStoredValueAction();

  /**
   * Like isForceOffline, this returns a boxed Boolean, here with the get prefix; compare against
   * Boolean.TRUE or check for null before unboxing.
   */
  public abstract Boolean getHasRestrictedItem();

  public abstract String getTerminalData();

  public abstract ArrayList<TokenParameters> getRequestedTokenParameters();

  /**
   * Primitive boolean, paired with setDuplicate(boolean), so this flag cannot be null the way the
   * Boolean-typed ones can.
   */
  public abstract boolean isDuplicate();

  public abstract void setReferencePaymentId(String id);

  public abstract void setReferenceLocalPaymentId(String id);

  public abstract void setInvoice(String invoice);

  public abstract void setVenue(String venue_id);

  public abstract void setLane(String lane_id);

  public abstract void setCashierId(String cashier_id);

  /**
   * The requested payment type is held apart from the value of getPaymentType and setPaymentType,
   * though both use PaymentType.
   */
  public abstract void setRequestedPaymentType(PaymentType requested_payment_type);

  public abstract PaymentType getRequestedPaymentType();

  public abstract ArrayList<DynamicCurrencyConversion> getDynamicCurrencyConversions();

  public abstract void setAccountType(AccountType account_type);

  public abstract void setPaymentType(PaymentType payment_type);

  public abstract void setPaymentMethod(String payment_method);

  public abstract void setAuthorizationMethod(AuthorizationMethod authorization_method);

  public abstract void setAuthResult(AuthorizationResult auth_result);

  public abstract void setAuthCode(String auth_code);

  public abstract void setHostAuthCode(String host_auth_code);

  public abstract void setAuthResponseText(String auth_response_text);

  public abstract void setRequestedCardPresentationMethods(ArrayList<PresentationMethod> card_presentation_method_list);

  /**
   * Tokenization method and requested token parameters are set and read through separate calls;
   * setRequestedTokenParameters near the end takes an ArrayList.
   */
  public abstract void setRequestedTokenizationMethod(TokenizationMethod tokenization_method);

  public abstract TokenizationMethod getRequestedTokenizationMethod();

  public abstract void setCardInformation(CardInformation card_information);

  public abstract void setStoredValueCardInformation(StoredValueCardInformation card_information);

  public abstract void setAppSpecificData(String app_specific_data);

  public abstract void setRedeemedUnits(String redeemed_units);

  /**
   * Takes one Receipt at a time, while getReceipts returns every receipt as a HashMap keyed by
   * ReceiptType.
   */
  public abstract void setReceipt(Receipt receipt);

  public abstract void setSignature(Image signature);

  public abstract void setTimestamp(String timestamp);

  /**
   * Primitive boolean, so the online flag always has a definite value to pass; compare
   * setForceOffline, whose Boolean parameter also admits null.
   */
  public abstract void setOnline(boolean online);

  public abstract void setAcquirerId(String acquirer_id);

  public abstract void setAcquirerName(String acquirer_name);

  public abstract void setMerchantId(String merchant_id);

  public abstract void setTerminalId(String terminal_id);

  public abstract void setTerminalData(String terminal_data);

  public abstract void setTotalsGroupId(String totals_group_id);

  public abstract void setRequestedAmounts(AmountTotals requested_amounts);

  public abstract void setInstallment(Installment installment);

  public abstract void setMerchantAccount(MerchantAccount merchant_account);

  public abstract void setTransactionType(TransactionType transaction_type);

  public abstract void setAdditionalAcquirerData(String additional_acquirer_data);

  public abstract void setContextData(String context_data);

  /**
   * Being a Boolean, the parameter accepts null as well as true and false; CppProxy forwards it
   * unchanged, so how null is treated is decided outside this class.
   */
  public abstract void setForceOffline(Boolean force_offline);

  public abstract void setRetrievalReferenceNumber(String retrieval_reference_number);

  public abstract void setReconciliationId(String reconciliation_id);

  public abstract void setSaleNote(String sale_note);

  public abstract void setCustomerNote(String customer_note);

  public abstract void setReferenceTimestamp(String reference_timestamp);

  public abstract void setCurrency(String currency);

  public abstract void setStoredValueAction(StoredValueAction stored_value_action);

  public abstract void setOrderType(OrderType order_type);

  public abstract void setDynamicCurrencyConversions(ArrayList<DynamicCurrencyConversion> dcc);

  public abstract void setHasRestrictedItem(Boolean has_restricted_item);

  public abstract void setAlternativePaymentId(String alternative_payment_id);

  public abstract void setDuplicate(boolean duplicate);

  public abstract void setRequestedTokenParameters(ArrayList<TokenParameters> tokenization_parameters_list);

  /**
   * Entry point for a new record: delegates to the static native CppProxy.create(), so the object,
   * and the handle in it, is produced by native code rather than by a public Java constructor.
   */
  public static Payment create()
  {
    return CppProxy.create();
  }

  /**
   * Implements every abstract accessor by forwarding to a private native method with the nativeRef
   * handle prepended; it keeps no field values in Java, so reading right after writing reflects
   * whatever the native side stored.
   */
  private static final class CppProxy extends Payment
  {
    /**
     * Opaque handle to the native object, fixed once the constructor accepts it; every accessor
     * and nativeDestroy pass it.
     */
    private final long nativeRef;
    /**
     * Flag for one-time release, shared by _djinni_private_destroy and finalize; AtomicBoolean
     * makes the check-and-set a single atomic step across threads.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Private and never called from Java code here, so instances reach Java only through the
     * native create().
     */
    private CppProxy(long nativeRef)
    {
      // A zero handle is rejected with RuntimeException before the field is assigned, so no proxy
      // exists with nativeRef 0.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    /**
     * Releases the native object behind the given handle; reached only through
     * _djinni_private_destroy, which limits it to one call per proxy.
     */
    private native void nativeDestroy(long nativeRef);
    /**
     * Public so owners can release the native object early instead of waiting for finalization;
     * later calls, including the one from finalize, return without doing anything.
     */
    public void _djinni_private_destroy()
    {
      // getAndSet returns the previous value and stores true in one step: the first caller sees
      // false and proceeds, while any second caller, even one racing on another thread, sees true
      // and returns, so nativeDestroy never runs twice for one proxy.
      if (destroyed.getAndSet(true)) return;
      nativeDestroy(nativeRef);
    }
    /**
     * Runs when the garbage collector finalizes the proxy, giving a release path for objects never
     * destroyed explicitly; its timing is up to the collector, so explicit destruction is the
     * predictable path.
     */
    protected void finalize() throws java.lang.Throwable
    {
      // Release runs first; the destroyed flag makes this a no-op when the owner already called
      // _djinni_private_destroy.
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * Each override below has this shape: the public method calls its private native twin with
     * nativeRef as the first argument and returns or forwards the result unchanged, with no
     * Java-side checks, defaults or caching.
     */
    @Override
    public String getPaymentId()
    {
      return native_getPaymentId(nativeRef);
    }
    /**
     * Native counterpart; the leading long parameter receives nativeRef, the handle of the object
     * to act on.
     */
    private native String native_getPaymentId(long _nativeRef);

    @Override
    public String getLocalPaymentId()
    {
      return native_getLocalPaymentId(nativeRef);
    }
    private native String native_getLocalPaymentId(long _nativeRef);

    @Override
    public String getReferencePaymentId()
    {
      return native_getReferencePaymentId(nativeRef);
    }
    private native String native_getReferencePaymentId(long _nativeRef);

    @Override
    public String getReferenceLocalPaymentId()
    {
      return native_getReferenceLocalPaymentId(nativeRef);
    }
    private native String native_getReferenceLocalPaymentId(long _nativeRef);

    @Override
    public String getInvoice()
    {
      return native_getInvoice(nativeRef);
    }
    private native String native_getInvoice(long _nativeRef);

    @Override
    public String getVenue()
    {
      return native_getVenue(nativeRef);
    }
    private native String native_getVenue(long _nativeRef);

    @Override
    public String getLane()
    {
      return native_getLane(nativeRef);
    }
    private native String native_getLane(long _nativeRef);

    @Override
    public String getCashierId()
    {
      return native_getCashierId(nativeRef);
    }
    private native String native_getCashierId(long _nativeRef);

    @Override
    public AccountType getAccountType()
    {
      return native_getAccountType(nativeRef);
    }
    private native AccountType native_getAccountType(long _nativeRef);

    @Override
    public PaymentType getPaymentType()
    {
      return native_getPaymentType(nativeRef);
    }
    private native PaymentType native_getPaymentType(long _nativeRef);

    @Override
    public String getPaymentMethod()
    {
      return native_getPaymentMethod(nativeRef);
    }
    private native String native_getPaymentMethod(long _nativeRef);

    @Override
    public AuthorizationMethod getAuthorizationMethod()
    {
      return native_getAuthorizationMethod(nativeRef);
    }
    private native AuthorizationMethod native_getAuthorizationMethod(long _nativeRef);

    @Override
    public AuthorizationResult getAuthResult()
    {
      return native_getAuthResult(nativeRef);
    }
    private native AuthorizationResult native_getAuthResult(long _nativeRef);

    @Override
    public String getAuthCode()
    {
      return native_getAuthCode(nativeRef);
    }
    private native String native_getAuthCode(long _nativeRef);

    @Override
    public String getHostAuthCode()
    {
      return native_getHostAuthCode(nativeRef);
    }
    private native String native_getHostAuthCode(long _nativeRef);

    @Override
    public String getAuthResponseText()
    {
      return native_getAuthResponseText(nativeRef);
    }
    private native String native_getAuthResponseText(long _nativeRef);

    /**
     * The ArrayList comes back directly from the native call; this method neither wraps nor copies
     * it.
     */
    @Override
    public ArrayList<PresentationMethod> getRequestedCardPresentationMethods()
    {
      return native_getRequestedCardPresentationMethods(nativeRef);
    }
    private native ArrayList<PresentationMethod> native_getRequestedCardPresentationMethods(long _nativeRef);

    /**
     * Read-only flag: the proxy declares no native_setStoredValueCard counterpart.
     */
    @Override
    public boolean isStoredValueCard()
    {
      return native_isStoredValueCard(nativeRef);
    }
    private native boolean native_isStoredValueCard(long _nativeRef);

    @Override
    public CardInformation getCardInformation()
    {
      return native_getCardInformation(nativeRef);
    }
    private native CardInformation native_getCardInformation(long _nativeRef);

    @Override
    public StoredValueCardInformation getStoredValueCardInformation()
    {
      return native_getStoredValueCardInformation(nativeRef);
    }
    private native StoredValueCardInformation native_getStoredValueCardInformation(long _nativeRef);

    @Override
    public String getAppSpecificData()
    {
      return native_getAppSpecificData(nativeRef);
    }
    private native String native_getAppSpecificData(long _nativeRef);

    /**
     * Start of the five Decimal amount getters, each a plain pass-through with no matching native
     * setter in this proxy.
     */
    @Override
    public Decimal getPaymentAmount()
    {
      return native_getPaymentAmount(nativeRef);
    }
    private native Decimal native_getPaymentAmount(long _nativeRef);

    @Override
    public Decimal getGratuityAmount()
    {
      return native_getGratuityAmount(nativeRef);
    }
    private native Decimal native_getGratuityAmount(long _nativeRef);

    @Override
    public Decimal getTaxAmount()
    {
      return native_getTaxAmount(nativeRef);
    }
    private native Decimal native_getTaxAmount(long _nativeRef);

    @Override
    public Decimal getCashbackAmount()
    {
      return native_getCashbackAmount(nativeRef);
    }
    private native Decimal native_getCashbackAmount(long _nativeRef);

    @Override
    public Decimal getFeesAmount()
    {
      return native_getFeesAmount(nativeRef);
    }
    private native Decimal native_getFeesAmount(long _nativeRef);

    @Override
    public String getRedeemedUnits()
    {
      return native_getRedeemedUnits(nativeRef);
    }
    private native String native_getRedeemedUnits(long _nativeRef);

    /**
     * Returns the native method's HashMap as is; setReceipt further down is the only receipt
     * input.
     */
    @Override
    public HashMap<ReceiptType, Receipt> getReceipts()
    {
      return native_getReceipts(nativeRef);
    }
    private native HashMap<ReceiptType, Receipt> native_getReceipts(long _nativeRef);

    @Override
    public Image getSignature()
    {
      return native_getSignature(nativeRef);
    }
    private native Image native_getSignature(long _nativeRef);

    @Override
    public String getTimestamp()
    {
      return native_getTimestamp(nativeRef);
    }
    private native String native_getTimestamp(long _nativeRef);

    /**
     * Primitive boolean, so there is no null case to handle here, unlike native_isForceOffline,
     * which returns Boolean.
     */
    @Override
    public boolean isOnline()
    {
      return native_isOnline(nativeRef);
    }
    private native boolean native_isOnline(long _nativeRef);

    @Override
    public String getAcquirerId()
    {
      return native_getAcquirerId(nativeRef);
    }
    private native String native_getAcquirerId(long _nativeRef);

    @Override
    public String getAcquirerName()
    {
      return native_getAcquirerName(nativeRef);
    }
    private native String native_getAcquirerName(long _nativeRef);

    @Override
    public String getMerchantId()
    {
      return native_getMerchantId(nativeRef);
    }
    private native String native_getMerchantId(long _nativeRef);

    @Override
    public String getTerminalId()
    {
      return native_getTerminalId(nativeRef);
    }
    private native String native_getTerminalId(long _nativeRef);

    @Override
    public String getTotalsGroupId()
    {
      return native_getTotalsGroupId(nativeRef);
    }
    private native String native_getTotalsGroupId(long _nativeRef);

    /**
     * Reads the reported totals; there is no native_setAmounts, and requested totals travel
     * separately through getRequestedAmounts and setRequestedAmounts.
     */
    @Override
    public AmountTotals getAmounts()
    {
      return native_getAmounts(nativeRef);
    }
    private native AmountTotals native_getAmounts(long _nativeRef);

    @Override
    public AmountTotals getRequestedAmounts()
    {
      return native_getRequestedAmounts(nativeRef);
    }
    private native AmountTotals native_getRequestedAmounts(long _nativeRef);

    @Override
    public Installment getInstallment()
    {
      return native_getInstallment(nativeRef);
    }
    private native Installment native_getInstallment(long _nativeRef);

    @Override
    public MerchantAccount getMerchantAccount()
    {
      return native_getMerchantAccount(nativeRef);
    }
    private native MerchantAccount native_getMerchantAccount(long _nativeRef);

    @Override
    public TransactionType getTransactionType()
    {
      return native_getTransactionType(nativeRef);
    }
    private native TransactionType native_getTransactionType(long _nativeRef);

    @Override
    public String getReconciliationId()
    {
      return native_getReconciliationId(nativeRef);
    }
    private native String native_getReconciliationId(long _nativeRef);

    /**
     * The allowed operations, refund amount, completion maximum and history forwarded here and
     * below have no native setters in this proxy.
     */
    @Override
    public ArrayList<PaymentOperation> getAllowedPaymentOperations()
    {
      return native_getAllowedPaymentOperations(nativeRef);
    }
    private native ArrayList<PaymentOperation> native_getAllowedPaymentOperations(long _nativeRef);

    @Override
    public Decimal getAmountAvailableForRefund()
    {
      return native_getAmountAvailableForRefund(nativeRef);
    }
    private native Decimal native_getAmountAvailableForRefund(long _nativeRef);

    @Override
    public Decimal getMaximumCompletionAmount()
    {
      return native_getMaximumCompletionAmount(nativeRef);
    }
    private native Decimal native_getMaximumCompletionAmount(long _nativeRef);

    @Override
    public ArrayList<PaymentOperationHistory> getOperationsHistory()
    {
      return native_getOperationsHistory(nativeRef);
    }
    private native ArrayList<PaymentOperationHistory> native_getOperationsHistory(long _nativeRef);

    @Override
    public String getCurrency()
    {
      return native_getCurrency(nativeRef);
    }
    private native String native_getCurrency(long _nativeRef);

    @Override
    public OrderType getOrderType()
    {
      return native_getOrderType(nativeRef);
    }
    private native OrderType native_getOrderType(long _nativeRef);

    /**
     * Setters forward their argument along with nativeRef and return void, so no result or status
     * reaches the caller through a return value.
     */
    @Override
    public void setPaymentId(String id)
    {
      native_setPaymentId(nativeRef, id);
    }
    private native void native_setPaymentId(long _nativeRef, String id);

    @Override
    public String getAdditionalAcquirerData()
    {
      return native_getAdditionalAcquirerData(nativeRef);
    }
    private native String native_getAdditionalAcquirerData(long _nativeRef);

    @Override
    public String getContextData()
    {
      return native_getContextData(nativeRef);
    }
    private native String native_getContextData(long _nativeRef);

    @Override
    public String getExpiryDate()
    {
      return native_getExpiryDate(nativeRef);
    }
    private native String native_getExpiryDate(long _nativeRef);

    /**
     * Boxed Boolean passed straight through; a null from the native side would reach the caller
     * unchanged.
     */
    @Override
    public Boolean isForceOffline()
    {
      return native_isForceOffline(nativeRef);
    }
    private native Boolean native_isForceOffline(long _nativeRef);

    @Override
    public String getSaleNote()
    {
      return native_getSaleNote(nativeRef);
    }
    private native String native_getSaleNote(long _nativeRef);

    @Override
    public String getCustomerNote()
    {
      return native_getCustomerNote(nativeRef);
    }
    private native String native_getCustomerNote(long _nativeRef);

    @Override
    public String getReferenceTimestamp()
    {
      return native_getReferenceTimestamp(nativeRef);
    }
    private native String native_getReferenceTimestamp(long _nativeRef);

    @Override
    public String getAlternativePaymentId()
    {
      return native_getAlternativePaymentId(nativeRef);
    }
    private native String native_getAlternativePaymentId(long _nativeRef);

    @Override
    public void setLocalPaymentId(String id)
    {
      native_setLocalPaymentId(nativeRef, id);
    }
    private native void native_setLocalPaymentId(long _nativeRef, String id);

    @Override
    public String getRetrievalReferenceNumber()
    {
      return native_getRetrievalReferenceNumber(nativeRef);
    }
    private native String native_getRetrievalReferenceNumber(long _nativeRef);

    @Override
    public StoredValueAction getStoredValueAction()
    {
      return native_getStoredValueAction(nativeRef);
    }
    private native StoredValueAction native_getStoredValueAction(long _nativeRef);

    /**
     * Same boxed Boolean pass-through as isForceOffline.
     */
    @Override
    public Boolean getHasRestrictedItem()
    {
      return native_getHasRestrictedItem(nativeRef);
    }
    private native Boolean native_getHasRestrictedItem(long _nativeRef);

    @Override
    public String getTerminalData()
    {
      return native_getTerminalData(nativeRef);
    }
    private native String native_getTerminalData(long _nativeRef);

    @Override
    public ArrayList<TokenParameters> getRequestedTokenParameters()
    {
      return native_getRequestedTokenParameters(nativeRef);
    }
    private native ArrayList<TokenParameters> native_getRequestedTokenParameters(long _nativeRef);

    /**
     * Primitive boolean result, paired with setDuplicate below.
     */
    @Override
    public boolean isDuplicate()
    {
      return native_isDuplicate(nativeRef);
    }
    private native boolean native_isDuplicate(long _nativeRef);

    @Override
    public void setReferencePaymentId(String id)
    {
      native_setReferencePaymentId(nativeRef, id);
    }
    private native void native_setReferencePaymentId(long _nativeRef, String id);

    @Override
    public void setReferenceLocalPaymentId(String id)
    {
      native_setReferenceLocalPaymentId(nativeRef, id);
    }
    private native void native_setReferenceLocalPaymentId(long _nativeRef, String id);

    @Override
    public void setInvoice(String invoice)
    {
      native_setInvoice(nativeRef, invoice);
    }
    private native void native_setInvoice(long _nativeRef, String invoice);

    @Override
    public void setVenue(String venue_id)
    {
      native_setVenue(nativeRef, venue_id);
    }
    private native void native_setVenue(long _nativeRef, String venue_id);

    @Override
    public void setLane(String lane_id)
    {
      native_setLane(nativeRef, lane_id);
    }
    private native void native_setLane(long _nativeRef, String lane_id);

    @Override
    public void setCashierId(String cashier_id)
    {
      native_setCashierId(nativeRef, cashier_id);
    }
    private native void native_setCashierId(long _nativeRef, String cashier_id);

    @Override
    public void setRequestedPaymentType(PaymentType requested_payment_type)
    {
      native_setRequestedPaymentType(nativeRef, requested_payment_type);
    }
    private native void native_setRequestedPaymentType(long _nativeRef, PaymentType requested_payment_type);

    @Override
    public PaymentType getRequestedPaymentType()
    {
      return native_getRequestedPaymentType(nativeRef);
    }
    private native PaymentType native_getRequestedPaymentType(long _nativeRef);

    @Override
    public ArrayList<DynamicCurrencyConversion> getDynamicCurrencyConversions()
    {
      return native_getDynamicCurrencyConversions(nativeRef);
    }
    private native ArrayList<DynamicCurrencyConversion> native_getDynamicCurrencyConversions(long _nativeRef);

    @Override
    public void setAccountType(AccountType account_type)
    {
      native_setAccountType(nativeRef, account_type);
    }
    private native void native_setAccountType(long _nativeRef, AccountType account_type);

    @Override
    public void setPaymentType(PaymentType payment_type)
    {
      native_setPaymentType(nativeRef, payment_type);
    }
    private native void native_setPaymentType(long _nativeRef, PaymentType payment_type);

    @Override
    public void setPaymentMethod(String payment_method)
    {
      native_setPaymentMethod(nativeRef, payment_method);
    }
    private native void native_setPaymentMethod(long _nativeRef, String payment_method);

    @Override
    public void setAuthorizationMethod(AuthorizationMethod authorization_method)
    {
      native_setAuthorizationMethod(nativeRef, authorization_method);
    }
    private native void native_setAuthorizationMethod(long _nativeRef, AuthorizationMethod authorization_method);

    @Override
    public void setAuthResult(AuthorizationResult auth_result)
    {
      native_setAuthResult(nativeRef, auth_result);
    }
    private native void native_setAuthResult(long _nativeRef, AuthorizationResult auth_result);

    @Override
    public void setAuthCode(String auth_code)
    {
      native_setAuthCode(nativeRef, auth_code);
    }
    private native void native_setAuthCode(long _nativeRef, String auth_code);

    @Override
    public void setHostAuthCode(String host_auth_code)
    {
      native_setHostAuthCode(nativeRef, host_auth_code);
    }
    private native void native_setHostAuthCode(long _nativeRef, String host_auth_code);

    @Override
    public void setAuthResponseText(String auth_response_text)
    {
      native_setAuthResponseText(nativeRef, auth_response_text);
    }
    private native void native_setAuthResponseText(long _nativeRef, String auth_response_text);

    /**
     * The ArrayList argument goes to native code as given; this method does not check it for null
     * or emptiness.
     */
    @Override
    public void setRequestedCardPresentationMethods(ArrayList<PresentationMethod> card_presentation_method_list)
    {
      native_setRequestedCardPresentationMethods(nativeRef, card_presentation_method_list);
    }
    private native void native_setRequestedCardPresentationMethods(long _nativeRef, ArrayList<PresentationMethod> card_presentation_method_list);

    @Override
    public void setRequestedTokenizationMethod(TokenizationMethod tokenization_method)
    {
      native_setRequestedTokenizationMethod(nativeRef, tokenization_method);
    }
    private native void native_setRequestedTokenizationMethod(long _nativeRef, TokenizationMethod tokenization_method);

    @Override
    public TokenizationMethod getRequestedTokenizationMethod()
    {
      return native_getRequestedTokenizationMethod(nativeRef);
    }
    private native TokenizationMethod native_getRequestedTokenizationMethod(long _nativeRef);

    @Override
    public void setCardInformation(CardInformation card_information)
    {
      native_setCardInformation(nativeRef, card_information);
    }
    private native void native_setCardInformation(long _nativeRef, CardInformation card_information);

    @Override
    public void setStoredValueCardInformation(StoredValueCardInformation card_information)
    {
      native_setStoredValueCardInformation(nativeRef, card_information);
    }
    private native void native_setStoredValueCardInformation(long _nativeRef, StoredValueCardInformation card_information);

    @Override
    public void setAppSpecificData(String app_specific_data)
    {
      native_setAppSpecificData(nativeRef, app_specific_data);
    }
    private native void native_setAppSpecificData(long _nativeRef, String app_specific_data);

    @Override
    public void setRedeemedUnits(String redeemed_units)
    {
      native_setRedeemedUnits(nativeRef, redeemed_units);
    }
    private native void native_setRedeemedUnits(long _nativeRef, String redeemed_units);

    /**
     * Forwards a single Receipt; the map that getReceipts returns is whatever native_getReceipts
     * produces.
     */
    @Override
    public void setReceipt(Receipt receipt)
    {
      native_setReceipt(nativeRef, receipt);
    }
    private native void native_setReceipt(long _nativeRef, Receipt receipt);

    @Override
    public void setSignature(Image signature)
    {
      native_setSignature(nativeRef, signature);
    }
    private native void native_setSignature(long _nativeRef, Image signature);

    @Override
    public void setTimestamp(String timestamp)
    {
      native_setTimestamp(nativeRef, timestamp);
    }
    private native void native_setTimestamp(long _nativeRef, String timestamp);

    /**
     * Primitive boolean argument, so this call always passes a definite true or false.
     */
    @Override
    public void setOnline(boolean online)
    {
      native_setOnline(nativeRef, online);
    }
    private native void native_setOnline(long _nativeRef, boolean online);

    @Override
    public void setAcquirerId(String acquirer_id)
    {
      native_setAcquirerId(nativeRef, acquirer_id);
    }
    private native void native_setAcquirerId(long _nativeRef, String acquirer_id);

    @Override
    public void setAcquirerName(String acquirer_name)
    {
      native_setAcquirerName(nativeRef, acquirer_name);
    }
    private native void native_setAcquirerName(long _nativeRef, String acquirer_name);

    @Override
    public void setMerchantId(String merchant_id)
    {
      native_setMerchantId(nativeRef, merchant_id);
    }
    private native void native_setMerchantId(long _nativeRef, String merchant_id);

    @Override
    public void setTerminalId(String terminal_id)
    {
      native_setTerminalId(nativeRef, terminal_id);
    }
    private native void native_setTerminalId(long _nativeRef, String terminal_id);

    @Override
    public void setTerminalData(String terminal_data)
    {
      native_setTerminalData(nativeRef, terminal_data);
    }
    private native void native_setTerminalData(long _nativeRef, String terminal_data);

    @Override
    public void setTotalsGroupId(String totals_group_id)
    {
      native_setTotalsGroupId(nativeRef, totals_group_id);
    }
    private native void native_setTotalsGroupId(long _nativeRef, String totals_group_id);

    @Override
    public void setRequestedAmounts(AmountTotals requested_amounts)
    {
      native_setRequestedAmounts(nativeRef, requested_amounts);
    }
    private native void native_setRequestedAmounts(long _nativeRef, AmountTotals requested_amounts);

    @Override
    public void setInstallment(Installment installment)
    {
      native_setInstallment(nativeRef, installment);
    }
    private native void native_setInstallment(long _nativeRef, Installment installment);

    @Override
    public void setMerchantAccount(MerchantAccount merchant_account)
    {
      native_setMerchantAccount(nativeRef, merchant_account);
    }
    private native void native_setMerchantAccount(long _nativeRef, MerchantAccount merchant_account);

    @Override
    public void setTransactionType(TransactionType transaction_type)
    {
      native_setTransactionType(nativeRef, transaction_type);
    }
    private native void native_setTransactionType(long _nativeRef, TransactionType transaction_type);

    @Override
    public void setAdditionalAcquirerData(String additional_acquirer_data)
    {
      native_setAdditionalAcquirerData(nativeRef, additional_acquirer_data);
    }
    private native void native_setAdditionalAcquirerData(long _nativeRef, String additional_acquirer_data);

    @Override
    public void setContextData(String context_data)
    {
      native_setContextData(nativeRef, context_data);
    }
    private native void native_setContextData(long _nativeRef, String context_data);

    /**
     * Boxed Boolean forwarded unchanged, null included.
     */
    @Override
    public void setForceOffline(Boolean force_offline)
    {
      native_setForceOffline(nativeRef, force_offline);
    }
    private native void native_setForceOffline(long _nativeRef, Boolean force_offline);

    @Override
    public void setRetrievalReferenceNumber(String retrieval_reference_number)
    {
      native_setRetrievalReferenceNumber(nativeRef, retrieval_reference_number);
    }
    private native void native_setRetrievalReferenceNumber(long _nativeRef, String retrieval_reference_number);

    @Override
    public void setReconciliationId(String reconciliation_id)
    {
      native_setReconciliationId(nativeRef, reconciliation_id);
    }
    private native void native_setReconciliationId(long _nativeRef, String reconciliation_id);

    @Override
    public void setSaleNote(String sale_note)
    {
      native_setSaleNote(nativeRef, sale_note);
    }
    private native void native_setSaleNote(long _nativeRef, String sale_note);

    @Override
    public void setCustomerNote(String customer_note)
    {
      native_setCustomerNote(nativeRef, customer_note);
    }
    private native void native_setCustomerNote(long _nativeRef, String customer_note);

    @Override
    public void setReferenceTimestamp(String reference_timestamp)
    {
      native_setReferenceTimestamp(nativeRef, reference_timestamp);
    }
    private native void native_setReferenceTimestamp(long _nativeRef, String reference_timestamp);

    @Override
    public void setCurrency(String currency)
    {
      native_setCurrency(nativeRef, currency);
    }
    private native void native_setCurrency(long _nativeRef, String currency);

    @Override
    public void setStoredValueAction(StoredValueAction stored_value_action)
    {
      native_setStoredValueAction(nativeRef, stored_value_action);
    }
    private native void native_setStoredValueAction(long _nativeRef, StoredValueAction stored_value_action);

    @Override
    public void setOrderType(OrderType order_type)
    {
      native_setOrderType(nativeRef, order_type);
    }
    private native void native_setOrderType(long _nativeRef, OrderType order_type);

    /**
     * The list parameter is named dcc; like the other list setters it must be an ArrayList.
     */
    @Override
    public void setDynamicCurrencyConversions(ArrayList<DynamicCurrencyConversion> dcc)
    {
      native_setDynamicCurrencyConversions(nativeRef, dcc);
    }
    private native void native_setDynamicCurrencyConversions(long _nativeRef, ArrayList<DynamicCurrencyConversion> dcc);

    /**
     * Boxed Boolean pass-through, pairing with getHasRestrictedItem.
     */
    @Override
    public void setHasRestrictedItem(Boolean has_restricted_item)
    {
      native_setHasRestrictedItem(nativeRef, has_restricted_item);
    }
    private native void native_setHasRestrictedItem(long _nativeRef, Boolean has_restricted_item);

    @Override
    public void setAlternativePaymentId(String alternative_payment_id)
    {
      native_setAlternativePaymentId(nativeRef, alternative_payment_id);
    }
    private native void native_setAlternativePaymentId(long _nativeRef, String alternative_payment_id);

    /**
     * Primitive counterpart of isDuplicate.
     */
    @Override
    public void setDuplicate(boolean duplicate)
    {
      native_setDuplicate(nativeRef, duplicate);
    }
    private native void native_setDuplicate(long _nativeRef, boolean duplicate);

    /**
     * Last setter; takes the same ArrayList element type that getRequestedTokenParameters returns.
     */
    @Override
    public void setRequestedTokenParameters(ArrayList<TokenParameters> tokenization_parameters_list)
    {
      native_setRequestedTokenParameters(nativeRef, tokenization_parameters_list);
    }
    private native void native_setRequestedTokenParameters(long _nativeRef, ArrayList<TokenParameters> tokenization_parameters_list);

    /**
     * The static native factory that Payment.create() returns from; it is declared to return
     * Payment, and a proxy built through the private constructor above needs a non-zero handle.
     */
    public static native Payment create();
  }
}
