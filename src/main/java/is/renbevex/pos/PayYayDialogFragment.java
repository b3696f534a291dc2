/*
 * Shows a payment dialog for one payment method, where the cashier enters an amount and an ID,
 * typed or scanned, and sends a payment transaction to the server. The host sets the method, the
 * amount and the order id before the view is built, since onCreateView reads the method and the
 * amount straight away. A click on the process button checks the input against the shared order in
 * OrderFragment.mOrder, locks the dialog, shows progress and starts PaymentProcessTask. The editor
 * action and barcode events feed into the same path. The task sends the request in the background,
 * then on the main thread restores the dialog and either posts a PaymentTransactionEvent and
 * closes it or shows an error toast.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.TextView;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("CanBeFinal")
public class PayYayDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

    final Context context = getContext();

    // Progress
    private View mProgressView;

    private View mPaymentFormView;

    /**
     * Supplies the dialog layout, title, new transaction and channel; it must be set before
     * onCreateView, which dereferences it first thing.
     */
    private PaymentMethod mPaymentMethod;

    private TextView mTitle;

    /**
     * Prefilled into the amount field, so it must be set before onCreateView.
     */
    private CommercePrice mAmountToPay;

    private long mOrderId;

    /**
     * Non-null from the moment a request starts until onPostExecute or onCancelled clears it;
     * onEditorAction uses it to ignore submissions while a payment is running.
     */
    private PaymentProcessTask mPaymentProcessTask = null;

    private Button mProcess;
    private EditText mId;
    private TextView mStatusMessage;

    private EditText mAmount;
    /**
     * Set the amount to authorise
     * @param amountToPay CommercePrice instance
     */
    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        mAmountToPay = amountToPay;
    }
    /**
     * Set the payment method to process
     * @param paymentMethod PaymentMethod instance
     */
    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    /**
     * Sets the order id
     * @param orderId order id
     */
    @Override
    public void setOrderId(long orderId) {
        mOrderId = orderId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Builds the payment form and sets up its listeners
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return the root view
     */

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        // The payment method inflates its own layout, so every view looked up below must exist in
        // each method's layout.
        View rootView = mPaymentMethod.onCreateDialogView(inflater, container, savedInstanceState);


        mTitle = (TextView) rootView.findViewById(R.id.title);

        // Progress
        mProgressView = rootView.findViewById(R.id.login_progress);

        // Payment form
        mPaymentFormView = rootView.findViewById(R.id.order_payment_form);
        mAmount = (EditText) rootView.findViewById(R.id.amount);
        mProcess = (Button) rootView.findViewById(R.id.payment_process);
        mId = (EditText) rootView.findViewById(R.id.fopId);
        mStatusMessage = (TextView) rootView.findViewById(R.id.payment_status_message);

        // The title reads as the localized prefix, a space, then the method title.
        mTitle.setText(this.getActivity().getResources().getString(R.string.paying_with).concat(" ").concat(mPaymentMethod.getTitle()));
        mTitle.setVisibility(View.VISIBLE);


        mAmount.setOnEditorActionListener(this);

        mAmount.setText(mAmountToPay.getAmountAsString());
        // Puts the cursor after the prefilled amount so typing appends, e.g. with '2500' the
        // cursor sits at position 4.
        mAmount.setSelection(mAmount.getText().length());

        // When the cashier has highlighted line items, the amount is locked and cannot be edited.
        if(!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()){
            // If any line items are selected, then we disable edit text.
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }

        // Title
        getDialog().setTitle(mPaymentMethod.getTitle());

        // Show keyboard on loading
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Dialog size

        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);

        // Applies a fixed pixel size from dimension resources to the dialog window.
        getDialog().getWindow().setLayout(width, height);

        // Set button listener
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset errors.
                mAmount.setError(null);

                // Store values at the time of the payment attempt.
                String amount = mAmount.getText().toString();
                String id = mId.getText().toString();

                // Check for a valid amount
                try {
                    // Only checks that the text parses as an int; '12.5', an empty field or a
                    // value beyond int range all throw and are rejected as invalid.
                    int amt = Integer.parseInt(amount);
                }catch (Exception e){
                    mAmount.setError("Invalid amount");
                    return;
                }
                // Zero and negative amounts are rejected, so the smallest accepted amount is 1.
                if (Integer.parseInt(amount) < 1) {
                    mAmount.setError("Invalid amount");
                    return;
                }

                // An empty ID, whether never typed or never scanned, stops the attempt with an
                // error on the ID field.
                if (id.isEmpty()) {
                    mId.setError("Invalid ID");
                    return;
                }

                // Check if we're not going to pay more than allowed
                if(OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(amount)){
                    // Reached when the amount exceeds the order balance, e.g. 1500 entered against
                    // a balance of 1000.
                    mAmount.setError("Cannot pay more than order balance.");
                    return;
                }

                // Hide button(s)
                mProcess.setVisibility(View.GONE);

                // Setup dialog window
                getDialog().setCanceledOnTouchOutside(false);
                // From here on the dialog cannot be cancelled, so the request cannot be abandoned
                // half way; onPostExecute restores cancellation along with the button.
                getDialog().setCancelable(false);
                setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Swaps the form for the progress indicator until onPostExecute or onCancelled
                // calls showProgress(false).
                showProgress(true);

                // Construct the PaymentTransaction instance

                final PaymentTransaction paymentTransaction =
                        mPaymentMethod.getNewPaymentTransaction(
                                amount,
                                "ISK",
                                OrderFragment.mOrder.getEntangle_key());

                // Marks the transaction as being processed; doInBackground sets it again before
                // sending and clears it afterwards, unless the server answers with an error body.
                paymentTransaction.setProcess(true);
                paymentTransaction.setFriendlyMessage(getActivity().getResources().getString(R.string.payment_failure_message));

                // If we have any line items selected by user, we create a PaymentPayload and add them
                List highlightedOrdersList = OrderFragment.mOrder.getHighlightedLineItemsAsCompact();
                // A payload is attached only when line items are highlighted, tying this payment
                // to those items; otherwise the transaction carries none.
                if(highlightedOrdersList != null && highlightedOrdersList.size() > 0 ){
                    PaymentPayload paymentPayload = new PaymentPayload();
                    paymentPayload.setCompactedLineItems(highlightedOrdersList);
                    paymentTransaction.setPayload(paymentPayload);
                }

                // Init PaymentDetails
                PaymentDetails paymentDetails = new PaymentDetails();
                paymentTransaction.setDetails(paymentDetails);

                // Set the details
                paymentDetails.setBarcode(id);

                // Display the status message
                mStatusMessage.setVisibility(View.VISIBLE);
                // Fixed status text shown while the request runs.
                mStatusMessage.setText("Stofna greiðslu");

                mPaymentProcessTask =
                        new PaymentProcessTask(PayYayDialogFragment.this, paymentTransaction, mPaymentMethod.getChannel());
                // THREAD_POOL_EXECUTOR lets the request run in parallel instead of queueing behind
                // other AsyncTasks on the default serial executor.
                mPaymentProcessTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        });

        // Focus starts on the ID field, ready for typing or for a scanner.
        mId.requestFocus();

        // Return the view
        return rootView;
    }

    /**
     * Nabs the barcode event
     * @param event BarcodeEvent instance
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onBarcodeEvent(BarcodeEvent event) {
        // Barcode events can arrive before the view exists, while mId is still null; they are then
        // dropped.
        if(mId != null){
            mId.setText("");
            // Strips the carriage returns a scanner may append, e.g. '123456\r' becomes '123456'.
            mId.setText(event.getBarcode().replace("\r",""));
        }
    }

    /**
     * Always returns true, so the editor action is consumed and the keyboard takes no default
     * action.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Any editor action, including Enter from a scanner (on key down only), submits the form
        // the same way as the button, unless a payment is already running.
        if ((keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) || mPaymentProcessTask != null) {
            return true;
        }
        // performClick runs the same validation and submission as tapping the button.
        mProcess.performClick();
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface){
        super.onDismiss(dialogInterface);
    }


    /**
     * Crossfades between the form and the progress view using the system short animation time.
     * Visibility is set at once and set again when each alpha animation ends. Below API 13 it only
     * toggles visibility.
     */
    private void showProgress(final boolean show) {
        /* Show the progress and hide the form */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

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
     * A static nested class that holds the fragment only through a WeakReference, so a running
     * request does not keep a closed dialog alive.
     */
    private static class PaymentProcessTask extends AsyncTask<Void, String, PaymentTransaction> {

        private WeakReference<PayYayDialogFragment> mWeakReference;
        private PaymentTransaction mPaymentTransaction;
        private String mChannel;

        PaymentProcessTask(PayYayDialogFragment fragment,
                                    PaymentTransaction paymentTransaction,
                                    String channel) {
            mPaymentTransaction = paymentTransaction;
            mChannel = channel;
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        protected PaymentTransaction doInBackground(Void... entries) {
            // Set again here, right before the transaction is sent.
            mPaymentTransaction.setProcess(true);
            Call<PaymentTransaction> call = RenbeVexRestClient.getClient().createPaymentTransaction(
                    mChannel, mPaymentTransaction);

            try {
                // execute() blocks this background thread until the server answers.
                Response<PaymentTransaction> response = call.execute();
                // An error response returns the transaction as it was sent, with the process flag
                // still true; onPostExecute then takes the error path if the transaction has no
                // id.
                if(response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("failed_payment_transp", response.errorBody().toString());
                    return mPaymentTransaction;
                }
                else if(response != null && response.isSuccessful()) {
                    // On success the response body replaces the local transaction, and
                    // onPostExecute checks its transaction id.
                    mPaymentTransaction = response.body();
                }
            }catch (IOException e){
                // A network failure is reported to Bugsnag and the local transaction is returned,
                // so the outcome again rests on its transaction id.
                Bugsnag.notify(e);
            }

            mPaymentTransaction.setProcess(false);
            return mPaymentTransaction;

        }

        @Override
        protected void onProgressUpdate(String... entries) {
            super.onProgressUpdate(entries);
            String message = entries[0];
            mWeakReference.get().mStatusMessage.setText(message);
        }

        @Override
        protected void onPostExecute(final PaymentTransaction paymentTransaction) {
            // Runs on the main thread; by the time the request ends, the fragment may be gone or
            // detached.
            PayYayDialogFragment fragment = mWeakReference.get();
            if (fragment == null || fragment.getDialog() == null || fragment.getActivity() == null) {
                // Even with no dialog to update, a transaction with an id is still announced, so a
                // completed payment is not lost.
                if (paymentTransaction.getTransactionId() != null) {
                    EventBus.getDefault().post(new PaymentTransactionEvent("new", paymentTransaction, true));
                }
                return;
            }
            // Clearing the task reference lets onEditorAction submit again.
            mWeakReference.get().mPaymentProcessTask = null;
            mWeakReference.get().showProgress(false);
            mWeakReference.get().getDialog().setCanceledOnTouchOutside(true);
            mWeakReference.get().setCancelable(true);
            mWeakReference.get().mStatusMessage.setVisibility(View.GONE);
            mWeakReference.get().mProcess.setVisibility(View.VISIBLE);

            // Success is decided only by a non-null transaction id.
            if(paymentTransaction.getTransactionId() != null) {
                // Post an event
                EventBus.getDefault().post(new PaymentTransactionEvent("new", paymentTransaction, true));
                // Close dialog
                mWeakReference.get().getDialog().dismiss();
            }
            else {
                // Show a toast with an error message.
                Toasty.error(mWeakReference.get().getActivity(),
                        mWeakReference.get().getResources().getString(R.string.error_occured_while_processing_payment),
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            // Clears the running-task marker and hides the progress view when the task is
            // cancelled.
            mWeakReference.get().mPaymentProcessTask = null;
            mWeakReference.get().showProgress(false);
        }
    }


}
