// Stand-in for the Stepper library's StepperLayout (com.stepstone.stepper; no registry serves the library): the steps'
// titles as tabs, the current step's page, and Back, Next and Complete. Next and Complete verify the current step
// first: a step's VerificationError keeps the user on it (the step's onError gets it). The library's listener
// (setListener) is left out: nothing sets one.
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public class StepperLayout extends LinearLayout {

    /** What the stepper tells its listener. */
    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    private final LinearLayout mTabs;
    private final FrameLayout mPage;
    private final Button mBack;
    private final Button mNext;
    private final Button mComplete;
    private AbstractFragmentStepAdapter mAdapter;
    private int mCurrentStepPosition;
    private Step mCurrentStep;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPage = new FrameLayout(context);
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout navigation = new LinearLayout(context);
        addView(navigation, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBack = button(navigation, "Back", v -> showStep(mCurrentStepPosition - 1));
        mNext = button(navigation, "Next", v -> {
            if (verifyCurrentStep()) {
                showStep(mCurrentStepPosition + 1);
            }
        });
        // the library then tells its listener the stepper is completed; none is set
        mComplete = button(navigation, "Complete", v -> verifyCurrentStep());
    }

    private Button button(LinearLayout navigation, String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        navigation.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Shows the adapter's steps, from the first. */
    public void setAdapter(@NonNull AbstractFragmentStepAdapter stepAdapter) {
        mAdapter = stepAdapter;
        mTabs.removeAllViews();
        for (int i = 0; i < stepAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(stepAdapter.getViewModel(i).getTitle());
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStep(0);
    }

    private void showStep(int position) {
        mCurrentStepPosition = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        boolean last = position == mAdapter.getCount() - 1;
        mBack.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        mNext.setVisibility(last ? GONE : VISIBLE);
        mComplete.setVisibility(last ? VISIBLE : GONE);
        mCurrentStep = mAdapter.findStep(position, this::showPage);
        showPage();
        mCurrentStep.onSelected();
    }

    /** Puts the current step's view in the page, once its fragment has made it. */
    private void showPage() {
        View page = ((Fragment) mCurrentStep).getView();
        if (page == null || page.getParent() == mPage) {
            return;
        }
        mPage.removeAllViews();
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        mPage.addView(page);
    }

    private boolean verifyCurrentStep() {
        VerificationError error = mCurrentStep.verifyStep();
        if (error != null) {
            mCurrentStep.onError(error);
            return false;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            mAdapter.removeSteps();
        }
    }
}
