package com.solralio.payment_sdk;

/**
 * Describes the creation method of the token.
 */
public enum TokenCreationMethod {
    /**
     * Retrieves an existing token if it exists or creates one if the attempt fails.
     */
    CREATE_OR_RETRIEVE,
    /**
     * Force creates a new token, replacing any token that already exists and returning the new token.
     */
    CREATE_OR_REPLACE,
    /**
     * Attempts to retrieve a token. Fails if it does not exist.
     */
    RETRIEVE_ONLY
}
