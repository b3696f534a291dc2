/*
 * Collects a card payment amount in a dialog and hands it to a network card terminal through a
 * payment SDK. A click on the process button validates the amount against the order balance, locks
 * the dialog and converts non-ISK amounts to hundredths. The click can also come from the keyboard
 * or from onViewCreated. It then starts the nested connection task, which picks the terminal
 * address and drives the SDK off the UI thread. That task's onPostExecute either queues the
 * transaction for background sync, sends it as a deferred payment request, or posts it on the
 * EventBus and closes the dialog. Terminal messages handled in onProgressUpdate fill the
 * fragment's notification, receipt and confirmation fields, which onPostExecute clears at the end.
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
import com.solralio.payment_sdk.AmountTotals;
import com.solralio.payment_sdk.Basket;
import com.solralio.payment_sdk.CommerceListenerAdapter;
import com.solralio.payment_sdk.Decimal;
import com.solralio.payment_sdk.KeyedEntryPromptOption;
import com.solralio.payment_sdk.LoginCredentials;
import com.solralio.payment_sdk.OriginatorType;
import com.solralio.payment_sdk.Payment;
import com.solralio.payment_sdk.PaymentCompletedEvent;
import com.solralio.payment_sdk.PaymentSdk;
import com.solralio.payment_sdk.PsdkDeviceInformation;
import com.solralio.payment_sdk.TransactionEvent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements the editor action listener so the keyboard action on the amount field submits the
 * form through the process button.
 */
