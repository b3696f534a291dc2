package com.solralio.payment_sdk;

import java.util.HashMap;

/**
 * Token data
 */
public final class Token {

    /** Token contents **/
    final String mValue;

    /** The token scheme used to create the token. */
    final String mScheme;

    /** Token scope, one of the *_SCOPE values of this class. **/
    final String mScope;

    /** Type of the token. **/
    final TokenType mTokenType;

    /** The expiration date of the token. **/
    final String mExpiry;

    /** Optional data fields for additional metadata about the token. **/
    final HashMap<String, String> mData;

    /** Whether a new token has been created. */
    final boolean mIsCreated;

    /** A token scoped to an organization. */
    public static final String ORGANIZATION_SCOPE = "Organization";
    /** A token scoped to a merchant. */
    public static final String MERCHANT_SCOPE = "Merchant";
    /** A token scoped to a venue. */
    public static final String VENUE_SCOPE = "Venue";

    /**
     * Every field is stored exactly as given, with no checks. The scope is not checked against the
     * *_SCOPE constants, so any string, including null, is accepted. The data map is kept by
     * reference, not copied.
     */
    public Token(String value, String scheme, String scope, TokenType tokenType, String expiry, HashMap<String, String> data, boolean isCreated) {
        this.mValue  = value;
        this.mScheme = scheme;
        this.mScope = scope;
        this.mTokenType = tokenType;
        this.mExpiry = expiry;
        this.mData = data;
        this.mIsCreated = isCreated;
    }

    public String getValue() {
        return mValue;
    }

    public String getScheme() {
        return mScheme;
    }

    public String getScope() {
        return mScope;
    }

    public TokenType getTokenType() {
        return mTokenType;
    }

    public String getExpiry() {
        return mExpiry;
    }

    /**
     * This returns the map stored at construction, not a copy. Changes made through it alter the
     * data this final field refers to.
     */
    public HashMap<String, String> getData() {
        return mData;
    }

    public boolean getIsCreated() {
        return mIsCreated;
    }

    /**
     * The output includes mValue, the token contents in full, alongside the other fields. The data
     * map is printed through its own toString.
     */
    @Override
    public String toString() {
        return "Token{" +
                "mValue=" + mValue +
                ",mScheme=" + mScheme +
                ",mScope=" + mScope +
                ",mTokenType=" + mTokenType +
                ",mExpiry=" + mExpiry +
                ",mData=" + mData +
                ",mIsCreated=" + mIsCreated +
                "}";
    }
}
