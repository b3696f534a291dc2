// Stand-in for the Stepper library's AbstractFragmentStepAdapter (com.stepstone.stepper.adapter; no registry serves the
// library): the steps of a StepperLayout, each a Fragment the subclass creates, kept in the given fragment manager.
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

public abstract class AbstractFragmentStepAdapter {
    protected final Context context;
    private final FragmentManager mFragmentManager;
    private final SparseArray<Fragment> mSteps = new SparseArray<>();

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        mFragmentManager = fm;
        this.context = context;
    }

    /** A new step (a Fragment) for this position. */
    public abstract Step createStep(int position);

    public abstract StepViewModel getViewModel(int position);

    public abstract int getCount();

    /**
     * The step of this position, created and added to the fragment manager the first time; viewReady runs once the
     * manager has made the new step's view. The steps are added without a container: the manager's host (the activity) can't
     * find a view in a dialog's window, so the stepper puts the step's view in its page itself.
     */
    public Step findStep(int position, Runnable viewReady) {
        Fragment step = mSteps.get(position);
        if (step == null) {
            step = (Fragment) createStep(position);
            mSteps.put(position, step);
            mFragmentManager.beginTransaction().add(step, "stepper:" + position).runOnCommit(viewReady).commit();
        }
        return (Step) step;
    }

    /** Takes the steps out of the fragment manager, once the stepper is gone. */
    public void removeSteps() {
        for (int i = 0; i < mSteps.size(); i++) {
            mFragmentManager.beginTransaction().remove(mSteps.valueAt(i)).commitAllowingStateLoss();
        }
        mSteps.clear();
    }
}
