package com.solralio.payment_sdk.ui.navigator.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solralio.payment_sdk.R;

/**
 * The MainFragment makes the initial view (aka the "landing view") be seen by the client. It inflates the main
 * fragment layout.
 */
public class MainFragment extends BaseFragment {

    // Switch value
    private static final int ACCESSIBILITY = 0;
    /**
     * Values passed to updateModeChange to say which switch changed; any other value only logs
     * that the change is not valid.
     */
    private static final int ASSISTANCE = 1;

    // Opacity values
    private static final float ENABLED_VIEW_OPACITY = 1.0f;
    /**
     * Alpha applied to the mode headings, descriptions and switches; the disabled value of 0.5
     * shows them at half opacity.
     */
    private static final float DISABLED_VIEW_OPACITY = 0.5f;

    private TextView mAccessibilityHeading;
    private TextView mAccessibilityDescription;
    private Switch mAccessibilitySwitch;

    private TextView mAssistanceHeading;
    private TextView mAssistanceDescription;
    private Switch mAssistanceSwitch;

    private TextView mTrainingHeading;
    private TextView mTrainingDescription;
    private RelativeLayout mTrainingLayout;

    private TextView mKeypadColorsButton;
    private TextView mAmountVocalizationButton;
    private RelativeLayout mKeypadColorsLayout;
    private RelativeLayout mAmountVocalizationLayout;

    /**
     * Inflates the main fragment layout to be displayed.
     */
    @Override
    protected void init() {
        // init does nothing if there is no host activity or no inflater, leaving every view field
        // null, so later calls that touch these views would throw.
        if (getActivity() == null) return;
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) return;
        // The layout is inflated straight into mFrameLayout, so view lookups must run against the
        // returned root before any listener is set.
        View mCardView = layoutInflater.inflate(R.layout.main_fragment_layout, mFrameLayout);

        initViewIds(mCardView);
        setViewListeners();

