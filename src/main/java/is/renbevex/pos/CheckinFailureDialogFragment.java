/*
 * Shows a failed check-in. The message from the CheckinResult passed to setCheckinResult appears
 * in a text view, and a dismiss button closes the dialog. The window has no title and keeps the
 * soft keyboard hidden. Its progress cross-fade mirrors the one in CheckinDialogFragment.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class CheckinFailureDialogFragment extends DialogFragment {

    private Button mDismiss;
    private View mProgressView;
    private CheckinResult mCheckinResult;
    private TextView mFailureMessage;
    private View mPaymentFormView;

    public CheckinFailureDialogFragment() {
    }

    /**
     * Must be called before the dialog is shown, because onCreateView calls getMessage on this
     * result.
     */
    public void setCheckinResult(CheckinResult checkinResult) {
        this.mCheckinResult = checkinResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkin_failure, container);
        mProgressView             = view.findViewById(R.id.login_progress);
        mPaymentFormView          = view.findViewById(R.id.payment_success_wrapper);
        mFailureMessage           = view.findViewById(R.id.payment_failure_message);
        mDismiss                  = view.findViewById(R.id.dismiss);

        // The message is fixed when the view is created, so setting a new result afterwards does
        // not change the text shown.
        mFailureMessage.setText(mCheckinResult.getMessage());

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Configures the window only when the dialog has one, removing the title bar and keeping
        // the soft keyboard hidden when the dialog opens.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        return view;
    }

    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {

    }

    /**
     * When show is true, hides the form and shows the progress view; when false, does the reverse.
     * On platforms older than HONEYCOMB_MR2 it switches visibility without animation.
     */
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before animating and again in onAnimationEnd, so the views end in
            // the requested state after the alpha animation.
            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mPaymentFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }



}
