/*
 * A dialog that takes an amount and currency and charges it in one of two ways. When Globals
 * reports the device as a terminal, it hands a sale to an external payment app through
 * PosIntegrate; otherwise it creates a payment transaction through the REST API and polls it on a
 * background task. Both paths post a PaymentTransactionEvent on EventBus and close the dialog. In
 * the terminal path, the click starts the sale and sets the in-progress flag in Globals, and
 * processTransResult finishes it on a later resume once the static mPositiveTransResult holds a
 * result. Callers must call setmAmountToPay and setPaymentMethod before the view is created.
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
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;
import com.brivaro.libpositive.PosIntegrate;
import com.brivaro.libpositive.PosIntegrate.CONFIG_TYPE;
import com.brivaro.libpositive.PosIntegrate.TRANSACTION_TYPE;
import com.brivaro.libpositive.wrappers.PositiveTransResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PayPaxPositiveDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {

  private View mProgressView;
  private View mPaymentFormView;
  private EditText mAmount;
  private Button mProcess;
  private Button mAbort;
  private TextView mStatusMessage;
  private TextView mStatusAmount;
  private CommercePrice mAmountToPay;
  private Spinner mCurrencyCode;
  private Globals mGlobals;
  /** Static like the result, so a dialog the system recreates while the payment app runs has it. */
  private static PaymentTransaction mPaymentTransaction;
  private PaymentMethod mPaymentMethod;
  private boolean skipForm;
  private boolean mIsPax;
  public static PositiveTransResult mPositiveTransResult;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_card_reader_payment_form, container);

    mGlobals = (Globals) getContext().getApplicationContext();
    mIsPax = mGlobals.isPax();

    mProgressView = view.findViewById(R.id.login_progress);
    mPaymentFormView = view.findViewById(R.id.order_payment_form);
    mAmount = view.findViewById(R.id.amount);
    mProcess = view.findViewById(R.id.payment_process);
    mAbort = view.findViewById(R.id.paymentProcessAbort);
    mCurrencyCode = view.findViewById(R.id.currency_code);
    mStatusMessage = view.findViewById(R.id.payment_status_message);
    mStatusAmount = view.findViewById(R.id.payment_status_amount);

    // Recreated by the system, the dialog has no amount: it only waits for the payment app's
    // result, taken on resume, and closes when no payment is running.
    if (mAmountToPay == null) {
      if (!mGlobals.isPaxPositivePaymentInProgress()) dismiss();
      return view;
    }

    mAmount.setOnEditorActionListener(this);

    mAmount.requestFocus();
    mAmount.setText(mAmountToPay.getAmountAsStringWithDecimal());
    mAmount.setSelection(mAmount.getText().length());

    // When the order has highlighted line items, the amount field is locked to the prefilled
    // value.
    if (!OrderFragment.mOrder.getHighlightedLineItems().isEmpty()) {
      mAmount.setFocusable(false);
      mAmount.setEnabled(false);
    }

    Window window = getDialog().getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    getDialog().setTitle("Pax");

    int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
    int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
    getDialog().getWindow().setLayout(width, height);

    mProcess.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mAmount.setError(null);

        String amount = mAmount.getText().toString();
        double am;
        try{
          // Parsing only validates the text: empty or non-numeric input shows the field error and
          // returns before any dialog state changes.
          am = Double.parseDouble(amount);
        }catch (Exception e) {
          mAmount.setError("Please enter a valid amount.");
          return;
        }

        showProgress(true);

        // Once a payment starts, neither the back key nor an outside touch can close the dialog,
        // so it stays until a result or the task ends it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
          imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Hiding the process button also blocks a second start, because onEditorAction only clicks
        // while the button is visible.
        mProcess.setVisibility(View.GONE);
        am = Double.parseDouble(amount);
        String currCode = mCurrencyCode.getSelectedItem().toString();
        mStatusMessage.setText("Connecting to Pax Positive");
        mStatusMessage.setVisibility(View.VISIBLE);
        amount = amount.concat(" ").concat(currCode);
        mStatusAmount.setText(amount);
        mStatusAmount.setVisibility(View.VISIBLE);
        // The transaction takes the amount text as typed, the selected currency code and the
        // order's entangle key; the friendly message is preset to the cancelled text and stands
        // until a result replaces it.
        mPaymentTransaction = mPaymentMethod.getNewPaymentTransaction(mAmount.getText().toString(),
            currCode, OrderFragment.mOrder.getEntangle_key());
        mPaymentTransaction.setFriendlyMessage(getActivity().getString(R.string.transaction_was_cancelled_by_seller));

        if (mIsPax) {
          // set variables for pax positive
          String actualAmount;
          HashMap<CONFIG_TYPE, String> args = new HashMap<>();
          // amount needs to be given as an integer e.g 100.00 would be given as 10000
          if (currCode.equals("ISK")) {
            actualAmount = mAmount.getText().toString();
            actualAmount = actualAmount.concat("00");
          }else if (mAmount.getText().toString().contains(".")) {
            actualAmount = mAmount.getText().toString();
            while (actualAmount.length() - actualAmount.indexOf('.') < 3) {
              actualAmount = actualAmount.concat("0");
            }
            actualAmount = actualAmount.replace(".", "");
            mPaymentTransaction.setAmount(actualAmount);
          }else {
            actualAmount = mAmount.getText().toString();
            actualAmount = actualAmount.concat("00");
            mPaymentTransaction.setAmount(actualAmount);
          }
          // Add values to the hashmap
          args.put(CONFIG_TYPE.CT_AMOUNT, actualAmount);
          // The reference links the terminal sale to this transaction's UUID.
          args.put(CONFIG_TYPE.CT_REFERENCE, mPaymentTransaction.getUuid());
          // Call the PosIntegrate method
          PosIntegrate.executeTransaction(getActivity(), TRANSACTION_TYPE.TRANSACTION_TYPE_SALE, args);
          // onCreateView reads this flag so that a dialog recreated during the sale stays open
          // instead of dismissing.
          mGlobals.setPaxPositivePaymentInProgress(true);
        } else {
          // The thread-pool executor runs the task in parallel instead of queueing it behind other
          // AsyncTasks on the default serial executor.
          new PaymentProcessTask(mPaymentTransaction, mGlobals.getDefaultChannelUUID())
              .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      }
    });

    mAbort.setVisibility(View.GONE);
    String currencyCode = mAmountToPay.getCurrencyCode();
    // Only EUR and GBP move the spinner, to positions 2 and 3; any other code keeps the spinner's
    // initial selection.
    switch (currencyCode) {
      case "EUR": mCurrencyCode.setSelection(2); break;
      case "GBP": mCurrencyCode.setSelection(3); break;
    }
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

  /**
   * Read only in onViewCreated, where true starts the payment at once with the prefilled amount.
   */
  public void setSkipForm(boolean skipForm){
    this.skipForm = skipForm;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  /**
   * Any editor action, not only "done", starts processing, once per Enter and not while a
   * payment is already running.
   */
  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // A null keyEvent comes from an IME action and passes; for hardware keys only ACTION_DOWN
    // passes, so the matching key-up does not start a second payment. Returning true consumes the
    // event even when it is ignored.
    if ((keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) || mProcess.getVisibility() != View.VISIBLE) {
      return true;
    }
    mProcess.performClick();
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Either the app-wide setting or this dialog's skipForm flag starts the payment immediately,
    // without waiting for the user.
    if (((Globals)getActivity().getApplication()).skipAmountToPayDialog()) {
      mProcess.performClick();
    }else if (skipForm) {
      mProcess.performClick();
    }
  }

  /**
   * Swaps the input form and the progress indicator with a fade; each view's final visibility is
   * set in its animation end listener.
   */
  private void showProgress(final boolean show) {
    int longAnimTime = getResources()
        .getInteger(android.R.integer.config_longAnimTime);

    mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    mPaymentFormView.animate().setDuration(longAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
      }
    });

    // The progress view becomes visible only when its fade-in ends, and it is hidden when its
    // fade-out ends.
    mProgressView.setVisibility(show ? View.GONE : View.VISIBLE);
    mProgressView.animate().setDuration(longAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // A terminal result may have been stored while this dialog was paused or recreated, so every
    // resume checks for one.
    processTransResult();
  }

  @Override
  public void onPause() {
    super.onPause();
  }


  /**
   * Runs on every resume, since the terminal result arrives while this fragment is paused. It does
   * nothing until the static mPositiveTransResult has been set, and it clears that field before
   * posting so the same result is never reported twice. It relies on mPaymentTransaction having
   * been created by the process click, in this instance or in the one the system recreated.
   */
  public void processTransResult() {
    if (mPositiveTransResult == null) {
      return;
    }
    // The flag is cleared first so that a later recreated dialog does not keep waiting for a
    // finished sale.
    mGlobals.setPaxPositivePaymentInProgress(false);

    if (mPositiveTransResult.isTransCancelled()) {
      mPaymentTransaction.setFriendlyMessage("Transaction was canceled by seller");
    } else {
      // check if the response code is success
      if ((mPositiveTransResult.getResponseCode() != null) && mPositiveTransResult.getResponseCode().equals("00")) {
        mPaymentTransaction.setFriendlyMessage("Payment transaction was approved");
        mPaymentTransaction.setStatus("success");
      } else {
        mPaymentTransaction.setFriendlyMessage(mPositiveTransResult.getErrorText());
      }
    }

    // Add a payload to PaymentTransaction with the original response from Positive
    Gson gson = new GsonBuilder().create();
    PaymentPayload payload = new PaymentPayload();
    // The whole terminal result is stored as JSON in the payload, so the posted transaction
    // carries the raw response.
    payload.setPositiveTransResult(gson.toJson(mPositiveTransResult, PositiveTransResult.class));
    mPaymentTransaction.setPayload(payload);
    mPositiveTransResult = null;
    EventBus.getDefault().post(new PaymentTransactionEvent("new", mPaymentTransaction, true));
    dismiss();
  }


  /**
   * Creates the transaction through the REST API, then fetches it every 800 ms until its status is
   * no longer pending, and passes the final object to onPostExecute on the UI thread.
   */
  private class PaymentProcessTask extends AsyncTask<Void, String, PaymentTransaction> {
    /**
     * This field shadows the outer static one, so server responses replace only the task's own
     * copy and leave the outer field unchanged.
     */
    private PaymentTransaction mPaymentTransaction;
    private String mChannel;

    PaymentProcessTask(PaymentTransaction paymentTransaction, String channel) {
      mPaymentTransaction = paymentTransaction;
      mChannel = channel;
    }

    @Override
    protected PaymentTransaction doInBackground(Void... params) {
      // The transaction is marked as processing and pending before it is sent, and it is unmarked
      // just before it is returned.
      mPaymentTransaction.setProcess(true);
      mPaymentTransaction.setStatus("pending");

      // Create the transaction through the REST API and take over the returned object
      RenbeVexRestInterface serviceClient = RenbeVexRestClient.getClient();
      Call<PaymentTransaction> callRPT = serviceClient.createPaymentTransaction("", mPaymentTransaction);
      try {
        Response<PaymentTransaction> response = callRPT.execute();
        // On an error response, the transaction built locally is returned unchanged; onPostExecute
        // then shows the error toast if it carries no transaction id.
        if ((response != null) && (!response.isSuccessful()) && (response.errorBody() != null)) {
          Log.e("failed_payment_transp", response.errorBody().toString());
          return mPaymentTransaction;
        } else if ((response != null) && (response.isSuccessful())) {
          mPaymentTransaction = response.body();
        }
      } catch (Exception ex) {
        Bugsnag.notify(ex);
        return mPaymentTransaction;
      }

      if (mPaymentTransaction != null) {  // the response body may be empty
        if (mPaymentTransaction.getStatus() != null && mPaymentTransaction.getStatus().equals("pending")) {
          // Poll the REST API until the transaction is no longer pending
          while (mPaymentTransaction.getStatus().equals("pending")) {
            try {
              Thread.sleep(800);
            } catch (Exception ex) {
              Bugsnag.notify(ex);
            }

            Call<PaymentTransaction> callPPT = serviceClient.getPaymentTransaction(mPaymentTransaction.getTransactionId(), "1", "0", mChannel);
            try {
              Response<PaymentTransaction> response = callPPT.execute();
              if ((response != null) && (!response.isSuccessful()) && (response.errorBody() != null)) {
                Log.e("failed_payment_transp", response.errorBody().toString());
                continue; // try again to get the current status of the mPaymentTransaction from the REST API
              } else {
                if ((response != null) && (response.isSuccessful()))
                  mPaymentTransaction = response.body();
              }
            } catch (Exception ex) {
              Bugsnag.notify(ex);
            }
          }
        }
      }
      mPaymentTransaction.setProcess(false);
      return mPaymentTransaction;
    }

    @Override
    protected void onPostExecute(final PaymentTransaction paymentTransaction) {
      // Restores the form and the process button on both outcomes, so the user can retry after an
      // error.
      showProgress(false);
      getDialog().setCanceledOnTouchOutside(false);
      mStatusMessage.setVisibility(View.GONE);
      mProcess.setVisibility(View.VISIBLE);

      // A transaction id from the server is what separates success, which posts the event and
      // closes the dialog, from failure, which shows a toast and leaves the dialog open.
      if (paymentTransaction.getTransactionId() != null) {
        EventBus.getDefault().post(new PaymentTransactionEvent("new", paymentTransaction, true));
        getDialog().dismiss();
      } else {
        Toasty.error(getActivity(), getResources().getString(R.string.error_occured_while_processing_payment), Toast.LENGTH_LONG).show();
      }
    }

    @Override
    protected void onCancelled() {
      showProgress(false);
    }

    @Override
    protected void onProgressUpdate(String... values) {
      super.onProgressUpdate(values);
      // Only the first published value is shown, replacing the status line text.
      String message = values[0];
      mStatusMessage.setText(message);
    }
  }
}
