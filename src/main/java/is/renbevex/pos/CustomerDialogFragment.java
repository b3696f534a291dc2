/*
 * Dialog that collects customer details for the order held in OrderFragment.mOrder and passes them
 * to the rest of the app over EventBus. Fields can be pre-filled from a Customer given through
 * setCustomer, from the order's current reference, from SSN or phone autocomplete picks, or from
 * barcode events that fill the reference while the dialog is started. Picking a lookup that
 * carries a discount may offer to apply it to the order. The process button validates the fields,
 * writes the customer and reference onto the shared order, posts a set_customer sync task when
 * there is something to sync, asks the UI to refresh and dismisses.
 */
package is.renbevex.pos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDialogFragment extends DialogFragment implements TextView.OnEditorActionListener
{

    private DelayAutoCompleteTextView mSSN;
    private DelayAutoCompleteTextView mPhone;
    private TextView mName;
    private TextView mEmail;
    private TextView mAddress;
    private TextView mReference;
    private Button mProcess;
    private Button mScanBoardingPass;

    /**
     * Read only in onCreateView, so setCustomer has to be called before the dialog's view is built
     * for the pre-fill to take effect.
     */
    private Customer mCustomer;

    private Globals mGlobals;

    void setCustomer(Customer customer)
    {
        this.mCustomer = customer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_dialog_customer, container);

        mName = view.findViewById(R.id.name);
        mSSN = view.findViewById(R.id.ssn);
        mEmail = view.findViewById(R.id.email);
        mPhone = view.findViewById(R.id.phone);
        mAddress = view.findViewById(R.id.address);
        mReference = view.findViewById(R.id.reference_number);
        // The application object doubles as the Globals settings holder whose flags decide
        // visibility, required fields and whether discounts are offered.
        mGlobals = (Globals) getActivity().getApplicationContext();
        mScanBoardingPass = view.findViewById(R.id.scanBoardingPass);

        if (mGlobals.showAddressOnCustomerDialog())
            mAddress.setVisibility(View.VISIBLE);

        // Pre-fills the reference from the shared order so reopening the dialog keeps a reference
        // entered earlier.
        if (OrderFragment.mOrder != null && OrderFragment.mOrder.getReference() != null)
        {
            mReference.setText(OrderFragment.mOrder.getReference());
        }

        // With a required reference the dialog can only be closed through the process button,
        // which refuses to submit without a reference.
        if (mGlobals.shouldRequireOrderReference())
        {
            // make it not possible to dismiss the customer dialog by touching outside
            getDialog().setCanceledOnTouchOutside(false);
            // make it not possible to dismiss the customer dialog by pressing the back key
            getDialog().setCancelable(false);
            setCancelable(false);
        }

        mSSN.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        // Lookups start only after 10 characters, the same length the SSN check below demands.
        mSSN.setThreshold(10);
        mSSN.setAdapter(new SSNAutoCompleteAdapter(getContext()));
        mSSN.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_loading_indicator));
        mSSN.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                final SSNLookup ssnLookup = (SSNLookup) parent.getItemAtPosition(position);
                // A prompt is considered when a customer discount is allowed and positive, or when
                // the lookup has any category discounts; otherwise only the name is filled.
                if ((mGlobals.shouldAllowCustomerDiscountOnCustomerDialog() && ssnLookup.getDiscount() > 0) || (ssnLookup.getCategoryDiscounts() != null && ssnLookup.getCategoryDiscounts().size() > 0))
                {
                    // The discount is offered only when the order balance is non-zero; with a zero
                    // or missing balance the name is still filled but no discount is proposed.
                    if (OrderFragment.mOrder.getBalance() != null && (OrderFragment.mOrder.getBalance().getAmount() > 0f || OrderFragment.mOrder.getBalance().getAmount() < 0f))
                    {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Discount detected")
                            .setMessage("A discount has been detected, do you want to apply it?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    // Each kind of discount is checked again on its own, so a
                                    // lookup with both a percentage and category discounts gets
                                    // both applied, percentage first.
                                    if (mGlobals.shouldAllowCustomerDiscountOnCustomerDialog() && ssnLookup.getDiscount() > 0)
                                        OrderFragment.mOrder.discountOrderByPercentage(ssnLookup.getDiscount());
                                    if (ssnLookup.getCategoryDiscounts() != null && ssnLookup.getCategoryDiscounts().size() > 0)
                                        OrderFragment.mOrder.discountOrderByCategoryDiscounts(ssnLookup.getCategoryDiscounts());
                                    // The order was changed in place, so this event tells
                                    // listeners to redraw from it.
                                    EventBus.getDefault().post(new CommerceOrderEvent("updateUI", OrderFragment.mOrder));
                                }})
                            .setNegativeButton(android.R.string.no, null).show();
                    }
                    // This runs right after show() returns, not after the user answers, so the
                    // name is filled whether the discount is accepted or declined.
                    mName.setText(ssnLookup.getName());

                    mEmail.requestFocus();
                }
                else
                {
                    mName.setText(ssnLookup.getName());

                    mEmail.requestFocus();
                }
            }
        });
        mPhone.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        // Phone lookups start after 7 characters.
        mPhone.setThreshold(7);
        mPhone.setAdapter(new PhoneAutoCompleteAdapter(getContext()));
        mPhone.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_loading_indicator2));
        mPhone.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                final PhoneLookup phoneLookup = (PhoneLookup) parent.getItemAtPosition(position);
                // Because && binds tighter than ||, this is the same test as the SSN branch:
                // allowed positive discount, or non-empty category discounts.
                if (mGlobals.shouldAllowCustomerDiscountOnCustomerDialog() && phoneLookup.getDiscount() > 0 || (phoneLookup.getCategoryDiscounts() != null && phoneLookup.getCategoryDiscounts().size() > 0))
                {
                    if (OrderFragment.mOrder.getBalance() != null && (OrderFragment.mOrder.getBalance().getAmount() > 0f || OrderFragment.mOrder.getBalance().getAmount() < 0f))
                    {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Discount detected")
                                .setMessage("A discount has been detected, do you want to apply it?")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        if (mGlobals.shouldAllowCustomerDiscountOnCustomerDialog() && phoneLookup.getDiscount() > 0)
                                            OrderFragment.mOrder.discountOrderByPercentage(phoneLookup.getDiscount());
                                        if (phoneLookup.getCategoryDiscounts() != null && phoneLookup.getCategoryDiscounts().size() > 0)
                                            OrderFragment.mOrder.discountOrderByCategoryDiscounts(phoneLookup.getCategoryDiscounts());
                                        EventBus.getDefault().post(new CommerceOrderEvent("updateUI", OrderFragment.mOrder));
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).show();
                    }

                    // A phone pick fills more than an SSN pick: name, SSN and address all come
                    // from the lookup.
                    mName.setText(phoneLookup.getName());
                    mSSN.setText(phoneLookup.getSSN());
                    mAddress.setText(phoneLookup.getAddress());

                    mEmail.requestFocus();
                }
                else
                {
                    mName.setText(phoneLookup.getName());
                    mSSN.setText(phoneLookup.getSSN());
                    mAddress.setText(phoneLookup.getAddress());

                    mEmail.requestFocus();
                }
            }
        });

        // When SSN is not required the cursor starts on the name instead.
        if (!mGlobals.shouldRequireCustomerSSN())
            mName.requestFocus();

        // Only non-null values are copied, and empty email or SSN strings are skipped, so blank
        // customer fields leave the inputs untouched.
        if (mCustomer != null)
        {
            final CustomerAddress address = mCustomer.getAddress();

            if (address != null && address.getNameLine() != null)
            {
                mName.setText(address.getNameLine());
            }

            if (address != null && address.getThoroughfare() != null)
            {
                mAddress.setText(address.getThoroughfare());
            }

            if (mCustomer.getPhone() != null)
                mPhone.setText(mCustomer.getPhone());

            if (mCustomer.getEmail() != null && !mCustomer.getEmail().isEmpty())
                mEmail.setText(mCustomer.getEmail());

            if (mCustomer.getSSN() != null && !mCustomer.getSSN().isEmpty())
                mSSN.setText(mCustomer.getSSN());
        }

        mProcess = view.findViewById(R.id.processCustomer);

        mProcess.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Customer customer = new Customer();
                boolean valid = true;
                boolean hasReference = false;
                boolean hasSSN = false;
                boolean hasPhone = false;
                boolean hasEmail = false;

                // Errors are cleared first because the reference error is read again below to
                // decide whether to override the SSN and name checks; a stale mark would block
                // submission.
                mSSN.setError(null);
                mName.setError(null);
                mReference.setError(null);

                // An empty SSN passes silently when a reference is required; in that mode a
                // non-empty SSN of any length also passes, since the 10-character check is skipped
                // and hasSSN is set.
                if (mSSN.getText().toString().isEmpty() && mGlobals.shouldRequireOrderReference());
                else if (mSSN.getText().toString().isEmpty())
                {
                    // ensure that there is a social security number
                    mSSN.setError("Social security number must not be empty");
                    valid = false;
                }
                else if (mSSN.getText().toString().length() != 10 && !mGlobals.shouldRequireOrderReference())
                {
                    // social security numbers must have 10 digits
                    mSSN.setError("Social security number must be 10 digits.");
                    valid = false;
                }
                else
                    hasSSN = true;

                // Likewise the name may be left empty when a reference is required.
                if (mName.getText().toString().isEmpty() && mGlobals.shouldRequireOrderReference());
                else if (mName.getText().toString().isEmpty())
                {
                    // ensure that there is a name
                    mName.setError("Name must not be empty");
                    valid = false;
                }

                if (mGlobals.shouldRequireOrderReference() && mReference.getText().toString().isEmpty())
                {
                    mReference.setError("Reference must not be empty");
                    valid = false;
                }

                // When SSN is not required the SSN and name errors above are ignored; the error
                // marks stay on those fields but the submit goes through. A required reference
                // that is missing still stops it.
                if (!mGlobals.shouldRequireCustomerSSN() && mReference.getError() == null)
                    valid = true;

                // break if there is an error
                if (valid == false)
                    return;

                // Hidden once validation passes so the button cannot be pressed again before
                // dismiss().
                mProcess.setVisibility(View.GONE);

                // One address object is shared by name and street; it is attached only if at least
                // one of them is non-empty, otherwise the customer has no address.
                CustomerAddress address = new CustomerAddress();
                if (!mName.getText().toString().isEmpty())
                {
                    address.setNameLine(mName.getText().toString());
                    customer.setAddress(address);
                }

                if (!mAddress.getText().toString().isEmpty())
                {
                    address.setThoroughfare(mAddress.getText().toString());
                    customer.setAddress(address);
                }

                if (!mPhone.getText().toString().isEmpty())
                {
                    customer.setPhone(mPhone.getText().toString());
                    hasPhone = true;
                }

                if (!mEmail.getText().toString().isEmpty())
                {
                    customer.setEmail(mEmail.getText().toString());
                    hasEmail = true;
                }

                // hasSSN is set again from the raw text, so an SSN that failed the length check
                // still counts when SSN is not required and the override let the submit through.
                if (!mSSN.getText().toString().isEmpty())
                {
                    customer.setSSN(mSSN.getText().toString());
                    hasSSN = true;
                }

                // The task is tied to the current order by its entangle key.
                final Task task = new Task("set_customer", OrderFragment.mOrder.getEntangle_key());

                final TaskData data = new TaskData();
                data.setCustomer(customer);

                if (mReference != null && !mReference.getText().toString().isEmpty())
                {
                    data.setReference(mReference.getText().toString());
                    hasReference = true;
                }

                task.setData(data);

                // only sync the task if there is a reference number, social security number, phone or email
                if (hasReference || hasSSN || hasPhone || hasEmail)
                    EventBus.getDefault().post(new SyncTaskEvent(task));

                // The order is updated even when no sync task was posted; for example a name-only
                // entry changes the local order but sends nothing.
                OrderFragment.mOrder.setCustomer(customer);

                // Stores the reference text as is, including an empty string when none was
                // entered.
                OrderFragment.mOrder.setReference(mReference.getText().toString());

                EventBus.getDefault().post(new CommerceOrderEvent("updateUI", OrderFragment.mOrder));

                dismiss();
            }
        });

        // Sizes the dialog window from dimension resources; the window can be null, hence the
        // check.
        if (getDialog().getWindow() != null)
        {
            final int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            final int height = getResources().getDimensionPixelSize(R.dimen.popup_height);

            getDialog().getWindow().setLayout(width, height);
        }

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered only between onStart and onStop, so barcode scans reach this dialog only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeEvent(BarcodeEvent barcodeEvent)
    {
        // mReference is null until onCreateView runs. Carriage returns are stripped from the scan,
        // so "ABC\r" becomes "ABC".
        if (mReference != null)
        {
            mReference.setText("");
            mReference.setText(barcodeEvent.getBarcode().replace("\r", ""));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow(); // Note getDialog may return null pre onCreate
        if (window != null)
        {
            // here we set our own so that we can keep track of last user activity
            Window.Callback wrappedCallback = new UserInteractionAwareCallback(window.getCallback(), getActivity());
            window.setCallback(wrappedCallback);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Reports every editor action as handled.
        return true;
    }
}
