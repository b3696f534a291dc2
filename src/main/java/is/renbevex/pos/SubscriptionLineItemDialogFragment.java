/*
 * Dialog for adding a subscription product to the current order. It prefills the amount from the
 * product price and collects the payer SSN, email and currency, plus a separate subscriber SSN if
 * one is needed. The button, or the amount field's keyboard action, checks the amount, fills the
 * caller's line item and starts a background task with copies of the entered values. That task
 * creates a pending order when the order shared in OrderFragment still has id 0, then posts the
 * line item. If a line item id comes back, the item is committed and the dialog closes; otherwise
 * the form returns with the response's title shown in the error view.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriptionLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {

    /**
     * Views found in onCreateView; the background task gets copies of their text rather than
     * reading them itself.
     */
    private EditText mAmount;
    private EditText mEmail;
    private Spinner mCurrencyCode;
    private EditText mSSNPayer;
    private EditText mSSNSubscriber;
    private TextInputLayout mSubscriberLayout;
    private CheckBox mPayerIsSubscriber;
    private View mProgressView;
    private View mSubscriptionFormView;
    private TextView mErrorView;
    private Button mProcess;

    /**
     * Must be set through setProduct before the dialog is shown: onCreateView reads its price and
     * the click handler reads its id, so a null product fails there.
     */
    private Product mProduct = null;
    private CommerceOrderResponse mOrder;
    /**
     * Filled in place by the click handler with order id, type, quantity, price, payer, product
     * and sometimes a receiver, so the caller must set it before the button can be pressed.
     */
    private CommerceLineItem mLineItem;
    private int mLineItemIndex;
    /**
     * The last task started by the button; cleared when it finishes or is cancelled.
     */
    private SubscriptionLineItemTask mSubscriptionLineItemTask = null;

    /**
     * Empty constructor required for Dialogfragment
     */
    public SubscriptionLineItemDialogFragment() {
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setOrder(CommerceOrderResponse order) {
        mOrder = order;
    }

    public void setLineItem(CommerceLineItem lineItem) {
        mLineItem = lineItem;
    }

    public void setLineItemIndex(int lineItemIndex) {
        mLineItemIndex = lineItemIndex;
    }

    /**
     * Wires every listener and sizes the dialog; it depends on setProduct having run, because the
     * amount field is prefilled from the product price.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the value entry dialog layout view
         */
        View view = inflater.inflate(R.layout.activity_line_item_subscription, container);

        mAmount = (EditText) view.findViewById(R.id.amount);
        mEmail = (EditText) view.findViewById(R.id.payer_email);
        // beforeTextChanged clears the error on every edit and afterTextChanged sets it again
        // while there is no '@', so the error follows the latest text: typing 'a@b' shows it after
        // 'a' and drops it once '@' is typed.
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mEmail.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Deprecated
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().contains("@")) {
                    mEmail.setError("Please provide a valid email address!");
                } else {
                    mEmail.setHintTextColor(getResources().getColorStateList(R.color.green));
                }
            }
        });
        mErrorView = (TextView) view.findViewById(R.id.error_message);
        mProgressView = view.findViewById(R.id.login_progress);
        mSubscriptionFormView = view.findViewById(R.id.line_item_subscription_form);

        mAmount.setOnEditorActionListener(this);
        // Prefilled with the product price so the usual charge needs no typing; the click handler
        // parses whatever text is left with Float.parseFloat.
        mAmount.setText(String.valueOf(mProduct.getPrice().getAmount()));

        mPayerIsSubscriber = (CheckBox) view.findViewById(R.id.ssn_payer_is_subscriber);
        // Starts checked, which matches the subscriber field and its wrapper being hidden below;
        // the checkbox click listener keeps the two in step.
        mPayerIsSubscriber.setChecked(true);

        mSSNPayer = (EditText) view.findViewById(R.id.ssn_payer);
        // Focus here, together with the visible soft-input mode set further down, opens the
        // keyboard on the payer SSN field.
        mSSNPayer.requestFocus();
        mSSNPayer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any text of ten or more characters clears the
                // error: '123456789' shows it and '1234567890' does not.
                if(s.toString().length() < 10) {
                    mSSNPayer.setError("SSN requires at least 10 digits!");
                } else {
                    mSSNPayer.setError(null);
                    mSSNPayer.setHintTextColor(getResources().getColorStateList(R.color.green));
                }
            }
        });

        mSSNSubscriber = (EditText) view.findViewById(R.id.ssn_subscriber);
        mSSNSubscriber.setVisibility(View.GONE);
        mSSNSubscriber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same length rule as the payer field; this field can only be edited while the
                // checkbox is unchecked.
                if(s.toString().length() < 10) {
                    mSSNSubscriber.setError("SSN requires at least 10 digits!");
                } else {
                    mSSNSubscriber.setError(null);
                    mSSNSubscriber.setHintTextColor(getResources().getColorStateList(R.color.green));
                }
            }
        });

        mSubscriberLayout = (TextInputLayout) view.findViewById(R.id.ssn_subscriber_wrapper);
        mSubscriberLayout.setVisibility(View.GONE);

        mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);

        mProcess = (Button) view.findViewById(R.id.process_line_item);
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before any checks, so the invalid-amount path below has to
                // hide it again before returning.
                showProgress(true);

                String amount = mAmount.getText().toString();
                // The label of the chosen spinner entry is sent as the currency code as it stands.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String ssnPayer = mSSNPayer.getText().toString();
                String email = mEmail.getText().toString();
                String ssnSubscriber = mSSNSubscriber.getText().toString();
                // With the box checked the payer is the subscriber, so the SSNs match and no
                // receiver is attached below or by the task.
                Boolean isPayerSubscriber = mPayerIsSubscriber.isChecked();
                if (isPayerSubscriber) {
                    ssnSubscriber = ssnPayer;
                }

                // The order id may still be 0 here; in that case the task creates the order and
                // uses the new id in the line item it posts.
                mLineItem.setOrderId(OrderFragment.mOrder.getOrderId());
                mLineItem.setType("subscription");
                mLineItem.setQuantity("1");
                CommercePrice price = new CommercePrice();
                // An empty or non-numeric amount brings the form back with an error, before any
                // request is made.
                try {
                    price.setAmount(Float.parseFloat(amount));
                } catch (NumberFormatException e) {
                    showProgress(false);
                    mAmount.setError("Amount is invalid");
                    return;
                }
                price.setCurrencyCode(currencyCode);
                mLineItem.setPrice(price);
                Customer payer = new Customer();
                payer.setSSN(ssnPayer);
                payer.setEmail(email);
                mLineItem.setPayer(payer);
                mLineItem.setProductId(mProduct.getProductId());
                // A receiver is attached only when the subscriber is someone other than the payer.
                if (!ssnPayer.equals(ssnSubscriber)) {
                    Customer receiver = new Customer();
                    receiver.setSSN(ssnSubscriber);
                    mLineItem.setReceiver(receiver);
                }

                /**
                 * After preparing a customer object, time to send it to the server
                 */
                mSubscriptionLineItemTask = new SubscriptionLineItemTask(
                        OrderFragment.mOrder.getOrderId(), mProduct.getProductId(), "1", currencyCode, amount, ssnPayer, ssnSubscriber, email);
                // execute runs doInBackground off the main thread and onPostExecute back on it;
                // the strings handed over are immutable, so later edits to the form do not change
                // the request.
                mSubscriptionLineItemTask.execute();
            }
        });

        // Shows or hides the subscriber SSN field together with its TextInputLayout; while hidden,
        // the click handler ignores its text and uses the payer SSN.
        mPayerIsSubscriber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPayerIsSubscriber.isChecked()) {
                    mSubscriberLayout.setVisibility(View.GONE);
                    mSSNSubscriber.setVisibility(View.GONE);
                } else {
                    mSubscriberLayout.setVisibility(View.VISIBLE);
                    mSSNSubscriber.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * Setup soft keyboard
         */
        Window window = getDialog().getWindow();
        // The soft-input mode is set only when the dialog already has a window.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        /**
         * Set layout
         */
        getDialog().setTitle("Please enter username");

        // Fixed size taken from the popup_width and popup_height dimensions, converted to pixels
        // by getDimensionPixelSize.
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
        getDialog().getWindow().setLayout(width, height);

        return view;
    }

    /**
     * Shows the progress UI and hides the subscription form, or the reverse.
     */
    private void showProgress(final boolean show) {
        /**
         * Fade the form and the progress spinner in or out
         */
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when each fade ends: with show true the form is GONE
        // right away and stays GONE after its alpha reaches 0, while the spinner turns VISIBLE and
        // fades up to 1.
        mSubscriptionFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mSubscriptionFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSubscriptionFormView.setVisibility(show ? View.GONE : View.VISIBLE);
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
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard action on the amount field submits the form exactly like the
        // button; a hardware Enter counts on key down only.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            // A key-up event is consumed without a second click, so one hardware Enter press
            // submits once.
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Asynchronous task that creates the order if needed and then adds the
     * subscription line item to it.
     */
    private class SubscriptionLineItemTask extends AsyncTask<Void, Void, CommerceLineItemResponse> {

        private final long mProductId;
        private final String mQuantity, mCurrencyCode, mAmount, mSSNPayer, mSSNSubscriber, mEmail;
        // Taken when the task is made: the dialog may be closed while the requests run.
        private final Globals mGlobals = (Globals) getActivity().getApplication();

        /**
         * The values come from the click handler, with quantity always "1" and the subscriber SSN
         * equal to the payer SSN while the checkbox is ticked.
         */
        SubscriptionLineItemTask(long orderId, long productId, String quantity, String currencyCode, String amount,
                                 String ssnPayer, String ssnSubscriber, String email) {
            mProductId = productId;
            mQuantity = quantity;
            mCurrencyCode = currencyCode;
            mAmount = amount;
            mSSNPayer = ssnPayer;
            mSSNSubscriber = ssnSubscriber;
            mEmail = email;
        }

        @Override
        protected CommerceLineItemResponse doInBackground(Void... params) {
            // An id of 0 means no order exists on the server yet, so a pending one is created on
            // the default channel first.
            if (OrderFragment.mOrder.getOrderId() == 0) {
                CommerceOrder order = new CommerceOrder("pending");
                Call<CommerceOrderResponse> orderCall = RenbeVexRestClient.getClient()
                        .createOrder(mGlobals.getDefaultChannelUUID(), order);
                try {
                    Response<CommerceOrderResponse> response = orderCall.execute();
                    // On an error response or an IOException, OrderFragment.mOrder keeps id 0,
                    // which skips the line-item request below and falls through to the empty
                    // response at the end.
                    if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                        Log.e("fuck", response.errorBody().toString());
                    } else if (response != null && response.isSuccessful()) {
                        // Replacing the shared order makes the new id visible to the check below
                        // and to any other code that reads OrderFragment.mOrder.
                        OrderFragment.mOrder = response.body();
                    }
                } catch (IOException e) {
                    Bugsnag.notify(e);
                }
            }

            if (OrderFragment.mOrder.getOrderId() != 0) {
                CommerceLineItem lineItem = new CommerceLineItem();
                lineItem.setOrderId(OrderFragment.mOrder.getOrderId());
                lineItem.setType("subscription");
                lineItem.setQuantity(mQuantity);
                CommercePrice price = new CommercePrice();
                // Cannot throw here: the click handler has already parsed this same string before
                // starting the task.
                price.setAmount(Float.parseFloat(mAmount));
                price.setCurrencyCode(mCurrencyCode);
                lineItem.setPrice(price);
                Customer payer = new Customer();
                payer.setSSN(mSSNPayer);
                payer.setEmail(mEmail);
                lineItem.setPayer(payer);
                lineItem.setProductId(mProductId);
                // When the checkbox is ticked the two SSNs are equal, so no receiver is sent, just
                // as in the click handler.
                if (!mSSNPayer.equals(mSSNSubscriber)) {
                    Customer receiver = new Customer();
                    receiver.setSSN(mSSNSubscriber);
                    lineItem.setReceiver(receiver);
                }

                Call<CommerceLineItemResponse> lineItemCall = RenbeVexRestClient.getClient()
                        .createLineItem(mGlobals.getDefaultChannelUUID(), lineItem);
                try {
                    Response<CommerceLineItemResponse> response = lineItemCall.execute();
                    // An error response becomes a response with no line item id and a fixed title,
                    // which onPostExecute shows in the error view.
                    if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                        Log.e("fuck", response.errorBody().toString());
                        CommerceLineItemResponse lineItemResponse = new CommerceLineItemResponse();
                        lineItemResponse.setTitle("Payer SSN or email is incorrect");
                        return lineItemResponse;
                    } else if (response != null && response.isSuccessful()) {
                        return response.body();
                    }
                } catch (IOException e) {
                    Bugsnag.notify(e);
                }
            }

            // Reached when the order could not be created, on an IOException, or when the
            // line-item response is null; with no line item id set, onPostExecute shows the error
            // view with this object's title.
            return new CommerceLineItemResponse();
        }

        @Override
        protected void onPostExecute(final CommerceLineItemResponse response) {
            // Cleared first, so on every path below the field no longer points at the finished
            // task.
            mSubscriptionLineItemTask = null;
            // Closed while the requests ran: a line item the server took still goes on the order.
            if (!isAdded()) {
                if (response.getLineItemId() != null) response.commit(false);
                return;
            }
            // Reached only while the fragment is attached, so its views and getDialog can still be
            // used.
            showProgress(false);

            if (response.getLineItemId() != null) {
                response.commit(false);
                getDialog().dismiss();
            } else {
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.setText(response.getTitle());
            }
        }

        @Override
        protected void onCancelled() {
            // Brings the form back so the values can be submitted again.
            mSubscriptionLineItemTask = null;
            showProgress(false);
        }
    }
}
