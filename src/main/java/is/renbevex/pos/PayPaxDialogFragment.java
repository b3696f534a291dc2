package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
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

import com.bugsnag.android.Bugsnag;

import java.io.FileInputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the editor action listener so the keyboard's action key can submit the form through
 * onEditorAction.
 */
public class PayPaxDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

    private View mProgressView;
    private View mPaymentFormView;
    private EditText mAmount;
    private Button mProcess;
    private Spinner mCurrencyCode;
    private Button mAbort;
    private TextView mStatusMessage;
    private TextView mStatusAmount;
    private CommercePrice mAmountToPay;
    private long mOrderId;
    private PaymentMethod mPaymentMethod;
    /**
     * Uuid of the transaction last sent to Pax; it stays null until the first click, so any reply
     * arriving before that fails the id check in processResponse and is ignored.
     */
    private String mPendingTrxId;

    /**
     * When true, onViewCreated clicks the process button at once, so the form is never filled in
     * by hand.
     */
    private boolean skipForm = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);

        mProgressView = view.findViewById(R.id.login_progress);
        mPaymentFormView = view.findViewById(R.id.order_payment_form);
        mAmount = (EditText) view.findViewById(R.id.amount);
        mProcess = (Button) view.findViewById(R.id.payment_process);
        mAbort = (Button) view.findViewById(R.id.paymentProcessAbort);
        mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);

        mStatusMessage = (TextView) view.findViewById(R.id.payment_status_message);
        mStatusAmount = (TextView) view.findViewById(R.id.payment_status_amount);

        mAmount.setOnEditorActionListener(this);

        // focus editText
        mAmount.requestFocus();

        // Prefills the amount from mAmountToPay and puts the cursor after the text so the user can
        // edit from the end.
        mAmount.setText(mAmountToPay.getAmountAsString());
        mAmount.setSelection(mAmount.getText().length());

        // With highlighted line items the prefilled amount is locked and the user cannot change
        // it.
        if (!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
            mAmount.setFocusable(false);
            mAmount.setEnabled(false);
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        getDialog().setTitle("Pax");

        // set the size of the window on the screen
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mAmount.setError(null);
                String sAmount = mAmount.getText().toString();
                // Integer.parseInt takes only whole numbers with an optional sign, so "12.50" or
                // an empty field shows the error and nothing is sent.
                int amount;
                try {
                    amount = Integer.parseInt(sAmount);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    return;
                }

                // Only an overpayment is rejected: with a balance of 1000, entering 1500 fails
                // here, while -200 passes and is sent as a REFUND.
                if( OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(sAmount)) {
                    mAmount.setError("Cannot pay more than order balance.");
                    return;
                }

                showProgress(true);

                // The dialog is made uncancellable while Pax runs, so it is still open when the
                // reply comes back.
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);

                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Hide the keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                mProcess.setVisibility(View.GONE);

                // The sign alone chooses the operation; zero counts as a PAYMENT.
                String paymentType = (amount < 0) ? "REFUND" : "PAYMENT";

                String currencyCode = mCurrencyCode.getSelectedItem().toString();

                mStatusMessage.setText(getResources().getString(R.string.connecting_to_ingenico_device));
                mStatusMessage.setVisibility(View.VISIBLE);
                mStatusAmount.setText(sAmount.concat(" ").concat(currencyCode));
                mStatusAmount.setVisibility(View.VISIBLE);

                final PaymentTransaction cps = mPaymentMethod.getNewPaymentTransaction(sAmount, currencyCode, OrderFragment.mOrder.getEntangle_key());
                cps.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));
                // Remembered so that processResponse can match the callerTrxId echoed back by Pax
                // to this request.
                mPendingTrxId = cps.getUuid();

                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.scheme("renbevex_pos").authority("payment");
                // Return address passed to Pax as the uri parameter; Pax's reply arrives as a view
                // intent on this scheme.
                String returnUrl = uriBuilder.build().toString();

                uriBuilder = new Uri.Builder();
                // Drops the first character of a refund amount, which for an entry such as "-200"
                // is the sign, leaving "200", because the direction is already given by
                // paymentType.
                String amountToLog = cps.getAmount();
                if (paymentType.equals("REFUND")) {
                    amountToLog = amountToLog.substring(1);
                }
                boolean enablePrint;
                enablePrint = true;

                uriBuilder.scheme("pax").authority("payment")
                        .appendQueryParameter("callerPackage", "is.renbevex.pos")
                        .appendQueryParameter("paymentType", paymentType)
                        .appendQueryParameter("amount", amountToLog)
                        .appendQueryParameter("callerTrxId", cps.getUuid())
                        .appendQueryParameter("confirmOperation", Boolean.toString(false))
                        .appendQueryParameter("uri", returnUrl)
                        .appendQueryParameter("receiptByEcr", Boolean.toString(enablePrint));

                Intent paxIntent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
                // NEW_TASK lets the Pax activity start in its own task.
                paxIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(paxIntent);

            }
        });

        // The abort button is never shown in this dialog.
        mAbort.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void setmAmountToPay(CommercePrice mAmountToPay) {
        this.mAmountToPay = mAmountToPay;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setSkipForm(boolean skipForm) {
        this.skipForm = skipForm;
    }

    @Override
    public void setOrderId(long orderId) {
        mOrderId = orderId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Ignores key-up and other non-down events, and does nothing once the process button
            // is hidden after a send, so repeated key presses cannot start a second payment; true
            // consumes the event either way.
            if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN) || mProcess.getVisibility() != View.VISIBLE) {
                return true;
            }
            mProcess.performClick();
            return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Either the global setting or the caller's skipForm flag submits the prefilled amount
        // straight away.
        Globals mGlobals = (Globals) getActivity().getApplication();
        if (mGlobals.skipAmountToPayDialog()) {
            // if feature enabled, then process transaction without showing the form
            mProcess.performClick();
        } else if (skipForm) {
            // process transaction without showing the form when requested by the caller
            mProcess.performClick();
        }
    }

    /**
     * Cross-fades between the form and the progress view. Visibility is set before the animation
     * and again in onAnimationEnd, so each view ends in the right state even if the alpha
     * animation is cut short.
     */
    private void showProgress(final boolean show) {

        // Animation time.
        int longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);

        // Set up the viz elements.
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Pax reply comes in as the activity's intent, so it is checked on every resume; only
        // a VIEW intent whose data has a host is passed on.
        if (getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                if (intent.getData() != null && intent.getData().getHost() != null) {
                    processResponse(intent);
                }
            }
        }
    }

    public void processResponse(Intent intent) {
        Uri uri = intent.getData();
        String callerTrxId = uri.getQueryParameter("callerTrxId");
        String result = uri.getQueryParameter("result");
        String message = uri.getQueryParameter("message");
        String opt_message = uri.getQueryParameter("optMessage");
        String amount = uri.getQueryParameter("amount");

        String currencyCode = mCurrencyCode.getSelectedItem().toString();

        Uri extendedUri = null;
        if (intent.getExtras() != null) {
            extendedUri = intent.getExtras().getParcelable("extendedUri");
        }

        // Replies with an empty result, or with a different or missing transaction id, are
        // dropped, and the dialog stays open.
        if (!TextUtils.isEmpty(result) && callerTrxId != null && callerTrxId.equals(mPendingTrxId)) {

            // The amount comes from the form field, not from the reply's amount parameter, and the
            // status starts as "failure".
            PaymentTransaction transaction = new PaymentTransaction(mAmount.getText().toString(), currencyCode, "failure", "pax", OrderFragment.mOrder.getEntangle_key());

            transaction.setFriendlyMessage(message);
            transaction.setUuid(callerTrxId);

            transaction.setInstanceId(mPaymentMethod.getId());

            // Only the exact result "APPROVED" counts as success; any other value leaves the
            // transaction marked as a failure.
            switch (result) {
                case "APPROVED":
                    transaction.setStatus("success");
                    break;
                default:
                    transaction.setStatus("failure");
            }

            // The JSON detail is attached only when the extendedUri extra exists and parses;
            // otherwise the transaction has no payload.
            if (extendedUri != null) {
                PaymentPayload payload = new PaymentPayload();
                JSONObject paxTransactionResult = parseExtendedResult(extendedUri);
                if (paxTransactionResult != null) {
                    payload.setPaxTransactionResult(new PaxTransactionResult(paxTransactionResult));
                    transaction.setPayload(payload);
                }
            }

            // Clear the intent in case it happens to be resumed later
            if (getActivity() != null) {
                // Clearing the intent stops a later onResume from posting the same reply a second
                // time.
                getActivity().setIntent(null);
            }


            // The event is posted before dismiss, so listeners receive the transaction even though
            // the dialog then closes.
            EventBus.getDefault().post(new PaymentTransactionEvent("new", transaction, true));
            dismiss();


        }

    }


    /**
     * Opens the content URI read-only through the ContentResolver, reads its bytes and parses them
     * as one JSON object. Any error in either step is reported to Bugsnag and makes the method
     * return null.
     */
    private JSONObject parseExtendedResult(Uri extendedUri) {
        if (extendedUri == null) {
            return null;
        }
        byte[] buffer = null;

        try (ParcelFileDescriptor fileDescriptor = getActivity().getContentResolver().openFileDescriptor(extendedUri, "r")) {
            try (FileInputStream fis = new FileInputStream(fileDescriptor.getFileDescriptor())) {
                // The buffer is sized from available() and filled with a single read; when the
                // size is zero, buffer stays null and the method returns null.
                long size = fis.available();
                if (size > 0) {
                    buffer = new byte[(int) size];
                    fis.read(buffer);
                }
            }
        } catch (Exception botheredCatch) {
            Bugsnag.notify(botheredCatch);
        }
        if (buffer == null) {
            return null;
        }

        try {
            // Decodes the bytes with the platform's default charset.
            String stringBuffer = new String(buffer);
            return new JSONObject(stringBuffer);
        } catch (Exception botheredCatch) {
            Bugsnag.notify(botheredCatch);
            return null;
        }
    }



}
