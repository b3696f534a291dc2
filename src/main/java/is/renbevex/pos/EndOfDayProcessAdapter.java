package is.renbevex.pos;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Stepper adapter with three steps, each an OrderBalanceFragment that receives its position.
 */
public class EndOfDayProcessAdapter extends AbstractFragmentStepAdapter {

    /**
     * This constructor should be overridden as it gets the {@link FragmentManager} instance and the {@link Context} that
     * will be used later on for creating the {@link Step} views.
     *
     * @param fm      {@link FragmentManager}
     * @param context {@link Context}
     */
    public EndOfDayProcessAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {
        final OrderBalanceFragment orderBalanceFragment = new OrderBalanceFragment();
        final Bundle b = new Bundle();
        // The fragment reads its step index from this key, so the string must match on both sides.
        b.putInt("CURRENT_STEP_POSITION_KEY", position);
        orderBalanceFragment.setArguments(b);
        return orderBalanceFragment;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        // Every step shows the same placeholder title.
        return new StepViewModel.Builder(context)
                .setTitle("hello")
                .create();
    }

    @Override
    public int getCount() {
        // Must match the number of steps the stepper expects; each position from 0 to 2 creates a
        // new fragment.
        return 3;
    }
}
