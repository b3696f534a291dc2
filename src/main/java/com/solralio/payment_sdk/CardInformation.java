package com.solralio.payment_sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Card information */
public abstract class CardInformation {
    /** Card is a PCI card */
    public static final String PCI_CARD = "PCI_CARD";

    /** Card is a non PCI card */
    public static final String NON_PCI_CARD_STATUS = "NON_PCI_CARD";

    /** VISA */
    public static final String VISA = "VISA";

    /** MasterCard */
    public static final String MASTER_CARD = "MasterCard";

    /** American Express */
    public static final String AMEX = "American Express";

    /** Diners Club */
    public static final String DINERS_CLUB = "Diners Club";

    /** Interac */
    public static final String INTERAC = "Interac";

    /** Discover */
    public static final String DISCOVER = "Discover";

    /** JCB */
    public static final String JCB = "JCB";

    /** Unknown */
    public static final String UNKNOWN_PAYMENT_BRAND = "Unknown";

    /** Default value for payment brand. */
    public static final String UNSET_PAYMENT_BRAND = "";

    /** Creates a new natively backed card information instance. */
    public static CardInformation create() {
        // Instances come only from native code, which wraps its own object in a CppProxy; there is
        // no Java-only implementation of this class.
        return CppProxy.create();
    }

    /** Full PAN number of the card. */
    public abstract String getCardPan();

    /** Expiry date of the card. */
    public abstract String getCardExpiry();

    /** Card holder name */
    public abstract String getCardHolderName();

    /** Is distinct value for identifying VAS service on the terminal */
    public abstract String getVasData();

    /**
     * Set the card pan
     *
     * @param pan card pan
     */
    public abstract void setCardPan(String pan);

    /**
     * Set the card expiry date.
     *
     * @param expiry expiry date of the card
     */
    public abstract void setCardExpiry(String expiry);

    /** Set the card holder name */
    public abstract void setCardHolderName(String holderName);

    /** Set distinct value for identifying VAS service on the terminal */
    public abstract void setVasData(String vasData);

    /** Gets status of the card. */
    public abstract String getCardStatus();

    /** Sets status of the card. */
    public abstract void setCardStatus(String status);

    /**
     * Gets preferred languages of the card holder.
     *
     * @return String containing preferred language.
     */
    public abstract String getCardPreferredLanguages();

    /** Set the card holder's preferred languages. */
    public abstract void setCardPreferredLanguages(String preferredLanguages);

    /**
     * Gets card track1 data.
     *
     * @return String containing track1 data.
     */
    public abstract String getCardTrack1();

    /**
     * Set card track1 data.
     *
     * @param track1 track1 data
     */
    public abstract void setCardTrack1(String track1);

    /**
     * Gets card track2 data.
     *
     * @return String containing track2 data.
     */
    public abstract String getCardTrack2();

    /**
     * Set card track2 data.
     *
     * @param track2 track2 data
     */
    public abstract void setCardTrack2(String track2);

    /**
     * Gets card track3 data.
     *
     * @return String containing track3 data.
     */
    public abstract String getCardTrack3();

    /**
     * Set card track3 data.
     *
     * @param track3 track3 data
     */
    public abstract void setCardTrack3(String track3);

    /** Gets the card verification value (CVV2). */
    public abstract String getCvv2();

    /** Set the card verification value (CVV2). */
    public abstract void setCvv2(String cvv2);

    /** Gets card number issuer identification number. */
    public abstract String getBin();

    /** Set card number issuer identification number. */
    public abstract void setBin(String bin);

    /** Gets payment brand. */
    public abstract String getPaymentBrand();

    /** Set payment brand. */
    public abstract void setPaymentBrand(String paymentBrand);

    /**
     * Gets first two digits of cardPan
     *
     * @return String containing first two digits of cardPan
     */
    public abstract String getPanFirst2();

    /**
     * Set first two digits of pan.
     *
     * @param firstPanDigits First two digits of pan
     */
    public abstract void setPanFirst2(String firstPanDigits);

    /**
     * Gets last four digits of cardPan
     *
     * @return String containing last four digits of cardPan
     */
    public abstract String getPanLast4();

    /**
     * Set last four digits of pan.
     *
     * @param lastFourDigits Last four digits of pan
     */
    public abstract void setPanLast4(String lastFourDigits);

    /** Gets presentation method. */
    public abstract PresentationMethod getPresentationMethod();

    /**
     * Set presentation method.
     *
     * @param method How the payment account and its data has been presented
     *               to the payment terminal
     */
    public abstract void setPresentationMethod(PresentationMethod method);

