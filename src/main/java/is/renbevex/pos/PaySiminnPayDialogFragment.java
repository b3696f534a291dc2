/*
 * Runs a Siminn Pay payment for the current order inside a dialog. The host sets the payment
 * method, amount and order id through the setters before the view is built, and onCreateView then
 * fills the form and wires the Process and Abort buttons. Process locks the dialog, builds a
 * transaction from the typed amount and the chosen currency, and starts PaymentProcessTask. That
 * task creates the transaction on the server and polls it once a second while its status is
 * pending. When the result has a transaction id it is posted on the EventBus and the dialog
 * closes; otherwise the form comes back for another try.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog fragment that takes a payment through Siminn Pay.
 */
public class PaySiminnPayDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {
    private EditText                    mAmount;
    /**
     * Must be set before the view is created, because onCreateView reads it to prefill the amount
     * field.
     */
    private CommercePrice               mAmountToPay;
    private Spinner                     mCurrencyCode;
    private Button                      mProcess;
    private Button                      mAbort;
    private View                        mProgressView;
    private View                        mPaymentFormView;
    private TextView                    mStatusMessage;
    private TextView                    mTitle;
    /**
     * Non-null only while a payment runs: it is set when Process is clicked, checked by
     * onEditorAction, and cleared in onPostExecute.
     */
    private PaymentProcessTask          mPaymentProcessTask;
    private PaymentMethod               mPaymentMethod;
    private long                        mOrderId;
    final Context fragmentContext = getContext();
    /**
     * Sent with every status poll. The Abort button swaps the pair from "1"/"0" to "0"/"1", and
     * the next poll carries the new values.
     */
    private String mResolve;
    private String mCancel;
    @Override
    public void setmAmountToPay(CommercePrice mAmountToPay) {
        this.mAmountToPay = mAmountToPay;
    }
    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod){
        this.mPaymentMethod = paymentMethod;
    }
    @Override
    public void setOrderId(long orderId){ this.mOrderId = orderId;}

    /**
     * Constructor
     */
    public PaySiminnPayDialogFragment() {
        mPaymentProcessTask = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has no method or amount; the payment still running
        // reports to the order, and the dialog closes.
        if (mPaymentMethod == null) {
            dismiss();
            return null;
        }
        // The layout comes from the payment method, so every view looked up below must be present
        // in the layout it inflates.
        View v = mPaymentMethod.onCreateDialogView(inflater, container,savedInstanceState);
        mTitle = (TextView)v.findViewById(R.id.title);
        mProgressView = v.findViewById(R.id.login_progress);
        mPaymentFormView = v.findViewById(R.id.order_payment_form);
        mAmount = (EditText) v.findViewById(R.id.amount);
        mProcess = (Button) v.findViewById(R.id.payment_process);
        mCurrencyCode = (Spinner) v.findViewById(R.id.currency_code);
        mStatusMessage = (TextView) v.findViewById(R.id.payment_status_message);
        mAbort  =(Button)v.findViewById(R.id.paymentProcessAbort);
        mAbort.setVisibility(View.GONE);

        mResolve = "1";
        mCancel = "0";

        mTitle.setText(getActivity().getResources().getString(R.string.paying_with).concat(" ").concat(mPaymentMethod.getTitle()));
        mTitle.setVisibility(View.VISIBLE);

        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        // Prefills the amount due and puts the cursor after it, so the cashier can edit it or
        // confirm with the keyboard action.
        mAmount.setText(mAmountToPay.getAmountAsString());
        mAmount.setSelection(mAmount.getText().length());

        getDialog().setTitle(mPaymentMethod.getTitle());
        // Opens the soft keyboard with the dialog so the amount can be typed at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDialog().setCanceledOnTouchOutside(false); //Prevent the dialog from dismissing when the user touches outside the dialog's bounds.
                // Both the dialog and the fragment are made non-cancelable, so Back cannot close
                // the dialog mid-payment; onPostExecute lifts this again only when the payment
                // fails.
                getDialog().setCancelable(false);
                PaySiminnPayDialogFragment.this.setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive())
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                showProgress(true);
                mProcess.setVisibility(View.GONE);
                getDialog().setCanceledOnTouchOutside(false); //Prevent the dialog from dismissing when the user touches outside the dialog's bounds.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();
                // The transaction carries the amount text exactly as typed, the selected currency,
                // and the entangle key of the order held statically by OrderFragment.
                PaymentTransaction paymentTransaction = mPaymentMethod.getNewPaymentTransaction(amount, currencyCode, OrderFragment.mOrder.getEntangle_key());
                paymentTransaction.setProcess(true);
                paymentTransaction.setFriendlyMessage(getActivity().getResources().getString(R.string.payment_failure_message));
                mStatusMessage.setVisibility(View.VISIBLE);
                mStatusMessage.setText("Stofna greiðslu");
                // A new task is created on every click. The Process button is hidden right before
                // this, and onEditorAction starts nothing while a task runs, which prevents a
                // second concurrent payment.
                mPaymentProcessTask = new PaymentProcessTask(paymentTransaction, mPaymentMethod.getChannel());
                mPaymentProcessTask.execute();
                // Abort becomes available only after the task has started.
                mAbort.setVisibility(View.VISIBLE);
            }
        });

        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Abort does not stop the task. It only changes the values the next poll sends and
                // shows a message, and polling goes on until the status leaves pending.
                mResolve = "0";
                mCancel = "1";
                mStatusMessage.setText(getActivity().getResources().getString(R.string.abort));
            }
        });

        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any editor action, such as Done on the amount field, acts like pressing Process, but
        // only when no task is running; returning true consumes the event either way.
        if (mPaymentProcessTask == null)
            mProcess.performClick();
        return true;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    /**
     * Background task that creates the payment transaction and then polls its
     * status until it is no longer pending, so the main thread is not blocked
     * by the network calls.
     */

    private class PaymentProcessTask extends AsyncTask<Void, String, PaymentTransaction> {
        private PaymentTransaction mPaymentTransaction;
        private String mChannel;
        PaymentProcessTask(PaymentTransaction paymentTransaction, String channel) {
            mPaymentTransaction = paymentTransaction;
            mChannel = channel;
        }
        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            mPaymentTransaction.setProcess(true);
            RenbeVexRestInterface sc = RenbeVexRestClient.getClient();
            Call<PaymentTransaction> call = sc.createPaymentTransaction(mChannel,mPaymentTransaction);
            try {
                Response<PaymentTransaction> response = call.execute();
                // A failed create call that has an error body returns the locally built
                // transaction straight away, with no polling.
                if(response != null && ((!response.isSuccessful()) && response.errorBody() != null)){
                    Log.e("failed_payment_transp",response.errorBody().toString());
                    return mPaymentTransaction;
                }else if(response != null && response.isSuccessful()){
                    // On success the server's copy replaces the local one and its status drives
                    // the loop below. After an IOException the local copy is kept and the loop
                    // runs on its status instead.
                    mPaymentTransaction = response.body();
                }
            } catch (IOException e) {
                Bugsnag.notify(e);
            }
            // Loops while the status is exactly "pending"; a null or any other status ends it.
            // Each pass makes one request and then sleeps 1000 ms, so a payment pending for ten
            // seconds takes about ten polls.
            while (mPaymentTransaction.getStatus() != null && mPaymentTransaction.getStatus().equals("pending")) {
                publishProgress("Bíð eftir niðurstöðu");
                Call<PaymentTransaction> getCall = sc.getPaymentTransaction(mPaymentTransaction.getTransactionId(),mResolve, mCancel,mChannel);
                try {
                    Response<PaymentTransaction> response = getCall.execute();
                    // A failed poll keeps the previous transaction, which is still pending, so the
                    // next pass simply asks again.
                    if(response != null && ((!response.isSuccessful()) && response.errorBody() != null)){
                        Log.e("failed_payment_transp",response.errorBody().toString());
                    }else if(response != null && response.isSuccessful()){
                        mPaymentTransaction = response.body();
                    }
                } catch (IOException e) {
                    Bugsnag.notify(e);
                }
                publishProgress("Kanna niðurstöðu");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Bugsnag.notify(e);
                }
            }
            // Clears the process flag before the result is handed back to the main thread.
            mPaymentTransaction.setProcess(false);
            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(PaymentTransaction paymentTransaction) {
            // Clearing the task lets the keyboard action start a new payment after a failure.
            mPaymentProcessTask = null;
            // Recreated or closed while the payment ran: its result still reaches the order.
            if (!isAdded()) {
                if (paymentTransaction.getTransactionId() != null)
                    EventBus.getDefault().post(new PaymentTransactionEvent("new", paymentTransaction, true));
                return;
            }
            showProgress(false);
            getDialog().setCanceledOnTouchOutside(false); //Prevent the dialog from dismissing when the user touches outside the dialog's bounds.
            mStatusMessage.setVisibility(View.GONE);
            mProcess.setVisibility(View.VISIBLE);
            mAbort.setVisibility(View.GONE);
            // A transaction id counts as success here: the event goes out and the dialog closes.
            // Without one, the dialog becomes cancelable again and two error toasts appear, the
            // first showing the method id.
            if( paymentTransaction.getTransactionId() != null){
                EventBus.getDefault().post(new PaymentTransactionEvent("new",paymentTransaction, true));
                getDialog().dismiss();
            }else{
                PaySiminnPayDialogFragment.this.setCancelable(true);
                Toasty.error(getActivity(),mPaymentMethod.getMethodId(), Toast.LENGTH_LONG).show();
                Toasty.error(getActivity(),getResources().getString(R.string.error_occured_while_processing_payment), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            String statusMessage = values[0];
            mStatusMessage.setText(statusMessage);
            // Each status text from the loop also shows Abort again, in case it was hidden.
            mAbort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress UI and hides the payment form
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // ViewPropertyAnimator needs API 12 or later; older devices take the plain visibility
        // switch in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            // Visibility is set at once and again by the end listener, so both views finish in the
            // state that matches show after the fade.
            mPaymentFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
