package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

import es.dmoral.toasty.Toasty;

import io.realm.RealmList;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySolralioUXDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {
    private static boolean mStartCollecting = false;
    SolralioDevice mSolralioDevice;
    TCPClient mTcpClient;
    private View mProgressView;
    private View mPaymentFormView;
    private EditText mAmount;
    private CommercePrice mAmountToPay;
    private Button mAbort;
    private Spinner mCurrencyCode;
    private Button mProcess;
    private PaymentMethod mPaymentMethod;
    private TextView mStatusMessage;
    private TextView mStatusAmount;
    private long mOrderId;
    private static String mResponse = "";
    private RealmList<DebugInfo> mDebugInfo = new RealmList<>();
    private RealmList<SolralioUXMessage> mSolralioUXMessages = new RealmList<>();

    private static PaymentTransaction mPaymentTransaction;
    private static volatile boolean mRun = true;

    private boolean mAborting = false;

    private SolralioUXConnectionTask mSolralioUXConnectionTask;

    private boolean skipForm;

    @Override
    public void setmAmountToPay(CommercePrice amountToPay) {
        mAmountToPay = amountToPay;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setSolralioDevice(SolralioDevice device) {
        mSolralioDevice = device;
    }


    public void setSkipForm(boolean skip) {
        skipForm = skip;
    }


    @Override
    public void setOrderId(long orderId) {
        mOrderId = orderId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);

        mProgressView = view.findViewById(R.id.login_progress);
        mPaymentFormView = view.findViewById(R.id.order_payment_form);


        mAmount = (EditText) view.findViewById(R.id.amount);
        mProcess = (Button) view.findViewById(R.id.payment_process);
        mAbort = (Button) view.findViewById(R.id.paymentProcessAbort);
        mAbort.setVisibility(View.GONE);
        mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);
        mStatusMessage = (TextView) view.findViewById(R.id.payment_status_message);
        mStatusAmount = (TextView) view.findViewById(R.id.payment_status_amount);


        mAmount.setOnEditorActionListener(this);
        mAmount.requestFocus();
        String defaultAmount = mAmountToPay.getAmountAsString();
        mAmount.setText(defaultAmount);
        mAmount.setSelection(mAmount.getText().length());

        mStartCollecting = false;
        mResponse = "";
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }


        mPaymentTransaction = null;

        getDialog().setTitle("Solralio UX");
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);
        mRun = true;
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAmount.setError(null);
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();
                try {
                    Integer.parseInt(amount);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    return;
                }
                if (OrderFragment.mOrder.getBalance().getAmount() < Integer.parseInt(amount)) {
                    mAmount.setError("Cannot pay more than order balance.");
                    return;
                }
                if (99999 < Integer.parseInt(amount)) {
                    mAmount.setError("Cannot pay more than 9999.");
                    return;
                }
                showProgress(true);
                PaySolralioUXDialogFragment.this.getDialog().setCanceledOnTouchOutside(false);
                PaySolralioUXDialogFragment.this.getDialog().setCancelable(false);
                PaySolralioUXDialogFragment.this.setCancelable(false);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive())
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                mProcess.setVisibility(View.GONE);
                mStatusMessage.setText(getResources().getString(R.string.connecting_to_solralio_device));
                mStatusMessage.setVisibility(View.VISIBLE);
                mStatusAmount.setText(amount.concat(" ").concat(currencyCode));
                mStatusAmount.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            if (mSolralioUXConnectionTask != null && mStatusMessage != null) {
                                if (mStatusMessage.getText().toString().equals(getResources().getString(R.string.connecting_to_solralio_device))) {
                                    mSolralioUXConnectionTask.cancel(true);
                                    Toasty.info(getContext(), "Please try again later").show();
                                    dismissAllowingStateLoss();
                                }
                            }
                        }
                    }
                }, 15000);
                mPaymentTransaction = mPaymentMethod.getNewPaymentTransaction(amount, currencyCode, OrderFragment.mOrder.getEntangle_key());
                mPaymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));
                mSolralioUXConnectionTask = new SolralioUXConnectionTask(PaySolralioUXDialogFragment.this, mPaymentMethod.getChannel());
                mSolralioUXConnectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAbort.setEnabled(false);
                mStatusMessage.setText(getResources().getString(R.string.disconnecting));
                mAbort.setVisibility(View.GONE);

                mAborting = true;
                mRun = false;

                PaymentPayload paymentPayload = new PaymentPayload();
                if (mResponse != null && mResponse.length() > 0) {
                    paymentPayload.setSolralioUXResult(mResponse);
                }


                if (mDebugInfo.size() > 0) {
                    paymentPayload.setDebugInfo(mDebugInfo);
                    paymentPayload.realmSet$solralioUXMessages(mSolralioUXMessages);
                }
                mPaymentTransaction.setPayload(paymentPayload);

                if (mPaymentTransaction.getStatus().equals("failure")) {
                    Bugsnag.notify(new Exception("Solralio UX Payment failed"));
                }
                Bugsnag.clearMetadata("solralio_ux");
                EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));

                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        mRun = false;
    }


    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if ((keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) || mProcess.getVisibility() != View.VISIBLE) {
            return true;
        }
        mProcess.performClick();
        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (((Globals) getActivity().getApplication()).skipAmountToPayDialog()) {
            mProcess.performClick();
        } else {
            if (skipForm) {
                mProcess.performClick();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @SuppressWarnings(value = "unused")
    public void onSolralioUXMessage(SolralioUXMessage message) {
        mSolralioUXMessages.add(message);
        if (message.getMessage().contains("<NotConnected>")) {
            mStatusMessage.setText("Device is not connected.");
            mRun = false;
            return;
        }
        if (message.getMessage().startsWith("\u0002jr")) {

            mRun = false;

            PaymentPayload paymentPayload = new PaymentPayload();
            if (mResponse != null && mResponse.length() > 0) {
                paymentPayload.setSolralioUXResult(mResponse);
            }


            if (mDebugInfo.size() > 0) {
                paymentPayload.setDebugInfo(mDebugInfo);
                paymentPayload.realmSet$solralioUXMessages(mSolralioUXMessages);
            }
            mPaymentTransaction.setPayload(paymentPayload);

            if (mPaymentTransaction.getStatus().equals("failure")) {
                Bugsnag.notify(new Exception("Solralio UX Payment failed"));
            }
            Bugsnag.clearMetadata("solralio_ux");
            EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));

            dismissAllowingStateLoss();
            return;
        }


        if (message.getMessage().startsWith("\u0002i00")) {
            SolralioUXString cmd = new SolralioUXString("j", "b", "001", "");
            String msg = cmd.toString();
            EventBus.getDefault().post(new SolralioUXTransmitEvent(msg));
        }


        message.getMessageId();
        message.getPhase();
        message.getResultCode();
        String resultMsg = message.getResultMessage();
        if (!resultMsg.isEmpty()) {
            mStatusMessage.setText(resultMsg);
        }

        if (message.isFinished()) {
            mStatusMessage.setText("Remove card");
            mRun = false;
        }

        if (message.getPhase().equals("8")) {
            mPaymentTransaction.setFriendlyMessage(message.getResultMessage());
        }


        if (message.isAuthorized()) {
            mPaymentTransaction.setStatus("success");
            mPaymentTransaction.setFriendlyMessage("Payment was successfully completed.");
            mStartCollecting = true;
        }

        if (message.getMessage().contains("<NotConnected>")) {
            mStatusMessage.setText("Device is not connected.");
            mRun = false;
        } else if (message.getMessage().startsWith("\u0002262010")) {
            SolralioUXRequest cmd = new SolralioUXRequest(mPaymentMethod.getPaymentMethodData().getSerialNumber(), "00001", mPaymentTransaction.getAmount());
            EventBus.getDefault().post(new SolralioUXTransmitEvent(cmd.toString()));
        } else if (message.getMessage().startsWith("\u0002" + "2Q")) {
            SolralioUXRequest cmd = new SolralioUXRequest(mPaymentMethod.getPaymentMethodData().getSerialNumber(), "00001", mPaymentTransaction.getAmount());
            EventBus.getDefault().post(new SolralioUXTransmitEvent(cmd.toString()));
        } else if (message.getMessage().startsWith("\u0002" + "4031009")) {

            SolralioUXRequest cmd = new SolralioUXRequest(mPaymentMethod.getPaymentMethodData().getSerialNumber(), "00001", mPaymentTransaction.getAmount());
            EventBus.getDefault().post(new SolralioUXTransmitEvent(cmd.toString()));
        }


        if (mStartCollecting) {
            mResponse = mResponse.concat(message.getMessage()).concat("<br>");
        }

        if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData().getDebug() != null
                && mPaymentMethod.getPaymentMethodData().getDebug().equals("1")) {
            mStatusAmount.setText(message.getMessage());
            mDebugInfo.add(new DebugInfo(message.getMessage()));
            mAbort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress UI and hides the payment form.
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

        mProgressView.setVisibility(!show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(longAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    private static class SolralioUXConnectionTask extends AsyncTask<Void, String, PaymentTransaction> {

        private final String mChannel;
        private final WeakReference<PaySolralioUXDialogFragment> mWeakReference;

        SolralioUXConnectionTask(PaySolralioUXDialogFragment fragment, String channel) {
            mWeakReference = new WeakReference<>(fragment);
            mChannel = channel;
        }

        @Override
        protected PaymentTransaction doInBackground(Void... params) {
            SolralioUXRequest cmd = new SolralioUXRequest(mWeakReference.get().mPaymentMethod.getPaymentMethodData().getSerialNumber(), "00001", mPaymentTransaction.getAmount());
            EventBus.getDefault().post(new SolralioUXTransmitEvent(cmd.toString()));


            // Busy-wait until the message listener, the abort button or the dialog's dismissal clears mRun.
            while (mRun) {
            }

            return mPaymentTransaction;
        }

        @Override
        protected void onPostExecute(PaymentTransaction paymentTransaction) {
        }
    }
}
