/*
 * Shows a dialog for entering a pointcard line item: an SSN with suggestions, a card number, an
 * amount, a currency, a quantity and an optional discount percent, with the quantity and amount
 * pre-filled from the line item. The setters must run before the dialog is shown, because
 * onCreateView reads mLineItem straight away and the submit handler reads mOrder and mProduct.
 * Tapping the button, or any editor action on the quantity field, runs one handler. That handler
 * checks the card number, SSN and amount, writes the values onto the line item, commits it and
 * closes the dialog. The entangle key is read from the static OrderFragment.mOrder, not from the
 * order passed in.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class PointcardLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {
    private Product mProduct = null;
    /**
     * Line item being edited. It is read while the view is built and changed in place on submit,
     * so it must be set before the dialog is shown.
     */
    private CommerceLineItemResponse mLineItem;
    private CommerceOrderResponse mOrder = null;
    private String mPrimaryActionText = null;
    private Boolean mNow = false;
    private Button mProcess;
    private int mLineItemIndex;
    /**
     * When true, the button shows the update label and the same flag is passed to the line item's
     * commit.
     */
    private boolean mUpdate = false;
    private Globals mGlobals;
    private EditText mQuantity, mAmount, mCardNumber, mComment, mDiscountPercent;
    private Spinner mCurrencyCode;
    private DelayAutoCompleteTextView mSSN;

    private View mProgressView;
    private View mProductFormView;


    public void setProduct (Product product) {
        mProduct = product;
    }

    public void setLineItemResponse(CommerceLineItemResponse lineItemResponse) { mLineItem = lineItemResponse; }

    public void setOrder(CommerceOrderResponse order) {
        mOrder = order;
    }

    public void setLineItemIndex(int index) {
        mLineItemIndex = index;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    public PointcardLineItemDialogFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_line_item_pointcard, container);
        mQuantity = view.findViewById(R.id.quantity);
        mCurrencyCode = view.findViewById(R.id.currency_code);
        mCardNumber = view.findViewById(R.id.card_number);
        mDiscountPercent = view.findViewById(R.id.discount_percent);

        mSSN = (DelayAutoCompleteTextView) view.findViewById(R.id.ssn);
        mSSN.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        // Suggestions are requested only after 10 characters, the same length the submit check
        // needs for an SSN.
        mSSN.setThreshold(10);
        mSSN.setAdapter(new SSNAutoCompleteAdapter(getActivity()));
        mSSN.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_loading_indicator));

        mProcess = view.findViewById(R.id.line_item_add_button);
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        mGlobals = (Globals) getActivity().getApplicationContext();
        CommercePrice tmp = new CommercePrice();
        if (mUpdate) {
            mProcess.setText(getActivity().getResources().getString(R.string.update));
        }
        mAmount = view.findViewById(R.id.amount);

        mProgressView = view.findViewById(R.id.login_progress);
        mProductFormView = view.findViewById(R.id.line_item_product_form);

        mSSN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                SSNLookup ssnLookup = (SSNLookup) parent.getItemAtPosition(pos);

            }
        });

        // Overwrite price
        CommercePrice unitPrice = new CommercePrice("unitPrice:" + mLineItem.getUuid(),
                mLineItem.getCommerceUnitPrice()
        );
        unitPrice.addAmount(tmp);
        // Pre-fills the amount field with the line item's current unit price, built from the price
        // object taken from the line item.
        mAmount.setText(unitPrice.getAmountAsString());


        if ( mPrimaryActionText != null ) {
            mProcess.setText(mPrimaryActionText);
        }
        // The window can be null, so the title and keyboard mode are set only when it exists. The
        // title is set only when a product was given.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (mProduct != null) {
                getDialog().setTitle(mProduct.getTitle());
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // The stored quantity is parsed as a float and cut to an int, so "2.0" and "2.7" both show
        // as "2". Text that is not a number makes Float.valueOf throw NumberFormatException.
        mQuantity.setText(String.valueOf(Float.valueOf(mLineItem.getQuantity()).intValue()));
        mQuantity.setOnEditorActionListener(this);
        // Puts the cursor after the pre-filled quantity, so typing adds to it.
        mQuantity.setSelection(mQuantity.getText().length());

        // focus on ssn
        mSSN.requestFocus();

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks run before the early return, so every field that fails shows
                // its error at once. The card number passes only at exactly 7 characters and the
                // SSN only at exactly 10.
                boolean validated = true;

                if (mCardNumber.getText() != null && mCardNumber.getText().toString().length() != 7) {
                    mCardNumber.setError("Number must be at least 7 digits");
                    validated = false;
                } else {
                    mCardNumber.setError(null);
                }

                if (mSSN.getText() != null && mSSN.getText().toString().length() != 10) {
                    mSSN.setError("Social security number must be at least 10 digits.");
                    validated = false;
                } else {
                    mSSN.setError(null);
                }

                // An empty or non-numeric amount fails the check and shows the error message;
                // decimal amounts such as "5000.50" are accepted.
                if (mAmount.getText() != null && !isAtLeast(mAmount.getText().toString(), 5000)) {
                    mAmount.setError("Minimum amount is 5000");
                    validated = false;
                } else {
                    mAmount.setError(null);
                }

                if (!validated) {
                    return;
                }

                // Hides the form and button and shows the progress view before the line item is
                // changed and committed.
                showProgress(true);
                String quantity = mQuantity.getText().toString();
                // Uses the spinner's current choice, so the currency spinner must have an item
                // selected.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String price = mAmount.getText().toString();

                // The order id comes from the order passed to setOrder, while the entangle key
                // below comes from OrderFragment.mOrder.
                mLineItem.setOrderId(mOrder.getOrderId());
                mLineItem.setType("pointcard");
                mLineItem.setSsn(mSSN.getText().toString());
                mLineItem.setNumber(mCardNumber.getText().toString());
                mLineItem.setQuantity(quantity);
                mLineItem.setProduct(mProduct);
                mLineItem.setTitle(mProduct.getTitle());
                mLineItem.setEntangleKey(OrderFragment.mOrder.getEntangle_key());
                // An empty field stores a discount of 0. Otherwise the text goes through
                // Integer.valueOf, so "15" stores 15, and text such as "12.5" throws
                // NumberFormatException.
                if (!mDiscountPercent.getText().toString().isEmpty()) {
                    int discountPercent = Integer.valueOf(mDiscountPercent.getText().toString());
                    mLineItem.setDiscountPercent(discountPercent);
                } else {
                    mLineItem.setDiscountPercent(0);
                }

                // Overwrite price
                CommercePrice pt = mLineItem.getCommerceUnitPrice();
                // The amount already passed isAtLeast, so parsing it here gives a number of at
                // least 5000. The amount and currency are written onto the line item's own unit
                // price object before commit.
                pt.setAmount(Float.parseFloat(price));
                pt.setCurrencyCode(currencyCode);
                // The commit runs before the dialog closes, and mUpdate tells it whether this line
                // item is an update.
                mLineItem.commit(mUpdate);
                dismiss();
            }
        });
        return view;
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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void performLineItemTask() {
        mNow = true;
    }

    /**
     * Compares the parsed value with the minimum, for example "4999.99" gives false and "5000"
     * gives true. Any text that Float.parseFloat rejects gives false instead of throwing.
     */
    private static boolean isAtLeast(String amount, float minimum) {
        try {
            return Float.parseFloat(amount) >= minimum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Any editor action, whatever its id, submits the form and is reported as handled; a
     * hardware Enter submits on key down only, so it is not added twice.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Swaps the form and the progress view. Each view's visibility is set at once, then its alpha
     * fades over the platform's short animation time, and the visibility is set again when the
     * fade ends. The button is hidden or shown without animation.
     */
    private void showProgress(final boolean show) {
        final ViewPropertyAnimator animator;
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mProcess.setVisibility(show ? View.GONE : View.VISIBLE);
        mProductFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        animator = mProductFormView.animate();
        animator.setDuration(shortAnimTime).alpha(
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
}
