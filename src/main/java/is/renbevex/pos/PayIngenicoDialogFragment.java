/*
 * Takes a payment amount for the current order, checks it against the order balance, and then runs
 * a card-terminal exchange on a background thread. When the exchange ends, the dialog closes. The
 * Process handler builds a PaymentTransaction from the amount, the selected currency and the
 * order's entangle key, and passes it to IngenicoConnectionTask. That task sends a transaction
 * request through IngenicoTCPServer and reacts to each incoming message by updating the
 * transaction and the fragment's exchange fields. onPostExecute posts a PaymentTransactionEvent on
 * the default EventBus, clears that state and dismisses the dialog. The setters must run before
 * the view is created, because onCreateView and the Process handler read the values they store.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The nested task writes the exchange fields below from its background thread, and it writes the
 * view fields from the UI thread in onProgressUpdate and onPostExecute.
 */
public class  PayIngenicoDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {
    /**
     * Must be set through setmAmountToPay before onCreateView, which dereferences it to prefill
     * the amount field.
     */
    private CommercePrice mAmountToPay;
    private PaymentMethod mPaymentMethod;
    /**
     * When true, onViewCreated presses Process at once, so the prefilled amount is submitted
     * without user input.
     */
    private boolean skipForm;
    private long mOrderId;

    private Button mProcess;
    private Button mAbort;
    private TextView mStatusMessage;
    private TextView mStatusAmount;
    private EditText mAmount;
    private Spinner mCurrencyCode;
    private android.view.View mProgressView;
    private android.view.View mPaymentFormView;

    /**
     * Created afresh for each exchange in doInBackground and set back to null in onPostExecute.
     */
    private IngenicoTCPServer mIngenicoServer;

    ///// Ingenico Objects
    IngenicoTransactionResponse mIngenicoTransactionResponse;
    /**
     * Built only when the terminal reports an approved transaction response.
     */
    IngenicoMessageConfirmation mIngenicoConfirmation;
    IngenicoMessageConfirmationReply mIngenicoConfirmationReply;
    /**
     * Emptied in onPostExecute once the exchange has finished.
     */
    java.util.List<IngenicoReceiptData> mIngenicoReceiptData = new ArrayList<IngenicoReceiptData>();

