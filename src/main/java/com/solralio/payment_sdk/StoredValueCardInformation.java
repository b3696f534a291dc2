/*
 * Presents a stored value card as getters and setters that keep no card data in Java. The only
 * implementation shown, the private CppProxy, forwards each accessor with a handle to a native
 * method that works on a native object. Callers obtain an instance through create(), which asks
 * native code for the proxy, then read and write fields on it. Every value passes to or from the
 * native object on each call. The proxy frees that native object at most once: when
 * _djinni_private_destroy is called, or when the garbage collector finalizes the proxy.
 */
package com.solralio.payment_sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stored value card information
 */
public abstract class StoredValueCardInformation {
    /**
     * Declares no storage. In CppProxy this reads the barcode from the native object on every
     * call, so nothing is cached in Java and a setBarcode made between two calls is seen by the
     * second.
     */
    public abstract String getBarcode();

    /**
     * Stored value card type as a CardType, read through native_getCardType and written through
     * setCardType.
     */
    public abstract CardType getCardType();

    /**
     * EBT type is a separate EbtType field, independent of getCardType, and is written through
     * setEbtType.
     */
    public abstract EbtType getEbtType();

    /**
     * Returns the PIN code last written through setPinCode. The proxy fetches it from the native
     * object each time and keeps no Java field for it.
     */
    public abstract String getPinCode();

    /**
     * Provider name as a String, written through setProvider.
     */
    public abstract String getProvider();

    /**
     * Set barcode number of the card
     */
    public abstract void setBarcode(String barcode);

    /**
     * Set stored value card type
     */
    public abstract void setCardType(CardType cardType);

    /**
     * Set Ebt card type
     */
    public abstract void setEbtType(EbtType ebtType);

    /**
     * Set PIN code of the card
     */
    public abstract void setPinCode(String pinCode);

    /**
     * Set the card provider name
     */
    public abstract void setProvider(String provider);

    /**
     * A reference to the account of the card.
     */
    public abstract String getAccountReference();

    /**
     * The type of account this card is associated with.
     */
    public abstract AccountType getAccountType();

    /**
     * The available balance on the card.
     */
    public abstract Decimal getAvailableBalance();

    /**
     * Bank user data of the card.
     */
    public abstract String getBankUserData();

    /**
     * The card BIN.
     */
    public abstract String getBin();

    /**
     * The card's country.
     */
    public abstract String getCardCountry();

    /**
     * The currency associated with the card.
     */
    public abstract String getCardCurrency();

    /**
     * The card's expiry.
     */
    public abstract String getCardExpiry();

    /**
     * Name of the card holder.
     */
    public abstract String getCardHolderName();

    /**
     * The PAN, primary account number of the card.
     */
    public abstract String getCardPan();

    /**
     * The card's preferred languages.
     */
    public abstract String getCardPreferredLanguages();

    /**
     * The card's status.
     */
    public abstract String getCardStatus();

    /**
     * The card token.
     */
    public abstract String getCardToken();

    /**
     * The method used to tokenize the card.
     */
    public abstract TokenizationMethod getCardTokenizationMethod();

    /**
     * Track 1 data of the magnetic stripe card.
     */
    public abstract String getCardTrack1();

    /**
     * Track 2 data of the magnetic stripe card.
     */
    public abstract String getCardTrack2();

    /**
     * Track 3 data of the magnetic stripe card.
     */
    public abstract String getCardTrack3();

    /**
     * The card's security code, also known as CVV2 or CVC2.
     */
    public abstract String getCvv2();

    /**
     * EMV tag data as a String-to-String map, produced by native_getEmvTags on each call. A
     * changed map reaches the native object only when passed to setEmvTags.
     */
    public abstract HashMap<String, String> getEmvTags();

    /**
     * Encrypted PAN data of the card.
     */
    public abstract String getEncryptedPan();

    /**
     * KSN of the encrypted PAN data.
     */
    public abstract String getEncryptedPanKsn();

    /**
     * Encrypted track data of the card.
     */
    public abstract String getEncryptedTracks();

