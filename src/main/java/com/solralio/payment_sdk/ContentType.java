package com.solralio.payment_sdk;

/**
 * Type of content.
 */
public enum ContentType {
    /** Content is HTML. */
    HTML,
    /** Content is plain text. */
    TEXT,
    /** Content is predefined. */
    PREDEFINED,
}