public class PaySolralioP400DialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

    private EditText mAmount;
    private Button mProcess;
    private Button mAbort;
    private Spinner mCurrencyCode;

    private View mProgressView;
    private View mPaymentFormView;

    private TextView mStatusMessage;
    private TextView mStatusAmount;
    private TextView mStatusWarning;
    /**
     * Client used only by the abort button; while it is null, pressing abort does nothing.
     */
    TCPClient mTcpClient;

    private SolralioConnectionTask mSolralioConnectionTask;

    private Globals mGlobals;
    /**
     * Read in onCreateView without a null check, so setmAmountToPay must run before the dialog's
     * view is created.
     */
    private CommercePrice mAmountToPay;
    private long mOrderId;
    private PaymentMethod mPaymentMethod;
    /**
     * Its address is the fallback terminal IP, used when the payment method data carries no
     * non-empty IP address.
     */
    SolralioDevice mSolralioDevice;
    /**
     * When true, onViewCreated submits the form at once with the prefilled amount, so the seller
     * never has to press the button.
     */
    private boolean skipForm;
    /**
     * Set to true once the seller asks the terminal to abort the running transaction.
     */
    private boolean mAborting = false;

    /**
     * Appended to by onProgressUpdate as terminal messages arrive and emptied in onPostExecute, so
     * each payment starts with empty lists.
     */
    java.util.List<SolralioTransactionNotification> mSolralioTransactionNotifications = new ArrayList<>();
    java.util.List<SolralioReceiptData> mSolralioReceiptData = new ArrayList<>();

    /**
     * Latest parsed confirmation and reply from the terminal; both are reset to null together with
     * the lists when the task finishes.
     */
    SolralioTransactionConfirmation mSolralioTransactionConfirmation;
    SolralioTransactionReply mSolralioTransactionReply;
    SolralioCardInfo mSolralioCardInfo;

    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        this.mAmountToPay = amountToPay;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public void setSolralioDevice(SolralioDevice device) {
        this.mSolralioDevice = device;
    }

    public void setSkipForm(boolean skipForm) {
        this.skipForm = skipForm;
    }

    @Override
    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    /**
     * Builds the form, fills it from mAmountToPay, sizes the dialog and wires both buttons. The
     * process button's listener is the single path that starts a payment, whether it is reached by
     * a click, a keyboard action or onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);

        // The cast requires the application object to be a Globals instance; any other application
        // class throws ClassCastException here.
        mGlobals = (Globals) getActivity().getApplicationContext();

        mProgressView = view.findViewById(R.id.login_progress);
        mPaymentFormView = view.findViewById(R.id.order_payment_form);

        mAmount = (EditText) view.findViewById(R.id.amount);
        mProcess = (Button) view.findViewById(R.id.payment_process);
        mAbort = (Button) view.findViewById(R.id.paymentProcessAbort);
        // Abort stays hidden until a transaction notification reports that the terminal allows
        // aborting.
        mAbort.setVisibility(View.GONE);

        mCurrencyCode = view.findViewById(R.id.currency_code);

        mStatusMessage = (TextView) view.findViewById(R.id.payment_status_message);
        mStatusAmount = (TextView) view.findViewById(R.id.payment_status_amount);
        mStatusWarning = (TextView) view.findViewById(R.id.payment_status_warning);

        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        mAmount.setText(mAmountToPay.getAmountAsStringWithDecimal());
        // Places the cursor after the prefilled amount, so typing appends to it instead of
        // inserting at the start.
        mAmount.setSelection(mAmount.getText().length());

        // EUR selects spinner position 2; ISK and every other code leave the spinner's default
        // selection. The currency sent is whatever item the spinner then shows.
        switch (mAmountToPay.getCurrencyCode()) {
            case "EUR":
                mCurrencyCode.setSelection(2);
                break;
            case "ISK":
                default:
                    break;
        }


        // When the order has highlighted line items, the prefilled amount is locked and the seller
        // cannot edit it.
        if (!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }


        Window window = getDialog().getWindow();

        if (window != null) {
            // Shows the soft keyboard as soon as the dialog opens, since the amount field already
            // has focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }


        getDialog().setTitle("Solralio");

        // The dialog size comes from dimension resources rather than from the layout's own
        // measurements.
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);

        getDialog().getWindow().setLayout(width, height);

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against double submits: the button is disabled first and re-enabled only
                // when validation fails.
                if (!mProcess.isEnabled())
                    return;

                mProcess.setEnabled(false);
                mAmount.setError(null);

                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();

                String displayAmount = amount;

                // The parse only validates the text. An empty field or a value such as "12,5"
                // throws here and returns with an error and the button enabled again.
                try {
                    double doubleAmount = Double.parseDouble(amount);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    mProcess.setEnabled(true);
                    return;
                }

                /*Amount may not exceed the order balance*/
                if (OrderFragment.mOrder.getBalance().getAmount() < Float.parseFloat(amount)) {
                    // Compared as float: with a balance of 100, an entry of 150 is rejected, while
                    // an entry of exactly 100 passes.
                    mAmount.setError("Cannot pay more than order balance.");
                    mProcess.setEnabled(true);
                    return;
                }


                // From here the dialog cannot be closed by touch or back. Only onError in the
                // deferred request listener makes it cancellable again.
                showProgress(true);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Hides the keyboard that was forced visible when the dialog opened.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                mProcess.setVisibility(View.GONE);
                mStatusMessage.setText(getResources().getString(R.string.connecting_to_solralio_device));
                mStatusMessage.setVisibility(View.VISIBLE);

                // Shows the amount as typed plus the currency, before any conversion to hundredths
                // below.
                mStatusAmount.setText(displayAmount.concat(" ").concat(currencyCode));
                mStatusAmount.setVisibility(View.VISIBLE);
                mStatusWarning.setVisibility(View.VISIBLE);

                // Non-ISK amounts are sent in hundredths: "12.5" formats to "12.50" and loses its
                // point to become "1250". Locale.ROOT keeps the separator a point whatever the
                // device locale. ISK amounts stay as typed and get two zeros appended in
                // doInBackground.
                if (mAmountToPay != null && !mAmountToPay.getCurrencyCode().equals("ISK")) {
                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    double tmpAmount = Double.valueOf(displayAmount);
                    amount = formatter.format(tmpAmount);
                    amount = amount.replace(".", "");
                }

                // The seller-cancel text is the default friendly message; a completed event from
                // the terminal replaces it. The task then owns the transaction and fills in its
                // status and payload.
                PaymentTransaction paymentTransaction = mPaymentMethod.getNewPaymentTransaction(amount, currencyCode, OrderFragment.mOrder.getEntangle_key());
                paymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));
                new SolralioConnectionTask(paymentTransaction, mPaymentMethod, PaySolralioP400DialogFragment.this, mGlobals).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding and disabling the button first prevents a second abort while the first
                // one is being sent.
                if (mTcpClient != null) {
                    mAbort.setEnabled(false);
                    mStatusMessage.setText(getResources().getString(R.string.disconnecting));
                    mAbort.setVisibility(View.GONE);
                    mAborting = true;
                    // The send runs on a new thread so the click handler returns at once; any
                    // exception is only reported to Bugsnag.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mTcpClient.sendMessage("00000038<abortTransaction>1</abortTransaction>");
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
     * Both branches return true, so the action is consumed and the keyboard does not act on it
     * further.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, not only Done, starts the payment; Enter counts on key down only.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Auto-submits when the global setting or skipForm asks for it. This runs after onCreateView,
     * so the click listener is set and the amount is already prefilled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Globals mGlobals = (Globals) getContext().getApplicationContext();
        if (mGlobals.skipAmountToPayDialog()) {
            mProcess.performClick();
        } else if (skipForm) {
            mProcess.performClick();
        }
    }

    /**
     * Cross-fades between the form and the progress indicator. Visibility is set before the fade
     * and set again when it ends, so the final state holds once the animation completes.
     */
    private void showProgress(final boolean show) {
        int longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

        mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mPaymentFormView.animate().setDuration(longAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(longAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Static and holding only a weak reference to the fragment, so the running task does not keep
     * the fragment reachable. Every use of the fragment goes through mWeakContext.get(), which
     * returns null once the fragment has been collected.
     */
    private static class SolralioConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {

        private final WeakReference<PaySolralioP400DialogFragment> mWeakContext;
        private final PaymentMethod mPaymentMethod;
        private final String mChannel;
        private final Globals mGlobals;
        private final PaymentTransaction mPaymentTransaction;
        /**
         * Filled in onProgressUpdate, for example with the busy flag, and attached to the
         * transaction at the start of onPostExecute.
         */
        private final PaymentPayload mPaymentPayload = new PaymentPayload();
        private final PaymentSdk mPaymentSdk;
        SolralioConnectionTask(PaymentTransaction paymentTransaction, PaymentMethod paymentMethod, PaySolralioP400DialogFragment payCardContext, Globals gGlobals) {
            mPaymentTransaction = paymentTransaction;
            mChannel = paymentMethod.getChannel();
            mPaymentMethod = paymentMethod;
            mWeakContext = new WeakReference<>(payCardContext);
            mGlobals = gGlobals;
            // Each task creates its own SDK instance from the application object on the thread
            // that builds the task.
            mPaymentSdk = PaymentSdk.create(gGlobals);

        }

        @Override
        protected PaymentTransaction doInBackground(Void... voids) {
            // A null result still reaches onPostExecute, which attaches the payload and then
            // returns because the fragment is gone.
            if (mWeakContext.get() == null)
                return null;

            // Drops a leading minus so the terminal always gets a positive amount: "-1250" becomes
            // "1250".
            String transactionAmount = mPaymentTransaction.getAmount().substring(0, 1).equals("-") ? mPaymentTransaction.getAmount().substring(1) : mPaymentTransaction.getAmount();

            boolean sendCardInfo = false;

            if (mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getSendCardInfo() != null && mPaymentMethod.getPaymentMethodData().getSendCardInfo().equals("1")) {
                sendCardInfo = true;
            }

            // ISK has no hundredths in the typed text, so "1500" becomes "150000". Both currencies
            // then reach the Decimal step as hundredths.
            boolean isIsk = mPaymentTransaction.getCurrencyCode().equals("ISK");

            if (isIsk) {
                transactionAmount = transactionAmount.concat("00");
            }

            // The device address is the default; a non-empty IP in the payment method data
            // overrides it. With neither, the task returns the transaction unchanged without
            // contacting a terminal.
            String ipAddress = "";

            if (mWeakContext.get().mSolralioDevice != null) {
                ipAddress = mWeakContext.get().mSolralioDevice.getAddress();
            }

            if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null && mPaymentMethod.getPaymentMethodData().getIpAddress() != null && mPaymentMethod.getPaymentMethodData().getIpAddress().length() != 0) {
                ipAddress = mPaymentMethod.getPaymentMethodData().getIpAddress();
            }

            if (ipAddress.length() == 0)
                return mPaymentTransaction;

            // Selects the SDK's device without remembering it. The values map below then points
            // the connection at the chosen IP over TCP/IP.
            PsdkDeviceInformation gDevice = mPaymentSdk.getDeviceInformation();
            boolean remember = false;
            mPaymentSdk.UseDevice(gDevice, remember);
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("DEVICE_CONNECTION_TYPE_KEY", "tcpip");
            values.put("DEVICE_ADDRESS_KEY", ipAddress);
            // The terminal's answer comes as the payment's completed event: status 0 books it as
            // approved, any other as declined, with the terminal's text.
            mPaymentSdk.initializeFromValues(new CommerceListenerAdapter() {
                @Override
                public void handleTransactionEvent(TransactionEvent transactionEvent) {
                    if (transactionEvent instanceof PaymentCompletedEvent) {
                        mPaymentTransaction.setStatus(transactionEvent.getStatus() == 0 ? "success" : "failure");
                        mPaymentTransaction.setFriendlyMessage(transactionEvent.getMessage());
                    }
                }
            }, values);
            // Login must follow initialization and come before the session and the payment are
            // started on the transaction manager.
            LoginCredentials credentials = LoginCredentials.createWith2("username", null, null, null);
            mPaymentSdk.getTransactionManager().loginWithCredentials(credentials);

            // Session transaction with every value left unset
            mPaymentSdk.getTransactionManager().startSession2(new com.solralio.payment_sdk.Transaction() {
                @Override
                public String getAcquirerId() {
                    return null;
                }

                @Override
                public String getAcquirerMerchantId() {
                    return null;
                }

                @Override
                public String getAcquirerTerminalId() {
                    return null;
                }

                @Override
                public boolean getAllowsKeyedEntry() {
                    return false;
                }

                @Override
                public Decimal getAmount() {
                    return null;
                }

                @Override
                public AmountTotals getAmountTotals() {
                    return null;
                }

                @Override
                public Basket getBasket() {
                    return null;
                }

                @Override
                public String getCashierDisplayName() {
                    return null;
                }

                @Override
                public String getCashierId() {
                    return null;
                }

                @Override
                public String getCurrency() {
                    return null;
                }

                @Override
                public String getCustomerEmail() {
                    return null;
                }

                @Override
                public String getCustomerLanguage() {
                    return null;
                }

                @Override
                public String getCustomerPhoneNumber() {
                    return null;
                }

                @Override
                public Decimal getDonationAmount() {
                    return null;
                }

                @Override
                public String getGatewayMerchantId() {
                    return null;
                }

                @Override
                public String getGatewayTerminalId() {
                    return null;
                }

                @Override
                public Decimal getGratuityAmount() {
                    return null;
                }

                @Override
                public String getInvoiceId() {
                    return null;
                }

                @Override
                public ArrayList<KeyedEntryPromptOption> getKeyedEntryPromptOptions() {
                    return null;
                }

                @Override
                public String getLane() {
                    return null;
                }

                @Override
                public OriginatorType getOriginator() {
                    return null;
                }

                @Override
                public ArrayList<Payment> getPayments() {
                    return null;
                }

                @Override
                public com.solralio.payment_sdk.Transaction getReferenceTransaction() {
                    return null;
                }

                @Override
                public String getReferenceTransactionId() {
                    return null;
                }

                @Override
                public int getShiftId() {
                    return 0;
                }

                @Override
                public Decimal getTaxAmount() {
                    return null;
                }

                @Override
                public String getTransactionId() {
                    return null;
                }

                @Override
                public String getVenue() {
                    return null;
                }

                @Override
                public void setAcquirerId(String acquirerId) {
                }

                @Override
                public void setAcquirerMerchantId(String acquirerMerchantId) {
                }

                @Override
                public void setAcquirerTerminalId(String acquirerTerminalId) {
                }

                @Override
                public void setAllowsKeyedEntry(boolean allowsKeyedEntry) {
                }

                @Override
                public void setAmountTotals(AmountTotals amountTotals) {
                }

                @Override
                public void setBasket(Basket basket) {
                }

                @Override
                public void setCashierDisplayName(String cashierDisplayName) {
                }

                @Override
                public void setCashierId(String cashierId) {
                }

                @Override
                public void setCurrency(String currency) {
                }

                @Override
                public void setCustomerEmail(String customerEmail) {
                }

                @Override
                public void setCustomerLanguage(String customerLanguage) {
                }

                @Override
                public void setCustomerPhoneNumber(String customerPhoneNumber) {
                }

                @Override
                public void setGatewayMerchantId(String gatewayMerchantId) {
                }

                @Override
                public void setGatewayTerminalId(String gatewayTerminalId) {
                }

                @Override
                public void setInvoiceId(String invoiceId) {
                }

                @Override
                public void setKeyedEntryPromptOptions(ArrayList<KeyedEntryPromptOption> keyedEntryPromptOptions) {
                }

                @Override
                public void setLane(String lane) {
                }

                @Override
                public void setOriginator(OriginatorType originator) {
                }

                @Override
                public void setPayments(ArrayList<Payment> payments) {
                }

                @Override
                public void setReferenceTransaction(com.solralio.payment_sdk.Transaction referenceTransaction) {
                }

                @Override
                public void setReferenceTransactionId(String referenceTransactionId) {
                }

                @Override
                public void setShiftId(int shiftId) {
                }

                @Override
                public void setTransactionId(String transactionId) {
                }

                @Override
                public void setVenue(String venue) {
                }
            });

            Payment payment = Payment.create();
            AmountTotals requestedAmounts = payment.getRequestedAmounts();
            // transactionAmount is in hundredths (minor units), so the terminal's amount has scale 2.
            Decimal amount = Decimal.valueOf(new BigDecimal(transactionAmount).movePointLeft(2));
            // Subtotal and total are the same value because tax and gratuity are zero. For
            // example, "150000" from an ISK entry of 1500 gives 1500.00 for both.
            requestedAmounts.setSubtotal(amount);
            requestedAmounts.setTax(new Decimal(0.0));
            requestedAmounts.setGratuity(new Decimal(0.0));
            requestedAmounts.setTotal(amount);
            // The returned transaction has a status only if the completed event has already been
            // handled. The listener writes into the same object that is returned.
            mPaymentSdk.getTransactionManager().startPayment(payment);

            return mPaymentTransaction;
        }

        /**
         * Chooses one of three endings. If the fragment is detached, the transaction is queued for
         * background sync. If routing is enabled, it is sent as a deferred payment request.
         * Otherwise it is posted on the EventBus and the dialog closes.
         */
        @Override
        protected void onPostExecute(PaymentTransaction paymentTransaction) {
            // Attaches the payload before the fragment check, so even the detached path serializes
            // the transaction with it.
            mPaymentTransaction.setPayload(mPaymentPayload);
            if (mWeakContext.get() == null)
                return;

            mWeakContext.get().mStatusMessage.setVisibility(View.GONE);

            // A detached fragment cannot show results, so the transaction is recorded as a cloud
            // data event for later upload.
            if (!mWeakContext.get().isAdded()) {
                Gson gson = new GsonBuilder().create();
                // Created time is in whole seconds: 1,234,567,890,123 ms becomes 1,234,567,890.
                paymentTransaction.setCreated(Long.valueOf(System.currentTimeMillis() / 1000).intValue());

                GoogleCloudDataEvent cloudDataEvent = new GoogleCloudDataEvent(
                        "PaymentTransaction",
                        paymentTransaction.getUuid(),
                        gson.toJson(paymentTransaction),
                        InitActivity.mCompany.getUuid(),
                        mChannel);

                // The work runs only with a network connection. With LINEAR backoff, retries wait
                // 10 s, 20 s, 30 s and so on. The tag is the entity type, "PaymentTransaction".
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

                Data data = new Data.Builder()
                        .putString("entity", cloudDataEvent.entity)
                        .putString("entityUUID", cloudDataEvent.entityUUID)
                        .putString("entityType", cloudDataEvent.entityType)
                        .putString("organization", cloudDataEvent.organization)
                        .putString("channel", cloudDataEvent.channel)
                        .build();

                OneTimeWorkRequest syncWorkRequest = new OneTimeWorkRequest.Builder(GoogleCloudDataEventSyncWorker.class)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                        .setInputData(data)
                        .addTag(cloudDataEvent.entityType)
                        .build();

                WorkManager.getInstance(mGlobals).enqueue(syncWorkRequest);
            } else {
                // The activity is captured now, because the response listeners may run after the
                // fragment is gone.
                MainActivity activity = (MainActivity) mWeakContext.get().getActivity();
                boolean showResult = true;

                // Defaults to true without arguments; if arguments exist but lack "showResult",
                // Bundle.getBoolean gives false.
                if (mWeakContext.get().getArguments() != null)
                    showResult = mWeakContext.get().getArguments().getBoolean("showResult");

                if (mGlobals.shouldRouteAllPaymentsWithPaymentRequestService()) {
                    PaymentRequestBillingInfo billingInfo = null;

                    // Billing info is sent only when the order has a customer. The person id is
                    // the address name line when one exists, otherwise null.
                    if (OrderFragment.mOrder != null && OrderFragment.mOrder.getCustomer() != null) {

                        String personId = null;

                        if (OrderFragment.mOrder.getCustomer().getAddress() != null && OrderFragment.mOrder.getCustomer().getAddress().getNameLine() != null) {
                            personId = OrderFragment.mOrder.getCustomer().getAddress().getNameLine();
                        }

                        billingInfo = new PaymentRequestBillingInfo(
                                null,
                                personId,
                                OrderFragment.mOrder.getCustomer().getSSN(),
                                OrderFragment.mOrder.getCustomer().getEmail(),
                                OrderFragment.mOrder.getCustomer().getPhone()
                        );
                    }


                    // Product id is the order unit's id as text, or null when the order has no
                    // unit.
                    String productId = OrderFragment.mOrder.getUnit() != null ? String.valueOf(OrderFragment.mOrder.getUnit().getId()) : null;


                    Gson gson = new GsonBuilder().create();
                    String payloadJson = gson.toJson(paymentTransaction.getPayload());

                    // The payload JSON is nested as a string under the "payload" property rather
                    // than as an object.
                    JsonObject payload = new JsonObject();
                    payload.addProperty("payload", payloadJson);

                    PaymentRequest paymentRequest = new PaymentRequest(
                            billingInfo,
                            mPaymentMethod.getMethodId(),
                            Float.valueOf(paymentTransaction.getAmount()),
                            mPaymentTransaction.getCurrencyCode(),
                            payload,
                            OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed(),
                            productId,
                            null,
                            OrderFragment.mOrder.getSequence()
                    );

                    PaymentRequest.PaymentRequestResponseListener paymentRequestResponseListener = new PaymentRequest.PaymentRequestResponseListener() {
                        @Override
                        public void onApproved(PaymentRequestResponse response, CommerceOrderResponse commerceOrderResponse) {

                            // If the fragment has been collected, get() returns null and the
                            // exception is swallowed. The null check below then skips the result
                            // dialog. Otherwise the dialog closes first and the activity shows the
                            // result.
                            try {
                                mWeakContext.get().showProgress(false);
                                mWeakContext.get().dismiss();
                            } catch (Exception e) {

                            }

                            if (mWeakContext.get() == null)
                                return;

                            activity.showPaymentApprovedDialog(response.getAsPaymentTransaction(), commerceOrderResponse);
                        }

                        @Override
                        public void onDeclined(PaymentRequestResponse response) {


                            try {
                                mWeakContext.get().showProgress(false);
                                mWeakContext.get().dismiss();
                            } catch (Exception e) {

                            }

                            if (mWeakContext.get() == null)
                                return;

                            activity.showPaymentDeclinedDialog(response.getAsPaymentTransaction());
                        }

                        @Override
                        public void onError(PaymentRequestResponse response) {
                            // On error the dialog stays open, loses its spinner and becomes
                            // cancellable again so the seller can close it.
                            mWeakContext.get().showProgress(false);
                            mWeakContext.get().setCancelable(true);
                            mWeakContext.get().getDialog().setCancelable(true);
                            mWeakContext.get().getDialog().setCanceledOnTouchOutside(true);
                        }
                    };

                    try {
                        // Keeps the dialog open while the deferred request is pending; the
                        // exception is ignored if the fragment is no longer usable.
                        mWeakContext.get().setCancelable(false);
                    } catch (Exception e) {

                    }
                    PaymentRequest.executeDeferredPaymentRequest(mWeakContext.get().getActivity(), paymentRequestResponseListener, InitActivity.mCompany.getUuid(), mGlobals.getDefaultChannelUUID(), mGlobals.getDefaultLocationUUID(), mPaymentMethod.getUuid(), paymentRequest, paymentTransaction);
                } else {
                    // Posts the transaction as a "new" event and closes the dialog. The early
                    // return skips the cleanup below on this path.
                    EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, showResult));
                    mWeakContext.get().showProgress(false);
                    mWeakContext.get().dismiss();
                    return;
                }
            }

            // Clears the terminal message state so the next payment in this fragment starts empty.
            if (mWeakContext.get() != null) {
                mWeakContext.get().mSolralioReceiptData.clear();
                mWeakContext.get().mSolralioTransactionNotifications.clear();
                mWeakContext.get().mSolralioTransactionConfirmation = null;
                mWeakContext.get().mSolralioTransactionReply = null;

                try {
                    // dismissAllowingStateLoss is used because this can run after the activity has
                    // saved its state. An exception here means the dialog was already dismissed.
                    // A pending deferred request keeps the dialog open for its listener.
                    if (!mWeakContext.get().isAdded() || !mGlobals.shouldRouteAllPaymentsWithPaymentRequestService()) {
                        mWeakContext.get().dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    //Already dismissed
                    Bugsnag.notify(e);
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            String serverMessage = values[0];
            Log.d("TCP", "response " + values[0]);


            // Only an exact "<busy />" message counts. It updates the status text and the friendly
            // message and sets the busy flag in the payload.
            if (serverMessage.equals("<busy />")) {
                mWeakContext.get().mStatusMessage.setText(mWeakContext.get().getResources().getString(R.string.device_is_busy));
                mPaymentTransaction.setFriendlyMessage(mWeakContext.get().getResources().getString(R.string.device_is_busy));
                mPaymentPayload.setDeviceIsBusy(true);
            }

            // Wraps the checked parser-factory exception in a RuntimeException, since createParser
            // cannot throw it.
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

            GsonXml gson = new GsonXmlBuilder().setXmlParserCreator(parserCreator).create();

            // The message type is chosen by the tag it contains, checked in order: notification,
            // receipt data, confirmation reply. A message with none of them is only logged.
            if (serverMessage.contains("<transactionNotification>")) {
                SolralioTransactionNotification solralioTransaction = null;
                try {
                    // A malformed notification is reported and leaves solralioTransaction null, so
                    // nothing is shown or stored for it.
                    solralioTransaction = gson.fromXml(serverMessage, SolralioTransactionNotification.class);
                } catch (JsonSyntaxException e) {
                    Bugsnag.notify(e);
                }

                if (solralioTransaction != null) {
                    if (solralioTransaction != null) {
                        mWeakContext.get().mStatusMessage.setText(solralioTransaction.getMessage());

                        // If mayAbort is false the abort button is hidden; if true it is shown. A
                        // notification without options leaves the button as it was.
                        if (solralioTransaction.getOptions() != null && !solralioTransaction.getOptions().getMayAbort()) {
                            //May not abort
                            mWeakContext.get().mAbort.setVisibility(View.GONE);
                        } else if (solralioTransaction.getOptions() != null && solralioTransaction.getOptions().getMayAbort()) {
                            //May abort
                            mWeakContext.get().mAbort.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every parsed notification is kept in arrival order until onPostExecute
                    // clears the list.
                    mWeakContext.get().mSolralioTransactionNotifications.add(solralioTransaction);
                }
            } else if (serverMessage.contains("<receiptData>")) {
                SolralioReceiptData solralioReceiptData = null;

                try {
                    // A receipt message that fails to parse is reported to Bugsnag and dropped.
                    solralioReceiptData = gson.fromXml(serverMessage, SolralioReceiptData.class);
                } catch (JsonSyntaxException e) {
                    Bugsnag.notify(e);
                }

                if (solralioReceiptData != null)
                    mWeakContext.get().mSolralioReceiptData.add(solralioReceiptData);
            } else if (serverMessage.contains("<confirmationReply>")) {
                try {
                    // A parse failure keeps the previous confirmation, because the assignment
                    // never happens.
                    mWeakContext.get().mSolralioTransactionConfirmation = gson.fromXml(serverMessage, SolralioTransactionConfirmation.class);
                } catch (JsonSyntaxException e) {
                    Bugsnag.notify(e);
                }

                // The status text comes from the stored transaction reply, and only when that
                // reply has display text.
                if (mWeakContext.get().mSolralioTransactionReply != null && mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText() != null) {
                    mWeakContext.get().mStatusMessage.setText(mWeakContext.get().mSolralioTransactionReply.getDisplayResponseText());
                }
            }

            Log.d("TCP", "response " + values[0]);

        }
    }


}
