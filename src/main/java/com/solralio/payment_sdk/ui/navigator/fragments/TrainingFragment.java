/*
 * Shows a training screen with one short-training row and a list of chapter rows, and keeps their
 * start/started labels in step with the active training mode. init builds the chapter data and
 * adapter before inflating the layout, because initViewIds hands that adapter to the RecyclerView.
 * onResume reads the inherited mode status and replays the active training onto the views, while
 * user clicks first ask the accessibility manager to start a mode and then update the same views.
 * mButtonDataList is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged. At most one row, short or chapter, is shown as started at a time.
 */
package com.solralio.payment_sdk.ui.navigator.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solralio.payment_sdk.R;
import com.solralio.payment_sdk.ui.navigator.adapters.TrainButtonData;
import com.solralio.payment_sdk.ui.navigator.adapters.TrainRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The TrainingFragment contains all essential information for the training modes available for the
 * user of the PayPage.
 */
public class TrainingFragment extends BaseFragment implements TrainRecyclerViewAdapter.ItemClickListener{

    // Chapter positions
    public static final int DEFAULT_ACTIVE_POSITION = -1;

    /**
     * Row states stored in TrainButtonData.rowState; START pairs with the "start" label and
     * STARTED with the "started" label in updateButtonData.
     */
    public static final int START = 0;
    public static final int STARTED = 1;

    /**
     * Chapter positions are list indexes and must match the order of the chapters array in
     * getButtonData and the cases in startTrainingMode.
     */
    public static final int EXPLORATION_POSITION = 0;
    public static final int DOUBLE_TAP_POSITION = 1;
    public static final int EDGES_POSITION = 2;
    public static final int NAVIGATE_POSITION = 3;
    public static final int SUBMIT_DIGIT_POSITION = 4;
    public static final int ENTER_PIN_POSITION = 5;

    private TextView mShortStartButton;

    private List<TrainButtonData> mButtonDataList;
    private TrainRecyclerViewAdapter mAdapter;
    private Button mExitButton;
    private TextView mActivateTV;
    private RelativeLayout mShortTrainLayout;

    /**
     * Inflates the training fragment layout to be displayed.
     */
    @Override
    protected void init() {
        // Without an activity or an inflater, no views, data list or adapter are created.
        if (getActivity() == null) return;
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) return;
        // Must run before initViewIds, which attaches mAdapter to the RecyclerView.
        initRecyclerViewAdapter(layoutInflater);
        View view = layoutInflater.inflate(R.layout.training_fragment_layout, mFrameLayout);
        initViewIds(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no status available, the views keep whatever state they already show.
        if (mAccessibilityModeStatus == null) return;
        // Checks run in order and the first active mode wins, so short training takes precedence
        // over every chapter.
        if (mAccessibilityModeStatus.isShortTrainingActive()) {
            setLogMessage("ShortTrainingActive");
            // Only the views are updated here; no start call goes to the accessibility manager,
            // since the status already reports the mode as running.
            onShortStartButton();
        } else if (mAccessibilityModeStatus.isExplorationTrainingActive()) {
            setLogMessage("ExplorationTrainingActive");
            activateFullTraining(EXPLORATION_POSITION);
        } else if (mAccessibilityModeStatus.isDoubleTapTrainingActive()) {
            setLogMessage("DoubleTapTrainingActive");
            activateFullTraining(DOUBLE_TAP_POSITION);
        } else if (mAccessibilityModeStatus.isEdgesTrainingActive()) {
            setLogMessage("EdgesTrainingActive");
            activateFullTraining(EDGES_POSITION);
        } else if (mAccessibilityModeStatus.isNavigationTrainingActive()) {
            setLogMessage("NavigationTrainingActive");
            activateFullTraining(NAVIGATE_POSITION);
        } else if (mAccessibilityModeStatus.isSubmitDigitTrainingActive()) {
            setLogMessage("SubmitDigitTrainingActive");
            activateFullTraining(SUBMIT_DIGIT_POSITION);
        } else if (mAccessibilityModeStatus.isEnterPinTrainingActive()) {
            setLogMessage("EnterPinTrainingActive");
            activateFullTraining(ENTER_PIN_POSITION);
        } else {
            setLogMessage("No training mode is active");
        }
    }

    private void initRecyclerViewAdapter(LayoutInflater layoutInflater) {
        mButtonDataList = getButtonData();
        mAdapter = new TrainRecyclerViewAdapter(mButtonDataList, layoutInflater);
        mAdapter.setClickListener(this);
    }

