/*
 * Runs a card payment on a Solralio terminal over TCP from a dialog and passes the result on.
 * onCreateView converts the amount into the payment method's currency when the two differ, fills
 * the form, and wires the Process and Abort buttons. Process checks the amount against the order
 * balance and starts SolralioConnectionTask. The task sends an XML transaction request, answers
 * the terminal's replies on its listener, and forwards other messages to onProgressUpdate for
 * status text. The task and the UI share mTcpClient and the parsed reply fields through a weak
 * reference. onPostExecute posts the transaction on EventBus, runs a deferred payment request, or
 * queues a WorkManager upload.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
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

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Dialog that takes a card payment on a Solralio terminal over TCP. It converts the amount to the
 * payment method's currency when needed, sends a transaction request, answers the terminal's
 * messages, and hands the resulting PaymentTransaction on either through EventBus or a deferred
 * payment request.
 */
public class PaySolralioDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {
    private SolralioConnectionTask mSolralioConnectionTask;
    // UI references.
    private EditText mAmount;
    /**
     * The spinner's selected item text becomes the currency code of the new PaymentTransaction, so
     * it can differ from mAmountToPay's code.
     */
    private Spinner mCurrencyCode;
    private Button mProcess;
    private Button mAbort;
    private View mProgressView;
    private View mPaymentFormView;
    private TextView mStatusMessage;
    private TextView mStatusAmount;
    private TextView mStatusWarning;
    /**
     * Set before the view is created. onCreateView may overwrite its amount and currency during
     * conversion, and then reads it without a null check.
     */
    private CommercePrice mAmountToPay;
    private long mOrderId;
    private PaymentMethod mPaymentMethod;
    private Globals mGlobals;
    /**
     * Created by SolralioConnectionTask inside doInBackground and null until then, so Abort does
     * nothing before a connection exists. The message listener also uses it to send replies back
     * to the terminal.
     */
    TCPClient mTcpClient;
    /**
     * Stays 0 when no conversion took place. Otherwise it holds the rate that was used, and the
     * task writes it into the payload only when it is above 0.
     */
    private float mCurrencyConversion = 0;
    private boolean mAborting =false;
    /**
     * Its address is the fallback terminal address. The payment method's own IP address takes
     * precedence when it is non-empty.
     */
    SolralioDevice mSolralioDevice;
    /**
     * Written from parsed terminal messages on the task's listener and read on the UI thread in
     * onProgressUpdate. onPostExecute resets the reply and the confirmation to null after each
     * payment.
     */
    SolralioCardInfo mSolralioCardInfo;
    SolralioTransactionReply mSolralioTransactionReply;
    SolralioTransactionConfirmation mSolralioTransactionConfirmation;

    /**
     * When true, onViewCreated clicks Process at once, so the payment starts without the user
     * touching the form.
     */
    private boolean skipForm;
    /**
     * Each parsed transactionNotification is appended here in onProgressUpdate, and the list is
     * cleared in onPostExecute.
     */
    java.util.List<SolralioTransactionNotification> mSolralioTransactionNotifications = new ArrayList<>();