    /**
     * KSN of the encrypted track data.
     */
    public abstract String getEncryptedTracksKsn();

    /**
     * The issuer's identifier.
     */
    public abstract String getIssuerId();

    /**
     * First 2 numbers of the PAN data, for example 4111 will be 41.
     */
    public abstract String getPanFirst2();

    /**
     * A reference to the PAN of the card.
     */
    public abstract String getPanHandle();

    /**
     * Last 4 numbers of the PAN data.
     */
    public abstract String getPanLast4();

    /**
     * The name of the card payment system (VISA, AMEX etc.)
     */
    public abstract String getPaymentBrand();

    /**
     * Presentation method of the card.
     */
    public abstract PresentationMethod getPresentationMethod();

    /**
     * The card network that has processed the payment on the card.
     */
    public abstract String getProcessorCardNetwork();

    /**
     * Value added services (VAS) data.
     */
    public abstract String getVasData();

    /**
     * Crypto information as a String-to-String map, fetched through native_getVclCryptoInformation
     * and replaced as a whole through setVclCryptoInformation. No per-entry setter exists.
     */
    public abstract HashMap<String, String> getVclCryptoInformation();

    /**
     * Each Token holds a value, scheme, scope, type, expiry, extra data and a created flag. The
     * list comes from native_getTokens and is written back whole through setTokens.
     */
    public abstract ArrayList<Token> getTokens();

    /**
     * A reference to the account of the card.
     */
    public abstract void setAccountReference(String accountReference);

    /**
     * The type of account this card is associated with.
     */
    public abstract void setAccountType(AccountType accountType);

    /**
     * The available balance on the card.
     */
    public abstract void setAvailableBalance(Decimal availableBalance);

    /**
     * Bank user data of the card.
     */
    public abstract void setBankUserData(String bankUserData);

    /**
     * The card BIN.
     */
    public abstract void setBin(String bin);

    /**
     * The card's country.
     */
    public abstract void setCardCountry(String cardCountry);

    /**
     * The currency associated with the card.
     */
    public abstract void setCardCurrency(String cardCurrency);

    /**
     * The card's expiry.
     */
    public abstract void setCardExpiry(String cardExpiry);

    /**
     * Name of the card holder.
     */
    public abstract void setCardHolderName(String cardHolderName);

    /**
     * The PAN, primary account number of the card.
     */
    public abstract void setCardPan(String cardPan);

    /**
     * The card's preferred languages.
     */
    public abstract void setCardPreferredLanguages(String cardPreferredLanguages);

    /**
     * The card's status.
     */
    public abstract void setCardStatus(String cardStatus);

    /**
     * The card token.
     */
    public abstract void setCardToken(String cardToken);

    /**
     * The method used to tokenize the card.
     */
    public abstract void setCardTokenizationMethod(TokenizationMethod cardTokenizationMethod);

    /**
     * Track 1 data of the magnetic stripe card.
     */
    public abstract void setCardTrack1(String cardTrack1);

    /**
     * Track 2 data of the magnetic stripe card.
     */
    public abstract void setCardTrack2(String cardTrack2);

    /**
     * Track 3 data of the magnetic stripe card.
     */
    public abstract void setCardTrack3(String cardTrack3);

    /**
     * The card's security code, also known as CVV2 or CVC2.
     */
    public abstract void setCvv2(String cvv2);

    /**
     * Hands the whole map to native code in one call, and no per-tag update exists. Changing one
     * tag therefore means reading the map, editing it and passing it back here.
     */
    public abstract void setEmvTags(HashMap<String, String> emvTags);

    /**
     * Encrypted PAN data of the card.
     */
    public abstract void setEncryptedPan(String encryptedPan);

    /**
     * KSN of the encrypted PAN data.
     */
    public abstract void setEncryptedPanKsn(String encryptedPanKsn);

    /**
     * Encrypted track data of the card.
     */
    public abstract void setEncryptedTracks(String encryptedTracks);