    /**
     * Instantiates all layout references for the views associated with the training fragment layout.
     * @param view -> the training fragment layout view
     */
    private void initViewIds(View view) {
        mActivateTV = view.findViewById(R.id.train_double_tap_tv);
        mShortTrainLayout = view.findViewById(R.id.short_train_row_layout);

        mExitButton = view.findViewById(R.id.train_exit_button);
        // Exit returns to standard mode, clears every started row and the activate text, then
        // leaves the screen through the activity's back handling.
        mExitButton.setOnClickListener((l) -> {
            if (mAccessibilityManager != null) {
                mAccessibilityManager.returnToStandardMode();
            }
            resetFullTrainButtons();
            resetShortStartButton();
            displayActivateText(false);
            if(getActivity() != null) { getActivity().onBackPressed(); }
        });

        mShortStartButton = view.findViewById(R.id.short_train_row_start_button);

        // The manager is told to start short training before the views change to show it as
        // started.
        mShortStartButton.setOnClickListener((l) -> {
            if (mAccessibilityManager != null) {
                mAccessibilityManager.startShortTraining();
            }
            onShortStartButton();
        });

        RecyclerView recyclerView = view.findViewById(R.id.full_train_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    public void onShortStartButton() {
        resetFullTrainButtons();
        // Disabling the row and button keeps a running short training from being started again
        // until resetShortStartButton re-enables them.
        mShortTrainLayout.setEnabled(false);
        mShortStartButton.setText(R.string.started);
        mShortStartButton.setEnabled(false);
        displayActivateText(true);
    }

    private void resetFullTrainButtons() {
        // DEFAULT_ACTIVE_POSITION is -1, which matches no index, so every chapter row goes back to
        // START.
        updateButtonData(DEFAULT_ACTIVE_POSITION);
        mAdapter.notifyDataSetChanged();
    }

    private void resetShortStartButton() {
        mShortTrainLayout.setEnabled(true);
        mShortStartButton.setText(R.string.start);
        mShortStartButton.setEnabled(true);
    }

    /**
     * Builds one row per chapter, each beginning in START with the "start" label.
     */
    private List<TrainButtonData> getButtonData() {
        List<TrainButtonData> buttonDataList = new ArrayList<>();
        TrainButtonData trainButtonData;
        String[] chapters = {
                getString(R.string.exploration),
                getString(R.string.double_tap),
                getString(R.string.corners),
                getString(R.string.navigation),
                getString(R.string.submit_digit),
                getString(R.string.enter_training_pin),
        };

        for (String trainChapter : chapters) {
            trainButtonData = new TrainButtonData();
            trainButtonData.chapter = trainChapter;
            trainButtonData.rowState = START;
            trainButtonData.buttonState = getResources().getString(R.string.start);
            buttonDataList.add(trainButtonData);
        }
        return buttonDataList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Starts the mode on the manager first, then marks the clicked chapter as started.
        startTrainingMode(position);
        activateFullTraining(position);
    }

    private void startTrainingMode(int chapter) {
        if (mAccessibilityManager == null) {
            return;
        }
        switch (chapter) {
            case EXPLORATION_POSITION:
                mAccessibilityManager.startExplorationTraining();
                break;
            case DOUBLE_TAP_POSITION:
                mAccessibilityManager.startDoubleTapTraining();
                break;
            case EDGES_POSITION:
                mAccessibilityManager.startEdgesTraining();
                break;
            case NAVIGATE_POSITION:
                mAccessibilityManager.startNavigationTraining();
                break;
            case SUBMIT_DIGIT_POSITION:
                mAccessibilityManager.startSubmitDigitTraining();
                break;
            case ENTER_PIN_POSITION:
                mAccessibilityManager.startEnterPinTraining();
                break;
            // An unknown position is only logged; onItemClick still calls activateFullTraining
            // with it, and since no index matches, every chapter row ends up in START, as with -1.
            default:
                setLogMessage("Not a valid chapter");
                break;
        }
    }

    public void activateFullTraining(int position) {
        // Clearing the short row here keeps it from showing as started alongside a chapter.
        resetShortStartButton();
        setSelectedChapter(position);
    }

    private void displayActivateText(boolean display) {
        int viewState = display ? View.VISIBLE : View.GONE;
        mActivateTV.setVisibility(viewState);
    }

    private void setSelectedChapter(int position) {
        // The activate text is shown for a chapter as well as for short training.
        displayActivateText(true);
        updateButtonData(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with position 2, row 2 becomes STARTED with "started" and rows 0, 1, 3, 4 and 5
     * become START with "start".
     */
    private void updateButtonData(int positionToChange) {
        for (int i = 0; i < mButtonDataList.size(); i++) {
            if (i == positionToChange) {
                mButtonDataList.get(i).rowState = STARTED;
                mButtonDataList.get(i).buttonState = getResources().getString(R.string.started);
            } else {
                mButtonDataList.get(i).rowState = START;
                mButtonDataList.get(i).buttonState = getResources().getString(R.string.start);
            }
        }
    }
}