    /**
     * Gets the list of tokens.
     *
     * @return List of tokens
     */
    public abstract ArrayList<Token> getTokens();

    /**
     * Set the list of tokens.
     *
     * @param tokens List of tokens
     */
    public abstract void setTokens(ArrayList<Token> tokens);

    /** Get account type. */
    public abstract AccountType getAccountType();

    /** Set account type. */
    public abstract void setAccountType(AccountType accountType);

    /** Gets account reference. */
    public abstract String getAccountReference();

    /** Set account reference. */
    public abstract void setAccountReference(String accountReference);

    /** Gets account available balance. */
    public abstract Decimal getAvailableBalance();

    /** Set available balance. */
    public abstract void setAvailableBalance(Decimal availableBalance);

    /** Gets card currency code. */
    public abstract String getCardCurrency();

    /** Set card currency data. */
    public abstract void setCardCurrency(String cardCurrency);

    /** Gets card country data. */
    public abstract String getCardCountry();

    /** Set card country data. */
    public abstract void setCardCountry(String cardCountry);

    /** Gets user data from card read result. */
    public abstract String getBankUserData();

    /** Set user data from card read result. */
    public abstract void setBankUserData(String bankUserData);

    /** Gets encrypted pan. */
    public abstract String getEncryptedPan();

    /** Set encrypted pan. */
    public abstract void setEncryptedPan(String encryptedPan);

    /** Gets encrypted pan key serial number. */
    public abstract String getEncryptedPanKsn();

    /** Set encrypted pan key serial number. */
    public abstract void setEncryptedPanKsn(String encryptedPanKsn);

    /** Gets encrypted tracks. */
    public abstract String getEncryptedTracks();

    /** Set encrypted tracks. */
    public abstract void setEncryptedTracks(String encryptedTracks);

    /** Gets encrypted tracks key serial number. */
    public abstract String getEncryptedTracksKsn();

    /** Set encrypted tracks key serial number. */
    public abstract void setEncryptedTracksKsn(String encryptedTracksKsn);

    /** Gets card tokenization method. */
    public abstract TokenizationMethod getCardTokenizationMethod();

    /** Set card tokenization method. */
    public abstract void setCardTokenizationMethod(TokenizationMethod method);

    /** Gets card pan handle. */
    public abstract String getPanHandle();

    /** Set card pan handle. */
    public abstract void setPanHandle(String id);

    /** Gets card token. */
    public abstract String getCardToken();

    /** Set card token. */
    public abstract void setCardToken(String token);

    /** Gets card issuer ID. */
    public abstract String getIssuerId();

    /** Set card issuer ID. */
    public abstract void setIssuerId(String id);

    /** Gets card EMV tags. */
    public abstract HashMap<String, String> getEmvTags();

    /** Set card EMV tags. */
    public abstract void setEmvTags(HashMap<String, String> tags);

    /** Gets vcl crypto information as key value pair */
    public abstract HashMap<String, String> getVclCryptoInformation();

    /** Set vcl crypto information as key value pair. */
    public abstract void setVclCryptoInformation(HashMap<String, String> vclCryptoInformation);

    /** Gets card processor card network. */
    public abstract String getProcessorCardNetwork();

    /** Set card processor card network. */
    public abstract void setProcessorCardNetwork(String cardNetwork);

    /**
     * Java-side handle for a card information object owned by native code. Every accessor forwards
     * to a native method with nativeRef, so the value lives on the native side and the proxy
     * stores nothing itself.
     */
    private static final class CppProxy extends CardInformation
    {
        /**
         * Address of the native object. It is fixed for the proxy's lifetime and passed to every
         * native call.
         */
        private final long nativeRef;
        /**
         * Set once the native object has been released, so it is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Called from native code with the address of the object this proxy will own.
         */
        private CppProxy(long nativeRef)
        {
            // A zero reference would leave every later native call with no object to work on, so
            // construction fails at once instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object. It may be called explicitly, from finalize, or both; only
         * the first call reaches nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so even if an explicit call races with the finalizer thread,
            // exactly one of them sees false and destroys the object.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Backstop release when the proxy is collected without an explicit destroy. If it was
         * already destroyed, the flag makes this a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            // Runs after the native release so the superclass finalizer still runs even though the
            // native object is already gone.
            super.finalize();
        }

        /**
         * Bound natively. It returns a new proxy around a freshly created native object.
         */
        public static native CardInformation create();

        @Override
        public String getCardPan()
        {
            // The PAN is read from the native object on every call; nothing is cached in Java.
            return native_getCardPan(this.nativeRef);
        }
        private native String native_getCardPan(long _nativeRef);