    private boolean mWait = true;
    /**
     * Holds the running task from the Process click until onPostExecute or onCancelled resets it
     * to null.
     */
    private IngenicoConnectionTask mIngenicoConnectionTask = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);
        mProgressView = rootView.findViewById(R.id.login_progress);
        mPaymentFormView = rootView.findViewById(R.id.order_payment_form);
        mAmount = (EditText) rootView.findViewById(R.id.amount);
        mProcess = (Button) rootView.findViewById(R.id.payment_process);
        mAbort = (Button) rootView.findViewById(R.id.paymentProcessAbort);
        mCurrencyCode  = (Spinner) rootView.findViewById(R.id.currency_code);
        mStatusMessage = (TextView) rootView.findViewById(R.id.payment_status_message);
        mStatusAmount = (TextView) rootView.findViewById(R.id.payment_status_amount);

        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        // Prefills the amount to pay and puts the caret after the last character.
        mAmount.setText(mAmountToPay.getAmountAsString());
        mAmount.setSelection(mAmount.getText().length());
        // When the order has highlighted line items, the field is locked, so the prefilled amount
        // is the only one that can be submitted.
        if(!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        getDialog().setTitle("Ingenico");

        // Gives the dialog a fixed size taken from dimension resources rather than wrapping its
        // content.
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);



        mProcess.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mAmount.setError(null);
                String amountStr = mAmount.getText().toString();
                try {
                    // The amount must parse as an int. For example, "12.50" and "" are rejected
                    // with an error, but "-150" passes and is later handled by the task as a
                    // refund.
                    Integer.parseInt(amountStr);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    return;
                }
                // Only an amount above the balance is refused. With a balance of 1000, "1500"
                // fails here, while "1000" and "-1500" both pass.
                if (OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(amountStr)) {
                    mAmount.setError("Cannot pay more than order balance.");
                    return;
                }
                // From here on, neither a touch outside the dialog nor the back key can close it,
                // so only onPostExecute dismisses it.
                showProgress(true);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Hiding Process also turns onEditorAction into a no-op, which stops a second
                // exchange from starting.
                mProcess.setVisibility(android.view.View.GONE);
                String currency = mCurrencyCode.getSelectedItem().toString();
                mStatusMessage.setText(getResources().getString(R.string.connecting_to_ingenico_device));
                mStatusMessage.setVisibility(TextView.VISIBLE);
                mStatusAmount.setText(amountStr.concat(" ").concat(currency));
                mStatusAmount.setVisibility(TextView.VISIBLE);
                PaymentTransaction paymentTransaction = mPaymentMethod.getNewPaymentTransaction(amountStr, currency, OrderFragment.mOrder.getEntangle_key());
                // This message stays on the transaction unless a terminal reply overwrites it, so
                // an exchange that sets nothing reports a cancellation by the seller.
                paymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));


                mIngenicoConnectionTask = new IngenicoConnectionTask(PayIngenicoDialogFragment.this, paymentTransaction);
                // The thread pool executor lets this long-running exchange proceed without waiting
                // behind other AsyncTasks on the default serial executor.
                mIngenicoConnectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        });

        mAbort.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        mAmountToPay = amountToPay;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setSkipForm(boolean skipForm)
    {
        this.skipForm = skipForm;
    }

    @Override
    public void setOrderId(long orderId)
    {
        mOrderId = orderId;
    }



    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // The keyboard action submits only while Process is visible. Returning true consumes every
        // editor action, including the ones ignored once an exchange has started.
        if (mProcess.getVisibility() == android.view.View.VISIBLE) {
            mProcess.performClick();
        }
        return true;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState)
    {
        // Either the application-wide setting or skipForm starts the payment at once. The
        // prefilled amount still goes through the same checks in the click handler.
        if(((Globals)getActivity().getApplication()).skipAmountToPayDialog()) {
            mProcess.performClick();
        } else if(skipForm) {
            mProcess.performClick();
        }
    }

    /**
     * Both views are given their target visibility at once and again when their animations end.
     */
    private void showProgress(final boolean show) {
        // Both fades use the platform's long animation duration.
        int longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

        mPaymentFormView.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
        mPaymentFormView.animate().setDuration(longAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPaymentFormView.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
        mProgressView.animate().setDuration(longAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        });
    }

    /**
     * As a static class, the task reaches the fragment only through the weak reference, apart from
     * the strong local that doInBackground takes.
     */
    private static class IngenicoConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {
        private final PaymentTransaction mPaymentTransaction;
        private final WeakReference<PayIngenicoDialogFragment> mWeakReference;

        IngenicoConnectionTask(PayIngenicoDialogFragment reference, PaymentTransaction paymentTransaction) {
            mPaymentTransaction = paymentTransaction;
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            String status;
            String amount;
            // Preparing Ingenico Call
            // Check if this is a refund, if so remove '-'

            if (mPaymentTransaction.getAmount().substring(0,1).equals("-")) {
                // A leading '-' marks a refund. For example, "-150" gives amount "150" with status
                // "0200", while "150" keeps its digits and gets status "0100".
                amount = mPaymentTransaction.getAmount().substring(1);
                status = "0200";
            } else {
                amount = mPaymentTransaction.getAmount();
                status = "0100";
            }
            // Two zeros are appended to the digits, so "150" is sent as "15000".
            final IngenicoTransactionRequest mIngenicoTransactionRequest = new IngenicoTransactionRequest(status, amount.concat("00"));
            // The fragment is held strongly for the whole exchange, through this local and the
            // message listener below.
            final PayIngenicoDialogFragment fragment = mWeakReference.get();
            // If the fragment is already gone, no connection is opened. The untouched transaction
            // is returned, and onPostExecute still posts it.
            if (fragment == null) {
                return mPaymentTransaction;
            }
            // The print flag is set only when the payment method data exists and its
            // print-on-terminal value is exactly "1". Otherwise the request keeps its default.
            if(fragment.mPaymentMethod.getPaymentMethodData() != null && fragment.mPaymentMethod.getPaymentMethodData().getPrintOnTerminal() != null && fragment.mPaymentMethod.getPaymentMethodData().getPrintOnTerminal().equals(("1"))) {
                mIngenicoTransactionRequest.setPosPrint("1");
            }


            //Creating IngenicoResponse object
            fragment.mIngenicoTransactionResponse = new IngenicoTransactionResponse();

            ///// Launching a connection
            fragment.mIngenicoServer = new IngenicoTCPServer(new IngenicoTCPServer.OnMessageReceived(){
                @Override
                public void messageReceived(String message) {
                    // Every message is logged before it is classified. A message that matches no
                    // branch is ignored.
                    Log.d("ingenicoDevice", message);
                    ////// Check for types of messages
                    if (message.contains("MsgType=0810") && message.contains("MsgCode=900")) {
                        // Status updates are routed through publishProgress, so onProgressUpdate
                        // can show them on the UI thread.
                        publishProgress(message);
                    } else if (message.contains("MsgType=0000") && message.contains("MsgCode=000")) {
                        // This reply ends the exchange early. Its response code becomes the
                        // friendly message, while the transaction status is left as it was.
                        IngenicoMessage mIngenicoMessage = new IngenicoMessage(message);
                        mPaymentTransaction.setFriendlyMessage(mIngenicoMessage.getResponseCode());
                        fragment.mIngenicoServer.stopClient();
                    } else if (message.contains("MsgType=0110")) {
                        ////// Transaction response

                        fragment.mIngenicoTransactionResponse = new IngenicoTransactionResponse();
                        // Each transaction response replaces the previous one, and the
                        // confirmation-reply branch later reads its response text.
                        fragment.mIngenicoTransactionResponse.writeObjectFromString(message);

                        PaymentPayload payload = new PaymentPayload();
                        payload.setIngenicoTransactionResponse(fragment.mIngenicoTransactionResponse);

                        // An approved response does not settle the outcome yet. The result is
                        // decided by the reply to the confirmation sent here.
                        if (fragment.mIngenicoTransactionResponse.getApproved().equals("1")) {
                            ////// Send a confirmation which will return a MsgType = 0810 (see below)
                            ////// Transaction accepted - continue with transaction
                            fragment.mIngenicoConfirmation = new IngenicoMessageConfirmation();
                            fragment.mIngenicoConfirmation.setMsgType("0800");
                            fragment.mIngenicoConfirmation.setMsgCode("700");
                            fragment.mIngenicoConfirmation.setRand("870");
                            fragment.mIngenicoConfirmation.setCheck("2482");

                            // The confirmation is serialised with the fixed field values set just
                            // above.
                            final String confirmMessage = fragment.mIngenicoConfirmation.toString();

                            fragment.mIngenicoServer.sendMessage(confirmMessage);


                        } else {
                            // The transaction was not approved, the reason can be accessed
                            // via the mPaymentTransaction object by using getFriendlyMessage().
                            mPaymentTransaction.setStatus("failure");
                            // A declined response ends the exchange with the terminal's response
                            // text as the reason.
                            mPaymentTransaction.setFriendlyMessage(fragment.mIngenicoTransactionResponse.getResponseText());

                            fragment.mIngenicoServer.stopClient();
                        }

                    } else if (message.contains("MsgType=0810") && message.contains("MsgCode=700")) {
                        ////// Last step - confirmation
                        fragment.mIngenicoConfirmationReply = new IngenicoMessageConfirmationReply();
                        fragment.mIngenicoConfirmationReply.writeObjectFromString(message);
                        // Success needs approval in both the transaction response and this
                        // confirmation reply. A refusal at this step gives a fixed failure
                        // message.
                        if(fragment.mIngenicoConfirmationReply.getApproved().equals("1")) {
                            mPaymentTransaction.setStatus("success");
                            mPaymentTransaction.setFriendlyMessage(fragment.mIngenicoTransactionResponse.getResponseText());
                        } else {
                            mPaymentTransaction.setStatus("failure");
                            mPaymentTransaction.setFriendlyMessage("Hætt við færslu - færsla ógild.");
                        }
                        // Both outcomes of the confirmation reply carry a payload holding the
                        // transaction response before the client is stopped.
                        PaymentPayload payload = new PaymentPayload();
                        payload.setIngenicoTransactionResponse(fragment.mIngenicoTransactionResponse);
                        mPaymentTransaction.setPayload(payload);
                        fragment.mIngenicoServer.stopClient();
                    } else if(message.contains("Receipt=")) {
                        ////// Receipt data is received but not stored
                        IngenicoReceiptData mReceiptData = new IngenicoReceiptData();
                    }
                }
            }, 4000,mIngenicoTransactionRequest.toString());

            // Runs the connection on this background thread. When run returns, the transaction
            // carries whatever status and message the listener set.
            fragment.mIngenicoServer.run();
            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(final PaymentTransaction payTransaction) {
            // The transaction event is always posted, whatever the outcome, including a cancelled
            // or failed payment.
            EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));
            // The fragment may already have been collected, since it is held only weakly. In that
            // case no cleanup runs.
            if(mWeakReference.get() == null)
                return;
            // Once the fragment is still reachable, the status line is hidden and the exchange
            // fields are cleared before the dialog closes.
            mWeakReference.get().mStatusMessage.setVisibility(TextView.GONE);

            // showProgress reads resources, so it is called only while the fragment is attached.
            if (mWeakReference.get().isAdded())
                mWeakReference.get().showProgress(false);
            mWeakReference.get().mIngenicoReceiptData.clear();
            mWeakReference.get().mIngenicoConfirmation = null;
            mWeakReference.get().mIngenicoConfirmationReply = null;
            mWeakReference.get().mIngenicoServer = null;
            mWeakReference.get().mIngenicoConnectionTask = null;
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state.
            mWeakReference.get().dismissAllowingStateLoss();
        }

        @Override
        protected void onCancelled() {
            // onCancelled runs instead of onPostExecute, so no transaction event is posted and the
            // dialog is not dismissed.
            mWeakReference.get().mIngenicoConnectionTask = null;
            mWeakReference.get().showProgress(false);
        }

        @Override
        protected void onProgressUpdate(String... message) {
            super.onProgressUpdate(message);
            // Each publishProgress call passes a single message, so only the first element is
            // read.
            String statusMessageString = message[0];
            IngenicoMessage mIngenicoMessage = new IngenicoMessage(statusMessageString);

            // The parsed status is shown only while the fragment is still reachable.
            if(mWeakReference.get() != null) {
                mWeakReference.get().mStatusMessage.setText(mIngenicoMessage.getStatus());
            }
        }
    }


}
