package is.renbevex.pos;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.shalan.mohamed.itemcounterview.CounterListener;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkingLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {
    private Product mProduct = null;
    private CommerceOrderResponse mOrder = null;
    private String mPrimaryActionText = null;

    private View mProgressView;
    private View mProductFormView;
    private Button mProcess;
    private Button mNextStep;
    private Button mAbort;
    private Spinner mQuantity;
    private EditText mEmail;

    private List<Variation> mUnits = new ArrayList<Variation>();
    private List<TaxonomyTerm> mAttributesCategories = new ArrayList<>();

    private LinearLayout mLineItemVariationsLayout = null;
    private TextInputLayout mQuantityWrapper;
    private TextInputLayout mLicensePlateWrapper;
    private TextInputLayout mLicensePlateConfirmationWrapper;
    private TextView mQuantityHint;
    private int mLineItemIndex;
    private CommerceLineItemResponse mLineItem ;
    private TextView mLicensePlateConfirmation;
    private DelayAutoCompleteTextView mLicensePlate;
    private TextView mLicensePlateInfo;

    private CheckBox mCheckbox;
    private TextInputLayout mCheckboxWrapper;

    private CustomIncDecView mHours;
    private CustomIncDecView mMinutes;
    private Boolean mNow = false;
    private MutableLiveData<Integer> mCurrentStep;
    private Integer mSteps;
    private LinearLayout mComputedStayIndicator;
    private TextView mComputedStayIndicatorDateText;

    private MutableLiveData<CommercePrice> mComputedPrice =new MutableLiveData<>();
    private MutableLiveData<Date> mComputedStayDate = new MutableLiveData<>();
    private Boolean mValidatedLicensePlate;
    private TextView mTimePickerText;
    private LinearLayout mTimeIncWrapper;
    private TextView mDurationOfStay;
    private TextView mDurationOfStayWarning;
    private TextView mLicensePlateGuide;
    Context mContext;
    private Globals mGlobals;
    private boolean mProcessed = false;
    private List<ParkingDate> mTimeList = new ArrayList<>();
    private List<ParkingDate> mDateList;
    private Date mSelectedDate;
    private Date mSelectedTime;

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setOrder(CommerceOrderResponse order) {
        mOrder = order;
    }

    public void setLineItemIndex(int index){
        mLineItemIndex = index;
    }
    public void setLineItemResponse(CommerceLineItemResponse lineItem){
        mLineItem = lineItem;
    }

    public void setSelectedTime(Date date) {
        mSelectedTime = date;
        computePrice();
    }

    public void updateTimeList() {
        mTimeList.clear();

        // get selected date.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(mSelectedDate);

        if (mPayAhead) {
            // Set the selected date to midnight.
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);

            Calendar tempDate = selectedDate;

            tempDate.set(year, month, day, 0, 0, 0);


            ParkingDate selectedDateParking = new ParkingDate("dd.MM.yyyy", tempDate.getTimeInMillis());
            ParkingDate currentDateParking = new ParkingDate("dd.MM.yyyy", mToday.getTime());
            if (selectedDateParking.toString().equals(currentDateParking.toString())) {
                tempDate.set(year, month, day, Integer.valueOf(tempDate.get(Calendar.HOUR_OF_DAY)), 0, 0);
            }

            //  get current time in millis
            Long timeInMillis = System.currentTimeMillis();

            mTimeList.add(new ParkingDate("", 0));
            // advance in 15 minute steps past the current time.
            while (tempDate.getTimeInMillis() < timeInMillis) {
                tempDate.add(Calendar.MINUTE, 15);
            }
            for (int i = 0; i < numberOfIntervals; i++) {
                tempDate.add(Calendar.MINUTE, 15);
                mTimeList.add(new ParkingDate("HH:mm (dd.MM.yyyy)", tempDate.getTimeInMillis()));
            }
        } else {
            // get midnight
            selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            for (int i = 0; i < numberOfIntervals; i++) {
                selectedDate.add(Calendar.MINUTE, 15);
                mTimeList.add(new ParkingDate("HH:mm (dd.MM.yyyy)", selectedDate.getTimeInMillis()));
            }
            mTimeList.add(new ParkingDate("", 0));
            Collections.reverse(mTimeList);
        }
    }

    final int numberOfDays = 30;
    int numberOfIntervals = 96;
    private Date mToday;
    private int mStartHour = 0;
    private int mStartMinute = 0;
    private final String currency_code = "ISK";

        private boolean mPayAhead = false;

    public void computePrice() {
        if (mProduct.getPricingByTimepicker() != null && mProduct.getPricingByTimepicker().equals("true")) {
            int price = 0;
            mProcess.setEnabled(false);
            mProcess.setAlpha((float) 0.5);

            if (mSelectedDate == null) {
                return;
            }
            if (mSelectedTime == null) {
                return;
            }
            if (mSelectedTime.getTime() == 0) {
                CommercePrice computedPrice = new CommercePrice();
                mComputedPrice.postValue(computedPrice);
                return;
            }

            Calendar pickedTime = Calendar.getInstance();
            pickedTime.setTime(mSelectedTime);


            int factor_weekdays = 80;
            int factor_weekends = 20;
            if (mPayAhead) {
                factor_weekdays = 80;
                factor_weekends = 35;

                int pickerTimeHour;
                int loopWeekdays = 0;
                int loopWeekendDays = 0;

                while (pickedTime.getTime().getTime() > mToday.getTime()) {
                    pickedTime.add(Calendar.MINUTE, -15);

                    pickerTimeHour = Integer.valueOf(pickedTime.get(Calendar.HOUR_OF_DAY));
                    if (!(pickerTimeHour < 18 && pickerTimeHour >= 8)) {
                        // outside daytime hours.
                        loopWeekendDays++;
                    } else {
                        // daytime quarter hour.
                        loopWeekdays++;
                    }
                }

                price = (loopWeekdays * factor_weekdays) + (loopWeekendDays * factor_weekends);
        } else {
            int pickerTimeHour;
            int weekday;
            int loopWeekdays = 0;
            int loopWeekendDays = 0;

            while (pickedTime.getTime().getTime() < mToday.getTime()) {
                pickedTime.add(Calendar.MINUTE, 15);

                // check if this is a weekend or has a weekend in it.
                weekday = pickedTime.get(Calendar.DAY_OF_WEEK);

                pickerTimeHour = Integer.valueOf(pickedTime.get(Calendar.HOUR_OF_DAY));

                if (pickerTimeHour < 18 && pickerTimeHour >= 8 && !(weekday > 6)) {
                    // weekday daytime quarter hour.
                    loopWeekdays++;
                } else {
                    // evening, night or weekend quarter hour.
                    loopWeekendDays++;
                }
            }
            price = (loopWeekdays * factor_weekdays) + (loopWeekendDays * factor_weekends);
        }

            CommercePrice computedPrice = new CommercePrice();
            computedPrice.setAmount(price);
            computedPrice.setCurrencyCode(currency_code);

            mComputedPrice.postValue(computedPrice);
        } else { // work as normal.
            CommercePrice computedPrice = new CommercePrice("", mProduct.getPrice());
            mComputedPrice.postValue(computedPrice);
        }

        String payPlaceholder = getActivity().getResources().getString(R.string.pay);
        mProcess.setText(payPlaceholder.concat(" ").concat(mComputedPrice.getValue().getFormattedAmount()));
        mProcess.setEnabled(true);
        mProcess.setAlpha((float) 1);
    }// end computePrice

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        View contentView = inflater.inflate(R.layout.activity_line_item_parking, container);

        mContext = getActivity();
        mGlobals = (Globals)getActivity().getApplication();

        mQuantityWrapper = (TextInputLayout) contentView.findViewById(R.id.quantityWrapper);
        mDurationOfStay = (TextView) contentView.findViewById(R.id.duration_of_stay);
        mDurationOfStayWarning = (TextView) contentView.findViewById(R.id.duration_of_stay_warning);
        mLicensePlateGuide = (TextView) contentView.findViewById(R.id.set_license_plate);
        mCheckboxWrapper = (TextInputLayout) contentView.findViewById(R.id.checkboxWrapper);
        mCheckbox = (CheckBox) contentView.findViewById(R.id.checkbox);
        mTimeIncWrapper = (LinearLayout) contentView.findViewById(R.id.timeIncrementWrapper);
        mComputedStayIndicator = (LinearLayout) contentView.findViewById(R.id.computedStayIndicator);
        mComputedStayIndicatorDateText = (TextView) contentView.findViewById(R.id.computedStayIndicatorDate);
        mComputedPrice.setValue(new CommercePrice());
        mToday = new Date();
        mHours = (CustomIncDecView) contentView.findViewById(R.id.hoursInc);
        mHours.setStartCounterValue(mStartHour);
        mMinutes = (CustomIncDecView) contentView.findViewById(R.id.minutesInc);
        mMinutes.setIncrementStep(15);
        mMinutes.setStartCounterValue(mStartMinute);
        mHours.setCounterListener(new CounterListener() {
            @Override
            public void onIncClick(String value) {
                calculateComputedStay();
            }

            @Override
            public void onDecClick(String value) {
                calculateComputedStay();
            }
        });
        mMinutes.setCounterListener(new CounterListener() {

            @Override
            public void onIncClick(String value) {
                if (value.equals("60")) {
                    String hours = mHours.getCounterValue();
                    int intVal = Integer.valueOf(hours);
                    intVal++;
                    mHours.setItemCounterValue(String.valueOf(intVal));
                    mMinutes.setItemCounterValue("0");
                    }
                calculateComputedStay();
            }

            @Override
            public void onDecClick(String value) {
                calculateComputedStay();
            }
        });


        mComputedStayDate.postValue(new Date());
        mComputedStayDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date newDate) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MMM HH:mm");
                StringBuilder finalDate = new StringBuilder();
                if (mPayAhead) {
                    finalDate.append(sdf.format(mToday));
                    finalDate.append(" - ");
                    finalDate.append(sdf.format(newDate));
                } else {
                    finalDate.append(sdf.format(newDate));
                    finalDate.append(" - ");
                    finalDate.append(sdf.format(mToday));
                }
                mComputedStayIndicatorDateText.setText(finalDate.toString());
            }
        });

        if (mCurrentStep == null) {
            mCurrentStep = new MutableLiveData<>();
            mCurrentStep.postValue(1);
        }
        mNextStep = (Button) contentView.findViewById(R.id.nextStep);
        mSteps = 2;

        if(mGlobals.shouldHideQuantityWrapper()){
            mQuantityWrapper.setVisibility(View.GONE);
        }
        mQuantity = (Spinner) contentView.findViewById(R.id.quantity);
        mQuantityHint = (TextView) contentView.findViewById(R.id.quantityHint);
        mQuantityHint.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));

        // email.
        mEmail = (EditText) contentView.findViewById(R.id.email);
        mEmail.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        mEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mProcess.performClick();
                    return true;
                }
                return false;
            }
        });
        mLicensePlateWrapper = (TextInputLayout) contentView.findViewById(R.id.licensePlateWrapper);
        mLicensePlateConfirmationWrapper = (TextInputLayout) contentView.findViewById(R.id.licensePlateConfirmationWrapper);
        mLicensePlateConfirmation = (TextView) contentView.findViewById(R.id.licensePlateConfirmation);
        mLicensePlateConfirmation.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        mLicensePlateConfirmation.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        mLicensePlateConfirmation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {

                    mNextStep.performClick();
                }
                return false;
            }
        });

        // license plate with autocomplete.
        mLicensePlate = (DelayAutoCompleteTextView) contentView.findViewById(R.id.licensePlate);
        mLicensePlate.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        mLicensePlate.setThreshold(5);
        mLicensePlate.setAdapter(new LicensePlateAutoCompleteAdapter(getActivity()));
        mLicensePlate.setLoadingIndicator((ProgressBar) contentView.findViewById(R.id.pb_loading_indicator));
        mLicensePlate.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        mLicensePlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mLicensePlate.getText().toString().length() == 5) {
                        mLicensePlateConfirmation.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });

        mLicensePlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mLicensePlateInfo.getVisibility() == View.VISIBLE) {
                    mLicensePlateInfo.setVisibility(View.GONE);
                    mLicensePlateInfo.setText("");
                    mLicensePlateConfirmation.setText("");
                }
            }

        });

        mLicensePlate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                IcelandicCar incar = (IcelandicCar) adapterView.getItemAtPosition(i);
                mLicensePlate.setText(incar.getRegistryNumber());
                mLicensePlateConfirmation.setText(incar.getRegistryNumber());
                mNextStep.performClick();
            }
        });
        mLicensePlateInfo = (TextView) contentView.findViewById(R.id.licensePlateInfo);

        // setup process button.
        mProcess = (Button) contentView.findViewById(R.id.line_item_add_button);
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
        mProcess.setTextSize(getActivity().getResources().getDimension(R.dimen.primaryButtonFontSize));
        mNextStep.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
        mNextStep.setTextSize(getActivity().getResources().getDimension(R.dimen.primaryButtonFontSize));

        mAbort = (Button) contentView.findViewById(R.id.abort_button);

        mAbort.setBackgroundColor(getActivity().getResources().getColor(R.color.orange));
        mAbort.setTextSize(getActivity().getResources().getDimension(R.dimen.primaryButtonFontSize));

        mAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mProductFormView = contentView.findViewById(R.id.line_item_product_form);

        // setup primary action text.

        if (mPrimaryActionText != null) {

            mProcess.setText(mPrimaryActionText);
        }

        // SoftInputMode
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        if (getDialog() != null) {
            if (mProduct != null && mProduct.getTitle() != null) {

                getDialog().setTitle(mProduct.getTitle());
            }
        }
        mPayAhead = mProduct.isPayAhead();


        if (mProduct.getPricingByTimepicker() != null && mProduct.getPricingByTimepicker().equals("true") && !mPayAhead) {
            mDurationOfStay.setText("Pay for Parking");
            mDurationOfStay.setVisibility(View.GONE);
        } else if (mProduct.getPricingByTimepicker() != null && mProduct.getPricingByTimepicker().equals("true") && mPayAhead) {
            mDurationOfStay.setText("Pay for Parking");
            mDurationOfStay.setVisibility(View.GONE);
        } else {
            mDurationOfStay.setText("Set the duration of your stay");
        }

        if (mProduct.getTermsAndConditions() != null) {
            if (mProduct.getTermsAndConditions().getValue() != null) {
                if (!mProduct.getTermsAndConditions().getValue().isEmpty()) {

                    mCheckbox.setText(mProduct.getTermsAndConditions().getValue());
                    mCheckboxWrapper.setVisibility(View.VISIBLE);
                    }
                }
            }

        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kiosk unlock shortcut, with the email and plate set in the device's settings.
                String licensePlate = mLicensePlate.getText().toString();
                if (mEmail.getText().toString().contains("@")) {
                    mEmail.setError(null);
                }
                if (mEmail.getText().toString().equals(mGlobals.getKioskUnlockEmail())) {
                    if (licensePlate.equals(mGlobals.getKioskUnlockLicensePlate())) {
                        EventBus.getDefault().post(new PosEvent("unlockFromKiosk"));
                    }
                }

                new CommerceLineItem();
                String quantityString = mQuantity.getSelectedItem().toString();
                String amount = mComputedPrice.getValue().getAmountAsString();

                try {
                    int i = Integer.parseInt(amount);
                    if (i <= 0) {
                            Toasty.error(getContext(), "Please pay a valid amount").show();

                            return;
                        }
                } catch(Exception e) {
                    Toasty.error(getContext(), "Please pay a valid amount").show();
                    return;
                }

                mLineItem.setOrderId(mOrder.getOrderId());
                mLineItem.setType("parking");

                mLineItem.setQuantity(quantityString);
                mLineItem.setProduct(mProduct);
                mLineItem.setTitle(mProduct.getTitle());

                String uuid = "unitPrice:".concat(mLineItem.getUuid());
                CommercePrice unitPrice = mLineItem.getCommerceUnitPrice();
                CommercePrice newUnitPrice = new CommercePrice(uuid, unitPrice);
                float priceAmount = Float.parseFloat(amount);
                newUnitPrice.setAmount(priceAmount);
                newUnitPrice.setCurrencyCode("ISK");
                mLineItem.setCommerceUnitPrice(newUnitPrice);
                mLineItem.setLicensePlate(mLicensePlate.getText().toString());
                mLineItem.setEmail(mEmail.getText().toString());

                if (mProduct.getPricingByTimepicker() != null && mProduct.getPricingByTimepicker().equals("true")) {
                    if (mProduct.isPayAhead()) {
                        mLineItem.setArrivalTime(String.valueOf(mToday.getTime()));
                        long departureTime = mComputedStayDate.getValue().getTime();
                        mLineItem.setDepartureTime(String.valueOf(departureTime));
                    } else {
                        mLineItem.setDepartureTime(String.valueOf(mToday.getTime()));
                        long arrivalTime = mComputedStayDate.getValue().getTime();
                        mLineItem.setArrivalTime(String.valueOf(arrivalTime));
                    }
                }

                if (mProduct.getTermsAndConditions() == null) {
                } else if (mProduct.getTermsAndConditions()  != null) {
                    if (mProduct.getTermsAndConditions().getValue() != null) {
                        if (!mProduct.getTermsAndConditions().getValue().isEmpty()) {
                            String checkbox = "0";
                            if (mCheckbox.isChecked()) {
                                checkbox = "1";
                            }
                            mLineItem.setCheckbox(checkbox);
                        }
                        }
                }
                mProcessed = true;
                mLineItem.commit(false);
                dismissAllowingStateLoss();
                }
            });

        if (mNow) {
            mProcess.performClick();
        }

        computePrice();
        Observer<Integer> currentStepObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer i) {
                if (i == null) {
                    showFirstStep();
                    hideSecondStep();
                }
                switch (i) {
                    case 1: {
                        showFirstStep();
                        hideSecondStep();
                        break;
                    }
                    case 2: {
                        hideFirstStep();
                        showSecondStep();
                    }
                }
            }
        };

        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Integer step = mCurrentStep.getValue();
                if (step == null) {
                    step = 1;
                }
                switch (step) {
                    case 1:
                    {
                        mLicensePlate.setError(null);
                        mLicensePlateConfirmation.setError(null);
                        String licensePlate = mLicensePlate.getText().toString();

                        if (licensePlate.isEmpty()) {
                            mLicensePlate.setError("License plate cannot be empty");
                            return;
                        }
                        if (!licensePlate.equals(mLicensePlateConfirmation.getText().toString())) {
                            mLicensePlateConfirmation.setError(getActivity().getResources().getString(R.string.error_license_plate_does_match));
                            return;
                        }
                        break;
                    }
                }
                mCurrentStep.postValue(step + 1);
            }
        });
        mCurrentStep.observe(this, currentStepObserver);
        mComputedPrice.observe(this, new Observer<CommercePrice>() {
            @Override
            public void onChanged(@Nullable CommercePrice commercePrice) {
                if (commercePrice.getAmount() > 0) {
                    mProcess.setAlpha(1);
                    mProcess.setEnabled(true);
                } else {
                    mProcess.setAlpha((float) 0.5);
                    mProcess.setEnabled(false);
                }
                String payPlaceholder = "Pay ";
                mProcess.setText(payPlaceholder.concat(commercePrice.getFormattedAmount()));
            }
        });
        return contentView;
    }

    private void showFirstStep() {
        mLicensePlateGuide.setVisibility(View.VISIBLE);
        mLicensePlateWrapper.setVisibility(View.VISIBLE);
        mLicensePlateConfirmationWrapper.setVisibility(View.VISIBLE);
        mLicensePlate.requestFocus();
    }

    private void showSecondStep() {
        mDurationOfStay.setVisibility(View.VISIBLE);
        if (mProduct.getPricingByTimepicker() != null && mProduct.getPricingByTimepicker().equals("true") ) {
            mTimeIncWrapper.setVisibility(View.VISIBLE);
            mComputedStayIndicator.setVisibility(View.VISIBLE);

            mDurationOfStay.setText("Pay for Parking");
            mDurationOfStay.setVisibility(View.GONE);
        } else {
            mDurationOfStay.setVisibility(View.VISIBLE);
            mQuantityWrapper.setVisibility(View.VISIBLE);
        }
        mEmail.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.GONE);
        mProcess.setVisibility(View.VISIBLE);

        if (mProduct.getTermsAndConditions() == null) {
        } else if (mProduct.getTermsAndConditions() != null) {
            if (mProduct.getTermsAndConditions() != null) {
                if (mProduct.getTermsAndConditions().getValue() != null) {
                    if (!mProduct.getTermsAndConditions().getValue().isEmpty()) {
                        mCheckboxWrapper.setVisibility(View.VISIBLE);
            }
            }
            }
        }
        mEmail.requestFocus();
    }

    private void calculateComputedStay() {
        int normalizedHourDifference = Integer.parseInt(mHours.getCounterValue());
        int normalizedMinuteDifference = Integer.parseInt(mMinutes.getCounterValue());

        // pay ahead counts forward from now, otherwise backward.
        Calendar tempCalendar = Calendar.getInstance();

        if (mPayAhead) {
            tempCalendar.add(Calendar.MINUTE, normalizedMinuteDifference);
            tempCalendar.add(Calendar.HOUR, normalizedHourDifference);
        } else {
            tempCalendar.add(Calendar.MINUTE, normalizedMinuteDifference * -1);
            tempCalendar.add(Calendar.HOUR, normalizedHourDifference * -1);
        }

        mComputedStayDate.postValue(tempCalendar.getTime());
        // store the stay on the line item.
        if (mLineItem != null) {
            mLineItem.setDepartureTime(String.valueOf(tempCalendar.getTime()));
            mLineItem.setArrivalTime(String.valueOf(System.currentTimeMillis()));
        }

        float pricePerHour = 80.0f;
        int price = 0;
        int priceExtraTime = 20;
        int loopWeekdays = 0;
        int loopWeekendDays = 0;

        // Get Current time.
        Date currentTime = new Date();


        int pickerTimeHour;
        int weekday;

        if (normalizedHourDifference <= 0 && normalizedMinuteDifference <= 0) {
        } else if (mPayAhead) {
            pricePerHour = 92.50f;
            priceExtraTime = 35;
            // decrement by 15 minutes at a time.
            while (tempCalendar.getTime().getTime() > currentTime.getTime()) {
                tempCalendar.add(Calendar.MINUTE, -15);

                pickerTimeHour = Integer.valueOf(tempCalendar.get(Calendar.HOUR_OF_DAY));

                if (!(pickerTimeHour < 18 && pickerTimeHour >= 8)) {
                    // outside daytime hours.
                    loopWeekendDays++;
                } else {
                    // daytime quarter hour.
                    loopWeekdays++;
                }
            }
        } else {
            // count quarter hours from the computed arrival up to now.
            while (tempCalendar.getTime().getTime() < currentTime.getTime()) {
                // move on 15 minutes.
                tempCalendar.add(Calendar.MINUTE, 15);

                // check if this is a weekend or has a weekend in it.
                weekday = tempCalendar.get(Calendar.DAY_OF_WEEK);

                pickerTimeHour = Integer.valueOf(tempCalendar.get(Calendar.HOUR_OF_DAY));

                if (pickerTimeHour < 18 && pickerTimeHour >= 8 && !(weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY)) {
                    // weekday daytime quarter hour.
                    loopWeekdays++;
                } else {
                    // evening, night or weekend quarter hour.
                    loopWeekendDays++;
                }
            }
        }
        if (mPayAhead) {
            price = Math.round((loopWeekdays * pricePerHour) + (loopWeekendDays * priceExtraTime));
        } else {
            price = Math.round((loopWeekdays * pricePerHour) + (loopWeekendDays * priceExtraTime));
        }


        CommercePrice computedPrice = new CommercePrice();
        computedPrice.setAmount(price);

        mComputedPrice.postValue(computedPrice);
    }

    private void hideFirstStep() {
        mLicensePlateGuide.setVisibility(View.GONE);
        mLicensePlateWrapper.setVisibility(View.GONE);
        mLicensePlateConfirmationWrapper.setVisibility(View.GONE);
        mLicensePlateInfo.setVisibility(View.GONE);
    }

    private void hideSecondStep() {
        mQuantityWrapper.setVisibility(View.GONE);
        mDurationOfStay.setVisibility(View.GONE);
        mDurationOfStayWarning.setVisibility(View.GONE);
        mEmail.setVisibility(View.GONE);
        mCheckboxWrapper.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLicensePlateDiscoveredEvent(LicensePlateDiscoveredEvent event) {
        mLicensePlateConfirmation.setText(event.getCar().getRegistryNumber());
        mLicensePlateInfo.setText(event.getCar().getType());
        mLicensePlate.clearFocus();
        mLicensePlateInfo.setVisibility(View.VISIBLE);
        if (event.getCar().getLastSeen() != null && !event.getCar().getLastSeen().isEmpty()) {
            Date today = new Date();

            Calendar loginTime = Calendar.getInstance();
            loginTime.setTimeInMillis(Long.valueOf(event.getCar().getLastSeen()));

            int differenceInQuarterHours = 0;
            while (loginTime.getTime().getTime() < today.getTime()) {
                loginTime.add(Calendar.MINUTE, 15);
                ++differenceInQuarterHours;
            }

            if (differenceInQuarterHours > 0) {
                mStartHour = (int) Math.floor(differenceInQuarterHours / 4);
                mStartMinute = (differenceInQuarterHours - (mStartHour * 4)) * 15;
                mHours.setItemCounterValue(String.valueOf(mStartHour));
                mMinutes.setItemCounterValue(String.valueOf(mStartMinute));
                calculateComputedStay();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mProcessed) {
            EventBus.getDefault().post(new PosEvent("clickPay"));
        }
    }
}
