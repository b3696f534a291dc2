/*
 * Holds sixty-one public String constants for POS prompts, numbered 001 through 061 with no gaps,
 * each set to a literal equal to its own field name. Nothing in the class reads the constants, and
 * its one method, toString, reports none of them.
 */
package com.solralio.payment_sdk;

/**
 * Predefined reference IDs of POS prompts.
 */
public final class PredefinedReferenceId {

    /**
     * Each constant is a static final String set from a literal, so the Java compiler inlines its
     * text into every class that uses it. A changed value reaches those classes only after they
     * are recompiled.
     */
    public final static String POS_PROMPT_001 = "POS_PROMPT_001";
    /**
     * Literals are interned, so every use of one constant refers to the same String object. A
     * string with the same text built at run time is equal to it only through equals, not through
     * ==.
     */
    public final static String POS_PROMPT_002 = "POS_PROMPT_002";
    public final static String POS_PROMPT_003 = "POS_PROMPT_003";
    public final static String POS_PROMPT_004 = "POS_PROMPT_004";
    public final static String POS_PROMPT_005 = "POS_PROMPT_005";
    public final static String POS_PROMPT_006 = "POS_PROMPT_006";
    public final static String POS_PROMPT_007 = "POS_PROMPT_007";
    public final static String POS_PROMPT_008 = "POS_PROMPT_008";
    public final static String POS_PROMPT_009 = "POS_PROMPT_009";
    public final static String POS_PROMPT_010 = "POS_PROMPT_010";
    public final static String POS_PROMPT_011 = "POS_PROMPT_011";
    public final static String POS_PROMPT_012 = "POS_PROMPT_012";
    public final static String POS_PROMPT_013 = "POS_PROMPT_013";
    public final static String POS_PROMPT_014 = "POS_PROMPT_014";
    public final static String POS_PROMPT_015 = "POS_PROMPT_015";
    public final static String POS_PROMPT_016 = "POS_PROMPT_016";
    public final static String POS_PROMPT_017 = "POS_PROMPT_017";
    public final static String POS_PROMPT_018 = "POS_PROMPT_018";
    public final static String POS_PROMPT_019 = "POS_PROMPT_019";
    public final static String POS_PROMPT_020 = "POS_PROMPT_020";
    public final static String POS_PROMPT_021 = "POS_PROMPT_021";
    public final static String POS_PROMPT_022 = "POS_PROMPT_022";
    public final static String POS_PROMPT_023 = "POS_PROMPT_023";
    public final static String POS_PROMPT_024 = "POS_PROMPT_024";
    public final static String POS_PROMPT_025 = "POS_PROMPT_025";
    public final static String POS_PROMPT_026 = "POS_PROMPT_026";
    public final static String POS_PROMPT_027 = "POS_PROMPT_027";
    public final static String POS_PROMPT_028 = "POS_PROMPT_028";
    public final static String POS_PROMPT_029 = "POS_PROMPT_029";
    public final static String POS_PROMPT_030 = "POS_PROMPT_030";
    public final static String POS_PROMPT_031 = "POS_PROMPT_031";
    public final static String POS_PROMPT_032 = "POS_PROMPT_032";
    public final static String POS_PROMPT_033 = "POS_PROMPT_033";
    public final static String POS_PROMPT_034 = "POS_PROMPT_034";
    public final static String POS_PROMPT_035 = "POS_PROMPT_035";
    public final static String POS_PROMPT_036 = "POS_PROMPT_036";
    public final static String POS_PROMPT_037 = "POS_PROMPT_037";
    public final static String POS_PROMPT_038 = "POS_PROMPT_038";
    public final static String POS_PROMPT_039 = "POS_PROMPT_039";
    public final static String POS_PROMPT_040 = "POS_PROMPT_040";
    public final static String POS_PROMPT_041 = "POS_PROMPT_041";
    public final static String POS_PROMPT_042 = "POS_PROMPT_042";
    public final static String POS_PROMPT_043 = "POS_PROMPT_043";
    public final static String POS_PROMPT_044 = "POS_PROMPT_044";
    public final static String POS_PROMPT_045 = "POS_PROMPT_045";
    public final static String POS_PROMPT_046 = "POS_PROMPT_046";
    public final static String POS_PROMPT_047 = "POS_PROMPT_047";
    public final static String POS_PROMPT_048 = "POS_PROMPT_048";
    public final static String POS_PROMPT_049 = "POS_PROMPT_049";
    public final static String POS_PROMPT_050 = "POS_PROMPT_050";
    public final static String POS_PROMPT_051 = "POS_PROMPT_051";
    public final static String POS_PROMPT_052 = "POS_PROMPT_052";
    public final static String POS_PROMPT_053 = "POS_PROMPT_053";
    public final static String POS_PROMPT_054 = "POS_PROMPT_054";
    public final static String POS_PROMPT_055 = "POS_PROMPT_055";
    public final static String POS_PROMPT_056 = "POS_PROMPT_056";
    public final static String POS_PROMPT_057 = "POS_PROMPT_057";
    public final static String POS_PROMPT_058 = "POS_PROMPT_058";
    public final static String POS_PROMPT_059 = "POS_PROMPT_059";
    public final static String POS_PROMPT_060 = "POS_PROMPT_060";
    /**
     * Zero padding to three digits keeps text order equal to numeric order, so POS_PROMPT_009
     * sorts before POS_PROMPT_010. A fourth digit would break that ordering.
     */
    public final static String POS_PROMPT_061 = "POS_PROMPT_061";

    /**
     * The class declares only static fields, so an instance carries no state. This override
     * returns the same text for every object.
     */
    @Override
    public String toString() {
        // The left operand is already a String, so the char '}' is appended as one character
        // rather than as its numeric code, giving PredefinedReferenceId{}.
        return "PredefinedReferenceId{" +
                '}';
    }
}
