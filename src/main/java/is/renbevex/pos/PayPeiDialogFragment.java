/*
 * Shows a payment dialog for one payment method and collects an amount, a payer ID and, for
 * ten-character IDs, payer details and a confirmation code. Each press of the process button that
 * passes validation, or an editor action on the amount that reaches it, builds a fresh
 * transaction. It hands that transaction, along with the ID, payer fields and code read at that
 * moment, to a background task. The task picks its phase from those values and updates the
 * dialog's views through a weak reference. Scanned barcodes arrive as events and replace the ID
 * text. The dialog posts the result and closes itself only when a returned transaction carries a
 * transaction ID.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class PayPeiDialogFragment extends PayDialogFragment implements  TextView.OnEditorActionListener {

    private long mOrderId;
    final Context context = getContext();
    /**
     * Non-null only while a background request is running; onEditorAction checks it to block a
     * second submit, and both task callbacks reset it to null.
     */
    private PaymentProcessTask mPaymentProcessTask = null;

    private View mProgressView;
    private View mPaymentFormView;
    private Button mProcess;
    private PaymentMethod mPaymentMethod;
    private CommercePrice mAmountToPay;
    private TextView mTitle;
    private EditText mId;
    private LinearLayout mPayerInfo;
    private TextView mPayerName;
    private TextView mPayerEmail;
    private TextView mPayerPhone;
    private LinearLayout mPayerCodeWrapper;
    private EditText mPayerCode;
    private EditText mAmount;
    private TextView mStatusMessage;

    /**
     * The three setters must run before onCreateView, which dereferences the payment method and
     * the amount to pay without a null check.
     */
    @Override
    public void setmAmountToPay(CommercePrice commercePrice) {
        mAmountToPay = commercePrice;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    @Override
    public void setOrderId(long orderId) {
        mOrderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The payment method inflates the layout itself, so every id looked up below must exist in
        // the layout it returns.
        View dialogView = mPaymentMethod.onCreateDialogView(inflater, container, savedInstanceState);
        mTitle = (TextView) dialogView.findViewById(R.id.title);
        mProgressView = dialogView.findViewById(R.id.login_progress);
        mPaymentFormView = dialogView.findViewById(R.id.order_payment_form);
        mAmount = (EditText) dialogView.findViewById(R.id.amount);
        mProcess = (Button) dialogView.findViewById(R.id.payment_process);
        mId = (EditText) dialogView.findViewById(R.id.fopId);
        mPayerInfo = (LinearLayout) dialogView.findViewById(R.id.payerInfo);
        mPayerName = dialogView.findViewById(R.id.payer_name);
        mPayerEmail = dialogView.findViewById(R.id.payer_email);
        mPayerPhone = dialogView.findViewById(R.id.payer_phone);
        mPayerCodeWrapper = dialogView.findViewById(R.id.payer_code_wrapper);
        mPayerCode = dialogView.findViewById(R.id.payer_code);
        mProcess.setBackgroundColor(Color.parseColor("#634093"));
        mProcess.setText("Pei");
        mId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any ID that is not exactly ten characters hides and clears the payer block, so
                // details looked up for an earlier ID never stay beside a different one.
                if (charSequence.length() != 10) {
                    mPayerInfo.setVisibility(View.GONE);
                    mPayerName.setText("");
                    mPayerEmail.setText("");
                    mPayerPhone.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mStatusMessage = (TextView) dialogView.findViewById(R.id.payment_status_message);
        // Builds the title as the localized "paying with" string, a space, then the method title.
        mTitle.setText(getActivity().getResources().getString(R.string.paying_with).concat(" ").concat(mPaymentMethod.getTitle()));
        mTitle.setVisibility(View.VISIBLE);
        mAmount.setOnEditorActionListener(this);
        mAmount.setText(mAmountToPay.getAmountAsString());
        // Puts the cursor after the prefilled amount so typing extends or edits it from the end.
        mAmount.setSelection(mAmount.getText().length());
        // When the order has highlighted line items, the prefilled amount is locked and the
        // payment must use it as given.
        if(!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()){
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }
        mId.requestFocus();

        getDialog().setTitle(mPaymentMethod.getTitle());
        // Keeps the soft keyboard open on entry, since focus goes to the ID field above.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAmount.setError(null);

                String amount = mAmount.getText().toString();
                String fopId = mId.getText().toString();
                String payerName = mPayerName.getText().toString();
                String payerPhone = mPayerPhone.getText().toString();
                String payerEmail = mPayerEmail.getText().toString();
                String payerCode = mPayerCode.getText().toString();

                // Only whole numbers pass: "12.5" or an empty field throws here, and "0" or "-3"
                // fail the next check.
                try {
                    Integer.parseInt(amount);
                } catch (Exception e) {
                    mAmount.setError("Invalid amount");
                    return;
                }
                if (Integer.parseInt(amount) < 1) {
                    mAmount.setError("Invalid amount");
                    return;
                }

                if (fopId.isEmpty()) {
                    mId.setError("Invalid ID");
                    return;
                } else if (fopId.length() == 10 && mPayerInfo.getVisibility() == View.VISIBLE && (payerName.isEmpty() || payerEmail.isEmpty() || payerPhone.isEmpty())) {
                    if (payerName.isEmpty()) {
                        mPayerName.setError("Required");
                    }
                    if (payerEmail.isEmpty()) {
                        mPayerEmail.setError("Required");
                    }
                    if (payerPhone.isEmpty()) {
                        mPayerPhone.setError("Required");
                    }
                    return;
                }

                // Rejects overpayment, for example a balance of 5000 with "6000" typed.
                if(OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(amount)){
                    mAmount.setError("Cannot pay more than order balance.");
                    return;
                }

                // From here the dialog is locked against cancelling and the button is hidden until
                // the task's onPostExecute restores both.
                mProcess.setVisibility(View.GONE);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // The keyboard is hidden so it does not cover the progress view.
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                showProgress(true);

                // The amount string, the "ISK" currency code and the order's entangle key seed a
                // new transaction on every submit.
                PaymentTransaction paymentTransaction = mPaymentMethod.getNewPaymentTransaction(amount, "ISK", OrderFragment.mOrder.getEntangle_key());
                paymentTransaction.setProcess(true);
                paymentTransaction.setFriendlyMessage(getActivity().getResources().getString(R.string.payment_failure_message));
                PaymentDetails pd = new PaymentDetails();
                paymentTransaction.setDetails(pd);
                // The ID travels as the barcode in the details, which is where the task reads it
                // back to choose its phase.
                pd.setBarcode(fopId);
                mStatusMessage.setVisibility(View.VISIBLE);
                mStatusMessage.setText("Stofna greiðslu");

                // Payer values are copied as plain strings at click time, so later edits in the
                // dialog do not affect a running task.
                mPaymentProcessTask = new PaymentProcessTask(PayPeiDialogFragment.this, paymentTransaction, mPaymentMethod.getChannel(), payerName, payerEmail, payerPhone, payerCode);
                mPaymentProcessTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        });
        return dialogView;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeEvent(BarcodeEvent data) {
        // mId is null until onCreateView has run, so earlier scans are dropped.
        if(mId != null) {
            // Clearing first fires the TextWatcher with length zero, which always resets the payer
            // block even when the new code is also ten characters; the carriage return that
            // scanners append is then stripped, so "1234567890\r" becomes a ten-character ID.
            mId.setText("");
            mId.setText(data.getBarcode().replace("\r",""));
        }
    }

    /**
     * Any editor action on the amount field, Enter included (on key down only), runs the same
     * validation and submit path as tapping the button, unless a payment is already running.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN) || mPaymentProcessTask != null) {
            return true;
        }
        // performClick runs the button's listener, so this path uses exactly the same validation
        // and submit steps.
        mProcess.performClick();
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Static with only a weak reference to the fragment, so the running request does not keep the
     * dialog object itself alive.
     */
    private static class PaymentProcessTask extends AsyncTask<Void, String, PaymentTransaction> {
        private PaymentTransaction mPaymentTransaction;
        private WeakReference<PayPeiDialogFragment> mWeakReference;
        private String mChannel;
        private String mPayerName;
        private String mPayerEmail;
        private String mPayerPhone;
        private String mPayerCode;

        /**
         * The payer strings come from the dialog at submit time and decide which phase
         * doInBackground runs.
         */
        PaymentProcessTask(PayPeiDialogFragment context, PaymentTransaction paymentTransaction, String channel, String payerName, String payerEmail, String payerPhone, String payerCode) {
            mPaymentTransaction = paymentTransaction;
            mChannel = channel;
            mWeakReference = new WeakReference<>(context);
            mPayerName = payerName;
            mPayerEmail = payerEmail;
            mPayerPhone = payerPhone;
            mPayerCode = payerCode;
        }

        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            // Runs on a worker thread: the network calls block with execute(), and any view change
            // is posted back with runOnUiThread.
            mPaymentTransaction.setProcess(true);
            RenbeVexRestInterface renbeVexRestInterface = RenbeVexRestClient.getClient();
            GoogleCloudFunctionsRestInterface googleCloudFunctionReatInterface = GoogleCloudFunctionsRestClient.getClient();
            Call<PaymentTransaction> paymentTransactionCall;
            String fopId = mPaymentTransaction.getDetails().getBarcode();
            // Credentials and merchant id come from the payment method's data and are sent with
            // every phase.
            String clientId = mWeakReference.get().mPaymentMethod.getPaymentMethodData().getClientId();
            String secret = mWeakReference.get().mPaymentMethod.getPaymentMethodData().getSecret();
            String merchantId = mWeakReference.get().mPaymentMethod.getPaymentMethodData().getMerchantId();
            String amount = mPaymentTransaction.getAmount();
            // Three phases share this task, chosen by the barcode field and whether a payer name
            // was passed in. A ten-character ID with no name only looks up the payer's name, email
            // and phone and shows them for confirmation. A ten-character ID with a name and no
            // payer code sends a PIN request and swaps the ID field for the payer code field. Once
            // the payer's confirmation code is typed, or for any other ID, the payment transaction
            // is created, carrying the code as its remote ID. Only that last branch can produce a
            // transaction ID.
            if(fopId.length() == 10 && mPayerName.isEmpty()) {
                publishProgress("Athuga kennitölu");
                Call<PeiApiResponse> call = googleCloudFunctionReatInterface.getCustomerInfo(new PeiApiInput(clientId, secret, merchantId, fopId, amount));
                try {
                    Response<PeiApiResponse> response = call.execute();
                    // A failed response with an error body is only logged, and the unchanged
                    // transaction is returned, so the dialog stays open for another try.
                    if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                        Log.e("failed_payment_transp", response.errorBody().toString());
                    }else if(response != null && response.isSuccessful()){
                        final PeiApiResponse body = response.body();
                        final String name = body.getData().getName();
                        final String email = body.getData().getEmail();
                        final String phone = body.getData().getMobileNumber();
                        // View updates must run on the main thread, so the payer details are
                        // posted there before the block is shown.
                        mWeakReference.get().getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWeakReference.get().mPayerName.setText(name);
                                mWeakReference.get().mPayerEmail.setText(email);
                                mWeakReference.get().mPayerPhone.setText(phone);
                                mWeakReference.get().mPayerInfo.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception is reported to Bugsnag and the task still returns the
                    // transaction it was given.
                    Bugsnag.notify(e);
                }
            } else if (fopId.length() == 10 && !mPayerName.isEmpty() && mPayerCode.isEmpty()){
                publishProgress("Sendi greiðslubeiðni");
                final PeiApiInput peiApiInput = new PeiApiInput(clientId, secret, merchantId, fopId, amount);
                peiApiInput.setEmail(mPayerEmail);
                peiApiInput.setMobileNumber(mPayerPhone);
                peiApiInput.setName(mPayerName);
                Call<PeiApiResponse> call = googleCloudFunctionReatInterface.sendPeiPin(peiApiInput);
                try {
                    Response<PeiApiResponse> response = call.execute();
                    if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                        Log.e("failed_payment_transp", response.errorBody().toString());
                    } else if(response != null && response.isSuccessful()){
                        mWeakReference.get().getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After a PIN request succeeds, the ID field and payer block are
                                // hidden and the code field appears; on the next submit the ID
                                // field still holds its ten characters and the name is still set,
                                // so the code decides the phase.
                                mWeakReference.get().mPayerInfo.setVisibility(View.GONE);
                                mWeakReference.get().mPayerCodeWrapper.setVisibility(View.VISIBLE);
                                mWeakReference.get().mId.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    Bugsnag.notify(e);
                }
            } else {
                // The typed confirmation code is sent as the transaction's remote id; for IDs of
                // other lengths no code is set.
                if (!mPayerCode.isEmpty()) mPaymentTransaction.setRemoteId(mPayerCode);
                paymentTransactionCall = renbeVexRestInterface.createPaymentTransaction(mChannel, mPaymentTransaction);
                publishProgress("Sæki heimild");
                try {
                    Response<PaymentTransaction> response = paymentTransactionCall.execute();
                    if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                        Log.e("failed_payment_transp", response.errorBody().toString());
                        // This early return skips setProcess(false) below, so the returned
                        // transaction keeps its process flag set.
                        return mPaymentTransaction;
                    }
                    if (response != null && response.isSuccessful()) {
                        // On success the server's copy replaces the local transaction, so its
                        // transaction ID decides whether the dialog closes.
                        mPaymentTransaction = response.body();
                    }
                } catch (Exception e) {
                    Bugsnag.notify(e);
                }
                // Reached after success or after a caught exception, clearing the flag on
                // whichever transaction object is now held.
                mPaymentTransaction.setProcess(false);
            }
            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(PaymentTransaction result) {

            // Runs on the main thread for every phase: clears the running-task marker, hides the
            // progress view and status text, and makes the button and dialog usable again.
            mWeakReference.get().mPaymentProcessTask = null;
            mWeakReference.get().showProgress(false);
            mWeakReference.get().getDialog().setCanceledOnTouchOutside(false);
            mWeakReference.get().setCancelable(true);
            mWeakReference.get().mStatusMessage.setVisibility(View.GONE);
            mWeakReference.get().mProcess.setVisibility(View.VISIBLE);

            // A transaction ID means the payment was created: it is posted as a "new"
            // PaymentTransactionEvent and the dialog is dismissed. Without one, the dialog stays
            // open so the next phase can be submitted.
            if(result.getTransactionId() != null) {
                EventBus.getDefault().post(new PaymentTransactionEvent("new", result, true));
                mWeakReference.get().getDialog().dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            // Clearing the reference lets onEditorAction submit again.
            mWeakReference.get().mPaymentProcessTask = null;
            mWeakReference.get().showProgress(false);
        }

        @Override
        protected void onProgressUpdate(String... actions) {
            super.onProgressUpdate(actions);
            // Only the first message is shown; each phase publishes a single status line before
            // its network call.
            String action = actions[0];
            // Guards against the fragment having been collected while the task ran.
            if(mWeakReference.get() != null) {
                mWeakReference.get().mStatusMessage.setText(action);
            }
        }
    }

    private void showProgress(final boolean show) {
        // On API 13 and later the form and progress views cross-fade over the system short
        // animation time; earlier versions just swap visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set both now and when the animation ends, so the final state holds
            // even if the fade is cut short or overlaps a reverse call.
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
