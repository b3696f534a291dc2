/*
 * Lets staff type a coupon code and redeem it against the current order held in the static
 * OrderFragment.mOrder. Pressing Process hides the input and shows a spinner, then a background
 * task sends the code and the order's line items to the redeem service and calls back on the main
 * thread. On success, each returned line reference is applied to the order line with the same
 * uuid, an event is posted and a result dialog is shown; a kitchen document is printed when the
 * balance reaches zero. Any other outcome shows a result dialog built from server text or fixed
 * defaults. startDeviceRedeemService runs the same callback logic for a scanned barcode.
 */
package is.renbevex.pos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class RedeemCouponDialogFragment extends DialogFragment {
    private Button mDismiss;
    private Button mProcess;
    private TextView mTitle;
    private TextView mMessage;
    private LinearLayout mStateMessageWrapper;
    private EditText mCode;
    private View mProgressView;

    /**
     * Creates the dialog without arguments, so getArguments() in onViewCreated returns null for an
     * instance made here.
     */
    public static RedeemCouponDialogFragment newInstance() {
        return new RedeemCouponDialogFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_redeem_coupon, container);
        mTitle = view.findViewById(R.id.state_title);
        mTitle.setText("Ready to Redeem");
        mMessage = view.findViewById(R.id.state_message);
        mMessage.setText("Enter the coupon code to redeem");
        mCode = view.findViewById(R.id.couponCode);
        // Focus starts in the code field, so typing goes there without a tap.
        mCode.requestFocus();
        mProgressView = view.findViewById(R.id.progress);
        // The spinner stays hidden until Process is pressed.
        mProgressView.setVisibility(View.GONE);
        mStateMessageWrapper = view.findViewById(R.id.state_message_wrapper);
        mDismiss = view.findViewById(R.id.dismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mProcess = view.findViewById(R.id.process);
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled and hidden, and the code field and Dismiss button are
                // hidden too. This stops a second request from starting and stops the Dismiss
                // button from closing the dialog while the request runs; only the spinner stays
                // visible.
                view.setEnabled(false);
                view.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                mCode.setVisibility(View.GONE);
                mDismiss.setVisibility(View.GONE);
                // The raw text is sent as typed: the scan dialog's task sends the code it is given
                // unchanged.
                final String couponCode = mCode.getText().toString();
                // Taken now: the dialog may be closed before the answer comes, and the outcome is
                // still shown on the screen under it.
                final FragmentManager parentFragmentManager = getParentFragmentManager();
                // The callback runs once the request ends. Its argument may be null, which routes
                // to the failure branch below.
                new ScanCouponDialogFragment.DeviceRedeemServiceTask(couponCode, new MainActivity.AsyncResponse() {
                    @Override
                    public void processFinish(CouponRedeemedOrderReference couponRedeemedOrderReference) {
                        // The success path needs all of these: a current order, a balance above
                        // zero, a non-null result and a line-item list. Anything else goes to the
                        // else branch, including a server success when the balance is already
                        // zero. Example: balance 0.0 and a result with isSuccess true shows status
                        // "successful" with the server's title, and applies no line changes.
                        if (OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() > 0.0F && couponRedeemedOrderReference != null && couponRedeemedOrderReference.getLineItems() != null) {
                            for (CouponRedeemedLineItemReference lineItemReference : couponRedeemedOrderReference.getLineItems()) {
                                // Line references marked "none" or without an apply value are
                                // skipped, so the switch below always has a value.
                                if (lineItemReference.getApply() == null || lineItemReference.getApply().equals("none"))
                                    continue;
                                // Each reference is checked against every order line by uuid. A
                                // line or reference without a uuid never matches, and a reference
                                // that matches no line changes nothing.
                                for (CommerceLineItemResponse lineItem : OrderFragment.mOrder.getLineItems()) {
                                    if (lineItem.getUuid() != null && lineItemReference.getUuid() != null && lineItemReference.getUuid().equals(lineItem.getUuid())) {
                                        // An apply value other than these two cases leaves price
                                        // and discount as they are, but the line is still
                                        // recomputed and committed.
                                        switch (lineItemReference.getApply()) {
                                            case "totalPrice":
                                                // totalPrice replaces the line's unit price amount
                                                // with the reference's totalPrice, while
                                                // discountPercent sets only the discount and keeps
                                                // the price.
                                                lineItem.getCommerceUnitPrice().setAmount(lineItemReference.getTotalPrice());
                                                break;
                                            case "discountPercent":
                                                lineItem.setDiscountPercent(lineItemReference.getDiscountPercent());
                                                break;
                                        }
                                        // The total is recomputed after the change and before
                                        // commit(true), so the committed line carries the new
                                        // total.
                                        lineItem.calculateCommerceTotal();
                                        lineItem.commit(true);
                                    }
                                }
                            }
                            // This dialog closes before the event is posted and the result dialog
                            // appears. The result dialog uses the manager captured before the
                            // request, not this fragment's.
                            dismiss();

                            // Subscribers receive the code as typed, as it was sent to the server.
                            EventBus.getDefault().post(new CouponRedemptionEvent(couponRedeemedOrderReference, couponCode));

                            StateDialogFragment.newInstance(
                                    couponRedeemedOrderReference.getTitle(),
                                    couponRedeemedOrderReference.getMessage(),
                                    "successfull"
                            ).show(parentFragmentManager, "stateDialogFragment");

                            // The balance is read again after the lines are committed. Only an
                            // exact 0.0 prints the kitchen document to MainActivity.mDevices, so a
                            // balance still above zero prints nothing.
                            if (OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() == 0.0F) {
                                new OrderDocument("kitchen", OrderFragment.mOrder, null).print(MainActivity.mDevices);
                            }
                        } else {
                            // These defaults cover a null result. Any title, message or success
                            // flag the server did send replaces them.
                            String status = "unsuccessful";
                            String title = "Something went wrong!";
                            String message = "Please check your network connection or contact customer support";

                            if (couponRedeemedOrderReference != null) {
                                if (couponRedeemedOrderReference.isSuccess())
                                    status = "successful";
                                if (couponRedeemedOrderReference.getTitle() != null)
                                    title = couponRedeemedOrderReference.getTitle();
                                if (couponRedeemedOrderReference.getMessage() != null)
                                    message = couponRedeemedOrderReference.getMessage();
                            }
                            StateDialogFragment.newInstance(
                                    title,
                                    message,
                                    status
                            ).show(parentFragmentManager, "stateDialogFragment");

                            // Unlike the success path, here the result dialog is shown before this
                            // dialog is dismissed.
                            dismiss();
                        }
                    }
                }).execute();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Uses the same callback logic as the Process handler, but sends the request through this
     * file's own task. The event carries the second ':'-separated part of the barcode, so "X:ABC"
     * posts "ABC".
     */
    private void startDeviceRedeemService(final String barcodeData) {
        final FragmentManager parentFragmentManager = getParentFragmentManager();
        new DeviceRedeemServiceTask(barcodeData, new MainActivity.AsyncResponse() {
            @Override
            public void processFinish(CouponRedeemedOrderReference couponRedeemedOrderReference) {
                if (OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() > 0.0F && couponRedeemedOrderReference != null && couponRedeemedOrderReference.getLineItems() != null) {
                    for (CouponRedeemedLineItemReference lineItemReference : couponRedeemedOrderReference.getLineItems()) {
                        if (lineItemReference.getApply() == null || lineItemReference.getApply().equals("none"))
                            continue;
                        for (CommerceLineItemResponse lineItem : OrderFragment.mOrder.getLineItems()) {
                            if (lineItem.getUuid() != null && lineItemReference.getUuid() != null && lineItemReference.getUuid().equals(lineItem.getUuid())) {
                                switch (lineItemReference.getApply()) {
                                    case "totalPrice":
                                        lineItem.getCommerceUnitPrice().setAmount(lineItemReference.getTotalPrice());
                                        break;
                                    case "discountPercent":
                                        lineItem.setDiscountPercent(lineItemReference.getDiscountPercent());
                                        break;
                                }
                                lineItem.calculateCommerceTotal();
                                lineItem.commit(true);
                            }
                        }
                    }
                    dismiss();

                    EventBus.getDefault().post(new CouponRedemptionEvent(couponRedeemedOrderReference, barcodeData.split(":")[1]));

                    StateDialogFragment.newInstance(
                            couponRedeemedOrderReference.getTitle(),
                            couponRedeemedOrderReference.getMessage(),
                            "successfull"
                    ).show(parentFragmentManager, "stateDialogFragment");

                    if (OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() == 0.0F) {
                        new OrderDocument("kitchen", OrderFragment.mOrder, null).print(MainActivity.mDevices);
                    }
                } else {
                    String status = "unsuccessful";
                    String title = "Something went wrong!";
                    String message = "Please check your network connection or contact customer support";

                    if (couponRedeemedOrderReference != null) {
                        if (couponRedeemedOrderReference.isSuccess())
                            status = "successful";
                        if (couponRedeemedOrderReference.getTitle() != null)
                            title = couponRedeemedOrderReference.getTitle();
                        if (couponRedeemedOrderReference.getMessage() != null)
                            message = couponRedeemedOrderReference.getMessage();
                    }
                    StateDialogFragment.newInstance(
                            title,
                            message,
                            status
                    ).show(parentFragmentManager, "stateDialogFragment");

                    dismiss();
                }
            }
        }).execute();
    }

    /**
     * Runs the redemption request off the main thread and hands the result to the delegate on the
     * main thread. On IO failure or an empty body the result is null, which the delegate shows as
     * a failure.
     */
    private static class DeviceRedeemServiceTask extends AsyncTask<Void, CouponRedeemedOrderReference, CouponRedeemedOrderReference> {
        private final String mBarcode;
        private final MediaType mJSON;
        /**
         * onPostExecute calls this without a null check, so the constructor must receive a
         * non-null delegate.
         */
        public MainActivity.AsyncResponse mDelegate = null;

        DeviceRedeemServiceTask(String barcode, MainActivity.AsyncResponse delegate) {
            mBarcode = barcode;
            mJSON = MediaType.get("application/json; charset=utf-8");
            mDelegate = delegate;
        }

        @Override
        protected CouponRedeemedOrderReference doInBackground(Void... p) {
            try {
                // Sends the order's highlighted line items, or all of them when allowed. A null
                // OrderFragment.mOrder throws NullPointerException here, which the IOException
                // catch does not handle.
                CouponOrderReference couponOrderReference = new CouponOrderReference(OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed());
                // The code sent is the second ':'-separated part of the barcode, so "X:ABC" sends
                // "ABC". A barcode without ':' has no such part and throws
                // ArrayIndexOutOfBoundsException. The fixed 816L, the company uuid and the device
                // serial number go with the code.
                Call<CouponRedeemedOrderReference> call = RenbeVexDeviceRedeemClient.getClient().calculateCouponRedemptions(816L, InitActivity.mCompany.getUuid(), mBarcode.split(":")[1], Globals.mSerialNumber, couponOrderReference);

                // execute() blocks this background thread. Retrofit gives a null body for a
                // non-2xx status, so such a response also reaches the delegate as null.
                Response<CouponRedeemedOrderReference> response = call.execute();
                return response.body();
            } catch (IOException e) {
                // Only IOException is reported to Bugsnag and turned into a null result.
                Bugsnag.notify(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(CouponRedeemedOrderReference result) {
            mDelegate.processFinish(result);
        }
    }
}
