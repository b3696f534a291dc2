// Stand-in for the Stepper library's VerificationError: why a step can't be left yet.
package com.stepstone.stepper;

public class VerificationError {
    private final String mErrorMessage;

    public VerificationError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
