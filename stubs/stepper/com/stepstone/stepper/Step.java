// Stand-in for the Stepper library's Step (com.stepstone.stepper; no registry serves the library): a page of a
// stepper, asked whether the user may go on from it.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Step {
    /** The error that keeps the user on this step, or null to go on. */
    @Nullable
    VerificationError verifyStep();

    void onSelected();

    void onError(@NonNull VerificationError error);
}
