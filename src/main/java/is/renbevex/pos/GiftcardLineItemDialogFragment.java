/*
 * Dialog for adding or updating a gift-card line item on an order. It builds the form, hides it
 * behind a progress view and starts a task that fetches a card number for the product; when that
 * task finishes it fills the card field and reveals the form. A button starts a second task that
 * fetches a random code into the same field. The primary button, or the editor action on the
 * quantity field, validates the card number and amount, copies the form into the line item,
 * commits it and dismisses the dialog. The line item and product must be set before the view is
 * created, and the order before the primary button is pressed.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public class GiftcardLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {
    private Product mProduct = null;
    private CommerceLineItemResponse mLineItem;
    private CommerceOrderResponse mOrder = null;
    private String mPrimaryActionText = null;
    private Button mProcess;
    private Globals mGlobals;
    private EditText mQuantity;
    private EditText mAmount;
    private EditText mCardNumber;
    private EditText mComment;
    private EditText mDiscountPercent;
    private DelayAutoCompleteTextView mSSN;
    private Spinner mCurrencyCode;
    private int mLineItemIndex;
    private View mProgressView;
    private View mProductFormView;
    private Button mGenerateCode;
    /**
     * Set by performLineItemTask. onCreate clicks the primary button only when this flag is set
     * and the button already exists.
     */
    private Boolean mNow = false;
    /**
     * When true, the button is labelled with the update string and commit is called with true.
     */
    private boolean mUpdate = false;

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setLineItemResponse(CommerceLineItemResponse lineItem) {
        mLineItem = lineItem;
    }

    public void setOrder(CommerceOrderResponse order) {
        mOrder = order;
    }

    public void setLineItemIndex(int index) {
        mLineItemIndex = index;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_line_item_pointcard, container);
        mQuantity = v.findViewById(R.id.quantity);
        mCurrencyCode = v.findViewById(R.id.currency_code);
        mCardNumber = v.findViewById(R.id.card_number);
        mDiscountPercent = v.findViewById(R.id.discount_percent);
        mGenerateCode = v.findViewById(R.id.generate_random_code);
        mGenerateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click starts a new task on the thread pool, so several presses can run side
                // by side. Whichever finishes last writes the card field.
                new getRandomGiftcardCode(GiftcardLineItemDialogFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        mGenerateCode.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        mSSN = v.findViewById(R.id.ssn);
        mSSN.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        // setThreshold makes the SSN field wait for 10 typed characters before it asks its adapter
        // for suggestions.
        int charCount = 10;
        mSSN.setThreshold(charCount);
        // The SSN field has its own adapter and loading indicator, separate from the gift-card
        // search.
        mSSN.setAdapter(new SSNAutoCompleteAdapter(getActivity()));
        mSSN.setLoadingIndicator((ProgressBar) v.findViewById(R.id.pb_loading_indicator));

        mProcess = (Button) v.findViewById(R.id.line_item_add_button);
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));

        mGlobals = (Globals) getActivity().getApplicationContext();

        CommercePrice totalPurchasePrice = new CommercePrice();

        if (mUpdate) {
            mProcess.setText(getActivity().getResources().getString(R.string.update));
        }
        mAmount = v.findViewById(R.id.amount);

        mProgressView = v.findViewById(R.id.login_progress);
        mProductFormView = v.findViewById(R.id.line_item_product_form);
        // The form waits behind the progress view for the card number the server gives the product.
        showProgress(true);
        // execute() uses AsyncTask's default serial executor, unlike the random-code task, which
        // uses the thread pool.
        new loadGiftCardInfoTask(this).execute();
        mSSN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                SSNLookup selected = (SSNLookup) parent.getItemAtPosition(position);
            }
        });

        // prefill the amount from the line item's unit price
        CommercePrice lineItemUnitPrice = new CommercePrice("unitPrice:" + mLineItem.getUuid(), mLineItem.getCommerceUnitPrice());
        lineItemUnitPrice.addAmount(totalPurchasePrice);
        mAmount.setText(lineItemUnitPrice.getAmountAsString());

        if (null != mPrimaryActionText) {
            mProcess.setText(mPrimaryActionText);
        }
        // The title is set only when the dialog has a window and a product was given. The soft
        // keyboard is requested visible in either case.
        Window window = getDialog().getWindow();
        if (null != window) {
            if (null != mProduct) {
                getDialog().setTitle(mProduct.getTitle());
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // The quantity is parsed as a float and truncated for display, e.g. a stored "2.7" shows
        // as "2".
        mQuantity.setText(String.valueOf(Float.valueOf(mLineItem.getQuantity()).intValue()));
        // Pressing the keyboard action on the quantity field submits the form through
        // onEditorAction.
        mQuantity.setOnEditorActionListener(this);
        mQuantity.setSelection(mQuantity.getText().length());
        // Focus starts on the card number, which must be filled in before the form can be
        // submitted.
        mCardNumber.requestFocus();
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                // A blank card number marks an error, but checking goes on so the amount error can
                // show too before the single return below.
                if (mCardNumber.getText() == null || mCardNumber.getText().toString().isEmpty()) {
                    mCardNumber.setError("Number must not be empty");
                    cancel = true;
                } else {
                    mCardNumber.setError(null);
                }
                // The amount is parsed as a float so decimal input such as "500.5" is accepted;
                // empty or non-numeric input and values below 500 block submission.
                float amountValue;
                try {
                    amountValue = Float.parseFloat(mAmount.getText().toString());
                } catch (NumberFormatException e) {
                    amountValue = -1;
                }
                if (amountValue < 500) {
                    mAmount.setError("Minimum amount is 500");
                    cancel = true;
                } else {
                    mAmount.setError(null);
                }
                if (cancel) {
                    return;
                }

                // The form is hidden from here until dismiss, so a second press cannot reach the
                // button while the line item is being built.
                showProgress(true);
                String quantity = mQuantity.getText().toString();
                // The currency code is the spinner's selected item as a string.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amount = mAmount.getText().toString();

                // mOrder is read here, so setOrder must have been called before the first valid
                // submit.
                mLineItem.setOrderId(mOrder.getOrderId());
                mLineItem.setType("giftcard");
                String ssn = mSSN.getText().toString();
                if (ssn.isEmpty()) {
                    ssn = "0000000000";
                }
                mLineItem.setSsn(ssn);
                mLineItem.setNumber(mCardNumber.getText().toString());
                mLineItem.setQuantity(quantity);
                mLineItem.setProduct(mProduct);
                mLineItem.setTitle(mProduct.getTitle());
                // The entangle key comes from OrderFragment's static current order, not from
                // mOrder.
                mLineItem.setEntangleKey(OrderFragment.mOrder.getEntangle_key());
                // An empty discount field means 0 percent. Otherwise the text is read as a whole
                // number, e.g. "15" sets 15 percent.
                if (!mDiscountPercent.getText().toString().isEmpty()) {
                    int discount = Integer.valueOf(mDiscountPercent.getText().toString());
                    mLineItem.setDiscountPercent(discount);
                } else {
                    mLineItem.setDiscountPercent(0);
                }

                CommercePrice commerceUnitPrice = mLineItem.getCommerceUnitPrice();
                // The unit price object is mutated in place on the line item before commit, and
                // the float parse matches the earlier amount check.
                commerceUnitPrice.setAmount(Float.parseFloat(amount));
                commerceUnitPrice.setCurrencyCode(currencyCode);
                // commit receives the flag set through setUpdate, and the dialog is dismissed
                // straight after it returns.
                mLineItem.commit(mUpdate);

                dismiss();

            }
        });

        return v;
    }

    /**
     * Called from the load task's onPostExecute. It replaces whatever is already in the card
     * field.
     */
    public void setmGiftCardNumber(String number) {
        mCardNumber.setText(number);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mNow) {
            if (mProcess != null) {
                mProcess.performClick();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void performLineItemTask() {
        mNow = true;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Key events other than key-down are swallowed, so a hardware Enter submits once. A null
        // event, as sent by a soft-keyboard action, submits directly.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }
    /**
     * Shows the progress UI and hides the product form.
     */
    private void showProgress(final boolean show) {
        // Visibility changes at once and is set again when each fade ends. The primary button is
        // hidden and shown together with the form, but without a fade.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProcess.setVisibility(show ? View.GONE : View.VISIBLE);
        mProductFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProductFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProductFormView.setVisibility(show ? View.GONE : View.VISIBLE);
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

    private static class loadGiftCardInfoTask extends AsyncTask<Void, String, String> {

        /**
         * Holding the fragment weakly keeps the task from keeping a closed dialog alive. Each
         * callback checks get() before using it.
         */
        private WeakReference<GiftcardLineItemDialogFragment> mWeakReference;

        loadGiftCardInfoTask(GiftcardLineItemDialogFragment context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(Void... vd) {

            if (mWeakReference.get() == null) {
                return null;
            }

            // The product's UUID is sent, and a successful body is the card number string placed
            // in the form.
            Call<String> getRemoteGiftcardId = RenbeVexRestClient.getClient().getGiftCardInfo(mWeakReference.get().mProduct.getUUID());

            try {
                Response<String> response = getRemoteGiftcardId.execute();
                // An unsuccessful response with an error body is logged, and exceptions go to
                // Bugsnag. Both lead to the null return below.
                if (null != response && !response.isSuccessful() && null != response.errorBody()) {
                    Log.e("fuck", response.errorBody().toString());

                } else if (null != response && response.isSuccessful() && null != response.body()) {
                    return response.body();
                }
            } catch (Exception e) {
                Bugsnag.notify(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            // If the fragment is gone, nothing happens. Otherwise the form is revealed even when
            // no number arrived, leaving the card field for the user to fill in.
            if (mWeakReference.get() != null) {
                if (null != response) {
                    mWeakReference.get().setmGiftCardNumber(response);
                }
                mWeakReference.get().showProgress(false);
            }
        }
    }

    private static class getRandomGiftcardCode extends AsyncTask<Void, RandomGiftcardCode, RandomGiftcardCode> {

        private WeakReference<GiftcardLineItemDialogFragment> mWeakReference;

        getRandomGiftcardCode(GiftcardLineItemDialogFragment context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        protected RandomGiftcardCode doInBackground(Void... vd) {

            if (mWeakReference.get() == null) {
                return null;
            }

            RandomGiftcardCode result = null;

            // The random code comes from a different REST client than the card-info request.
            Call<RandomGiftcardCode> getRemoteGiftcardCode = GoogleCloudFunctionsRestClient.getClient().getRandomGiftcardCode();

            try {
                Response<RandomGiftcardCode> response = getRemoteGiftcardCode.execute();
                if (null != response && !response.isSuccessful() && null != response.errorBody()) {
                    Log.e("fuck", response.errorBody().toString());

                } else if (null != response && response.isSuccessful() && null != response.body()) {
                    result = response.body();
                }
            } catch (Exception e) {
                Bugsnag.notify(e);
            }
            // result stays null unless a successful response carried a body.
            return result;
        }

        @Override
        protected void onPostExecute(RandomGiftcardCode response) {
            // A null result leaves the card field as it was. This task never touches the progress
            // view.
            if (mWeakReference.get() != null) {
                if (null != response) {
                    mWeakReference.get().mCardNumber.setText(response.code);
                }
            }
        }
    }
}
