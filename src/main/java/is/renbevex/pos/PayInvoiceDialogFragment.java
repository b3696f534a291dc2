/*
 * Shows the payment form for paying an order by invoice, validates it and submits a payment
 * request against the order held in the shared static OrderFragment.mOrder. setPaymentMethod and
 * setmAmountToPay must be called before the view is built, because onCreateView reads the amount
 * and the payment method's title without null checks. Picking a payer from the SSN or name lookup
 * fills the other field, records the customer UUID and can apply that customer's discounts to the
 * shared order. Submitting locks the dialog, sends the request, and the response listener either
 * hands off to MainActivity and dismisses, or unlocks the form for another try.
 */
package is.renbevex.pos;

import static is.renbevex.pos.OrderFragment.mOrder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PayInvoiceDialogFragment extends PayDialogFragment implements TextView.OnEditorActionListener {
	private DelayAutoCompleteTextView mPayerSSN;
	private DelayAutoCompleteTextView mPayerName;
	private AutoCompleteTextView mReference;
	private TextView mWarning;
	private Globals mGlobals;
	private EditText mAmount;
	private String mCustomerUUID;
	Button mProcess;
	private Spinner mCurrencyCode;
	private PaymentMethod mPaymentMethod;
	private CommercePrice mAmountToPay;
	/**
	 * Kept for callers through setOrderId; the submit path takes its order data from
	 * OrderFragment.mOrder, not from this id.
	 */
	String mOrderId = null;
	private DelayAutoCompleteTextView mResponsibleParty;
	private TextInputLayout mPinCodeWrapper;
	private EditText mPinCode;
	private LinearLayout mResponsiblePartyWrapper;
	private View mProgressView;
	private View mPaymentFormView;
	/**
	 * Starts as an empty Balance so the field is never null; the over-payment check at submit
	 * reads the shared order's balance instead.
	 */
	Balance mBalance = new Balance();

	public PayInvoiceDialogFragment() {}

	public void setBalance(Balance balance) {
		mBalance = balance;
	}

	public void setOrderId(String orderId) {
		mOrderId = orderId;
	}

	@Override
	public void setmAmountToPay(CommercePrice mAmountToPay) {
		this.mAmountToPay = mAmountToPay;
	}

	@Override
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.mPaymentMethod = paymentMethod;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates straight into the container, which is how a DialogFragment supplies its own
		// content view.
		View view = inflater.inflate(R.layout.fragment_payment_invoice_form, container);

		// A detached fragment has no activity to read Globals or resources from, so the bare
		// layout is returned with no listeners wired.
		if (getActivity() == null) {
			return view;
		}

		// The application object supplies the default channel and location UUIDs used when the
		// request is sent.
		mGlobals  = (Globals) getActivity().getApplicationContext();

		List<String> suggestions = new ArrayList<>();
		// Suggestions arrive as one string split on CRLF, so "A\r\nB" gives two entries, while
		// text joined only by "\n" stays a single entry.
		if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null &&
				mPaymentMethod.getPaymentMethodData().getSuggestions() != null) {
			suggestions.addAll(Arrays.asList(
					mPaymentMethod.getPaymentMethodData().getSuggestions().split("\r\n")));
		}

		mProgressView = view.findViewById(R.id.login_progress);
		mPaymentFormView = view.findViewById(R.id.order_payment_form);

		mReference = (AutoCompleteTextView) view.findViewById(R.id.reference_number);

		mWarning = (TextView) view.findViewById(R.id.payment_status_warning);

		// hasFocus is ignored, so the suggestion list opens on both gaining and losing focus.
		mReference.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				mReference.showDropDown();
			}
		});

		mReference.setAdapter(new SuggestionsAdapter(getContext(), suggestions));
		// With a threshold of 1, filtering starts after the first typed character.
		mReference.setThreshold(1);

		mAmount = (EditText) view.findViewById(R.id.amount);
		mProcess = (Button) view.findViewById(R.id.payment_process);
		mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);

		mPayerName = (DelayAutoCompleteTextView) view.findViewById(R.id.payer_name);
		mPinCodeWrapper = (TextInputLayout) view.findViewById(R.id.pinCodeWrapper);
		mPinCode = (EditText) view.findViewById(R.id.pinCode);

		mPayerSSN = (DelayAutoCompleteTextView) view.findViewById(R.id.payer_ssn);
		mPayerSSN.requestFocus();
		mPayerSSN.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
		// The lookup starts only once ten characters are entered, matching the 10-character length
		// the submit check requires.
		mPayerSSN.setThreshold(10);
		mPayerSSN.setAdapter(new SSNAutoCompleteAdapter(getActivity()));
		mPayerSSN.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_loading_indicator));
		mResponsiblePartyWrapper = (LinearLayout) view.findViewById(R.id.responsiblePartyWrapper);

		// Both requirement flags count as set only when present and exactly 1; a null flag or
		// missing method data hides the field.
		if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null &&
				mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() != null &&
				mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() == 1) {
			mResponsiblePartyWrapper.setVisibility(View.VISIBLE);
		} else {
			mResponsiblePartyWrapper.setVisibility(View.GONE);
		}

		if (mPaymentMethod != null && mPaymentMethod.getPaymentMethodData() != null &&
				mPaymentMethod.getPaymentMethodData().getRequirePinCode() != null &&
				mPaymentMethod.getPaymentMethodData().getRequirePinCode() == 1) {
			mPinCodeWrapper.setVisibility(View.VISIBLE);
		} else {
			mPinCodeWrapper.setVisibility(View.GONE);
		}

		mResponsibleParty = (DelayAutoCompleteTextView) view.findViewById(R.id.responsibleParty);
		mResponsibleParty.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
		mResponsibleParty.setThreshold(10);
		mResponsibleParty.setAdapter(new SSNAutoCompleteAdapter(getActivity()));
		mResponsibleParty.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_loading_indicator2));

		// A picked SSN match fills the name and stores the customer UUID; a non-null UUID disables
		// the name field so it stays tied to that customer.
		mPayerSSN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final SSNLookup ssnLookup = (SSNLookup) parent.getItemAtPosition(position);
				if (ssnLookup.getName() != null) {
					mPayerName.setText(ssnLookup.getName());
				}
				mCustomerUUID = ssnLookup.getCustomerUUID();

				if (mCustomerUUID != null){
					mPayerName.setEnabled(false);
				}

				// A discount is offered when the match has a percentage above zero or at least one
				// category discount. Yes applies the percentage first, then the category
				// discounts, to the shared order.
				if (ssnLookup.getDiscount() > 0 || (ssnLookup.getCategoryDiscounts() != null && ssnLookup.getCategoryDiscounts().size() > 0)) {
					new AlertDialog.Builder(getContext())
							.setTitle("Discount detected")
							.setMessage("A discount has been detected, do you want to apply it?")
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int whichButton) {
									if (ssnLookup.getDiscount() > 0) {
										mOrder.discountOrderByPercentage(ssnLookup.getDiscount());
									}

									if (ssnLookup.getCategoryDiscounts() != null && ssnLookup.getCategoryDiscounts().size() > 0) {
										mOrder.discountOrderByCategoryDiscounts(ssnLookup.getCategoryDiscounts());
									}

									// The event lets other subscribers redraw the discounted
									// order, and the amount field is reset to the order's new
									// amount to pay.
									EventBus.getDefault().post(new CommerceOrderEvent("updateUI", mOrder));
									mAmount.setText(mOrder.getAmountToPay().getAmountAsString());
								}
							})
							.setNegativeButton(android.R.string.no, null) .show();
					mAmount.setText(mOrder.getAmountToPay().getAmountAsString());
				}
			}
		});

		// The same view is looked up again here to configure it; the SSN listener above already
		// uses the instance from the first lookup.
		mPayerName = (DelayAutoCompleteTextView) view.findViewById(R.id.payer_name);
		mPayerName.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
		// Name lookups start after three characters.
		mPayerName.setThreshold(3);
		mPayerName.setAdapter(new NameAutoCompleteAdapter(getActivity()));
		mPayerName.setLoadingIndicator((ProgressBar) view.findViewById(R.id.pb_name_loading_indicator));
		// Mirrors the SSN listener: a picked name match fills the SSN and stores the customer UUID
		// before offering any discount.
		mPayerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final NameLookup nameLookup = (NameLookup) parent.getItemAtPosition(position);
				if (nameLookup.getSSN() != null) {
					mPayerSSN.setText(nameLookup.getSSN());
				}

				mCustomerUUID = nameLookup.getCustomerUUID();

				mPayerName.setText(nameLookup.getName());

				if (mCustomerUUID != null){
					mPayerName.setEnabled(false);
				}

				if (nameLookup.getDiscount() > 0 ||
						(nameLookup.getCategoryDiscounts() != null && nameLookup.getCategoryDiscounts().size() > 0)) {
					new AlertDialog.Builder(getContext())
							.setTitle("Discount detected")
							.setMessage("A discount has been detected, do you want to apply it?")
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int whichButton) {
									if (nameLookup.getDiscount() > 0) {
										mOrder.discountOrderByPercentage(nameLookup.getDiscount());
									}

									if (nameLookup.getCategoryDiscounts() != null && nameLookup.getCategoryDiscounts().size() > 0) {
										mOrder.discountOrderByCategoryDiscounts(nameLookup.getCategoryDiscounts());
									}

									EventBus.getDefault().post(new CommerceOrderEvent("updateUI", mOrder));
									mAmount.setText(mOrder.getAmountToPay().getAmountAsString());
								}
							})
							.setNegativeButton(android.R.string.no, null) .show();
				}
			}
		});

		// onEditorAction consumes every editor action, so the keyboard's action key on the amount
		// field does nothing further.
		mAmount.setOnEditorActionListener(this);

		mAmount.setText(mAmountToPay.getAmountAsString());
		// Puts the cursor after the prefilled amount so the user can edit from the end.
		mAmount.setSelection(mAmount.getText().length());

		if (getDialog().getWindow() != null) {
			getDialog().setTitle(mPaymentMethod.getTitle());
			// Opens the soft keyboard with the dialog and fixes its size to the popup dimensions.
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			int dialogWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
			int dialogHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);
			getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
		}

		mProcess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reads the currency from the spinner, which needs a selected item here.
				String currencyCode = mCurrencyCode.getSelectedItem().toString();

				String amount = mAmount.getText().toString();

				// An empty amount is treated as "0". Text such as "12,5" or "abc" makes
				// parseDouble throw, so the field is flagged and nothing is sent.
				if (amount.length() == 0) amount = "0";

				try {
				    Double.parseDouble(amount);
                } catch (Exception e) {
                    mAmount.setError("Please enter a valid amount.");
                    return;
                }

				String ssn = mPayerSSN.getText().toString();
				String name = mPayerName.getText().toString();
				String reference = mReference.getText().toString();
				String responsibleParty = mResponsibleParty.getText().toString();
				String pinCode = mPinCode.getText().toString();

				// Old errors are cleared first; the checks below then stop at the first failure,
				// so only one field shows an error at a time.
				mPayerName.setError(null);
				mPayerSSN.setError(null);
				mReference.setError(null);
				mResponsibleParty.setError(null);

				// Like the other requirement flags below, missing payment method data means the SSN
				// is not required.
				int requireSSN = mPaymentMethod.getPaymentMethodData() != null ?
						mPaymentMethod.getPaymentMethodData().getRequireSSN() : 0;

				if (ssn.isEmpty() && requireSSN == 1) {
					mPayerSSN.setError("Social security number must not be empty");
					return;
				} else if (ssn.length() != 10 && requireSSN == 1) {
					mPayerSSN.setError("Social security number must be 10 digits.");
					return;
				} else if (name.isEmpty()) {
					mPayerName.setError("Name must not be empty");
					return;
				} else if (reference.isEmpty() && mPaymentMethod.getPaymentMethodData() != null &&
						mPaymentMethod.getPaymentMethodData().isRequireReference() != null &&
						mPaymentMethod.getPaymentMethodData().isRequireReference() == 1) {
					mReference.setError("Reference is required");
					return;
				} else if (responsibleParty.isEmpty() && mPaymentMethod.getPaymentMethodData() != null &&
						mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() != null &&
						mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() == 1) {
					mResponsibleParty.setError("This is required");
					return;
				} else if (responsibleParty.length() != 10 && mPaymentMethod.getPaymentMethodData() != null &&
						mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() != null &&
						mPaymentMethod.getPaymentMethodData().getRequireResponsibleParty() == 1) {
					mResponsibleParty.setError("Must be 10 digits");
					return;
				} else if (OrderFragment.mOrder.getBalance().getAmount() < Float.parseFloat(amount)) {
					mAmount.setError("Cannot pay more than order balance.");
					return;
				}

				// From here the dialog is locked: the form is replaced by the progress view,
				// outside touches no longer dismiss it, and the warning is shown until a response
				// arrives.
				showProgress(true);
				getDialog().setCanceledOnTouchOutside(false);
				mWarning.setVisibility(View.VISIBLE);

				// The new transaction gets an empty payload and is built here, but the request
				// below is built separately from the same values.
				PaymentTransaction paymentTransaction = mPaymentMethod
						.getNewPaymentTransaction(amount, currencyCode, null);
				paymentTransaction.setProcess(true);
				PaymentPayload paymentPayload = new PaymentPayload();
				paymentTransaction.setPayload(paymentPayload);

				JsonObject details = new JsonObject();
				// Gson stores a null customer UUID, as left by manual entry without a lookup, as a
				// JSON null.
				details.addProperty("customerUUID", mCustomerUUID);
				details.addProperty("ssn", ssn);
				details.addProperty("name", name);
				details.addProperty("reference_number", reference);
				details.addProperty("responsible_party", responsibleParty);
				details.addProperty("pin_code", pinCode);

				PaymentRequestBillingInfo paymentRequestBillingInfo = new PaymentRequestBillingInfo(
						mCustomerUUID,
						name,
						ssn,
						null,
						null
				);

				String unitUuid = null;

				// The unit id is sent as a string when the order has a unit; otherwise the request
				// carries null.
				if (OrderFragment.mOrder.getUnit() != null) {
					unitUuid = String.valueOf(OrderFragment.mOrder.getUnit().getId());
				}

				// The type is fixed to "invoice". Line items are the highlighted ones, or all of
				// them when the order allows it, and the order's sequence is included.
				PaymentRequest paymentRequest = new PaymentRequest(
						paymentRequestBillingInfo,
						"invoice",
						Float.parseFloat(amount),
						currencyCode,
						details,
						mOrder.getHighlightedLineItemsOrAllIfAllowed(),
						unitUuid,
						reference,
						OrderFragment.mOrder.getSequence()
				);

				PaymentRequest.PaymentRequestResponseListener paymentRequestResponseListener =
						new PaymentRequest.PaymentRequestResponseListener() {
							@Override
							public void onApproved(PaymentRequestResponse paymentRequestResponse, CommerceOrderResponse commerceOrderResponse) {
								showProgress(false);

								// The fragment may have been detached by the time the response
								// arrives, so the hand-off to MainActivity is skipped in that case
								// while the dialog is still dismissed.
								if (getActivity() != null) {
									((MainActivity) getActivity()).showPaymentApprovedDialog(
											paymentRequestResponse.getAsPaymentTransaction(), commerceOrderResponse);
								}

								dismiss();
							}

							@Override
							public void onDeclined(PaymentRequestResponse paymentRequestResponse) {
								showProgress(false);

								if (getActivity() != null) {
									((MainActivity) getActivity()).showPaymentDeclinedDialog(
											paymentRequestResponse.getAsPaymentTransaction());
								}

								dismiss();
							}

							// On error nothing is shown to the user here. Hiding the progress
							// brings the form back, and cancelability and outside-touch dismissal
							// are restored so the user can retry or close.
							@Override
							public void onError(PaymentRequestResponse paymentRequestResponse) {
								showProgress(false);
								setCancelable(true);
								getDialog().setCancelable(true);
								getDialog().setCanceledOnTouchOutside(true);
								mWarning.setVisibility(View.GONE);
							}
						};

				// Set just before sending so the back key cannot dismiss the dialog while the
				// request is in flight.
				setCancelable(false);

				// The company UUID comes from InitActivity's static company, and the channel and
				// location UUIDs come from the app's Globals.
				PaymentRequest.executePaymentRequest(
						paymentRequestResponseListener,
						InitActivity.mCompany.getUuid(),
						mGlobals.getDefaultChannelUUID(),
						mGlobals.getDefaultLocationUUID(),
						mPaymentMethod.getUuid(),
						paymentRequest);
			}
		});

		return view;
	}

	/**
	 * Cross-fades the form and the progress indicator. On API 13 and later, visibility is set at
	 * once and again when each fade ends; older versions just swap visibility.
	 */
	private void showProgress(final boolean show) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
			mPaymentFormView.animate().setDuration(shortAnimTime).alpha(
					show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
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
		} else {
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return true;
	}

	/**
	 * Posts a transaction to the REST client off the main thread. The fragment is held through a
	 * WeakReference so a pending task does not keep a closed dialog alive.
	 */
	private static class PaymentProcessTask extends AsyncTask<Void, Void, PaymentTransaction> {

		private final WeakReference<PayInvoiceDialogFragment> mWeakReference;
		private final PaymentTransaction mPaymentTransaction;
		private final String mChannel;

		PaymentProcessTask(PayInvoiceDialogFragment fragment, PaymentTransaction paymentTransaction, String channel) {
			mWeakReference = new WeakReference<>(fragment);
			mPaymentTransaction = paymentTransaction;
			mChannel = channel;
		}

		@Override
		protected PaymentTransaction doInBackground(Void... params) {
			// If the fragment has been collected, the network call is skipped and null is
			// returned.
			if (mWeakReference.get() == null) {
				return null;
			}

			Call<PaymentTransaction> callable = RenbeVexRestClient.getClient()
					.createPaymentTransaction(mChannel, mPaymentTransaction);

			try {
				// Runs the call synchronously on the worker thread. A failed response, with its
				// error body logged, or an IOException reported to Bugsnag, both end with null.
				Response<PaymentTransaction> response = callable.execute();

				if (response != null && !response.isSuccessful() && response.errorBody() != null) {
					Log.e("fuck", response.errorBody().toString());
				} else if (response != null && response.isSuccessful()) {
					return response.body();
				}
			} catch (IOException e) {
				Bugsnag.notify(e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(PaymentTransaction paymentTransaction) {
			// Allows outside touches to dismiss the dialog again, whatever the outcome.
			if (mWeakReference.get() == null) {
				return;
			} else {
				if (mWeakReference.get().getDialog() != null) {
					mWeakReference.get().getDialog().setCanceledOnTouchOutside(true);
				}
			}

			// Success needs a transaction carrying an id; a null result or a transaction without
			// an id leaves the dialog open.
			if (paymentTransaction != null && paymentTransaction.getTransactionId() != null) {

				// Tells subscribers a new transaction exists before the dialog closes.
				EventBus.getDefault().post(
						new PaymentTransactionEvent(
								"new", paymentTransaction, true));

				if (mWeakReference.get() != null && mWeakReference.get().getDialog() != null) {
					mWeakReference.get().getDialog().dismiss();
				}

				// Attaches a customer built from the submitted payer SSN and name to the shared
				// order, so later screens see who was invoiced.
				Customer customer = new Customer();
				customer.setSSN(mPaymentTransaction.getDetails().getPayerSSN());
				CustomerAddress customerAddress = new CustomerAddress();
				customerAddress.setNameLine(mPaymentTransaction.getDetails().getName());
				customer.setAddress(customerAddress);
				OrderFragment.mOrder.setCustomer(customer);
			}
		}
	}
}
