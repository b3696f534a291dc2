/*
 * Runs a two-screen navigator that swaps a main fragment and a training fragment in one container,
 * with a sliding help panel whose sections follow the screen in view. setPaymentSdk must be called
 * before launch, because the accessibility manager is taken from that static SDK when onPostCreate
 * runs init and then adds the main fragment. Mode status from the manager goes through a listener,
 * is moved onto the UI thread, and reaches onHandleEvent, which either switches fragments or
 * updates the one already shown. Fragments call back through updateHelpView and onFragmentChange,
 * and the listener is removed in onPause and set again in onResume.
 */
package com.solralio.payment_sdk.ui.navigator;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solralio.payment_sdk.AccessibilityListener;
import com.solralio.payment_sdk.AccessibilityManager;
import com.solralio.payment_sdk.AccessibilityModeStatus;
import com.solralio.payment_sdk.PaymentSdkBase;
import com.solralio.payment_sdk.R;
import com.solralio.payment_sdk.ui.navigator.fragments.BaseFragment;
import com.solralio.payment_sdk.ui.navigator.fragments.MainFragment;
import com.solralio.payment_sdk.ui.navigator.fragments.TrainingFragment;
import com.solralio.payment_sdk.ui.navigator.listeners.FragmentListener;
import com.solralio.payment_sdk.ui.navigator.listeners.HelpViewUpdateListener;

public class NavigatorActivity extends FragmentActivity implements HelpViewUpdateListener, FragmentListener {
    private static final String TAG = NavigatorActivity.class.getSimpleName();
    private FragmentManager mFragmentManager;

    private RelativeLayout mMainContentLayout;

    /**
     * These two layouts are hidden while the help panel is open and shown again only when the
     * slide-out animation ends.
     */
    private LinearLayout mHideOneLayout;
    private LinearLayout mHideTwoLayout;
    private LinearLayout mShowInfoLayout;
    private LinearLayout mHelpMenuLayout;

    private ImageView mHelpMenuIV;
    private ImageView mHelpCancelIV;
    private TextView mHelpMainDisabledDesc;

    private LinearLayout mHelpMainLayout;
    private LinearLayout mHelpAssistanceLayout;
    private LinearLayout mHelpAccessibilityLayout;
    private LinearLayout mHelpTrainLayout;

    private TextView mHelpMainDescText;
    private TextView mHelpMainSubHeading2;

    // 0 = main fragment, 1 = training fragment
    private int mCurrentFragment;

    /**
     * onBackPressed reads this flag, so the first back press closes an open help panel before any
     * fragment navigation.
     */
    private boolean isShowingHelpMenu = false;

    /**
     * This field is static, so every instance shares the SDK set by the last setPaymentSdk call;
     * if it is still null at startup, initAccessibilityManager finishes the activity.
     */
    private static PaymentSdkBase mPsdk;
    private AccessibilityManager mAccessibilityManager;
    private MainFragment mMainFragment;
    private TrainingFragment mTrainingFragment;
    private AccessibilityListener mAccessibilityListener;

