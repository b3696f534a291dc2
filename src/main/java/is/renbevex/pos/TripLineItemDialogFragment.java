/*
 * Books a tour activity as an order line item. It loads tour groups from the REST client. Choosing
 * a group fetches that group's availability dates, prices and contacts in parallel background
 * tasks. The user then picks a date and a contact and sets adult, youth and child counts, and each
 * counter change recomputes the total shown on the submit button. Submitting validates the
 * selections and the capacity, writes counts, prices, the availability id and the traveller id
 * into the line item, makes the contact the customer of the shared static OrderFragment.mOrder,
 * posts a set_customer SyncTaskEvent on EventBus and commits the line item. Callers must set the
 * product and the line item before the dialog is created, since onCreateDialog reads the product
 * title and onViewCreated reads the line item's uuid.
 */
package is.renbevex.pos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputLayout;
import com.shalan.mohamed.itemcounterview.CounterListener;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class TripLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {

    private Product mProduct = null;
    /**
     * Line item being filled in. Submit writes every booking field into it and commits it, and
     * onViewCreated reads its uuid, so it must be set before the view is created.
     */
    private CommerceLineItemResponse mLineItem;
    private Spinner mTourGroup;
    private Spinner mDates;
    private Spinner mContact;
    private Globals Globals;
    private String mPrimaryActionText = null;
    private int mLineItemIndex;
    /**
     * When true, the button starts out labelled update. The first setTotalPrice call then replaces
     * that label with the price.
     */
    private boolean mUpdate = false;
    private Button mProcess;
    private View mProgressView;
    private View mLineItemFormView;
    private TextView mErrorMessage;
    private ActivityAvailability mSelectedDate;
    private TourGroupContact mSelectedContact;
    private ActivityAvailabilityArrayAdapter mDatesAdapter;
    private TourGroupArrayAdapter mTourGroupArrayAdapter;
    private TourGroupContactArrayAdapter mTourGroupContactAdapter;
    private TextInputLayout mContactWrapper;
    private TextInputLayout mDateWrapper;
    private LinearLayout mParticipantsWrapper;
    private TextView mAdultsText;
    private TextView mYouthText;
    private TextView mChildrenText;
    private TextInputLayout mAdultsWrapper;
    private TextInputLayout mYouthWrapper;
    private TextInputLayout mChildrenWrapper;

    Boolean mShowVariations = false;
    /**
     * Set by performLineItemTask. onStart then clicks the submit button.
     */
    private Boolean mNow = false;
    /**
     * Traveller id taken from the order when the view is created. It is used to preselect a
     * contact once the group's contacts load.
     */
    private String mDefaultTravellerID;
    private Button mAbort;
    private TourGroup mSelectedTourGroup;

    /**
     * Backing lists handed to the spinner adapters at setup. setTourGroups, setTourContacts and
     * the availability task later replace these references with lists from the server.
     */
    private List<TourGroup> mTourGroups = new ArrayList<>();
    private List<TourGroupContact> mContacts = new ArrayList<>();
    private List<ActivityAvailability> mAvailableDates = new ArrayList<>();
    private String mEntangleKey;
    /**
     * Validation messages for one submit attempt. They are cleared at the start of each click and
     * joined with implode for display.
     */
    private List<String> mErrors = new ArrayList<>();
    private EditText mComment;
    private CustomIncDecView mAdults;
    private CustomIncDecView mYouth;
    private CustomIncDecView mChildren;
    private TourActivity mTourActivity;
    /**
     * Booking total shown on the button with an ISK suffix. It stays zero until the first adult
     * price arrives, and setTourActivity treats a non-zero value as a price already shown.
     */
    private int mTotalPrice = 0;
    /**
     * Per-person prices, replaced by setTourActivity from the activity's price list. A type absent
     * from the list keeps this starting value, which is multiplied in recalculatePrice and saved
     * on submit like any other price.
     */
    private int mAdultUnitPrice = 999999;
    private int mYouthUnitPrice = 999999;
    private int mChildrenUnitPrice = 999999;


    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setLineItemResponse(CommerceLineItemResponse item) {
        mLineItem = item;
    }

    public void setLineItemIndex(int index) {
        mLineItemIndex = index;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    public void setEntangleKey(String entangleKey) {
        mEntangleKey = entangleKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.activity_line_item_trip, container);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application object must be a Globals instance for this cast to succeed.
        Globals = (Globals) getContext().getApplicationContext();
        // Outside touches and the back key are ignored, so the dialog closes only through the
        // abort button or a successful submit.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        mAbort = (Button) view.findViewById(R.id.abort_button);
        mDateWrapper = (TextInputLayout) view.findViewById(R.id.date_wrapper);
        mDates = (Spinner) view.findViewById(R.id.date);
        mContactWrapper = (TextInputLayout) view.findViewById(R.id.contact_wrapper);
        mContact = (Spinner) view.findViewById(R.id.contact);
        mTourGroup = (Spinner) view.findViewById(R.id.group);
        mParticipantsWrapper = (LinearLayout) view.findViewById(R.id.participantsWrapper);
        mErrorMessage = (TextView) view.findViewById(R.id.error_message);
        mAdultsText = (TextView) view.findViewById(R.id.adults_text);
        mYouthText = (TextView) view.findViewById(R.id.youth_text);
        mChildrenText = (TextView) view.findViewById(R.id.children_text);
        mAdults = (CustomIncDecView) view.findViewById(R.id.adults);
        mYouth = (CustomIncDecView) view.findViewById(R.id.youth);
        mChildren = (CustomIncDecView) view.findViewById(R.id.children);
        mAdultsWrapper = (TextInputLayout) view.findViewById(R.id.adults_wrapper);
        mYouthWrapper = (TextInputLayout) view.findViewById(R.id.youth_wrapper);
        mChildrenWrapper = (TextInputLayout) view.findViewById(R.id.children_wrapper);

        // Youth and child rows stay hidden until setTourActivity finds those price types in the
        // activity's price list.
        mYouthWrapper.setVisibility(View.GONE);
        mChildrenWrapper.setVisibility(View.GONE);

        // Keeps the keyboard from opening with the dialog and hides any keyboard already showing.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Read once here, so later changes to the order's line items do not update it.
        mDefaultTravellerID = getDefaultTravellerId();

        mTourGroupArrayAdapter = new TourGroupArrayAdapter(getContext(), mTourGroups);
        mTourGroup.setAdapter(mTourGroupArrayAdapter);

        // Picking a group resets the date and contact and starts loading that group's availability
        // and contacts. A Spinner also reports its initial selection, so the first group loaded is
        // fetched without a tap.
        mTourGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TourGroup tourGroup = (TourGroup) parent.getItemAtPosition(position);
                TripLineItemDialogFragment.this.setTourGroup(tourGroup);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mDatesAdapter = new ActivityAvailabilityArrayAdapter(getContext(), mAvailableDates);
        mDates.setAdapter(mDatesAdapter);

        // A date choice only records the availability and refreshes which rows are visible.
        mDates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ActivityAvailability tourGroup = (ActivityAvailability) parent.getItemAtPosition(position);
                TripLineItemDialogFragment.this.setSelectedDate(tourGroup);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mTourGroupContactAdapter = new TourGroupContactArrayAdapter(getContext(), mContacts);
        mContact.setAdapter(mTourGroupContactAdapter);

        // A contact choice records it, and updateUI then reveals the participant counters if a
        // group and date are also chosen.
        mContact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TourGroupContact contact = (TourGroupContact) parent.getItemAtPosition(position);
                TripLineItemDialogFragment.this.setSelectedContact(contact);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mProcess = (Button) view.findViewById(R.id.line_item_add_button);
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        CommercePrice product_price = new CommercePrice();
        // This overrides the accent colour set just above, so the submit button shows the primary
        // colour.
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
        ((ViewGroup.MarginLayoutParams) mProcess.getLayoutParams()).topMargin = 0;
        mProcess.setPadding(0, 24, 0, 24);
        mProcess.setTextSize(getActivity().getResources().getDimension(R.dimen.largeFontSize));

        if (mUpdate) {
            mProcess.setText(getActivity().getResources().getString(R.string.update));
            if (mLineItem != null) {
                mLineItem.getDiscountPercent();
            }
        }

        // Every step of any counter recomputes the whole total from all three counts, rather than
        // adding or removing one unit price.
        mAdults.setCounterListener(new CounterListener() {
            @Override

            public void onIncClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }

            @Override
            public void onDecClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }
        });

        mChildren.setCounterListener(new CounterListener() {
            @Override

            public void onIncClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }

            @Override
            public void onDecClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }
        });

        mYouth.setCounterListener(new CounterListener() {
            @Override

            public void onIncClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }

            @Override
            public void onDecClick(String r) {
                TripLineItemDialogFragment.this.recalculatePrice();
            }
        });

        mAbort.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        mAbort.setPadding(0, 24, 0, 24);
        mAbort.setTextSize(getActivity().getResources().getDimension(R.dimen.largeFontSize));
        // Closes without touching the line item or the order.
        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripLineItemDialogFragment.this.dismiss();
            }
        });

        mComment = (EditText) view.findViewById(R.id.lineItemComment);

        mProgressView = view.findViewById(R.id.login_progress);
        mLineItemFormView = view.findViewById(R.id.line_item_product_form);

        Globals.shouldAttachDefaultVariationsOnProducts();

        // Reads the line item's uuid, so setLineItemResponse must have been called before the view
        // is created.
        CommercePrice unit_price_bracket = new CommercePrice("unitPrice:".concat(mLineItem.getUuid()), mLineItem.getCommerceUnitPrice());
        unit_price_bracket.addAmount(product_price);


        if (mPrimaryActionText != null) {
            mProcess.setText(mPrimaryActionText);
        }



        // onCreateDialog also sets the title; this repeats it only when a product is present.
        if (getDialog().getWindow() != null && mProduct != null) {
            getDialog().setTitle(mProduct.getTitle());
        }

        // Only a non-empty saved comment is copied into the field.
        if (mLineItem != null) {
            if (mLineItem.getComment() != null && !mLineItem.getComment().isEmpty()) {
                mComment.setText(mLineItem.getComment());
            }
        }

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the same fragment instance as recalculatePrice, the total-price methods
                // and showProgress.
                synchronized (TripLineItemDialogFragment.this) {
                    // All checks run and their messages accumulate, so one click can report
                    // several problems. Example: no date and 0 adults, youth and children gives
                    // 'Date is not selected. & Adults cannot be less than 1. & Cannot make 0
                    // reservations.'
                    mErrors.clear();
                    mErrorMessage.setVisibility(View.GONE);
                    if (mSelectedTourGroup == null) {
                        mErrors.add("Tour group is not selected.");
                    }
                    if (mSelectedDate == null) {
                        mErrors.add("Date is not selected.");
                    }
                    if (mSelectedContact == null) {
                        mErrors.add("Contact is not selected.");
                    }

                    // Counter values are parsed as integers. At least one adult is required
                    // whatever the youth and child counts are.
                    if (Integer.parseInt(mAdults.getCounterValue()) < 1) {
                        mErrors.add("Adults cannot be less than 1.");
                    }

                    if (TripLineItemDialogFragment.this.getCombinedReservationSeats() == 0) {
                        mErrors.add("Cannot make 0 reservations.");
                    }

                    // Capacity is checked against the seats left on the chosen date. Example: 3
                    // adults and 2 youth make 5 seats; with 4 non-reserved seats the message reads
                    // 'Can only make 4 reservations.'
                    if (mSelectedDate != null && mSelectedDate.getAvailabilityActivityData() != null) { //if data is not available from backend skip
                        if (TripLineItemDialogFragment.this.getCombinedReservationSeats() > mSelectedDate.getAvailabilityActivityData().getNonReserved()) {
                            mErrors.add("Can only make ".concat(String.valueOf(mSelectedDate.getAvailabilityActivityData().getNonReserved())).concat(" reservations."));
                        }
                    }


                    // Any error stops here, before the line item or the order is changed.
                    if (mErrors.size() > 0) {
                        mErrorMessage.setVisibility(View.VISIBLE);
                        mErrorMessage.setText(TripLineItemDialogFragment.implode(" & ", mErrors));
                        return;
                    }

                    // The line item takes the entangle key of the static OrderFragment.mOrder,
                    // which must be set at this point.
                    mLineItem.setEntangleKey(OrderFragment.mOrder.getEntangle_key());
                    // Quantity stays 1 because the head counts are stored separately and the unit
                    // price amount holds the whole booking total.
                    mLineItem.setQuantity("1");
                    mLineItem.setProduct(mProduct);
                    mLineItem.setTitle(mProduct.getTitle());

                    mLineItem.getCommerceUnitPrice().setAmount(mTotalPrice);
                    mLineItem.setAvbid(mSelectedDate.getAvbID());
                    mLineItem.setTravellerid(mSelectedContact.getTravellerID());


                    // The saved comment is rebuilt from the selections, one item per line.
                    // Example: the contact, the simplified date, then 'Adults: 2', 'Youth: 0' and
                    // 'Children: 1', each followed by a newline.
                    String comment = mSelectedContact.toString();
                    String date = mSelectedDate.toStringSimplified();
                    String adults = mAdults.getCounterValue();
                    String youth = mYouth.getCounterValue();
                    String children = mChildren.getCounterValue();

                    mLineItem.setComment(comment + "\n" + date + "\nAdults: " + adults + "\nYouth: " + youth + "\nChildren: " + children + "\n");
                    mLineItem.setType("activity");
                    mLineItem.setAdults(mAdults.getCounterValue());
                    mLineItem.setAdultsUnitPrice(mAdultUnitPrice);
                    mLineItem.setYouth(mYouth.getCounterValue());
                    mLineItem.setYouthUnitPrice(mYouthUnitPrice);
                    mLineItem.setChildren(mChildren.getCounterValue());
                    mLineItem.setChildrenUnitPrice(mChildrenUnitPrice);


                    // The chosen contact becomes the order's customer: its text is the address
                    // name line and its traveller id is the label.
                    Customer customer = new Customer();
                    CustomerAddress customerAddress = new CustomerAddress();
                    mSelectedContact.toString();
                    customerAddress.setNameLine(mSelectedContact.toString());
                    customer.setAddress(customerAddress);
                    customer.setLabel(mSelectedContact.getTravellerID());
                    OrderFragment.mOrder.setCustomer(customer);


                    // The customer change is also posted on the default EventBus as a set_customer
                    // task keyed by the order's entangle key.
                    Task task = new Task("set_customer", OrderFragment.mOrder.getEntangle_key());
                    TaskData data = new TaskData();
                    data.setCustomer(customer);
                    task.setData(data);
                    EventBus.getDefault().post(new SyncTaskEvent(task));

                    // The line item is committed only after all its fields and the order's
                    // customer are set; then the dialog closes.
                    mLineItem.commit(false);
                    TripLineItemDialogFragment.this.dismiss();
                }
            }
        });

        // Tour groups load on a pool thread. Their onPostExecute runs on the main thread after
        // this method returns, so the progress view cannot be hidden before the next line shows
        // it.
        new loadLineItemInfoTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        showProgress(true);
    }

    /**
     * Scans every line item of the static order and keeps the traveller id of the last one typed
     * activity. It returns null when the order is missing or empty or has no activity item.
     * Example: items activity(t1), product, activity(t2) give t2.
     */
    public String getDefaultTravellerId() {
        String defaultTraveller = null;
        if (OrderFragment.mOrder != null && OrderFragment.mOrder.getLineItems().size() > 0) {
            for(CommerceLineItemResponse lineItem : OrderFragment.mOrder.getLineItems()) {
                if (lineItem.getType() != null && lineItem.getType().equals("activity")) {
                    defaultTraveller = lineItem.getTravellerid();
                }
            }
        }

        return defaultTraveller;
    }


    /**
     * Sums the three counters, counting youth and child values even while their rows are hidden.
     * Each counter value must parse as an integer.
     */
    public int getCombinedReservationSeats() {
        int seats = 0;
        seats += Integer.parseInt(mAdults.getCounterValue());
        seats += Integer.parseInt(mYouth.getCounterValue());
        seats += Integer.parseInt(mChildren.getCounterValue());

        return seats;
    }

    /**
     * Recomputes the total from scratch: adults times the adult price, plus youth times the youth
     * price, plus children times the child price. Example: 2 adults at 10000 and 1 child at 5000
     * give 25000, shown as '25,000 ISK'. A count of 0 adds nothing, whatever that type's unit
     * price is.
     */
    public void recalculatePrice() {
        synchronized (this) {
            //recalc based on adults youth and children
            int totalPrice = 0;

            totalPrice += Integer.parseInt(mAdults.getCounterValue()) * mAdultUnitPrice;
            totalPrice += Integer.parseInt(mYouth.getCounterValue()) * mYouthUnitPrice;
            totalPrice +=  Integer.parseInt(mChildren.getCounterValue()) * mChildrenUnitPrice;

            TripLineItemDialogFragment.this.setTotalPrice(totalPrice);
        }
    }

    /**
     * Joins the messages with the separator, dropping blank entries except the last. Example:
     * ['a', ' ', 'b'] with ' & ' gives 'a & b'. The list needs at least one element, since the
     * last is read at index size minus one.
     */
    public static String implode(String separator, List<String> data) {
        StringBuilder sb = new StringBuilder();
        // we dont want separator after the last element
        for (int i = 0; i < data.size() - 1; i++) {
            // The pattern matches spaces only, so a message made only of tabs is kept.
            if (!data.get(i).matches(" *")) { //empty string are ""; " "; "  "; and so on
                sb.append(data.get(i));
                sb.append(separator);
            }
        }
        // we do not check if the last element is blank is appended
        // otherwise we will end up with a separator at the end
        sb.append(data.get(data.size() - 1).trim());
        return sb.toString();
    }

    /**
     * Resets the date and contact chosen for the previous group, then fetches the new group's data
     * with two tasks in parallel on the pool executor. Each task hides the progress view when it
     * finishes, so whichever finishes first hides it.
     */
    public void setTourGroup(TourGroup tourGroup) {
        mSelectedTourGroup = tourGroup;
        showProgress(true);
        mTourGroupContactAdapter.clearData(); //clear data incase we had previous
        mSelectedContact = null;
        // Earlier dates stay in the date spinner until a non-null availability answer replaces
        // them.
        mSelectedDate = null;
        //clear contacts and availabilities
        mContacts.clear();
        //get new availabilities

        new loadTourActivityInfoTask(mProduct.getSku(), mSelectedTourGroup.getDateFrom(), mSelectedTourGroup.getDateTo(), TripLineItemDialogFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Contacts are fetched by the group's id, while the availability call above uses the
        // product SKU and the group's date range.
        new loadTourGroupContactsTask(mSelectedTourGroup.getTourGroupID(), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Shows the fetched contacts and, when a default traveller id exists, selects the contact with
     * that id. If several contacts match, the last one wins. Example: id t2 among t1, t2, t3
     * selects position 1.
     */
    public void setTourContacts(List<TourGroupContact> contacts) {
        mContacts = contacts;
        mTourGroupContactAdapter.updateData(contacts);

        if (mDefaultTravellerID != null && contacts.size() > 0) {
            int i = 0;
            for(TourGroupContact contact : contacts) {
                if (contact.getTravellerID() != null && contact.getTravellerID().equals(mDefaultTravellerID)) {
                    mContact.setSelection(i);
                }
                i += 1;
            }
        }
    }

    /**
     * Applies the activity's price list. Adult, child and youth entries set the matching unit
     * price and label, and child and youth entries also make their rows visible. Entries of any
     * other type, or with no type, are ignored, and a type missing from the list keeps its earlier
     * price and row state.
     */
    public void setTourActivity(TourActivity activity) {
        mTourActivity = activity;
        // Captured before any price changes. A non-zero total means a price was already shown for
        // an earlier group, so the total is recomputed from the counters at the end.
        boolean reload = mTotalPrice > 0;
        if (activity.getTourPriceList() != null && activity.getTourPriceList().size() > 0) {
            for(TourPrice price: activity.getTourPriceList()) {
                if (price.getPriceTypeID() != null) {
                    switch(price.getPriceTypeID()) {
                        case "adult":
                            mAdultUnitPrice = price.getPrice();
                            // On a first load the total is seeded with one adult price. Example:
                            // an adult price of 12000 on a fresh dialog makes the total 12000 and
                            // the button '12,000 ISK'.
                            if (mTotalPrice == 0) {
                                mTotalPrice += price.getPrice();
                            }
                            mAdultsText.setText("Adult (".concat(price.getPriceFormatted()).concat(" ").concat(price.getCurrencyID()).concat(")"));
                            break;
                        case "child":
                            mChildrenUnitPrice = price.getPrice();
                            mChildrenWrapper.setVisibility(View.VISIBLE);
                            mChildrenText.setText("Children ".concat(String.valueOf(price.getAgeYearsFrom())).concat(" - ").concat(String.valueOf(price.getAgeYearsTo())).concat(" (").concat(price.getPriceFormatted()).concat(" ").concat(price.getCurrencyID()).concat(")"));
                            break;
                        case "youth":
                            mYouthUnitPrice = price.getPrice();
                            mYouthText.setText("Youth ".concat(String.valueOf(price.getAgeYearsFrom())).concat(" - ").concat(String.valueOf(price.getAgeYearsTo())).concat(" (").concat(price.getPriceFormatted()).concat(" ").concat(price.getCurrencyID()).concat(")"));
                            mYouthWrapper.setVisibility((View.VISIBLE));
                            break;
                    }
                }
            }
        }

        // A later load recomputes the total with the new unit prices; a first load only displays
        // the seeded adult total.
        if (reload) {
            this.recalculatePrice();
        } else if (mTotalPrice > 0) {
            this.setTotalPrice(mTotalPrice);
        }
    }

    /**
     * Stores the total and writes it on the submit button, using US digit grouping and a fixed ISK
     * suffix. Example: 1234567 becomes '1,234,567 ISK'. This replaces any earlier button label.
     */
    public void setTotalPrice(int totalPrice) {
        mTotalPrice = totalPrice;
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        //displays the price in the button
        String price = numberFormat.format(totalPrice);
        mProcess.setText(price.concat(" ISK"));
    }

    /**
     * Adjusts the running total under the fragment's lock and redisplays it. The total is not
     * rebuilt from the counters here; subtractFromTotalPrice below does the same with the amount
     * taken away.
     */
    public void addToTotalPrice(int addition) {
        synchronized (this) {
            mTotalPrice += addition;
            this.setTotalPrice(mTotalPrice);
        }
    }

    public void subtractFromTotalPrice(int sub) {
        synchronized (this) {
            mTotalPrice -= sub;
            this.setTotalPrice(mTotalPrice);
        }
    }

    public void setSelectedDate(ActivityAvailability availability) {
        mSelectedDate = availability;
        this.updateUI();
    }

    /**
     * Reveals the form in steps: the date row needs a group, the contact row needs a date, the
     * submit button needs a group and a date, and the participant counters need all three. The
     * abort button is always shown.
     */
    public void updateUI() {
        if (mSelectedTourGroup != null) {
            mDateWrapper.setVisibility(View.VISIBLE);
        } else {
            mDateWrapper.setVisibility(View.GONE);
        }

        if (mSelectedDate != null) {
            mContactWrapper.setVisibility(View.VISIBLE);
        } else {
            mContactWrapper.setVisibility(View.GONE);
        }

        if (mSelectedTourGroup != null && mSelectedDate != null) {
            mProcess.setVisibility(View.VISIBLE);
        } else {
            mProcess.setVisibility(View.GONE);
        }

        if (mSelectedTourGroup != null && mSelectedDate != null && mSelectedContact != null) {
            mParticipantsWrapper.setVisibility(View.VISIBLE);
        } else {
            mParticipantsWrapper.setVisibility(View.GONE);
        }

        mAbort.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the product title, so setProduct must be called before the dialog is created.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(mProduct.getTitle());
        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mNow) {
            if (mProcess != null) {
                mProcess.performClick();
            }
        }
    }

    public void performLineItemTask() {
        mNow = true;
    }

    public void setShowVariations() {
        this.mShowVariations = true;
    }

    /**
     * Any editor action submits the form, whatever action id the keyboard sends; a hardware
     * Enter submits on key down only.
     */
    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // The key-up half of an Enter press is consumed without submitting a second time.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Only replaces the field; loadLineItemInfoTask updates the spinner's adapter itself.
     */
    public void setTourGroups(List<TourGroup> tourGroups){
        this.mTourGroups = tourGroups;
    }

    public void setSelectedContact(TourGroupContact contact) {
        mSelectedContact = contact;
        this.updateUI();
    }

    /**
     * Swaps the form and the progress view with a short fade. A fragment no longer added is
     * skipped, since a late task result can still reach it through a weak reference that has not
     * been cleared.
     */
    private void showProgress(final boolean show) {

        if (!isAdded()) {
            return;
        }

        synchronized (TripLineItemDialogFragment.this) {

            // Visibility is set before each fade starts and again when it ends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

                mLineItemFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                mLineItemFormView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(show ? 0 : 1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mLineItemFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                            }
                        });

                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                mProgressView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(show ? 1 : 0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                            }
                        });
            } else {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                mLineItemFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
            // Hiding the progress re-runs updateUI, which is how each finished load reveals the
            // next rows.
            if (!show) {
                this.updateUI();
            }


        }
    }

    /**
     * Fetches one group's contacts on a pool thread and holds the fragment only weakly. An error
     * response, a missing body or an exception all yield null.
     */
    private static class loadTourGroupContactsTask extends AsyncTask<Void, List<TourGroup>, List<TourGroupContact>> {

        private final WeakReference<TripLineItemDialogFragment> mWeakReference;
        private final String mTourGroupID;

        loadTourGroupContactsTask(String tourGroupID, TripLineItemDialogFragment dialogFragment) {
            mTourGroupID = tourGroupID;
            mWeakReference = new WeakReference<>(dialogFragment);
        }

        @Override
        protected List<TourGroupContact> doInBackground(Void... Void) {

            if (mWeakReference.get() == null) {
                return null;
            }

            Call<List<TourGroupContact>> call = RenbeVexRestClient.getClient().getTourGroupContacts(mTourGroupID);

            try {
                Response<List<TourGroupContact>> response = call.execute();

                // HTTP errors are logged and exceptions are reported to Bugsnag; both paths return
                // null.
                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("fuck", response.errorBody().toString());
                } else {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        return response.body();
                    }
                }

                return null;
            } catch (Exception e) {
                Bugsnag.notify(e);
                return null;
            }
        }

        /**
         * Contacts are sorted by their natural order before display. Progress is hidden whether or
         * not data arrived.
         */
        protected void onPostExecute(List<TourGroupContact> contacts) {
            if (mWeakReference.get() != null) {


                if (contacts != null) {
                    Collections.sort(contacts);
                    mWeakReference.get().setTourContacts(contacts);
                }

                mWeakReference.get().showProgress(false);

            }
        }

    }

    /**
     * Fetches availability dates and activity prices for the product over the group's date range.
     * It handles the weak reference and failures the same way as the contacts task.
     */
    private static class loadTourActivityInfoTask extends AsyncTask<Void, List<TourGroup>, TourActivityInfo> {

        private final WeakReference<TripLineItemDialogFragment> mWeakReference;
        private final String mDateFrom;
        private final String mDateTo;
        private final String mActivityID;

        loadTourActivityInfoTask(String activityID, String dateFrom, String dateto, TripLineItemDialogFragment dialogFragment) {
            mActivityID = activityID;
            mDateFrom = dateFrom;
            mDateTo = dateto;
            mWeakReference = new WeakReference<>(dialogFragment);
        }

        @Override
        protected TourActivityInfo doInBackground(Void... Void) {

            if (mWeakReference.get() == null) {
                return null;
            }

            Call<TourActivityInfo> call = RenbeVexRestClient.getClient().getTourAvailability(mActivityID, mDateFrom, mDateTo);

            try {
                Response<TourActivityInfo> response = call.execute();

                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("fuck", response.errorBody().toString());
                } else {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        return response.body();
                    }
                }

                return null;
            } catch (Exception e) {
                Bugsnag.notify(e);
                return null;
            }
        }

        protected void onPostExecute(TourActivityInfo tourActivityInfo) {
            if (mWeakReference.get() != null) {

                //set activity availabilities
                if (tourActivityInfo != null && tourActivityInfo.getAvailability() != null) {
                    // The first available date is selected directly, without calling updateUI; the
                    // showProgress call below refreshes the rows. An empty list leaves the date
                    // unselected.
                    mWeakReference.get().mAvailableDates = tourActivityInfo.getAvailability();
                    if (tourActivityInfo.getAvailability().size() > 0) {
                        mWeakReference.get().mSelectedDate = tourActivityInfo.getAvailability().get(0);
                    }
                    mWeakReference.get().mDatesAdapter.updateData(tourActivityInfo.getAvailability());
                }

                //get details
                if (tourActivityInfo != null && tourActivityInfo.getActivity() != null) {
                    // Prices are applied after the dates, and only when the answer includes
                    // activity details.
                    mWeakReference.get().setTourActivity(tourActivityInfo.getActivity());
                }

                mWeakReference.get().showProgress(false);
            }
        }

    }

    /**
     * Loads all tour groups once, when the view is created.
     */
    private static class loadLineItemInfoTask extends AsyncTask<Void, List<TourGroup>, List<TourGroup>> {

        private WeakReference<TripLineItemDialogFragment> mWeakReference;

        loadLineItemInfoTask(TripLineItemDialogFragment dialogFragment) {
            mWeakReference = new WeakReference<>(dialogFragment);
        }

        @Override
        protected List<TourGroup> doInBackground(Void... Void) {

            if (mWeakReference.get() == null) {
                return null;
            }

            Call<List<TourGroup>> call = RenbeVexRestClient.getClient().getTourGroups();

            try {
                Response<List<TourGroup>> response = call.execute();

                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("fuck", response.errorBody().toString());
                } else {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        return response.body();
                    }
                }

                return null;
            } catch (Exception e) {
                Bugsnag.notify(e);
                return null;
            }
        }

        protected void onPostExecute(List<TourGroup> tourGroups) {
            if (mWeakReference.get() != null) {

                // When the load fails, the group spinner keeps its empty starting list, and
                // progress is still hidden.
                if (tourGroups != null) {
                    mWeakReference.get().setTourGroups(tourGroups);
                    mWeakReference.get().mTourGroupArrayAdapter.updateTourGroups(tourGroups);
                }
                mWeakReference.get().showProgress(false);
            }
        }
    }
}
