/*
 * Dialog that pairs the app with a Weblink terminal using a code the user types. newInstance
 * stores the terminal id and IP address as arguments. Pressing Pair disables the button, shows a
 * spinner and runs a blocking pair request on a background thread. The outcome comes back to the
 * main thread through a Handler, which restores the form. On an HTTP success it saves the serial
 * number and auth token in Globals, shows a success dialog and closes. A thrown error becomes a
 * toast event; an unsuccessful status just restores the form.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PaxWeblinkPairDialog extends DialogFragment {
    private EditText mCode;
    private ProgressBar mProgress;
    private Button mPair;
    static final String TAG = "PaxWeblinkPairDialog";
    /**
     * A single worker thread, so repeated pairing requests run one after another in click order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that view changes posted from the worker run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public PaxWeblinkPairDialog() {
    }

    /**
     * The dialog must be created here: the click handler reads "tid" and "ipAddress" from these
     * arguments.
     */
    public static PaxWeblinkPairDialog newInstance(String tid, String ipAddress) {
        PaxWeblinkPairDialog frag = new PaxWeblinkPairDialog();
        Bundle args = new Bundle();
        args.putString("tid", tid);
        args.putString("ipAddress", ipAddress);
        frag.setArguments(args);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pax_weblink_pair, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPair = view.findViewById(R.id.pair);
        mCode = view.findViewById(R.id.code);
        mCode.requestFocus();
        mProgress = view.findViewById(R.id.progress);
        mPair.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button stays disabled until the answer is handled, so the same code cannot
                // be sent twice at once.
                v.setAlpha(0.5f);
                v.setEnabled(false);
                mCode.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                // Taken now: the dialog may be closed or recreated before the answer comes.
                final Globals globals = (Globals) getActivity().getApplicationContext();

                executor.execute(() -> {
                    //Background work here
                    Call<PaxWeblinkPairingResult> call = PaxWeblinkRestClient.getClient("https://" + getArguments().getString("ipAddress")).pair(mCode.getText().toString(), getArguments().getString("tid"));

                    boolean success = false;
                    PaxWeblinkPairingResult pairingResult = null;
                    try {
                        // execute blocks, which is why it runs on the executor and not on the UI
                        // thread.
                        Response<PaxWeblinkPairingResult> response = call.execute();
                        // Only a 2xx response counts as success; otherwise success stays false and
                        // no body is read.
                        if (response.isSuccessful()) {
                            success = true;
                            pairingResult = response.body();
                        }
                    } catch (Exception e) {
                        // A thrown error is shown as an info toast with its message; success stays
                        // false.
                        EventBus.getDefault().post(new ToastyMessageEvent("info", e.getMessage()));
                    }

                    // Copied into effectively final locals so the main-thread lambda can capture
                    // them.
                    boolean finalSuccess = success;
                    PaxWeblinkPairingResult finalPairingResult = pairingResult;
                    handler.post(() -> {
                        //UI Thread work here
                        mCode.setVisibility(View.VISIBLE);
                        mProgress.setVisibility(View.GONE);
                        v.setEnabled(true);
                        v.setAlpha(1.0f);
                        if (finalSuccess) {
                            globals.updatePaxWeblinkToken(finalPairingResult.getSerialNumber(), finalPairingResult.getAuthToken());
                            // A dialog closed meanwhile keeps the token but has no screen to
                            // show the success on.
                            if (!isAdded()) return;
                            final StateDialogFragment fragment = StateDialogFragment.newInstance("Pairing Success", "You have successfully paired this device to Pax Weblink terminal");
                            // Shown through the parent fragment manager so it stays on screen
                            // after this dialog is dismissed.
                            fragment.show(getParentFragmentManager(), "pairingSuccess");
                            dismiss();
                        }
                    });
                });
            }
        });
    }
}