    /**
     * KSN of the encrypted track data.
     */
    public abstract void setEncryptedTracksKsn(String encryptedTracksKsn);

    /**
     * The issuer's identifier.
     */
    public abstract void setIssuerId(String issuerId);

    /**
     * First 2 numbers of the PAN data, for example 4111 will be 41.
     */
    public abstract void setPanFirst2(String panFirst2);

    /**
     * A reference to the PAN of the card.
     */
    public abstract void setPanHandle(String panHandle);

    /**
     * Last 4 numbers of the PAN data.
     */
    public abstract void setPanLast4(String panLast4);

    /**
     * The name of the card payment system (VISA, AMEX etc.)
     */
    public abstract void setPaymentBrand(String paymentBrand);

    /**
     * Presentation method of the card.
     */
    public abstract void setPresentationMethod(PresentationMethod presentationMethod);

    /**
     * Value added services (VAS) data.
     */
    public abstract void setVasData(String vasData);

    /**
     * The card network that has processed the payment on the card.
     */
    public abstract void setProcessorCardNetwork(String processorCardNetwork);

    /**
     * Replaces the crypto information map in the native object in one call, the same way
     * setEmvTags does.
     */
    public abstract void setVclCryptoInformation(HashMap<String, String> vclCryptoInformation);

    /**
     * Writes the full token list and returns nothing. The stored list is read back through
     * getTokens.
     */
    public abstract void setTokens(ArrayList<Token> tokens);

    /**
     * The only factory shown. It delegates to the static native CppProxy.create, so the returned
     * object comes entirely from native code.
     */
    public static StoredValueCardInformation create() {
        return CppProxy.create();
    }

