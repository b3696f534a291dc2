package com.solralio.payment_sdk;

/**
 * Describes the type of a token.
 */
public enum TokenType {
    /**
     * Analytics token.
     */
    ANALYTICS,
    /**
     * Reusable token.
     */
    REUSE,
    /**
     * Reusable token with scheme.
     */
    REUSE_WITH_SCHEME,
    /**
     * Transaction token.
     */
    TRANSACTION,
    /**
     * Network token.
     */
    NETWORK
}