        //Now that the payment form has arrived, enable the necessary settings and configs for use
        onPaymentScreenAvailable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the switch and button state from the saved mode status; accessibility takes
        // priority over assistance when both report active.
        if (mAccessibilityModeStatus == null) return;
        if (mAccessibilityModeStatus.isAccessibilityModeActive()) {
            setLogMessage("AccessibilityModeActive");
            setAccessibilityModeActive(true);
        } else if (mAccessibilityModeStatus.isAssistanceModeActive()) {
            setAssistanceModeActive(true);
            setLogMessage("AssistanceModeActive");
            // The button is disabled when its feature is already active, so an active colour
            // selection or voice mode cannot be requested twice.
            if (mAccessibilityModeStatus.isColorSelectionActive()) {
                setColorSelectionActive(false);
                setLogMessage("ColorSelectionActive");
            } else {
                setColorSelectionActive(true);
            }
            if (mAccessibilityModeStatus.isVoiceActivationEnabled()) {
                setVoiceActive(false);
                setLogMessage("VoiceActivationEnabled");
            } else {
                setVoiceActive(true);
            }
        } else {
            setLogMessage("StandardModeActive");
            setAssistanceModeActive(false);
            setAccessibilityModeActive(false);
            // this is default; no need to do anything else
        }
    }

    /**
     * Makes the mode views fully opaque and shows help view 1, the same help view shown when
     * neither switch is on.
     */
    public void onPaymentScreenAvailable() {
        setViewsEnabled(true);
        sendUpdateHelpView(1);
    }

    private void setViewsEnabled(boolean enabled) {
        float alpha = enabled ? ENABLED_VIEW_OPACITY : DISABLED_VIEW_OPACITY;
        mAccessibilityHeading.setAlpha(alpha);
        mAccessibilityDescription.setAlpha(alpha);
        mAccessibilitySwitch.setAlpha(alpha);
        mAssistanceHeading.setAlpha(alpha);
        mAssistanceDescription.setAlpha(alpha);
        mAssistanceSwitch.setAlpha(alpha);
    }

    /**
     * Instantiates all layout references for the views associated with the main fragment layout.
     * @param view -> the main fragment layout view
     */
    private void initViewIds(View view) {
        mAccessibilityHeading = view.findViewById(R.id.main_accessibility_title);
        mAccessibilityDescription = view.findViewById(R.id.main_accessibility_desc);

        mAssistanceHeading = view.findViewById(R.id.main_assistance_title);
        mAssistanceDescription = view.findViewById(R.id.main_assistance_desc);

        mTrainingHeading = view.findViewById(R.id.main_training_title);
        mTrainingDescription = view.findViewById(R.id.main_training_desc);
        mTrainingLayout = view.findViewById(R.id.main_training_layout);

        mAccessibilitySwitch = view.findViewById(R.id.main_accessibility_switch);
        mAssistanceSwitch = view.findViewById(R.id.main_assistance_switch);

        mKeypadColorsButton = view.findViewById(R.id.main_color_selection_toggle);
        mAmountVocalizationButton = view.findViewById(R.id.main_total_amount_toggle);

        mKeypadColorsLayout = view.findViewById(R.id.main_color_selection_layout);
        mAmountVocalizationLayout = view.findViewById(R.id.main_total_amount_layout);
    }

    /**
     * Sets the listeners for the views.
     */
    private void setViewListeners() {
        // The switch has already flipped when the click arrives, so isChecked gives the new state;
        // the manager is told first and the views are updated after.
        mAccessibilitySwitch.setOnClickListener( l -> {
            boolean state = mAccessibilitySwitch.isChecked();
            updateModeChange(state, ACCESSIBILITY);
            onAccessibilityClick(state);
        });

        mAssistanceSwitch.setOnClickListener( l -> {
            boolean state = mAssistanceSwitch.isChecked();
            updateModeChange(state, ASSISTANCE);
            onAssistanceClick(state);
        });

        // Calls the manager before disabling the button, so one tap starts voice and greys the
        // button until assistance is turned off or the fragment resumes.
        mAmountVocalizationButton.setOnClickListener(v -> {
            if (mAccessibilityManager != null) {
                mAccessibilityManager.enableVoice();
            }
            onAmountVocalizationButton();
        });

        mKeypadColorsButton.setOnClickListener(v -> {
            if (mAccessibilityManager != null) {
                mAccessibilityManager.enableColorSelectionMode();
            }
            onColorSelectionButton();
        });

        // All three views share one listener, so a tap anywhere on the training row opens the
        // training fragment.
        mTrainingHeading.setOnClickListener(trainingListener);
        mTrainingDescription.setOnClickListener(trainingListener);
        mTrainingLayout.setOnClickListener(trainingListener);
    }


    private View.OnClickListener trainingListener = (v) -> {
        launchTrainingFragment();
    };

    private void onColorSelectionButton() {
        setLogMessage("Sending Color Selection mode");
        setColorSelectionActive(false);
    }

    private void onAmountVocalizationButton() {
        setLogMessage("Enabling Color Selection mode");
        setVoiceActive(false);
    }

    /**
     * Helper method to process mode changes.
     * @param modeEnabled whether the mode is being turned on
     * @param mode the mode being changed (ACCESSIBILITY or ASSISTANCE)
     */
    private void updateModeChange(boolean modeEnabled, int mode) {
        // Without a manager, a switch change only updates the views and no mode is sent.
        if (mAccessibilityManager == null) {
            return;
        }

        if (modeEnabled) {
            if (mode == ACCESSIBILITY) {
                mAccessibilityManager.enableAccessibilityMode();
                setLogMessage("Enabling Accessibility mode");
            } else if (mode == ASSISTANCE) {
                mAccessibilityManager.enableAssistanceMode();
                setLogMessage("Enabling Assistance mode");
            } else {
                setLogMessage("Not a valid mode change");
            }
        } else {
            // Turning either switch off returns to standard mode, whichever mode was on.
            mAccessibilityManager.returnToStandardMode();
        }
    }

    /**
     * Contains the logic to handle when this switch is clicked.
     * @param isChecked the new state of the accessibility switch
     */
    private void onAccessibilityClick(boolean isChecked) {
        // Also called by the set methods, so the switch is set here and not only by the user's
        // tap.
        mAccessibilitySwitch.setChecked(isChecked);
        if (isChecked) {
            sendUpdateHelpView(2);
            // The two modes exclude each other: turning accessibility on turns assistance off. The
            // nested call sees accessibility already checked and does not call back here, which
            // ends the recursion.
            if (mAssistanceSwitch.isChecked()) {
                onAssistanceClick(false);
            }
        } else {
            // Help view 1 is shown only when both switches are off; otherwise the other mode's
            // help view stays.
            if (!mAssistanceSwitch.isChecked()) {
                sendUpdateHelpView(1);
            }
        }
    }

    /**
     * Contains the logic to handle when this switch is clicked.
     * @param isChecked the new state of the assistance switch
     */
    private void onAssistanceClick(boolean isChecked) {
        // Mirrors onAccessibilityClick, with help view 3 for assistance and the same
        // mutual-exclusion rule.
        mAssistanceSwitch.setChecked(isChecked);
        if (isChecked) {
            displayAssistanceOptions(true);
            sendUpdateHelpView(3);
            if (mAccessibilitySwitch.isChecked()) {
                onAccessibilityClick(false);
            }
        } else {
            // Turning assistance off enables both option buttons again before hiding them, so they
            // start out enabled the next time assistance is turned on.
            setVoiceActive(true);
            setColorSelectionActive(true);
            displayAssistanceOptions(false);
            if (!mAccessibilitySwitch.isChecked()) {
                sendUpdateHelpView(1);
            }
        }
    }

    /**
     * If the update text listener is not null, call its callback method to update the help text.
     * @param helpText the help view to show
     */
    private void sendUpdateHelpView(int helpText) {
        if (mHelpViewUpdateListener != null) {
            mHelpViewUpdateListener.updateHelpView(helpText);
        }
    }

    /**
     * Turn the assistance options on/off based on their toggle's isChecked state.
     * @param isChecked whether the assistance options are shown
     */
    private void displayAssistanceOptions(boolean isChecked) {
        // GONE removes the option rows from the layout instead of leaving empty space.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        mKeypadColorsLayout.setVisibility(visibility);
        mAmountVocalizationLayout.setVisibility(visibility);
    }

    /**
     * Turns both modes off and asks the fragment listener to switch to the training fragment.
     */
    private void launchTrainingFragment() {
        // Both modes are turned off in the views only; the manager is not told here.
        setAccessibilityModeActive(false);
        setAssistanceModeActive(false);
        if (mFragmentListener != null) {
            // Index 1 is passed to the fragment listener to request the training fragment.
            mFragmentListener.onFragmentChange(1);
        }
    }

    /**
     * These below set methods update the views to reflect the current mode settings.
     */
    public void setAccessibilityModeActive(boolean isActive) {
        onAccessibilityClick(isActive);
    }

    public void setAssistanceModeActive(boolean isActive) {
        onAssistanceClick(isActive);
    }

    public void setColorSelectionActive(boolean isActive) {
        mKeypadColorsButton.setEnabled(isActive);
    }

    public void setVoiceActive(boolean isActive) {
        mAmountVocalizationButton.setEnabled(isActive);
    }
}
