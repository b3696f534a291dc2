/*
 * Runs a card payment on a Bluetooth terminal from a dialog and reports the outcome to the rest of
 * the app. The dialog prefills the amount, and on Process it builds a PaymentTransaction that
 * IngenicoConnectionTask sends to the terminal as a request. The task waits until the terminal's
 * message listener, on another thread, hands back the response and confirmation through shared
 * fields, then submits the transaction to the backend with a blocking call. On the main thread,
 * onPostExecute posts a PaymentTransactionEvent or shows an error, collects receipt slips, resets
 * the shared fields and dismisses. The amount, payment method and device setters must run before
 * the dialog is shown, since onCreateView and the task read those fields.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog that takes a card payment through a Bluetooth Ingenico terminal, then records the result
 * with RenbeVex and posts it on the EventBus.
 */
public class PayIngenicoBTDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

    private View mProgressView;
    private TextView mStatusMessage;
    private Button mProcess;
    private Button mAbort;
    private View mPaymentFormView;
    private EditText mAmount;
    private Spinner mCurrencyCode;
    /**
     * Set through setOrderId and copied into every transaction this dialog builds.
     */
    private long mOrderId;
    private CommercePrice mAmountToPay;
    private PaymentMethod mPaymentMethod;
    private boolean skipForm;

    /**
     * Must be set before Process is clicked, because doInBackground calls getIngenico on it to
     * send the request and register the listener.
     */
    IngenicoBluetoothDevice mIngenicoDevice;
    BluetoothClient mBluetoothClient;
    /**
     * These three are written by the terminal's listener thread and read by the task once mWait
     * clears; onPostExecute sets them back to null for the next payment.
     */
    IngenicoTransactionResponse mIngenicoTransactionResponse;
    IngenicoMessageConfirmation mIngenicoConfirmationReply;
    IngenicoMessage mIngenicoConfirmation;
    /**
     * Filled by the task with the terminal's receipt and emptied in onPostExecute after it is
     * turned into print documents.
     */
    java.util.List<IngenicoReceiptData> mIngenicoReceiptData = new ArrayList<>();

    // Volatile, so that the wait loop below sees the listener's thread clear it.
    private volatile boolean mWait = true;

    /**
     * Non-null only while a payment runs; onEditorAction ignores submits while it is set, and
     * onPostExecute and onCancelled clear it.
     */
    private IngenicoConnectionTask mIngenicoConnectionTask = null;

    public PayIngenicoBTDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Read in onCreateView to prefill the amount field, so it must be set before the view is
     * created.
     */
    @Override
    public void setmAmountToPay(CommercePrice amount){
        this.mAmountToPay = amount;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod){
        this.mPaymentMethod = paymentMethod;
    }

    public void setIngenicoDevice(IngenicoBluetoothDevice ingenicoDevice){
        this.mIngenicoDevice = ingenicoDevice;}

    /**
     * When true, onViewCreated starts the payment at once with the prefilled amount.
     */
    public void setSkipForm(boolean skipForm){this.skipForm = skipForm;}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);

        mProgressView = v.findViewById(R.id.login_progress);
        mPaymentFormView = v.findViewById(R.id.order_payment_form);

        mAmount = (EditText) v.findViewById(R.id.amount);
        mProcess = (Button) v.findViewById(R.id.payment_process);
        mAbort = (Button) v.findViewById(R.id.paymentProcessAbort);
        mCurrencyCode = (Spinner) v.findViewById(R.id.currency_code);
        mStatusMessage = (TextView) v.findViewById(R.id.payment_status_message);

        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();

        // The cursor goes to the end of the prefilled text so that typing extends it rather than
        // replacing it.
        mAmount.setText(mAmountToPay.getAmountAsString());
        mAmount.setSelection(mAmount.getText().length());

        Window window = getDialog().getWindow();
        if(window!=null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        getDialog().setTitle("Ingenico");
        final int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        final int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);

        mProcess.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Once a payment starts, touching outside the dialog no longer dismisses it in the
                // middle of a terminal exchange.
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                showProgress(true);
                mProcess.setVisibility(View.GONE);
                mAbort.setVisibility(View.VISIBLE);
                mStatusMessage.setText(getResources().getString(R.string.connecting_to_ingenico_device));
                mStatusMessage.setVisibility(View.VISIBLE);
                // The amount is taken as typed; a leading minus sign is handled by the task, which
                // picks the message type from it.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();

                // The transaction starts as a failure with a seller-cancelled message.
                // doInBackground replaces the message with the terminal's text and sets success
                // only when the terminal approves.
                PaymentTransaction t = new PaymentTransaction();
                t.setStatus("failure");
                t.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));
                t.setOrderId(mOrderId);
                // The order is named by its entangle key, as the other pay dialogs' transactions
                // are: a new order has no order id yet, and the order panel books by the key.
                t.setEntangleKey(getEntangleKey());
                t.setPaymentMethod("ingenico");
                t.setAmount(amount);
                t.setCurrencyCode(currencyCode);
                if(OrderFragment.mOrder!=null && OrderFragment.mOrder.getLineItems().size()>0){
                    java.util.List<String> lineItemUuid = new ArrayList<>();
                    for(CommerceLineItemResponse item : OrderFragment.mOrder.getLineItems()){
                        if(item.getHighlighted()){
                            lineItemUuid.add(item.getUuid());
                        }
                    }
                }

                // Each click creates a fresh task that owns this transaction object.
                mIngenicoConnectionTask = new IngenicoConnectionTask(t);
                mIngenicoConnectionTask.execute((Void)null);
            }
        });

        mAbort.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Only a connected client can be stopped, so without one this click leaves the
                // status text unchanged.
                if(mBluetoothClient!=null){
                    mStatusMessage.setText(getResources().getString(R.string.disconnecting));
                    mBluetoothClient.stopClient();
                }
            }
        });
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
    }


    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Any editor action on the amount field, such as the keyboard's done key, submits the
        // payment; Enter counts on key down only, and nothing starts while a payment runs.
        if ((keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) || mIngenicoConnectionTask != null) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // onViewCreated runs after onCreateView, so mProcess already exists. Either the global
        // setting or skipForm submits straight away without waiting for the user.
        Globals globals = ((Globals) getActivity().getApplication());
        boolean isSkipAmountToPayDialog = globals.skipAmountToPayDialog();
        if(isSkipAmountToPayDialog){
            mProcess.performClick();
        }else if(skipForm){
            mProcess.performClick();
        }
    }

    @Override
    public void setOrderId(long orderId){
        this.mOrderId = orderId;
    }

    /**
     * Runs one terminal exchange off the main thread: sends the request, waits for the terminal's
     * confirmation, then submits the transaction to RenbeVex and returns it to onPostExecute.
     */
    private class IngenicoConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {

        private final PaymentTransaction mPaymentTransaction;

        IngenicoConnectionTask(PaymentTransaction paymentTransaction) {
            mPaymentTransaction = paymentTransaction;
        }

        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            String amount;
            String MsgType;
            // The sign selects the message type and is stripped from the amount sent. For example,
            // "-150" becomes amount "150" with type "0200", while "150" keeps type "0100".
            if(mPaymentTransaction.getAmount().startsWith("-")){
                amount = mPaymentTransaction.getAmount().substring(1);
                MsgType = "0200";
            }else{
                amount = mPaymentTransaction.getAmount();
                MsgType = "0100";
            }
            // Two zeros are appended to the amount text, so "150" is sent as "15000".
            final IngenicoTransactionRequest mIngenicoTransactionRequest = new IngenicoTransactionRequest(MsgType, amount.concat("00"));
            mIngenicoTransactionResponse = new IngenicoTransactionResponse();
            final Ingenico mIngenico = mIngenicoDevice.getIngenico();
            // The listener handles three kinds of message: the 0810 confirmation, which ends the
            // wait; other non-ICC messages, which are parsed as the transaction response and
            // acknowledged; and ICC messages, which are only shown as status text.
            mIngenico.setMessageListener(new Ingenico.OnMessageReceived() {
                @Override
                public void messageReceived(String message, boolean isicc) {
                    Log.d("messageReceived", message);
                    if(message.contains("MsgType=0810")){
                        mIngenicoConfirmationReply = new IngenicoMessageConfirmation();
                        mIngenicoConfirmationReply.writeObjectFromString(message);
                        // Clearing the flag here is the only thing that releases the loop in
                        // doInBackground.
                        mWait = false;
                    }else if(!isicc){
                        mIngenicoTransactionResponse.writeObjectFromString(message);
                        // After a response is parsed, the terminal is answered with an "0800"
                        // message carrying "700". The wait then continues until the 0810
                        // confirmation arrives.
                        mIngenicoConfirmation = new IngenicoMessage("0800", "700", null);
                        mIngenico.sendMessageToPos(mIngenicoConfirmation.toString());
                    }else{
                        publishProgress(message);
                    }
                }
            });
            // The listener is registered before the request goes out, so no reply can arrive
            // without a handler.
            mIngenicoDevice.getIngenico().sendMessageToPos(mIngenicoTransactionRequest.toString());
            // The loop spins on the volatile flag until the listener thread sees an 0810 message.
            while(mWait){
                //Wait for message
            }

            IngenicoReceiptData mIngenicoReceipt = new IngenicoReceiptData();
            mIngenicoReceipt.setReceiptSlip(mIngenicoTransactionResponse.getReceipt());
            mIngenicoReceiptData.add(mIngenicoReceipt);
            mPaymentTransaction.setFriendlyMessage(mIngenicoTransactionResponse.getResponseText());
            mPaymentTransaction.setProcess(true);
            // Only the exact string "1" counts as approved; any other value keeps the initial
            // failure status.
            if(mIngenicoTransactionResponse.getApproved().equals("1")){
                mPaymentTransaction.setStatus("success");
            }

            PaymentPayload paymentPayload = new PaymentPayload();
            paymentPayload.setIngenicoTransactionResponse(mIngenicoTransactionResponse);
            paymentPayload.setIngenicoConfirmation(mIngenicoConfirmationReply);

            mPaymentTransaction.setPayload(paymentPayload);

            Call<PaymentTransaction> paymentTransactionCall = RenbeVexRestClient.getClient().createPaymentTransaction("", mPaymentTransaction);
            try {
                //Synchronous
                Response<PaymentTransaction> response = paymentTransactionCall.execute();
                // A non-successful reply is only logged, and an IOException is only reported to
                // Bugsnag. In both cases the transaction id stays unset, which onPostExecute
                // treats as a failed submission.
                if (response != null && !response.isSuccessful() && response.errorBody()!=null) {
                    Log.e("error", response.errorBody().toString());
                }else if(response != null && response.isSuccessful()) {
                    // Only a successful reply copies the server's receipt, balance, paid-in-full
                    // flag and transaction id onto the local transaction.
                    mPaymentTransaction.setPosReceipt(response.body().getPosReceipt());
                    mPaymentTransaction.setOrderBalance(response.body().getOrderBalance());
                    mPaymentTransaction.setOrderPaidInFull(response.body().getOrderPaidInFull());
                    mPaymentTransaction.setTransactionId(response.body().getTransactionId());
                }
            } catch (IOException e) {
                Bugsnag.notify(e);
            }

            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(final PaymentTransaction paymentTransaction) {
            // The task reference is cleared first, so the amount field's editor action can start a
            // new payment.
            mIngenicoConnectionTask = null;
            mStatusMessage.setVisibility(View.GONE);
            // A transaction id is only set from a successful RenbeVex reply, so its absence
            // means the server did not record the payment.
            if(paymentTransaction.getTransactionId()!=null){
                // The event carries the transaction with its server fields, for whatever
                // subscribers are registered on the default EventBus.
                final PaymentTransactionEvent paymentEvent = new PaymentTransactionEvent("new", paymentTransaction, true);
                EventBus.getDefault().post(paymentEvent);
                getDialog().dismiss();
            }else{
                Toasty.error(getActivity(), getResources().getString(R.string.error_occured_while_transmitting_transaction_with_renbevex), Toast.LENGTH_LONG).show();
            }
            java.util.List<PrintDocument> mPrintDocuments = new ArrayList<>();
            // Slips become print documents only when the app's merchant-slip setting is on, and
            // null or empty slips are skipped.
            if (((Globals) getActivity().getApplication()).shouldPrintMerchantSlip()) {
                for (IngenicoReceiptData ingenicoReceiptData : mIngenicoReceiptData) {
                    if (ingenicoReceiptData.getReceiptSlip() != null && !ingenicoReceiptData.getReceiptSlip().isEmpty()) {
                        mPrintDocuments.add(new PrintDocument("ingenicoSlip", ingenicoReceiptData.getReceiptSlip()));
                    }
                }
            }
            // The shared terminal state is reset so that a later payment does not see this
            // exchange's messages.
            mIngenicoReceiptData.clear();
            mIngenicoTransactionResponse = null;
            mIngenicoConfirmationReply = null;
            mIngenicoConfirmation = null;
            showProgress(false);
            // The fragment is dismissed on both branches, so after a failed submission the error
            // toast is the last thing the user sees.
            dismiss();
        }

        @Override
        protected void onCancelled() {
            // A cancelled task only releases the submit guard and restores the form; the
            // transaction is not submitted.
            mIngenicoConnectionTask = null;
            showProgress(false);
        }

        @Override
        protected void onProgressUpdate(String... messages){
            super.onProgressUpdate(messages);
            // Only the first published message is shown, and each ICC message replaces the
            // previous status text.
            String message = messages[0];
            mStatusMessage.setText(message);
        }
    }

    /**
     * Cross-fades between the form and the spinner. Visibility is set both before the fade and
     * again when it ends, so each view ends in the right state even if the animation is cut short
     * or replaced.
     */
    private void showProgress(final boolean show) {
        int animTime = getResources().getInteger(android.R.integer.config_longAnimTime);
        mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mPaymentFormView.animate().setDuration(animTime).alpha(
                show ? 0f : 1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(animTime).alpha(
                show ? 1f : 0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
