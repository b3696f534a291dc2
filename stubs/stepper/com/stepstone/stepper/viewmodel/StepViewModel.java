// Stand-in for the Stepper library's StepViewModel (com.stepstone.stepper.viewmodel; no registry serves the library):
// what the stepper shows for a step, its title.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StepViewModel {
    private final CharSequence mTitle;

    private StepViewModel(CharSequence title) {
        mTitle = title;
    }

    /** The title in the step's tab. */
    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public static class Builder {
        private CharSequence mTitle;

        public Builder(@NonNull Context context) {
        }

        public Builder setTitle(@Nullable CharSequence title) {
            mTitle = title;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(mTitle);
        }
    }
}