        @Override
        public String getCardExpiry()
        {
            return native_getCardExpiry(this.nativeRef);
        }
        private native String native_getCardExpiry(long _nativeRef);

        @Override
        public String getCardHolderName()
        {
            return native_getCardHolderName(this.nativeRef);
        }
        private native String native_getCardHolderName(long _nativeRef);

        @Override
        public String getVasData()
        {
            return native_getVasData(this.nativeRef);
        }
        private native String native_getVasData(long _nativeRef);

        @Override
        public void setCardPan(String pan)
        {
            // The value is handed straight to native code; no format or null check is done on the
            // Java side.
            native_setCardPan(this.nativeRef, pan);
        }
        private native void native_setCardPan(long _nativeRef, String pan);

        @Override
        public void setCardExpiry(String expiry)
        {
            native_setCardExpiry(this.nativeRef, expiry);
        }
        private native void native_setCardExpiry(long _nativeRef, String expiry);

        @Override
        public void setCardHolderName(String holderName)
        {
            native_setCardHolderName(this.nativeRef, holderName);
        }
        private native void native_setCardHolderName(long _nativeRef, String holderName);

        @Override
        public void setVasData(String vasData)
        {
            native_setVasData(this.nativeRef, vasData);
        }
        private native void native_setVasData(long _nativeRef, String vasData);

        @Override
        public String getCardStatus()
        {
            return native_getCardStatus(this.nativeRef);
        }
        private native String native_getCardStatus(long _nativeRef);

        @Override
        public void setCardStatus(String status)
        {
            native_setCardStatus(this.nativeRef, status);
        }
        private native void native_setCardStatus(long _nativeRef, String status);

        @Override
        public String getCardPreferredLanguages()
        {
            return native_getCardPreferredLanguages(this.nativeRef);
        }
        private native String native_getCardPreferredLanguages(long _nativeRef);

        @Override
        public void setCardPreferredLanguages(String preferredLanguages)
        {
            native_setCardPreferredLanguages(this.nativeRef, preferredLanguages);
        }
        private native void native_setCardPreferredLanguages(long _nativeRef, String preferredLanguages);

        @Override
        public String getCardTrack1()
        {
            return native_getCardTrack1(this.nativeRef);
        }
        private native String native_getCardTrack1(long _nativeRef);

        @Override
        public void setCardTrack1(String track1)
        {
            native_setCardTrack1(this.nativeRef, track1);
        }
        private native void native_setCardTrack1(long _nativeRef, String track1);

        @Override
        public String getCardTrack2()
        {
            return native_getCardTrack2(this.nativeRef);
        }
        private native String native_getCardTrack2(long _nativeRef);

        @Override
        public void setCardTrack2(String track2)
        {
            native_setCardTrack2(this.nativeRef, track2);
        }
        private native void native_setCardTrack2(long _nativeRef, String track2);

        @Override
        public String getCardTrack3()
        {
            return native_getCardTrack3(this.nativeRef);
        }
        private native String native_getCardTrack3(long _nativeRef);

        @Override
        public void setCardTrack3(String track3)
        {
            native_setCardTrack3(this.nativeRef, track3);
        }
        private native void native_setCardTrack3(long _nativeRef, String track3);

        @Override
        public String getCvv2()
        {
            return native_getCvv2(this.nativeRef);
        }
        private native String native_getCvv2(long _nativeRef);

        @Override
        public void setCvv2(String cvv2)
        {
            // The CVV2 passes through unchanged to the native object, like every other field.
            native_setCvv2(this.nativeRef, cvv2);
        }
        private native void native_setCvv2(long _nativeRef, String cvv2);

        @Override
        public String getBin()
        {
            return native_getBin(this.nativeRef);
        }
        private native String native_getBin(long _nativeRef);

        @Override
        public void setBin(String bin)
        {
            native_setBin(this.nativeRef, bin);
        }
        private native void native_setBin(long _nativeRef, String bin);

        @Override
        public String getPaymentBrand()
        {
            return native_getPaymentBrand(this.nativeRef);
        }
        private native String native_getPaymentBrand(long _nativeRef);

        @Override
        public void setPaymentBrand(String paymentBrand)
        {
            // Values such as VISA or UNSET_PAYMENT_BRAND are plain strings; no check here limits
            // the brand to the constants above.
            native_setPaymentBrand(this.nativeRef, paymentBrand);
        }
        private native void native_setPaymentBrand(long _nativeRef, String paymentBrand);

        @Override
        public String getPanFirst2()
        {
            return native_getPanFirst2(this.nativeRef);
        }
        private native String native_getPanFirst2(long _nativeRef);

