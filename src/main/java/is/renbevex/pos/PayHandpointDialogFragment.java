/*
 * Collects an amount, starts a card payment or refund on the Handpoint device held by the payment
 * method, and reports the outcome as a PaymentTransactionEvent. The amount, payment method and
 * order id setters must be called before the view is created, because onCreateView reads the
 * method title and the amount to pay. Pressing process, the keyboard action, or the auto-skip in
 * onViewCreated checks the amount against the order balance, builds a PaymentTransaction marked
 * failure, and runs HandpointConnectionTask on the thread pool. Device status, connection and
 * result events reach the subscriber methods on the main thread. mProcessing limits the disconnect
 * and pause handlers to posting only while a payment is running.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.handpoint.api.StatusInfo;
import com.handpoint.api.TransactionResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayHandpointDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

    private Button mProcess;
    private Spinner mCurrencyCode;
    private TextView mTitle;
    private EditText mAmount;
    private View mProgressView;
    private View mPaymentFormView;
    private TextView mStatusAmount;
    private TextView mStatusMessage;
    private boolean skipForm;
    private Globals mGlobals;
    private PaymentTransaction mPaymentTransaction;
    private HandpointConnectionTask mHandpointConnectionTask;
    private long mOrderId;
    private CommercePrice mAmountToPay;
    private PaymentMethod mPaymentMethod;
    private Button mAbort;
    /**
     * True from a valid process click until a result or disconnect event; it blocks a second
     * submit from the keyboard and gates the onPause and disconnect handlers.
     */
    private boolean mProcessing;

    /**
     * Every status event from the device is appended here in arrival order.
     */
    private java.util.List<StatusInfo> mStatusInfos = new ArrayList<StatusInfo>();
    private TransactionResult mTransactionResult;
    String mMerchantReceipt;
    String mReceipt;

    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        this.mAmountToPay = amountToPay;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    @Override
    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    public PayHandpointDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);
        mTitle = (TextView) v.findViewById(R.id.title);
        mProgressView = v.findViewById(R.id.login_progress);
        mPaymentFormView = v.findViewById(R.id.order_payment_form);

        mAmount = (EditText) v.findViewById(R.id.amount);
        mProcess = (Button) v.findViewById(R.id.payment_process);
        mAbort = (Button) v.findViewById(R.id.paymentProcessAbort);
        mCurrencyCode = (Spinner) v.findViewById(R.id.currency_code);
        mStatusAmount = (TextView) v.findViewById(R.id.payment_status_amount);
        final PayHandpointDialogFragment instance = this;
        // The application context must be a Globals instance, or this cast throws.
        mGlobals = (Globals) getActivity().getApplicationContext();
        // mPaymentMethod and mAmountToPay must already be set; a null value here throws before the
        // dialog shows.
        mTitle.setText(getActivity().getResources().getString(R.string.paying_with).concat(" ").concat(mPaymentMethod.getTitle()));
        mTitle.setVisibility(View.VISIBLE);
        mStatusMessage = (TextView) v.findViewById(R.id.payment_status_message);
        mStatusMessage.setText(getActivity().getResources().getString(R.string.connecting_to_handpoint_device));
        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        mAmount.setText(mAmountToPay.getAmountAsString());
        // Puts the cursor after the prefilled amount so typing appends to it.
        mAmount.setSelection(mAmount.getText().length());
        // When the order has highlighted line items the field is locked, so only the prefilled
        // amount can be submitted.
        if (!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }
        mCurrencyCode.setEnabled(false);


        Window window = getDialog().getWindow();
        if (window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        }

        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String value = mAmount.getText().toString();
                String currencyCode = mCurrencyCode.getSelectedItem().toString();

                mAmount.setError(null);
                // Only whole integers pass: "1250" and "-500" are accepted, while "", "12.50" and
                // values beyond the int range are rejected.
                try {
                    Integer.parseInt(value);
                } catch (Exception ex) {
                    mAmount.setError("Please enter a valid amount.");
                    return;
                }
                // With a balance of 1000, entering 1200 shows this error and nothing is sent; a
                // negative amount passes whenever the balance is not below it.
                if (OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(value)) {
                    mAmount.setError("Cannot pay more than order balance.");
                } else {
                    showProgress(true);
                    // The dialog cannot be cancelled while the device is working, so the result or
                    // disconnect handlers are the way it closes.
                    getDialog().setCanceledOnTouchOutside(false);
                    getDialog().setCancelable(false);
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    mStatusAmount.setText(value.concat(" ").concat(currencyCode));
                    mStatusAmount.setVisibility(View.VISIBLE);


                    // The transaction starts as "failure" with a seller-cancelled message, so the
                    // disconnect and pause paths report a failure; only the result handler can set
                    // success.
                    mPaymentTransaction = new PaymentTransaction(value,
                            currencyCode,
                            "failure",
                            "handpoint",
                            OrderFragment.mOrder.getEntangle_key());

                    mPaymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));
                    mPaymentTransaction.setPaymentMethod("handpoint");
                    mPaymentTransaction.setInstanceId(mPaymentMethod.getId());


                    mStatusMessage.setVisibility(View.VISIBLE);
                    mProcessing = true;
                    // The task holds the fragment only through a weak reference, so a pending task
                    // does not keep the dismissed dialog alive.
                    mHandpointConnectionTask = new HandpointConnectionTask(mPaymentTransaction,
                            mPaymentMethod, instance);
                    mHandpointConnectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // abort logic after connect but before transaction complete
                mPaymentMethod.getHandPointDevice().getHandPoint().cancel();
            }
        });
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandpointConnectionStatusChangedEvent(HandpointConnectionStatusChangedEvent event) {
        // The connection status is matched by its string form. mProcessing is cleared first, so a
        // repeated disconnect event posts nothing more.
        if (mProcessing && event.getConnectionStatus().toString().equals("Disconnected")) {
            mProcessing = false;
            mPaymentTransaction.setFriendlyMessage("Device has disconnected");
            EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));
            // State loss is allowed because this event can arrive after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandPointTransactionStatusEvent(HandPointTransactionStatusEvent e) {
        StatusInfo status = e.getStatusInfo();
        mStatusInfos.add(status);
        mStatusMessage.setText(status.getMessage());
        // When the status value equals 39321, pay is called again from the main thread with the
        // transaction's amount, currency, device and shared secret; this call uses pay even for a
        // negative amount.
        if (status.getStatus().getValue() == 39321) {
            mPaymentMethod.getHandPointDevice().getHandPoint().pay(mPaymentTransaction.getAmount(),
                    mPaymentTransaction.getCurrencyCode(),
                    mPaymentMethod.getHandPointDevice(),
                    mPaymentMethod.getPaymentMethodData().getSharedSecret());
        }
        // Once the device reports that cancelling is not allowed, the abort button is hidden;
        // nothing here shows it again.
        if (!status.isCancelAllowed()) {
            mAbort.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mid-payment posts the transaction, still marked failure, and closes the dialog;
        // mProcessing is left true on this path.
        if (mProcessing && mPaymentMethod != null &&  mPaymentMethod.getHandPointDevice() != null && mPaymentMethod.getHandPointDevice().getHandPoint() != null && mProcessing) {
            mPaymentTransaction.setFriendlyMessage("Device was disconnected");
            EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));
            dismissAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandPointTransactionResultEvent(HandPointTransactionResultEvent e) {
        // Clearing the flag first stops a later disconnect or pause from posting a second event
        // for the same transaction.
        mProcessing = false;
        mTransactionResult = e.getTransactionResult();
        mReceipt = mTransactionResult.getCustomerReceipt();
        mMerchantReceipt = mTransactionResult.getMerchantReceipt();
        mPaymentTransaction.setFriendlyMessage(mTransactionResult.getStatusMessage());
        mPaymentTransaction.setRemoteId(mTransactionResult.geteFTTransactionID());
        PaymentPayload paymentPayload = mPaymentTransaction.getPayload();
        if (null == paymentPayload) {
            paymentPayload = new PaymentPayload();
        }
        // The whole result is stored on the payload as JSON built by Gson.
        paymentPayload.setHandpointTransactionResult((new GsonBuilder().create())
                .toJson(mTransactionResult));
        // A financial status value of 1 marks success; any other value marks failure.
        if (mTransactionResult.getFinStatus().getValue() == 1) {
            mPaymentTransaction.setStatus("success");
        } else {
            mPaymentTransaction.setStatus("failure");
        }
        EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));
        dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // While a payment runs the action key is consumed and ignored; otherwise it behaves
        // exactly like the process button, including validation.
        if (mProcessing) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has wired the listeners, so the click submits the prefilled
        // amount without user input.
        if (((Globals) getActivity().getApplication()).skipAmountToPayDialog()) {
            mProcess.performClick();
        }
    }

    /**
     * Issues the pay or refund call off the main thread; the outcome arrives later through
     * EventBus events, not through the task's return value.
     */
    private static class HandpointConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {
        private final PaymentTransaction mPaymentTransaction;
        private final String mChannel;
        private final PaymentPayload mPaymentPayload = new PaymentPayload();
        private final PaymentMethod mPaymentMethod;
        private final WeakReference<PayHandpointDialogFragment> mWeakContext;

        /**
         * The payment method's channel is read here, so the payment method must not be null.
         */
        HandpointConnectionTask(final PaymentTransaction paymentTransaction, final PaymentMethod paymentMethod, final PayHandpointDialogFragment weakContext) {
            mPaymentTransaction = paymentTransaction;
            mChannel = paymentMethod.getChannel();
            mPaymentMethod = paymentMethod;
            mWeakContext = new WeakReference<>(weakContext);
        }

        @Override
        protected PaymentTransaction doInBackground(Void... voids) {
            // The sign comes from the first character: "-500" is sent as a refund of "-500" and
            // "500" as a pay. An empty amount would throw here, but validation rejects it first.
            if (mPaymentTransaction.getAmount().substring(0, 1).equals("-")) {

                mPaymentMethod.getHandPointDevice().getHandPoint().refund(mPaymentTransaction.getAmount(),
                        mPaymentTransaction.getCurrencyCode(),
                        mPaymentMethod.getHandPointDevice(),
                        mPaymentMethod.getPaymentMethodData().getSharedSecret());
            } else {
                mPaymentMethod.getHandPointDevice().getHandPoint().pay(mPaymentTransaction.getAmount(),
                        mPaymentTransaction.getCurrencyCode(),
                        mPaymentMethod.getHandPointDevice(),
                        mPaymentMethod.getPaymentMethodData().getSharedSecret());
            }
            // Returns null because the device reports its results asynchronously through events.
            return null;
        }

        /**
         * Calls doInBackground directly on the caller's thread, sending the same pay or refund
         * request again.
         */
        public void resume() {
            doInBackground();
        }
    }

    /**
     * Stores the flag for skipping the form.
     */
    public void setSkipForm(boolean b) {
        skipForm = b;
    }

    /**
     * Shows the progress UI and hides the payment form.
     */
    private void showProgress(final boolean show) {
        // Visibility is set at once and set again when the fade ends, so each view settles in the
        // requested state when the fade finishes.
        int longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

        mProcess.setVisibility(show ? View.GONE : View.VISIBLE);
        mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mPaymentFormView.animate().setDuration(longAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(longAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