    /**
     * Implements every abstract accessor by passing nativeRef, plus the new value for setters, to
     * a private native method of matching name, and returns that method's result unchanged. Being
     * private and final, it cannot be built or extended by Java code outside this class. Its only
     * fields are the handle and the destroyed flag.
     */
    private static final class CppProxy extends StoredValueCardInformation {
        /**
         * Handle to the native object. It is final, so a proxy addresses one native object for its
         * whole life, and the constructor ensures it is not zero.
         */
        private final long nativeRef;
        /**
         * Ensures nativeDestroy runs at most once per proxy. AtomicBoolean makes the read and the
         * write one step, so an explicit destroy and finalize running on different threads cannot
         * both free the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances arise only inside this class or from native code. The handle is
         * checked before it is stored.
         */
        private CppProxy(long nativeRef) {
            // Zero stands for no native object. Throwing a RuntimeException here means a
            // constructed proxy never forwards calls with a zero handle.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object and may be called more than once. It is public, so a holder of
         * the proxy can release native memory without waiting for finalization. It is not declared
         * on StoredValueCardInformation, so it cannot be called through that type.
         */
        public void _djinni_private_destroy() {
            // getAndSet returns the old flag and stores true in one atomic step. Trace: the first
            // call reads false, stores true and calls nativeDestroy. A second call, or finalize
            // afterwards, reads true and skips nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release for proxies that were never destroyed explicitly. The garbage collector
         * decides when, or whether, this runs, so native memory can stay held long after the last
         * reference is dropped.
         */
        @Override
        protected void finalize() throws Throwable {
            // Takes the same guarded path as an explicit destroy, so for a proxy already destroyed
            // this step does nothing.
            _djinni_private_destroy();
            // Object.finalize is called after the native release, keeping the superclass step
            // last.
            super.finalize();
        }

        /**
         * Every override here follows one pattern: call the native method of matching name with
         * nativeRef and return its result. No Java-side check is made, so null arguments and null
         * results pass through unchanged.
         */
        @Override
        public String getBarcode() {
            return native_getBarcode(this.nativeRef);
        }

        @Override
        public CardType getCardType() {
            return native_getCardType(this.nativeRef);
        }

        @Override
        public EbtType getEbtType() {
            return native_getEbtType(this.nativeRef);
        }

        @Override
        public String getPinCode() {
            return native_getPinCode(this.nativeRef);
        }

        @Override
        public String getProvider() {
            return native_getProvider(this.nativeRef);
        }

        /**
         * The setters forward the new value together with the handle and return nothing. The
         * matching getter later reads the value back from the native object, not from any Java
         * field.
         */
        @Override
        public void setBarcode(String barcode) {
            native_setBarcode(this.nativeRef, barcode);
        }

        @Override
        public void setCardType(CardType cardType) {
            native_setCardType(this.nativeRef, cardType);
        }

        @Override
        public void setEbtType(EbtType ebtType) {
            native_setEbtType(this.nativeRef, ebtType);
        }

        @Override
        public void setPinCode(String pinCode) {
            native_setPinCode(this.nativeRef, pinCode);
        }

        @Override
        public void setProvider(String provider) {
            native_setProvider(this.nativeRef, provider);
        }

        @Override
        public String getAccountReference() {
            return native_getAccountReference(this.nativeRef);
        }

        @Override
        public AccountType getAccountType() {
            return native_getAccountType(this.nativeRef);
        }

        @Override
        public Decimal getAvailableBalance() {
            return native_getAvailableBalance(this.nativeRef);
        }

        @Override
        public String getBankUserData() {
            return native_getBankUserData(this.nativeRef);
        }

        @Override
        public String getBin() {
            return native_getBin(this.nativeRef);
        }

        @Override
        public String getCardCountry() {
            return native_getCardCountry(this.nativeRef);
        }

        @Override
        public String getCardCurrency() {
            return native_getCardCurrency(this.nativeRef);
        }

        @Override
        public String getCardExpiry() {
            return native_getCardExpiry(this.nativeRef);
        }

        @Override
        public String getCardHolderName() {
            return native_getCardHolderName(this.nativeRef);
        }

        /**
         * Returns the full PAN. The partial forms (getPanFirst2, getPanLast4) and the encrypted
         * form (getEncryptedPan) are separate fields, each fetched by its own native call.
         */
        @Override
        public String getCardPan() {
            return native_getCardPan(this.nativeRef);
        }

        @Override
        public String getCardPreferredLanguages() {
            return native_getCardPreferredLanguages(this.nativeRef);
        }

        @Override
        public String getCardStatus() {
            return native_getCardStatus(this.nativeRef);
        }

        @Override
        public String getCardToken() {
            return native_getCardToken(this.nativeRef);
        }

        @Override
        public TokenizationMethod getCardTokenizationMethod() {
            return native_getCardTokenizationMethod(this.nativeRef);
        }

        @Override
        public String getCardTrack1() {
            return native_getCardTrack1(this.nativeRef);
        }

        @Override
        public String getCardTrack2() {
            return native_getCardTrack2(this.nativeRef);
        }

        @Override
        public String getCardTrack3() {
            return native_getCardTrack3(this.nativeRef);
        }

        @Override
        public String getCvv2() {
            return native_getCvv2(this.nativeRef);
        }

        /**
         * Returns whatever map native_getEmvTags produces on this call. The proxy keeps no
         * reference to it between calls.
         */
        @Override
        public HashMap<String, String> getEmvTags() {
            return native_getEmvTags(this.nativeRef);
        }

        @Override
        public String getEncryptedPan() {
            return native_getEncryptedPan(this.nativeRef);
        }

        @Override
        public String getEncryptedPanKsn() {
            return native_getEncryptedPanKsn(this.nativeRef);
        }

        @Override
        public String getEncryptedTracks() {
            return native_getEncryptedTracks(this.nativeRef);
        }

        @Override
        public String getEncryptedTracksKsn() {
            return native_getEncryptedTracksKsn(this.nativeRef);
        }

        @Override
        public String getIssuerId() {
            return native_getIssuerId(this.nativeRef);
        }

        @Override
        public String getPanFirst2() {
            return native_getPanFirst2(this.nativeRef);
        }

        @Override
        public String getPanHandle() {
            return native_getPanHandle(this.nativeRef);
        }

        @Override
        public String getPanLast4() {
            return native_getPanLast4(this.nativeRef);
        }

        @Override
        public String getPaymentBrand() {
            return native_getPaymentBrand(this.nativeRef);
        }

        @Override
        public PresentationMethod getPresentationMethod() {
            return native_getPresentationMethod(this.nativeRef);
        }

        @Override
        public String getVasData() {
            return native_getVasData(this.nativeRef);
        }

        @Override
        public String getProcessorCardNetwork() {
            return native_getProcessorCardNetwork(this.nativeRef);
        }

        @Override
        public HashMap<String, String> getVclCryptoInformation() {
            return native_getVclCryptoInformation(this.nativeRef);
        }

        /**
         * Returns the list native_getTokens produces. The proxy holds no reference to it
         * afterwards.
         */
        @Override
        public ArrayList<Token> getTokens() {
            return native_getTokens(this.nativeRef);
        }

        @Override
        public void setAccountReference(String accountReference) {
            native_setAccountReference(this.nativeRef, accountReference);
        }

        @Override
        public void setAccountType(AccountType accountType) {
            native_setAccountType(this.nativeRef, accountType);
        }

        @Override
        public void setAvailableBalance(Decimal availableBalance) {
            native_setAvailableBalance(this.nativeRef, availableBalance);
        }

        @Override
        public void setBankUserData(String bankUserData) {
            native_setBankUserData(this.nativeRef, bankUserData);
        }

        @Override
        public void setBin(String bin) {
            native_setBin(this.nativeRef, bin);
        }

        @Override
        public void setCardCountry(String cardCountry) {
            native_setCardCountry(this.nativeRef, cardCountry);
        }

        @Override
        public void setCardCurrency(String cardCurrency) {
            native_setCardCurrency(this.nativeRef, cardCurrency);
        }

        @Override
        public void setCardExpiry(String cardExpiry) {
            native_setCardExpiry(this.nativeRef, cardExpiry);
        }

        @Override
        public void setCardHolderName(String cardHolderName) {
            native_setCardHolderName(this.nativeRef, cardHolderName);
        }

        @Override
        public void setCardPan(String cardPan) {
            native_setCardPan(this.nativeRef, cardPan);
        }

        @Override
        public void setCardPreferredLanguages(String cardPreferredLanguages) {
            native_setCardPreferredLanguages(this.nativeRef, cardPreferredLanguages);
        }

        @Override
        public void setCardStatus(String cardStatus) {
            native_setCardStatus(this.nativeRef, cardStatus);
        }

        @Override
        public void setCardToken(String cardToken) {
            native_setCardToken(this.nativeRef, cardToken);
        }

        @Override
        public void setCardTokenizationMethod(TokenizationMethod cardTokenizationMethod) {
            native_setCardTokenizationMethod(this.nativeRef, cardTokenizationMethod);
        }

        @Override
        public void setCardTrack1(String cardTrack1) {
            native_setCardTrack1(this.nativeRef, cardTrack1);
        }

        @Override
        public void setCardTrack2(String cardTrack2) {
            native_setCardTrack2(this.nativeRef, cardTrack2);
        }

        @Override
        public void setCardTrack3(String cardTrack3) {
            native_setCardTrack3(this.nativeRef, cardTrack3);
        }

        /**
         * The security code is forwarded like any other field. The proxy keeps no copy of it after
         * the call returns.
         */
        @Override
        public void setCvv2(String cvv2) {
            native_setCvv2(this.nativeRef, cvv2);
        }

        @Override
        public void setEmvTags(HashMap<String, String> emvTags) {
            native_setEmvTags(this.nativeRef, emvTags);
        }

        @Override
        public void setEncryptedPan(String encryptedPan) {
            native_setEncryptedPan(this.nativeRef, encryptedPan);
        }

        @Override
        public void setEncryptedPanKsn(String encryptedPanKsn) {
            native_setEncryptedPanKsn(this.nativeRef, encryptedPanKsn);
        }

        @Override
        public void setEncryptedTracks(String encryptedTracks) {
            native_setEncryptedTracks(this.nativeRef, encryptedTracks);
        }

        @Override
        public void setEncryptedTracksKsn(String encryptedTracksKsn) {
            native_setEncryptedTracksKsn(this.nativeRef, encryptedTracksKsn);
        }

        @Override
        public void setIssuerId(String issuerId) {
            native_setIssuerId(this.nativeRef, issuerId);
        }

        @Override
        public void setPanFirst2(String panFirst2) {
            native_setPanFirst2(this.nativeRef, panFirst2);
        }

        @Override
        public void setPanHandle(String panHandle) {
            native_setPanHandle(this.nativeRef, panHandle);
        }

        @Override
        public void setPanLast4(String panLast4) {
            native_setPanLast4(this.nativeRef, panLast4);
        }

        @Override
        public void setPaymentBrand(String paymentBrand) {
            native_setPaymentBrand(this.nativeRef, paymentBrand);
        }

        @Override
        public void setPresentationMethod(PresentationMethod presentationMethod) {
            native_setPresentationMethod(this.nativeRef, presentationMethod);
        }

        @Override
        public void setVasData(String vasData) {
            native_setVasData(this.nativeRef, vasData);
        }

        @Override
        public void setProcessorCardNetwork(String processorCardNetwork) {
            native_setProcessorCardNetwork(this.nativeRef, processorCardNetwork);
        }

        @Override
        public void setVclCryptoInformation(HashMap<String, String> vclCryptoInformation) {
            native_setVclCryptoInformation(this.nativeRef, vclCryptoInformation);
        }

        /**
         * Passes the caller's ArrayList of Token to native code. Each Token's fields are final and
         * set only by its constructor.
         */
        @Override
        public void setTokens(ArrayList<Token> tokens) {
            native_setTokens(this.nativeRef, tokens);
        }

        /**
         * Native static factory behind create(), whose body and handle come from native code. If
         * the native library is not loaded, the first call throws UnsatisfiedLinkError.
         */
        public static native StoredValueCardInformation create();

        /**
         * Frees the native object behind the handle. In the shown code only
         * _djinni_private_destroy calls it, guarded by the destroyed flag.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Native getters take only the handle and are declared in alphabetical order of field
         * name, unlike the overrides above. JNI binds each method to a native symbol built from
         * the package, the nested class and the method name. Renaming a method or moving the class
         * breaks that binding, and the call then fails with UnsatisfiedLinkError.
         */
        private native String native_getAccountReference(long nativeRef);

        private native AccountType native_getAccountType(long nativeRef);

        private native Decimal native_getAvailableBalance(long nativeRef);

        private native String native_getBankUserData(long nativeRef);

        private native String native_getBarcode(long nativeRef);

        private native String native_getBin(long nativeRef);

        private native String native_getCardCountry(long nativeRef);

        private native String native_getCardCurrency(long nativeRef);

        private native String native_getCardExpiry(long nativeRef);

        private native String native_getCardHolderName(long nativeRef);

        private native String native_getCardPan(long nativeRef);

        private native String native_getCardPreferredLanguages(long nativeRef);

        private native String native_getCardStatus(long nativeRef);

        private native String native_getCardToken(long nativeRef);

        private native TokenizationMethod native_getCardTokenizationMethod(long nativeRef);

        private native String native_getCardTrack1(long nativeRef);

        private native String native_getCardTrack2(long nativeRef);

        private native String native_getCardTrack3(long nativeRef);

        private native CardType native_getCardType(long nativeRef);

        private native String native_getCvv2(long nativeRef);

        private native EbtType native_getEbtType(long nativeRef);

        /**
         * EMV tags arrive as a HashMap built on the native side for each call.
         */
        private native HashMap<String, String> native_getEmvTags(long nativeRef);

        private native String native_getEncryptedPan(long nativeRef);

        private native String native_getEncryptedPanKsn(long nativeRef);

        private native String native_getEncryptedTracks(long nativeRef);

        private native String native_getEncryptedTracksKsn(long nativeRef);

        private native String native_getIssuerId(long nativeRef);

        private native String native_getPanFirst2(long nativeRef);

        private native String native_getPanHandle(long nativeRef);

        private native String native_getPanLast4(long nativeRef);

        private native String native_getPaymentBrand(long nativeRef);

        private native String native_getPinCode(long nativeRef);

        private native PresentationMethod native_getPresentationMethod(long nativeRef);

        private native String native_getProcessorCardNetwork(long nativeRef);

        private native String native_getProvider(long nativeRef);

        private native ArrayList<Token> native_getTokens(long nativeRef);

        private native String native_getVasData(long nativeRef);

        private native HashMap<String, String> native_getVclCryptoInformation(long nativeRef);

        /**
         * Native setters take the handle first, then the new value, and return void. They are also
         * sorted by field name, so a new field belongs in its sorted place here and among the
         * getters.
         */
        private native void native_setAccountReference(long nativeRef, String accountReference);

        private native void native_setAccountType(long nativeRef, AccountType accountType);

        private native void native_setAvailableBalance(long nativeRef, Decimal availableBalance);

        private native void native_setBankUserData(long nativeRef, String bankUserData);

        private native void native_setBarcode(long nativeRef, String barcode);

        private native void native_setBin(long nativeRef, String bin);

        private native void native_setCardCountry(long nativeRef, String cardCountry);

        private native void native_setCardCurrency(long nativeRef, String cardCurrency);

        private native void native_setCardExpiry(long nativeRef, String cardExpiry);

        private native void native_setCardHolderName(long nativeRef, String cardHolderName);

        private native void native_setCardPan(long nativeRef, String cardPan);

        private native void native_setCardPreferredLanguages(long nativeRef, String cardPreferredLanguages);

        private native void native_setCardStatus(long nativeRef, String cardStatus);

        private native void native_setCardToken(long nativeRef, String cardToken);

        private native void native_setCardTokenizationMethod(long nativeRef, TokenizationMethod cardTokenizationMethod);

        private native void native_setCardTrack1(long nativeRef, String cardTrack1);

        private native void native_setCardTrack2(long nativeRef, String cardTrack2);

        private native void native_setCardTrack3(long nativeRef, String cardTrack3);

        private native void native_setCardType(long nativeRef, CardType cardType);

        private native void native_setCvv2(long nativeRef, String cvv2);

        private native void native_setEbtType(long nativeRef, EbtType ebtType);

        /**
         * Receives the map passed to setEmvTags unchanged, with no Java-side copy or check.
         */
        private native void native_setEmvTags(long nativeRef, HashMap<String, String> emvTags);

        private native void native_setEncryptedPan(long nativeRef, String encryptedPan);

        private native void native_setEncryptedPanKsn(long nativeRef, String encryptedPanKsn);

        private native void native_setEncryptedTracks(long nativeRef, String encryptedTracks);

        private native void native_setEncryptedTracksKsn(long nativeRef, String encryptedTracksKsn);

        private native void native_setIssuerId(long nativeRef, String issuerId);

        private native void native_setPanFirst2(long nativeRef, String panFirst2);

        private native void native_setPanHandle(long nativeRef, String panHandle);

        private native void native_setPanLast4(long nativeRef, String panLast4);

        private native void native_setPaymentBrand(long nativeRef, String paymentBrand);

        /**
         * Receives the PIN code from setPinCode with no Java-side check on length or format.
         */
        private native void native_setPinCode(long nativeRef, String pinCode);

        private native void native_setPresentationMethod(long nativeRef, PresentationMethod presentationMethod);

        private native void native_setProcessorCardNetwork(long nativeRef, String processorCardNetwork);

        private native void native_setProvider(long nativeRef, String provider);

        private native void native_setTokens(long nativeRef, ArrayList<Token> tokens);

        private native void native_setVasData(long nativeRef, String vasData);

        /**
         * Last native binding. Each of the 76 abstract accessors has exactly one native method
         * here, besides create and nativeDestroy.
         */
        private native void native_setVclCryptoInformation(long nativeRef, HashMap<String, String> vclCryptoInformation);
    }
}