    public PaySolralioDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before the view is created. The object is kept by reference, so a currency
     * conversion in onCreateView changes the caller's CommercePrice too.
     */
    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        mAmountToPay = amountToPay;
    }

    /**
     * Must be set before the view is created. onCreateView, the Process handler and the task all
     * dereference it.
     */
    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    /**
     * Optional. When it is null and the payment method has no IP address, the task returns without
     * connecting.
     */
    public void setSolralioDevice(SolralioDevice solralioDevice) {
        mSolralioDevice = solralioDevice;
    }

    /**
     * Only read in onViewCreated, so it must be set before the view exists to have any effect.
     */
    public void setSkipForm(boolean skipForm) {
        this.skipForm = skipForm;
    }

    @Override
    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);
        // The application context is cast to Globals. The result is passed to the task and queried
        // for the balance-only and skip-dialog settings.
        mGlobals = ((Globals) getActivity().getApplicationContext());

        // Set up the payment form.
        mProgressView = view.findViewById(R.id.login_progress);
        mPaymentFormView = view.findViewById(R.id.order_payment_form);
        mAmount = (EditText) view.findViewById(R.id.amount);
        mProcess = (Button) view.findViewById(R.id.payment_process);
        mAbort = (Button) view.findViewById(R.id.paymentProcessAbort);
        mAbort.setVisibility(View.GONE);
        mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);
        mStatusMessage = (TextView) view.findViewById(R.id.payment_status_message);
        mStatusAmount = (TextView) view.findViewById(R.id.payment_status_amount);
        mStatusWarning = (TextView) view.findViewById(R.id.payment_status_warning);

        // The payment method's currency counts only when it is present and non-empty. Otherwise
        // the amount keeps its own currency.
        boolean clientTransactionsWithCurrency = false;
        String clientTransactionCurrencyCode = null;
        if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getCurrencyCode() != null && !mPaymentMethod.getPaymentMethodData().getCurrencyCode().isEmpty()) {
            clientTransactionsWithCurrency = true;
            clientTransactionCurrencyCode = mPaymentMethod.getPaymentMethodData().getCurrencyCode();
        }

        // Conversion runs only when the amount has a currency code and that code differs from the
        // method's code. An equal code leaves the amount untouched.
        if (clientTransactionsWithCurrency && mAmountToPay != null && mAmountToPay.getCurrencyCode() != null && !mAmountToPay.getCurrencyCode().equals(clientTransactionCurrencyCode)) {
            if (InitActivity.mCurrencies != null && InitActivity.mCurrencies.size() > 0) {
                for (RenbeVexCurrency currency : InitActivity.mCurrencies) {
                    // Matches the method's currency in the loaded currency list. Requiring a
                    // positive rate keeps the division below from using zero or a negative rate.
                    if (currency.getCode() != null && currency.getCode().equals(mPaymentMethod.getPaymentMethodData().getCurrencyCode()) && currency.getConversionRate() > 0) {
                        // Divides by the rate, then scales by 100 unless the target is ISK. For
                        // example, 15000 at rate 150 gives 100, which becomes 10000 for a non-ISK
                        // target.
                        float convertedAmount = mAmountToPay.getAmount() / currency.getConversionRate();
                        if (!mPaymentMethod.getPaymentMethodData().getCurrencyCode().equals("ISK")) {
                            convertedAmount = convertedAmount * 100;
                        }
                        mCurrencyConversion = currency.getConversionRate();
                        mAmountToPay.setAmount(convertedAmount);

                        mAmountToPay.setCurrencyCode(mPaymentMethod.getPaymentMethodData().getCurrencyCode());
                    }
                }
            }
        }

        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        // The field starts with the formatted, possibly converted amount, and the cursor is placed
        // after its last character.
        mAmount.setText(mAmountToPay.getAmountAsStringWithDecimal());
        mAmount.setSelection(mAmount.getText().length());
        // Preselects a spinner position for five known codes. Any other code keeps the spinner's
        // default item, and a null code would make this switch throw NullPointerException.
        switch (mAmountToPay.getCurrencyCode()) {
            case "EUR":
                mCurrencyCode.setSelection(2);
                break;
            case "GBP":
                mCurrencyCode.setSelection(3);
                break;
            case "USD":
                mCurrencyCode.setSelection(4);
                break;
            case "DKK":
                mCurrencyCode.setSelection(1);
                break;
            case "SEK":
                mCurrencyCode.setSelection(5);
                break;
        }
        // The amount cannot be edited when line items are highlighted, or when the settings
        // require paying the full order balance.
        if (!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }
        if (mGlobals.mustPayOrderBalance()) {
            mAmount.setEnabled(false);
            mAmount.setFocusable(false);
        }

        // Shows the keyboard with the dialog so the amount can be typed at once. The window is
        // then sized from the popup dimensions.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        getDialog().setTitle("Solralio");

        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);


        // Starts a payment: it validates the amount, locks the dialog, builds the
        // PaymentTransaction and launches the connection task.
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process is disabled while a payment is starting. This early return stops
                // repeated clicks, including the performClick calls from onEditorAction and
                // onViewCreated, from starting a second task.
                if (!mProcess.isEnabled()) {
                    return;
                }
                mProcess.setEnabled(false);

                mAmount.setError(null);

                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();

                // Check for a valid amount.
                try {
                    // The parsed value is discarded, since this only checks the text. Any parse
                    // failure shows an error and re-enables Process.
                    Double.parseDouble(amount);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    mProcess.setEnabled(true);
                    return;
                }
                // Non-ISK amounts are compared in minor units: "12.5" is formatted to "12.50" and
                // compared as 1250 against the balance amount. ISK amounts are compared as typed.
                String amountToCompare = amount;
                if (mAmountToPay != null && !mAmountToPay.getCurrencyCode().equals("ISK")) {
                    // The comma replace comes first because DecimalFormat follows the default
                    // locale and may print a comma. Every separator is then removed, leaving minor
                    // units.
                    amountToCompare = new DecimalFormat("0.00").format(Double.parseDouble(amount)).replace(",", ".").replace(".", "");
                }
                // The balance must be at least the compared figure. Otherwise the user gets an
                // error and Process is re-enabled.
                if (OrderFragment.mOrder.getBalance().getAmount() < Float.parseFloat(amountToCompare)){
                    mAmount.setError("Cannot pay more than order balance.");
                    mProcess.setEnabled(true);
                    return;
                }
                showProgress(true);

                // From here on the dialog cannot be cancelled by Back or by touching outside. Only
                // a deferred request's onError makes it cancelable again.
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                setCancelable(false);
                // Hides the keyboard, which was shown for the form, while the status view is on
                // screen.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(imm.isActive()){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mProcess.setVisibility(View.GONE);
                mStatusMessage.setText(getResources().getString(R.string.connecting_to_solralio_device));
                mStatusMessage.setVisibility(View.VISIBLE);
                // amountStr is shown to the user as typed. amountForInt goes into the transaction
                // and, for non-ISK, is in minor units, so "12.5" becomes "1250".
                final String amountStr = amount;
                String amountForInt = amount;
                if(mAmountToPay != null && !mAmountToPay.getCurrencyCode().equals("ISK")) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    double dd = Double.valueOf(amountForInt);
                    amountForInt = df.format(dd);
                    amountForInt = amountForInt.replace(",", ".").replace(".", "");
                }

                mStatusAmount.setText(amountStr.concat(" ").concat(currencyCode));
                mStatusAmount.setVisibility(View.VISIBLE);
                mStatusWarning.setVisibility(View.VISIBLE);

                // The transaction carries the amount string, the spinner's currency and the
                // order's entangle key. The task later reads a leading minus from this amount
                // string.
                PaymentTransaction paymentTransaction = mPaymentMethod.getNewPaymentTransaction(amountForInt, currencyCode, OrderFragment.mOrder.getEntangle_key());
                // Preset as the outcome message. It stays unless a confirmationReply arrives after
                // a transactionReply, which replaces it with the terminal's display text.
                paymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));

                // Runs on the thread pool executor rather than the default serial executor, so it
                // does not wait behind other AsyncTasks. The task receives the conversion rate for
                // the payload.
                new SolralioConnectionTask(paymentTransaction, mPaymentMethod, PaySolralioDialogFragment.this, mGlobals, mCurrencyConversion)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        // Sends an abort request when a TCP client exists. The button is hidden and disabled so
        // the request is sent once.
        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTcpClient != null) {
                    mAbort.setEnabled(false);
                    mStatusMessage.setText(getResources().getString(R.string.disconnecting));
                    mAbort.setVisibility(View.GONE);
                    mAborting = true;
                    // sendMessage runs on a separate thread, off the UI thread. Any exception it
                    // throws is reported to Bugsnag rather than crashing.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                // The message is prefixed with its length as 8 digits.
                                String message = "<abortTransaction>" + "1" + "</abortTransaction>";
                                int length = message.length();
                                String lengthString = String.format("%08d", length);
                                message = lengthString.concat(message);
                                mTcpClient.sendMessage(message);
                            } catch (Exception e) {
                                Bugsnag.notify(e);
                            }
                        }
                    }).start();
                }
            }
        });
        return view;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Triggers Process from the keyboard. A null key event, as sent for IME actions, or
     * ACTION_DOWN clicks Process, while other key actions are only consumed, so one key press
     * starts at most one click.
     */
    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Starts the payment at once when the settings skip the amount dialog or skipForm is set. This
     * runs after onCreateView has wired the Process listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (((Globals) getContext().getApplicationContext()).skipAmountToPayDialog()) {
            mProcess.performClick();
        } else if (skipForm) {
            mProcess.performClick();
        }
    }

    /**
     * Switches between the form and the progress view with a fade. With show true the form goes
     * GONE at once and the progress view is made VISIBLE in its animation end callback. With show
     * false the form returns and the progress view ends GONE.
     */
    private void showProgress(final boolean show) {
        int longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

        mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mPaymentFormView.animate().setDuration(longAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.animate().setDuration(longAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
    /**
     * Talks to the terminal on a background thread and reports back on the UI thread. It is static
     * and holds the fragment only weakly, so every access reads the reference again, and the
     * reference can be null once the fragment is collected.
     */
    private static class SolralioConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {

        private final PaymentTransaction mPaymentTransaction;
        private final PaymentMethod mPaymentMethod;
        /**
         * Copied from the payment method and used only as the channel of the cloud data event in
         * onPostExecute.
         */
        private final String mChannel;
        /**
         * Gathers debug messages, the transaction reply, receipts, card info, the busy flag and
         * the conversion rate. onPostExecute attaches it to the transaction.
         */
        private final PaymentPayload mPaymentPayload = new PaymentPayload();
        /**
         * Filled by receiptData messages on the listener and read when the confirmationReply
         * arrives.
         */
        private final java.util.List<SolralioReceiptData> mReceiptData = new ArrayList<>();
        private final WeakReference<PaySolralioDialogFragment> mWeakContext;
        private final Globals mGlobals;

        SolralioConnectionTask(PaymentTransaction paymentTransaction, PaymentMethod paymentMethod, PaySolralioDialogFragment context, Globals globals, float currencyConversion) {
            mPaymentTransaction = paymentTransaction;
            mChannel = paymentMethod.getChannel();
            mPaymentMethod = paymentMethod;
            mWeakContext = new WeakReference<>(context);
            mGlobals = globals;
            if(currencyConversion > 0){
                mPaymentPayload.setCurrencyConversion(String.valueOf(currencyConversion));
            }
        }

        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            // Returns null without contacting the terminal when the fragment is already gone.
            if (mWeakContext.get() == null) {
                return null;
            }
            int transactionType = 0;
            String amount;
            // A leading minus gives transaction type 20 and removes the sign, and any other amount
            // uses type 0. For example, "-500" becomes type 20 with amount "500".
            if (mPaymentTransaction.getAmount().substring(0, 1).equals("-")) {
                transactionType = 20;
                amount = mPaymentTransaction.getAmount().substring(1);
            } else {
                amount = mPaymentTransaction.getAmount();
            }

            // Card info is requested only when the method's setting is exactly the string "1". A
            // missing setting counts as false.
            boolean sendCardInfo = mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getSendCardInfo() != null && mPaymentMethod.getPaymentMethodData().getSendCardInfo().equals("1");

            String amountForRequest = amount;
            // ISK amounts arrive as typed and are scaled here by 100 and rounded, so "12.5"
            // becomes "1250". Other currencies are already in minor units from the click handler,
            // and Integer.parseInt below needs a whole number.
            if(mPaymentTransaction.getCurrencyCode().equals("ISK")){
                amountForRequest = String.valueOf(Math.round(Double.parseDouble(amountForRequest) * 100));
            }
            // Kept final so the listener can send the same amount back in its cardInfo reply.
            final String requestAmount = amountForRequest;
            SolralioTransactionRequest solralioTransactionRequest = new SolralioTransactionRequest(
                    mPaymentMethod.getPaymentMethodData().getMerchantId(),
                    mPaymentMethod.getPaymentMethodData().getTerminal(),
                    transactionType,
                    Integer.parseInt(amountForRequest),
                    0,
                    sendCardInfo
            );
            // Uses the device address unless the payment method has a non-empty IP address. With
            // neither, the task returns the transaction without connecting, so its status stays as
            // created.
            String address = "";
            if(mWeakContext.get().mSolralioDevice != null){
                address = mWeakContext.get().mSolralioDevice.getAddress();
            }
            if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getIpAddress() != null && mPaymentMethod.getPaymentMethodData().getIpAddress().length() != 0) {
                address = mPaymentMethod.getPaymentMethodData().getIpAddress();
            }
            if (address.length() == 0) {
                return mPaymentTransaction;
            }
            // The client gets a listener for incoming messages, the address, port 10676 and the
            // serialized request.
            mWeakContext.get().mTcpClient = new TCPClient(new TCPClient.OnMessageReceived() {
                @Override
                public void messageReceived(String message) {
                    // When the debug setting is "1", each raw message is recorded in the payload.
                    // This happens before the fragment check, so messages are logged even after
                    // the fragment is gone.
                    if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getDebug() != null && mPaymentMethod.getPaymentMethodData().getDebug().equals("1")) {
                        DebugInfo debugInfo = new DebugInfo(message);
                        mPaymentPayload.getDebugInfo().add(debugInfo);
                    }

                    if (mWeakContext.get() == null) {
                        return;
                    }
                    // A parser creator and a GsonXml instance are built for each message and used
                    // only for that message.
                    XmlParserCreator parserCreator = new XmlParserCreator() {
                        @Override
                        public XmlPullParser createParser() {
                            try {
                                return XmlPullParserFactory.newInstance().newPullParser();
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    };
                    GsonXml gsonXml = new GsonXmlBuilder()
                            .setXmlParserCreator(parserCreator)
                            .create();
                    // Messages are dispatched by content in this order: transactionReply, cardInfo
                    // by exact prefix, confirmationReply, then everything else, which goes to
                    // onProgressUpdate.
                    if (message.contains("<transactionReply>")) {
                        try {
                            // A parse failure is reported and leaves the field as it was, which is
                            // null after the last reset.
                            mWeakContext.get().mSolralioTransactionReply = gsonXml.fromXml(message, SolralioTransactionReply.class);
                        } catch (JsonSyntaxException e) {
                            Bugsnag.notify(e);
                        }
                        // The confirmation echoes the reply's stan, amount, terminal number and
                        // currency, together with the method's merchant id, and is sent back on
                        // the same connection.
                        if (mWeakContext.get().mSolralioTransactionReply != null) {
                            mPaymentPayload.setSolralioTransactionReply(mWeakContext.get().mSolralioTransactionReply);
                            SolralioTransactionConfirmation solralioTransactionConfirmation = new SolralioTransactionConfirmation();
                            solralioTransactionConfirmation.setMerchantID(mPaymentMethod.getPaymentMethodData().getMerchantId());
                            solralioTransactionConfirmation.setStan(mWeakContext.get().mSolralioTransactionReply.getStan());
                            solralioTransactionConfirmation.setAmount(mWeakContext.get().mSolralioTransactionReply.getAmount());
                            solralioTransactionConfirmation.setTerminalNumber(mWeakContext.get().mSolralioTransactionReply.getTerminalNumber());
                            solralioTransactionConfirmation.setTransactionCurrency(mWeakContext.get().mSolralioTransactionReply.getCurrencyCode());
                            mWeakContext.get().mTcpClient.sendMessage(solralioTransactionConfirmation.toString());
                        }
                    } else if (message.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><cardInfo>")) {
                        try {
                            mWeakContext.get().mSolralioCardInfo = gsonXml.fromXml(message, SolralioCardInfo.class);
                        } catch (JsonSyntaxException e) {
                            Bugsnag.notify(e);
                        }
                        if (mWeakContext.get().mSolralioCardInfo != null) {
                            String merchantId = mPaymentMethod.getPaymentMethodData().getMerchantId();
                            String terminalId = mPaymentMethod.getPaymentMethodData().getTerminal();
                            // The reply carries the same amount as the request.
                            String amountToPay = requestAmount;
                            // Answers every parsed cardInfo with "proceed" and the request amount.
                            SolralioCardInfoReply solralioCardInfoReply = new SolralioCardInfoReply(merchantId, terminalId, "proceed", amountToPay);
                            mWeakContext.get().mTcpClient.sendMessage(solralioCardInfoReply.toString());
                        }
                    } else if (message.contains("<confirmationReply>")) {
                        // Published first, so onProgressUpdate can show the reply's display text,
                        // then parsed here as well.
                        publishProgress(message);
                        try {
                            mWeakContext.get().mSolralioTransactionConfirmation = gsonXml.fromXml(message, SolralioTransactionConfirmation.class);
                        } catch (JsonSyntaxException e) {
                            Bugsnag.notify(e);
                        }
                        // The outcome comes from the earlier transactionReply, not from this
                        // confirmation. Response code "0" marks success and sets process, and any
                        // other code only replaces the friendly message.
                        if (mWeakContext.get().mSolralioTransactionReply != null) {
                            if (mWeakContext.get().mSolralioTransactionReply.getResponseCode().equals("0")) {
                                mPaymentTransaction.setStatus("success");
                                mPaymentTransaction.setProcess(true);
                                mPaymentTransaction.setFriendlyMessage(mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText());
                            } else {
                                mPaymentTransaction.setFriendlyMessage(mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText());
                            }
                            // The receipt data was collected on this socket thread from earlier
                            // receiptData messages, in the order they arrived.
                            for (SolralioReceiptData solralioReceiptData : mReceiptData) {
                                // Slips are classified by their merchantSlip or cardholderSlip
                                // tag. A later slip of the same kind overwrites an earlier one.
                                if (solralioReceiptData.getReceiptSlip() != null && !solralioReceiptData.getReceiptSlip().isEmpty()) {
                                    String receiptSlip = solralioReceiptData.getReceiptSlip();
                                    if (receiptSlip.contains("<merchantSlip>")) {
                                        mPaymentPayload.setSolralioMerchantReceipt(receiptSlip);
                                    } else if (receiptSlip.contains("<cardholderSlip>")) {
                                        mPaymentPayload.setSolralioCardholderReceipt(receiptSlip);
                                    }
                                }
                            }
                            if (mWeakContext.get() != null && mWeakContext.get().mSolralioCardInfo != null) {
                                mPaymentPayload.setSolralioCardInfo(mWeakContext.get().mSolralioCardInfo);
                            }
                            // The payload is attached here only when a transactionReply exists.
                            // onPostExecute attaches it again in every case.
                            mPaymentTransaction.setPayload(mPaymentPayload);

                        }
                        try {
                            // The listener pauses 1600 ms after handling the confirmation.
                            // Interruption is reported and does not stop processing.
                            Thread.sleep(1600);
                        } catch (InterruptedException e) {
                            Bugsnag.notify(e);
                        }
                    } else {
                        // Receipt data is stored for the confirmation step and is also published
                        // like every other unmatched message.
                        if (message.contains("<receiptData>")) {
                            try {
                                SolralioReceiptData solralioReceiptData = gsonXml.fromXml(message, SolralioReceiptData.class);
                                if (solralioReceiptData != null) {
                                    mReceiptData.add(solralioReceiptData);
                                }
                            } catch (JsonSyntaxException e) {
                                Bugsnag.notify(e);
                            }
                        }
                        // Every message not matched above, including "<busy />" and
                        // transactionNotification, reaches onProgressUpdate on the UI thread.
                        publishProgress(message);
                    }
                }
            }, address, 10676, solralioTransactionRequest.toString());
            // Runs the client on this background thread. The transaction is returned once run
            // returns.
            mWeakContext.get().mTcpClient.run();
            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(PaymentTransaction paymentTransaction) {
            // Attaches the payload on every path, so debug info and the busy flag reach the result
            // even when no confirmation arrived.
            mPaymentTransaction.setPayload(mPaymentPayload);
            if (mWeakContext.get() != null) {
                mWeakContext.get().mStatusMessage.setVisibility(View.GONE);
                // While the fragment is attached the result goes through EventBus or a payment
                // request. Otherwise it is uploaded through WorkManager.
                if (mWeakContext.get().isAdded()) {
                    MainActivity mainActivity = (MainActivity) mWeakContext.get().getActivity();
                    boolean showCorrectDialog = true;
                    if (mWeakContext.get().getArguments() != null) {
                        // Defaults to true only when there are no arguments. With arguments but no
                        // "showResult" key, Bundle.getBoolean returns false.
                        showCorrectDialog = mWeakContext.get().getArguments().getBoolean("showResult");
                    }

                    // Unless the settings route payments through the payment request service, the
                    // transaction is posted as a "new" PaymentTransactionEvent and the dialog is
                    // closed right away.
                    if (!mGlobals.shouldRouteAllPaymentsWithPaymentRequestService()) {
                        EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, showCorrectDialog));
                        mWeakContext.get().showProgress(false);
                        mWeakContext.get().dismiss();
                        return;
                    }
                    PaymentRequest.PaymentRequestResponseListener paymentRequestResponseListener =
                            new PaymentRequest.PaymentRequestResponseListener() {
                                @Override
                                public void onApproved(PaymentRequestResponse response, CommerceOrderResponse commerceOrderResponse) {
                                    // The fragment may already be gone, so any exception from
                                    // closing it is ignored. The approved dialog is still shown on
                                    // the activity captured earlier.
                                    try {
                                        mWeakContext.get().showProgress(false);
                                        mWeakContext.get().dismiss();
                                    } catch (Exception e) {

                                    }
                                    if (mWeakContext.get() != null) {
                                        mainActivity.showPaymentApprovedDialog(response.getAsPaymentTransaction(), commerceOrderResponse);
                                    }
                                }

                                @Override
                                public void onDeclined(PaymentRequestResponse response) {
                                    try {
                                        mWeakContext.get().showProgress(false);
                                        mWeakContext.get().dismiss();
                                    } catch (Exception e) {

                                    }
                                    if (mWeakContext.get() != null) {
                                        mainActivity.showPaymentDeclinedDialog(response.getAsPaymentTransaction());
                                    }
                                }

                                @Override
                                public void onError(PaymentRequestResponse response) {
                                    // On error the dialog stays open, returns from progress to the
                                    // form, and becomes cancelable again so the user can close it.
                                    mWeakContext.get().showProgress(false);
                                    mWeakContext.get().setCancelable(true);
                                    mWeakContext.get().getDialog().setCancelable(true);
                                    mWeakContext.get().getDialog().setCanceledOnTouchOutside(true);
                                }
                            };

                    // Built only when the order has a customer. The first argument stays null, and
                    // the name comes from the address name line when present.
                    PaymentRequestBillingInfo paymentRequestBillingInfo = null;
                    if(OrderFragment.mOrder != null && OrderFragment.mOrder.getCustomer() != null){
                        String ssn = null;
                        String name = null;

                        if(OrderFragment.mOrder.getCustomer().getAddress() != null && OrderFragment.mOrder.getCustomer().getAddress().getNameLine() != null){
                            name = OrderFragment.mOrder.getCustomer().getAddress().getNameLine();
                        }
                        paymentRequestBillingInfo = new PaymentRequestBillingInfo(
                                ssn,
                                name,
                                OrderFragment.mOrder.getCustomer().getSSN(),
                                OrderFragment.mOrder.getCustomer().getEmail(),
                                OrderFragment.mOrder.getCustomer().getPhone());
                    }


                    String unit = null;

                    // The unit is passed as its id in string form, or null when the order has
                    // none.
                    if(OrderFragment.mOrder.getUnit() != null){
                        unit = String.valueOf(OrderFragment.mOrder.getUnit().getId());
                    }
                    Gson gson = new GsonBuilder()
                            .create();

                    // The payload is serialized to JSON and stored as a string value under
                    // "payload", so it travels as text inside the JSON object.
                    String payloadJson = gson.toJson(paymentTransaction.getPayload());
                    JsonObject object = new JsonObject();
                    object.addProperty("payload", payloadJson);


                    // The amount is the transaction's string parsed as a float: minor units for
                    // non-ISK, as typed for ISK, negative when it had a leading minus.
                    PaymentRequest paymentRequest = new PaymentRequest(
                            paymentRequestBillingInfo,
                            mPaymentMethod.getMethodId(),
                            Float.valueOf(paymentTransaction.getAmount()),
                            mPaymentTransaction.getCurrencyCode(),
                            object,
                            OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed(),
                            unit,
                            null,
                            OrderFragment.mOrder.getSequence()
                    );



                    // Keeps the dialog open while the deferred request runs. Failures here are
                    // ignored because the fragment may already be gone.
                    try {
                        mWeakContext.get().setCancelable(false);
                    } catch (Exception e) {

                    }
                    // The listener above receives the outcome. The company, default channel,
                    // location and payment method UUIDs identify where the request is filed.
                    PaymentRequest.executeDeferredPaymentRequest(mWeakContext.get().getActivity(),
                            paymentRequestResponseListener,
                            InitActivity.mCompany.getUuid(),
                            mGlobals.getDefaultChannelUUID(),
                            mGlobals.getDefaultLocationUUID(),
                            mPaymentMethod.getUuid(),
                            paymentRequest,
                            paymentTransaction);
                } else {

                    // The fragment is no longer attached, so the transaction is saved as a
                    // PaymentTransaction cloud data event for a background worker to send.
                    Gson gson = new GsonBuilder()
                            .create();
                    // The creation time is stored as whole seconds since the epoch, cast to int.
                    paymentTransaction.setCreated((int) (System.currentTimeMillis() / 1000L));
                    GoogleCloudDataEvent cloudDataEvent = new GoogleCloudDataEvent(
                            "PaymentTransaction",
                            paymentTransaction.getUuid(),
                            gson.toJson(paymentTransaction),
                            InitActivity.mCompany.getUuid(),
                            mChannel
                    );



                    // The upload runs only with a network connection and retries with a linear
                    // backoff starting at 10000 ms.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();

                    Data inputData = new Data.Builder()
                            .putString("entity", cloudDataEvent.entity)
                            .putString("entityUUID", cloudDataEvent.entityUUID)
                            .putString("entityType", cloudDataEvent.entityType)
                            .putString("organization", cloudDataEvent.organization)
                            .putString("channel", cloudDataEvent.channel)
                            .build();

                    // The event fields go in as input data, and the entity type is added as the
                    // work tag.
                    OneTimeWorkRequest syncIncidentWorkRequest =
                            new OneTimeWorkRequest.Builder(GoogleCloudDataEventSyncWorker.class)
                                    .setConstraints(constraints)
                                    .setBackoffCriteria(
                                            BackoffPolicy.LINEAR,
                                            10000,
                                            TimeUnit.MILLISECONDS
                                    )
                                    .setInputData(inputData)
                                    .addTag(cloudDataEvent.entityType)
                                    .build();


                    // Uses the application instance as the context for WorkManager.
                    WorkManager.getInstance(mGlobals).enqueue(syncIncidentWorkRequest);
                }
                // Per-transaction state is reset so a reused instance does not carry old replies
                // into the next payment; the receipts belong to the task.
                if (mWeakContext.get() != null) {
                    mWeakContext.get().mSolralioTransactionNotifications.clear();
                    mWeakContext.get().mSolralioTransactionConfirmation = null;
                    mWeakContext.get().mSolralioTransactionReply = null;
                    try {
                        // State loss is allowed because this can run after the activity has saved
                        // its state.
                        // A pending deferred request keeps the dialog open for its listener.
                        if (!mWeakContext.get().isAdded() || !mGlobals.shouldRouteAllPaymentsWithPaymentRequestService()) {
                            mWeakContext.get().dismissAllowingStateLoss();
                        }
                    } catch (Exception e) {
                        // A failure while dismissing is only reported, so the reset above still
                        // holds.
                        Bugsnag.notify(e);
                    }
                }
            }
        }

        /**
         * Runs on the UI thread for each message published by the listener. It updates the status
         * text, the busy flag and the Abort button.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            String message = values[0];
            Object correctObject = null;
            Log.d("TCP", "response " + values[0]);
            // Only this exact string counts as busy. It updates the status text and friendly
            // message and marks the payload, and parsing below still runs.
            if (message.equals("<busy />")) {
                mWeakContext.get().mStatusMessage.setText(mWeakContext.get().getResources().getString(R.string.device_is_busy));
                mPaymentTransaction.setFriendlyMessage(mWeakContext.get().getResources().getString(R.string.device_is_busy));
                mPaymentPayload.setDeviceIsBusy(true);
            }
            XmlParserCreator parserCreator = new XmlParserCreator() {
                @Override
                public XmlPullParser createParser() {
                    try {
                        return XmlPullParserFactory.newInstance().newPullParser();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            };
            GsonXml gsonXml = new GsonXmlBuilder()
                    .setXmlParserCreator(parserCreator)
                    .create();
            // Shows the notification's message text. Abort is shown or hidden by the options'
            // mayAbort flag, and when options are missing its visibility is left unchanged.
            if (message.contains("<transactionNotification>")) {
                try {
                    correctObject = gsonXml.fromXml(message, SolralioTransactionNotification.class);
                } catch (JsonSyntaxException e) {
                    Bugsnag.notify(e);
                }
                if (correctObject != null) {
                    SolralioTransactionNotification solralioTransactionNotification = (SolralioTransactionNotification) correctObject;
                    mWeakContext.get().mStatusMessage.setText(solralioTransactionNotification.getMessage());
                    if(solralioTransactionNotification.getOptions() != null && solralioTransactionNotification.getOptions().getMayAbort() == false){
                        mWeakContext.get().mAbort.setVisibility(View.GONE);
                    }else if(solralioTransactionNotification.getOptions() != null && solralioTransactionNotification.getOptions().getMayAbort() == true){
                        mWeakContext.get().mAbort.setVisibility(View.VISIBLE);
                    }
                    // Each parsed notification is kept in the fragment's list until onPostExecute
                    // clears it.
                    mWeakContext.get().mSolralioTransactionNotifications.add(solralioTransactionNotification);
                }
            } else if (message.contains("<confirmationReply>")) {
                try {
                    mWeakContext.get().mSolralioTransactionConfirmation = gsonXml.fromXml(message, SolralioTransactionConfirmation.class);
                } catch (JsonSyntaxException e) {
                    Bugsnag.notify(e);
                }
                if (mWeakContext.get().mSolralioTransactionReply != null && mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText() != null) {
                    mWeakContext.get().mStatusMessage.setText(mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText());
                }
            }
            Log.d("TCP", "response " + values[0]);

        }
    }
}
