package com.solralio.payment_sdk;

/**
 * Defines the characteristics of a token to request.
 */
public final class TokenParameters {

    /**
     * Fields are package-private and final; a value set in the constructor is never replaced,
     * though null is stored as given.
     */
    final TokenCreationMethod mCreationMethod;
    final String mScope;
    final TokenType mTokenType;

    /**
     * Describes the client token parameters, including whether a token was created or requested,
     * the scope of the token request, and the type of token.
     *
     * @param creationMethod    The method for creating the token.
     * @param scope             The scope of the token to request.
     * @param tokenType         The type of token to create.
     */
    public TokenParameters(
            TokenCreationMethod creationMethod,
            String scope,
            TokenType tokenType) {
        // No argument is checked, so any of the three may be null and later reads return that
        // null.
        this.mCreationMethod = creationMethod;
        this.mScope = scope;
        this.mTokenType = tokenType;
    }

    /**
     * Gets the creation method for this instance of token parameters.
     * @return  The token creation method
     */
    public TokenCreationMethod getCreationMethod() { return mCreationMethod; }

    /**
     * Gets the scope for this instance of token parameters.
     * @return  The token scope
     */
    public String getScope() { return mScope; }

    /**
     * Gets the token type for this instance of token parameters.
     * @return  The token type
     */
    public TokenType getTokenType() {return mTokenType; }

    /**
     * Null fields print as "null"; the scope appears unmasked, so this string reaches any log that
     * prints the parameters.
     */
    @Override
    public String toString()
    {
        String str = "TokenParameters{";
        str +="mCreationMethod=" + this.mCreationMethod;
        str += ",mScope=" + this.mScope;
        str += ",mTokenType=" + this.mTokenType;
        str += "}";
        return str;
    }
}
