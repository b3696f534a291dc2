package com.solralio.payment_sdk;

import java.util.ArrayList;

/**
 * Parameters that define the reader state
 */
public final class ReaderParameters {

    /** Message to be shown on reader display */
    final String mMessage;

    /** List of payment method presentations supported by the caller. */
    final ArrayList<PresentationMethod> mPresentationMethodNames;

    /** List of AIDs supported by the caller. */
    final ArrayList<String> mAidList;

    /**
    * Whether the reader runs in the background.
    */
    final boolean mIsBackground;

    /** Parameters for the tokenization of the read cards. */
    final ArrayList<TokenParameters> mTokenParameters;

    /**
     * The three lists are stored by reference and are not copied. Any later change the caller
     * makes to a list it passed in shows through the getters of this object. A null argument is
     * stored as null, and the getters return it as null.
     */
    public ReaderParameters(
            String message,
            ArrayList<PresentationMethod> presentationMethodNames,
            ArrayList<String> aidList,
            boolean isBackground,
            ArrayList<TokenParameters> tokenParameters) {
        this.mMessage = message;
        this.mPresentationMethodNames = presentationMethodNames;
        this.mAidList = aidList;
        this.mIsBackground = isBackground;
        this.mTokenParameters = tokenParameters;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * This returns the stored list itself, not a copy. Adding or removing entries here changes
     * what this object holds even though the field is final.
     */
    public ArrayList<PresentationMethod> getPresentationMethodNames() {
        return mPresentationMethodNames;
    }

    public ArrayList<String> getAidList() {
        return mAidList;
    }

    public boolean getIsBackground() {
        return mIsBackground;
    }

    public ArrayList<TokenParameters> getTokenParameters() {
        return mTokenParameters;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, so the output grows with the list
        // contents. A null list prints as the text "null".
        return "ReaderParameters{" +
                "mMessage=" + mMessage +
                ",mPresentationMethodNames=" + mPresentationMethodNames +
                ",mAidList=" + mAidList +
                ",mIsBackground=" + mIsBackground +
                ",mTokenParameters=" + mTokenParameters +
                "}";
    }
}