        @Override
        public void setPanFirst2(String firstPanDigits)
        {
            native_setPanFirst2(this.nativeRef, firstPanDigits);
        }
        private native void native_setPanFirst2(long _nativeRef, String firstPanDigits);

        @Override
        public String getPanLast4()
        {
            return native_getPanLast4(this.nativeRef);
        }
        private native String native_getPanLast4(long _nativeRef);

        @Override
        public void setPanLast4(String lastFourDigits)
        {
            native_setPanLast4(this.nativeRef, lastFourDigits);
        }
        private native void native_setPanLast4(long _nativeRef, String lastFourDigits);

        @Override
        public PresentationMethod getPresentationMethod()
        {
            // Enum values cross the native boundary as PresentationMethod constants.
            return native_getPresentationMethod(this.nativeRef);
        }
        private native PresentationMethod native_getPresentationMethod(long _nativeRef);

        @Override
        public void setPresentationMethod(PresentationMethod method)
        {
            native_setPresentationMethod(this.nativeRef, method);
        }
        private native void native_setPresentationMethod(long _nativeRef, PresentationMethod method);

        @Override
        public ArrayList<Token> getTokens()
        {
            // Each call returns whatever list native code builds. Changing the returned list has
            // no effect on the card until it is passed back through setTokens.
            return native_getTokens(this.nativeRef);
        }
        private native ArrayList<Token> native_getTokens(long _nativeRef);

        @Override
        public void setTokens(ArrayList<Token> tokens)
        {
            // The whole token list is sent in one call, so replacing tokens means building the
            // full list and setting it again.
            native_setTokens(this.nativeRef, tokens);
        }
        private native void native_setTokens(long _nativeRef, ArrayList<Token> tokens);

        @Override
        public AccountType getAccountType()
        {
            return native_getAccountType(this.nativeRef);
        }
        private native AccountType native_getAccountType(long _nativeRef);

        @Override
        public void setAccountType(AccountType accountType)
        {
            native_setAccountType(this.nativeRef, accountType);
        }
        private native void native_setAccountType(long _nativeRef, AccountType accountType);

        @Override
        public String getAccountReference()
        {
            return native_getAccountReference(this.nativeRef);
        }
        private native String native_getAccountReference(long _nativeRef);

        @Override
        public void setAccountReference(String accountReference)
        {
            native_setAccountReference(this.nativeRef, accountReference);
        }
        private native void native_setAccountReference(long _nativeRef, String accountReference);

        @Override
        public Decimal getAvailableBalance()
        {
            // The balance arrives as a Decimal holding a scale and an unscaled long, not as a
            // double.
            return native_getAvailableBalance(this.nativeRef);
        }
        private native Decimal native_getAvailableBalance(long _nativeRef);

        @Override
        public void setAvailableBalance(Decimal availableBalance)
        {
            // Decimal carries the exact scale and unscaled value, so the amount crosses without
            // rounding.
            native_setAvailableBalance(this.nativeRef, availableBalance);
        }
        private native void native_setAvailableBalance(long _nativeRef, Decimal availableBalance);

        @Override
        public String getCardCurrency()
        {
            return native_getCardCurrency(this.nativeRef);
        }
        private native String native_getCardCurrency(long _nativeRef);

        @Override
        public void setCardCurrency(String cardCurrency)
        {
            native_setCardCurrency(this.nativeRef, cardCurrency);
        }
        private native void native_setCardCurrency(long _nativeRef, String cardCurrency);

        @Override
        public String getCardCountry()
        {
            return native_getCardCountry(this.nativeRef);
        }
        private native String native_getCardCountry(long _nativeRef);

        @Override
        public void setCardCountry(String cardCountry)
        {
            native_setCardCountry(this.nativeRef, cardCountry);
        }
        private native void native_setCardCountry(long _nativeRef, String cardCountry);

        @Override
        public String getBankUserData()
        {
            return native_getBankUserData(this.nativeRef);
        }
        private native String native_getBankUserData(long _nativeRef);

        @Override
        public void setBankUserData(String bankUserData)
        {
            native_setBankUserData(this.nativeRef, bankUserData);
        }
        private native void native_setBankUserData(long _nativeRef, String bankUserData);

        @Override
        public String getEncryptedPan()
        {
            return native_getEncryptedPan(this.nativeRef);
        }
        private native String native_getEncryptedPan(long _nativeRef);

        @Override
        public void setEncryptedPan(String encryptedPan)
        {
            native_setEncryptedPan(this.nativeRef, encryptedPan);
        }
        private native void native_setEncryptedPan(long _nativeRef, String encryptedPan);

