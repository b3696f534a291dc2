/*
 * Collects a 10-character SSN, sends it to the check-in endpoint on a background AsyncTask, and
 * posts the outcome as a CheckinEvent on the default EventBus. The check-in button stays hidden
 * until the input length is exactly 10. The keyboard action triggers it only while the button is
 * visible and no task is running. During the request the dialog cannot be cancelled and a progress
 * view replaces the form; onPostExecute restores both, posts the result and dismisses the dialog.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CheckinDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {

    private Button mCheckin;
    private Button mClockOut;
    private Button mDismiss;
    private View mProgressView;
    private TextInputEditText mSSN;
    private View mPaymentFormView;

    private checkinTask mCheckinTask = null;
    private ISelectedData mCallback;

    final Context activityContext = getActivity();


    public CheckinDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkin, container);

        mProgressView             = view.findViewById(R.id.work_progress);
        mPaymentFormView          = view.findViewById(R.id.payment_success_wrapper);
        mCheckin                  = (Button) view.findViewById(R.id.checkinButton);
        mSSN                      = (TextInputEditText) view.findViewById(R.id.ssn);
        mDismiss                  = view.findViewById(R.id.dismiss);

        mSSN.setOnEditorActionListener(this);
        mSSN.requestFocus();



        // Blocking cancel first stops the user from dismissing the dialog while the network call
        // runs; onPostExecute turns cancel back on.
        mCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the dialog so user cannot manually escape.
                getDialog().setCancelable(false);

                showProgress(true);

                String ssn = mSSN.getText().toString();

                mCheckinTask = new checkinTask(ssn);
                mCheckinTask.execute((Void) null);
            }
        });

        mSSN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only the length is checked, not whether the characters are digits. "12345" hides the
            // button and sets the error, while "1234567890" clears the error and shows the button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() != 10) {
                    mSSN.setError("SSN requires 10 digits!");
                    mCheckin.setVisibility(View.GONE);
                } else {
                    mSSN.setError(null);
                    mCheckin.setVisibility(View.VISIBLE);
                }
            }
        });

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });


        // Sizes the dialog window from the large popup width and height dimension resources.
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width_large);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height_large);
        getDialog().getWindow().setLayout(width, height);
        return view;
    }

    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {

    }

    /**
     * Consumes every editor action by returning true. The click is simulated only when the button
     * is shown and any earlier task has finished, so pressing Enter again while a request runs
     * starts nothing.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (mCheckin.getVisibility() == View.VISIBLE
                && (mCheckinTask == null || mCheckinTask.getStatus() == AsyncTask.Status.FINISHED)) {
            mCheckin.performClick();
        }
        return true;
    }

    /**
     * Swaps the form and the progress view, cross-fading them with the platform's short animation
     * time. On platforms older than HONEYCOMB_MR2 it only toggles visibility.
     */
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before animating and again in onAnimationEnd, so each view ends in
            // the requested state.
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

    /**
     *
     * Asynchronous task that checks in the person with the given SSN
     *
     */
    public class checkinTask extends AsyncTask<Void, Void, CheckinResult> {

        private final String mSSN;

        checkinTask(String ssn) {
            mSSN = ssn;
        }
        /**
         * Starts from a failure result, so a network error or an unsuccessful HTTP status still
         * yields a non-null result. Only a successful response replaces it, with the body, which
         * can be null when the body is empty.
         */
        @Override
        protected CheckinResult doInBackground(Void... params) {
            CheckinResult res = new CheckinResult(false,"Unknown failure occurred");
            Call<CheckinResult> call = RenbeVexRestClient.getClient().checkin(mSSN);

            try {
                Response<CheckinResult> response = call.execute();
                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("fuck", response.errorBody().toString());
                } else if (response != null && response.isSuccessful()) {
                    res = response.body();
                }
            } catch (IOException e) {
                // IO failures are reported to Bugsnag, and the default failure result is returned.
                Bugsnag.notify(e);
            }
            return res;
        }

        @Override
        protected void onPostExecute(final CheckinResult res) {
            // Returns early if the fragment is no longer attached, and the result is not posted.
            if(!isAdded()) {
                return;
            }

            showProgress(false);

            // active the dialog again.
            getDialog().setCancelable(true);


            // A null body from a successful response posts nothing, so CheckinActivity shows no
            // result dialog in that case.
            if (res != null) {
                EventBus.getDefault().post(new CheckinEvent("dialog", res ));
            }

            dismiss();
        }

        @Override
        protected void onCancelled() {
            mCheckinTask = null;
            showProgress(false);
        }
    }


}
