/*
 * Shows the end-of-day process as a fixed-size dialog built around a StepperLayout whose step
 * pages come from EndOfDayProcessAdapter. onCreateView inflates the layout, attaches the adapter,
 * keeps the soft keyboard hidden and sizes the dialog window from the large popup dimensions. The
 * StepperListener callbacks below are empty, so completing, failing or changing a step triggers
 * nothing in this fragment.
 */
package is.renbevex.pos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

public class EndOfDayProcessDialogFragment extends DialogFragment implements StepperLayout.StepperListener {

    final Context context = getContext();
    private StepperLayout mStepperLayout;
    View mPaymentFormView;
    View mProgressView;
    Button mDismiss;


   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_end_of_day_process, container);

        mStepperLayout = v.findViewById(R.id.stepperLayout);
        // Each step page comes from EndOfDayProcessAdapter, which gets this fragment's child fragment
        // manager and context.
        mStepperLayout.setAdapter(new EndOfDayProcessAdapter(getChildFragmentManager(), getContext()));

        Window window = getDialog().getWindow();

        if (window != null) {
            // Keeps the keyboard closed when the dialog opens, so it does not cover the stepper.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Both sizes are dimension resources converted to pixels, so the popup has the same fixed
        // physical size instead of wrapping its content.
        int width =  getResources().getDimensionPixelSize(R.dimen.popup_width_large);
        int height =  getResources().getDimensionPixelSize(R.dimen.popup_height_large);

        getDialog().getWindow().setLayout(width,height);

        return v;
    }

    @Override
    public void onCompleted(View completeButton) {

    }

    @Override
    public void onError(VerificationError verificationError) {

    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {

    }
}