        @Override
        public String getEncryptedPanKsn()
        {
            return native_getEncryptedPanKsn(this.nativeRef);
        }
        private native String native_getEncryptedPanKsn(long _nativeRef);

        @Override
        public void setEncryptedPanKsn(String encryptedPanKsn)
        {
            native_setEncryptedPanKsn(this.nativeRef, encryptedPanKsn);
        }
        private native void native_setEncryptedPanKsn(long _nativeRef, String encryptedPanKsn);

        @Override
        public String getEncryptedTracks()
        {
            return native_getEncryptedTracks(this.nativeRef);
        }
        private native String native_getEncryptedTracks(long _nativeRef);

        @Override
        public void setEncryptedTracks(String encryptedTracks)
        {
            native_setEncryptedTracks(this.nativeRef, encryptedTracks);
        }
        private native void native_setEncryptedTracks(long _nativeRef, String encryptedTracks);

        @Override
        public String getEncryptedTracksKsn()
        {
            return native_getEncryptedTracksKsn(this.nativeRef);
        }
        private native String native_getEncryptedTracksKsn(long _nativeRef);

        @Override
        public void setEncryptedTracksKsn(String encryptedTracksKsn)
        {
            native_setEncryptedTracksKsn(this.nativeRef, encryptedTracksKsn);
        }
        private native void native_setEncryptedTracksKsn(long _nativeRef, String encryptedTracksKsn);

        @Override
        public TokenizationMethod getCardTokenizationMethod()
        {
            return native_getCardTokenizationMethod(this.nativeRef);
        }
        private native TokenizationMethod native_getCardTokenizationMethod(long _nativeRef);

        @Override
        public void setCardTokenizationMethod(TokenizationMethod method)
        {
            native_setCardTokenizationMethod(this.nativeRef, method);
        }
        private native void native_setCardTokenizationMethod(long _nativeRef, TokenizationMethod method);

        @Override
        public String getPanHandle()
        {
            return native_getPanHandle(this.nativeRef);
        }
        private native String native_getPanHandle(long _nativeRef);

        @Override
        public void setPanHandle(String id)
        {
            native_setPanHandle(this.nativeRef, id);
        }
        private native void native_setPanHandle(long _nativeRef, String id);

        @Override
        public String getCardToken()
        {
            return native_getCardToken(this.nativeRef);
        }
        private native String native_getCardToken(long _nativeRef);

        @Override
        public void setCardToken(String token)
        {
            native_setCardToken(this.nativeRef, token);
        }
        private native void native_setCardToken(long _nativeRef, String token);

        @Override
        public String getIssuerId()
        {
            return native_getIssuerId(this.nativeRef);
        }
        private native String native_getIssuerId(long _nativeRef);

        @Override
        public void setIssuerId(String id)
        {
            native_setIssuerId(this.nativeRef, id);
        }
        private native void native_setIssuerId(long _nativeRef, String id);

        @Override
        public HashMap<String, String> getEmvTags()
        {
            // The returned map is built from native data. Entries added to it are not written back
            // unless setEmvTags is called.
            return native_getEmvTags(this.nativeRef);
        }
        private native HashMap<String, String> native_getEmvTags(long _nativeRef);

        @Override
        public void setEmvTags(HashMap<String, String> tags)
        {
            // The whole tag map is replaced in one call; to add one tag, read the map, change it,
            // and set it back.
            native_setEmvTags(this.nativeRef, tags);
        }
        private native void native_setEmvTags(long _nativeRef, HashMap<String, String> tags);

        @Override
        public HashMap<String, String> getVclCryptoInformation()
        {
            return native_getVclCryptoInformation(this.nativeRef);
        }
        private native HashMap<String, String> native_getVclCryptoInformation(long _nativeRef);

        @Override
        public void setVclCryptoInformation(HashMap<String, String> vclCryptoInformation)
        {
            // Like setEmvTags, this replaces the whole map rather than merging entries into it.
            native_setVclCryptoInformation(this.nativeRef, vclCryptoInformation);
        }
        private native void native_setVclCryptoInformation(long _nativeRef, HashMap<String, String> vclCryptoInformation);

        @Override
        public String getProcessorCardNetwork()
        {
            return native_getProcessorCardNetwork(this.nativeRef);
        }
        private native String native_getProcessorCardNetwork(long _nativeRef);

        @Override
        public void setProcessorCardNetwork(String cardNetwork)
        {
            native_setProcessorCardNetwork(this.nativeRef, cardNetwork);
        }
        private native void native_setProcessorCardNetwork(long _nativeRef, String cardNetwork);
    }
}