    public static void setPaymentSdk(final PaymentSdkBase sdk) {
        mPsdk = sdk;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_navigator);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The views and fragments are looked up here, after onCreate has inflated the layout, so
        // findViewById can find them; init must run before addMainFragment because mMainFragment
        // is created in initFragments.
        init();
        addMainFragment();
    }

    private void initAccessibilityManager() {
        if (mPsdk != null) {
            mAccessibilityManager = mPsdk.getAccessibilityManager();
        }
        // With no manager the activity shows a toast and calls finish, but finish only schedules
        // the close, so init still goes on to build fragments without a manager, and the main
        // fragment is still added.
        if (mAccessibilityManager == null) {
            displayToast("Unable to get AccessibilityManager. Please try again");
            setLogMessage("AccessibilityManager is NULL. Closing NavigatorActivity.");
            finish();
        } else {
            mAccessibilityListener = new AccessibilityListener() {
                @Override
                public void handleEvent(final AccessibilityModeStatus mode) {
                    setLogMessage("initAccessibilityManager:handleEvent: AccessibilityModeStatus on terminal = " + mode);
                    // runOnUiThread runs onHandleEvent on the main thread whatever thread the
                    // manager calls from, which keeps the fragment transactions and view changes
                    // on the UI thread.
                    runOnUiThread(() -> onHandleEvent(mode));
                }
            };

            // The listener is registered before retrieveMode, so a status sent in reply to that
            // request has a listener to reach.
            mAccessibilityManager.setListener(mAccessibilityListener);
            mAccessibilityManager.retrieveMode();
        }
    }

    private void init() {
        mFragmentManager = getSupportFragmentManager();

        // The accessibility manager is fetched first because initFragments passes it to both
        // fragments, and only when it is non-null.
        initAccessibilityManager();
        initFragments();
        initViewIds();
        setViewListeners();
    }

    private void initFragments() {
        mMainFragment = new MainFragment();
        mTrainingFragment = new TrainingFragment();
        mMainFragment.setUpdateHelpListener(this);
        mMainFragment.setFragmentChangeListener(this);

        if (mAccessibilityManager != null) {
            mMainFragment.setAccessibilityManager(mAccessibilityManager);
            mTrainingFragment.setAccessibilityManager(mAccessibilityManager);
        }
    }

    private void initViewIds() {
        mHideOneLayout = findViewById(R.id.on_hide_one_layout);
        mHideTwoLayout = findViewById(R.id.on_hide_two_layout);
        mShowInfoLayout = findViewById(R.id.on_show_info_layout);

        mHelpMenuLayout = findViewById(R.id.main_help_menu_layout);
        mMainContentLayout = findViewById(R.id.main_content_layout);

        mHelpMenuIV = findViewById(R.id.main_help_menu_button);
        mHelpCancelIV = findViewById(R.id.main_help_cancel_button);

        mHelpMainDisabledDesc = findViewById(R.id.help_main_disabled_desc_text);

        mHelpMainLayout = findViewById(R.id.help_main_layout);
        mHelpMainDescText = findViewById(R.id.help_main_desc_text1);
        mHelpMainSubHeading2 = findViewById(R.id.help_main_subheading_text2);

        mHelpAccessibilityLayout = findViewById(R.id.help_accessibility_layout);
        mHelpAssistanceLayout = findViewById(R.id.help_assistance_layout);
        mHelpTrainLayout = findViewById(R.id.help_train_layout);
    }

    private void addMainFragment() {
        mCurrentFragment = 0;
        // Popping with a null name and the inclusive flag empties the whole back stack, and this
        // replace is not added to it, so the main fragment becomes the root and back from there
        // leaves the activity.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.main_fragment_root_layout, mMainFragment);
        ft.commit();
    }

    /**
     * A navId of 1 selects the training fragment and any other value selects the main one,
     * switching the help panel to match; each call pushes a "navFragment" entry, so going from
     * main to training with 1 adds one entry that a single back press pops.
     */
    public void updateFragment(final int navId) {
        mCurrentFragment = navId;

        BaseFragment fragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        if (mCurrentFragment == 1) {
            fragment = mTrainingFragment;
            showActiveTrainHelpScreen();
        } else {
            fragment = mMainFragment;
            showDisabledMainHelpScreen();
        }
        ft.replace(R.id.main_fragment_root_layout, fragment);
        ft.addToBackStack("navFragment");
        ft.commit();
    }

    /**
     * Each show method calls this reset first and then reveals only its own sections, so panels
     * from the previous state never stay visible.
     */
    public void hideAllHelpLayout() {
        mHelpMainDisabledDesc.setVisibility(View.GONE);
        mHelpMainLayout.setVisibility(View.GONE);
        mHelpAccessibilityLayout.setVisibility(View.GONE);
        mHelpAssistanceLayout.setVisibility(View.GONE);
        mHelpTrainLayout.setVisibility(View.GONE);
    }

    public void showDisabledMainHelpScreen() {
        hideAllHelpLayout();
        mHelpMainDisabledDesc.setVisibility(View.VISIBLE);
    }

    /**
     * This screen and the assistance screen share mHelpMainLayout and differ only in the two
     * strings set and the extra section shown.
     */
    public void showActiveMainHelpScreen() {
        hideAllHelpLayout();
        mHelpMainLayout.setVisibility(View.VISIBLE);
        mHelpMainDescText.setText(R.string.tap_assistance_button);
        mHelpMainSubHeading2.setText(R.string.blind);
        mHelpAccessibilityLayout.setVisibility(View.VISIBLE);
    }

    public void showActiveAccessibilityHelpScreen() {
        hideAllHelpLayout();
        mHelpAccessibilityLayout.setVisibility(View.VISIBLE);
    }

    public void showActiveAssistanceHelpScreen() {
        hideAllHelpLayout();
        mHelpMainLayout.setVisibility(View.VISIBLE);
        mHelpMainDescText.setText(R.string.tap_keypad_colors_button);
        mHelpMainSubHeading2.setText(R.string.still_cant_see);
        mHelpAssistanceLayout.setVisibility(View.VISIBLE);
    }

    public void showActiveTrainHelpScreen() {
        hideAllHelpLayout();
        mHelpTrainLayout.setVisibility(View.VISIBLE);
    }

    private void setViewListeners() {
        mHelpMenuIV.setOnClickListener((view) -> showHelpMenu());

        mHelpCancelIV.setOnClickListener((view) -> hideHelpMenu());
    }

    /**
     * The two hide layouts are hidden and the info layout shown before both slides start, and the
     * help button layout disappears as soon as the info animation begins.
     */
    private void showHelpMenu() {
        isShowingHelpMenu = true;
        Animation animationInfo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        Animation animationMain = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_main_left);

        animationInfo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation arg0) {
                mHelpMenuLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(final Animation arg0) {
            }

            @Override
            public void onAnimationEnd(final Animation arg0) {
            }
        });

        mHideOneLayout.setVisibility(View.GONE);
        mHideTwoLayout.setVisibility(View.GONE);
        mShowInfoLayout.setVisibility(View.VISIBLE);

        mShowInfoLayout.startAnimation(animationInfo);
        mMainContentLayout.startAnimation(animationMain);
    }

    /**
     * The hidden layouts come back only in onAnimationEnd, so they do not reappear while the panel
     * is still sliding out.
     */
    public void hideHelpMenu() {
        isShowingHelpMenu = false;
        Animation animationMain = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_main_right);
        Animation animationInfo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

        animationInfo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(final Animation arg0) {
            }

            @Override
            public void onAnimationEnd(final Animation arg0) {
                mHideOneLayout.setVisibility(View.VISIBLE);
                mHideTwoLayout.setVisibility(View.VISIBLE);
                mHelpMenuLayout.setVisibility(View.VISIBLE);
                mShowInfoLayout.setVisibility(View.GONE);
            }
        });

        mShowInfoLayout.startAnimation(animationInfo);
        mMainContentLayout.startAnimation(animationMain);
    }

    @Override
    public void onBackPressed() {
        if (isShowingHelpMenu) {
            hideHelpMenu();
        } else if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStackImmediate();
            // popBackStackImmediate runs the pop synchronously, so isAdded already reflects the
            // restored fragment and gives the current screen without tracking stack contents.
            mCurrentFragment = mTrainingFragment.isAdded() ? 1 : 0;
            if (mCurrentFragment == 1) {
                showActiveTrainHelpScreen();
            } else {
                showDisabledMainHelpScreen();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAccessibilityManager != null) {
            mAccessibilityManager.setListener(mAccessibilityListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAccessibilityManager != null) {
            // The listener is detached when the activity pauses, so mode events are not delivered
            // while it is paused. It is set again in onResume.
            mAccessibilityManager.setListener(null);
        }
    }

    /**
     * Type codes map to help screens: 0 is the disabled main screen, 1 the main screen, 2
     * accessibility, 3 assistance and 4 training; any other value leaves the panel unchanged.
     */
    @Override
    public void updateHelpView(final int type) {
        switch (type) {
            case 1:
                showActiveMainHelpScreen();
                break;

            case 2:
                showActiveAccessibilityHelpScreen();
                break;

            case 3:
                showActiveAssistanceHelpScreen();
                break;

            case 4:
                showActiveTrainHelpScreen();
                break;

            case 0:
                showDisabledMainHelpScreen();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onNavigateUp() {
        // Close this activity instead of navigating up
        finish();
        return true;
    }

    @Override
    public void onFragmentChange(final int navId) {
        updateFragment(navId);
    }

    /**
     * Updates the fragments for the accessibility mode status reported by the terminal.
     *
     * @param mode An AccessibilityModeStatus object to process.
     */
    protected void onHandleEvent(final AccessibilityModeStatus mode) {
        // Both fragments receive every status before any routing, even the fragment that is not
        // shown.
        mMainFragment.setAccessibilityModeStatus(mode);
        mTrainingFragment.setAccessibilityModeStatus(mode);
        // When any training flag is set and the training screen is not shown, this event only
        // switches to it; the matching training starts on a later event, for example exploration
        // on the main screen first calls updateFragment(1), and the next exploration event calls
        // activateFullTraining(0).
        if (mode.isShortTrainingActive()
                || mode.isExplorationTrainingActive()
                || mode.isDoubleTapTrainingActive()
                || mode.isEdgesTrainingActive()
                || mode.isNavigationTrainingActive()
                || mode.isSubmitDigitTrainingActive()
                || mode.isEnterPinTrainingActive()) {
            if (mCurrentFragment != 1) {
                updateFragment(1);
                setLogMessage("update training fragment");
            } else if (mode.isExplorationTrainingActive()) {
                setLogMessage("ExplorationTrainingActive");
                mTrainingFragment.activateFullTraining(0);
            } else if (mode.isDoubleTapTrainingActive()) {
                setLogMessage("DoubleTapTrainingActive");
                mTrainingFragment.activateFullTraining(1);
            } else if (mode.isEdgesTrainingActive()) {
                setLogMessage("EdgesTrainingActive");
                mTrainingFragment.activateFullTraining(2);
            } else if (mode.isNavigationTrainingActive()) {
                setLogMessage("NavigationTrainingActive");
                mTrainingFragment.activateFullTraining(3);
            } else if (mode.isSubmitDigitTrainingActive()) {
                setLogMessage("SubmitDigitTrainingActive");
                mTrainingFragment.activateFullTraining(4);
            } else if (mode.isEnterPinTrainingActive()) {
                setLogMessage("EnterPinTrainingActive");
                mTrainingFragment.activateFullTraining(5);
            } else {
                setLogMessage("ShortTrainingActive");
                mTrainingFragment.onShortStartButton();
            }
        } else if (mCurrentFragment != 0) {
            updateFragment(0);
            setLogMessage("update main fragment");
        } else if (mode.isAccessibilityModeActive()) {
            setLogMessage("AccessibilityModeActive");
            mMainFragment.setAccessibilityModeActive(true);
        } else if (mode.isAssistanceModeActive()) {
            setLogMessage("AssistanceModeActive");
            mMainFragment.setAssistanceModeActive(true);
            // The fragment receives the negation of each status flag: a set colour-selection flag
            // passes false, a clear one passes true, and voice activation follows the same
            // pattern.
            if (mode.isColorSelectionActive()) {
                mMainFragment.setColorSelectionActive(false);
                setLogMessage("ColorSelectionActive");
            } else {
                mMainFragment.setColorSelectionActive(true);
            }
            if (mode.isVoiceActivationEnabled()) {
                mMainFragment.setVoiceActive(false);
                setLogMessage("VoiceActivationEnabled");
            } else {
                mMainFragment.setVoiceActive(true);
            }
        } else {
            setLogMessage("StandardModeActive");
            mMainFragment.setAssistanceModeActive(false);
            mMainFragment.setAccessibilityModeActive(false);
        }
    }

    private void setLogMessage(final String message) {
        // Debug output appears only when the log level for this tag allows DEBUG, which Android's
        // default INFO level does not, so these messages are silent unless the level is lowered.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /**
     * Method to display toast displaying the provided message.
     *
     * @param message message to be printed on toast.
     */
    private void displayToast(final String message) {
        // The activity is the context here, and in the missing-manager path this toast is shown
        // just before finish is called.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
