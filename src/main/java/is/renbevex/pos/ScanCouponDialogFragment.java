package is.renbevex.pos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Dialog that waits for a coupon QR code from the scanner and redeems it against the current order.
 */
public class ScanCouponDialogFragment extends DialogFragment {

    private View mProgressView;
    private LinearLayout mStateMessageWrapper;
    private TextView mTitle;
    private TextView mMessage;
    private Button mDismiss;

    public static ScanCouponDialogFragment newInstance() {
        return new ScanCouponDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_scan_coupon, container);

        mTitle = (TextView)view.findViewById(R.id.state_title);
        mTitle.setText("Ready to Scan");

        mMessage = (TextView)view.findViewById(R.id.state_message);
        mMessage.setText("Apply the Coupon QR Code to the Scanner");

        mProgressView = view.findViewById(R.id.progress);
        mProgressView.setVisibility(View.VISIBLE);

        mStateMessageWrapper = (LinearLayout)view.findViewById(R.id.state_message_wrapper);

        mDismiss = (Button)view.findViewById(R.id.dismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getArguments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeEvent(BarcodeEvent barcodeEvent) {

        // The coupon code follows the first ':' on the first line of the scanned data
        String rawBarcode = new String(barcodeEvent.getBarcode());
        // Text after a second ':' on that line is dropped. If no ':' is present, index 1 is out of
        // bounds and this throws.
        String couponCode = (rawBarcode.split("\r"))[0].split(":")[1];

        startDeviceRedeemService(couponCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog only receives barcode events between onStart and onStop. Scans made while it
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void startDeviceRedeemService(final String couponCode) {

        // TODO: Handle if order is null

        // TODO: Conditions for a non-applying coupon code
        // (5) You can only use a single coupon for each item
        // (6) Order is closed
        // (7) No eligible item to apply to
        // (8) Off-menu item and you can only use coupons on menu items
        // (9) Incorrect day and time
        // (10) Not enough items in the order if it is a buy one get one, etc...

        // Taken now: the dialog may be closed before the answer comes, and the outcome is still
        // shown on the screen under it.
        final FragmentManager parentFragmentManager = getParentFragmentManager();

        new DeviceRedeemServiceTask(couponCode, new MainActivity.AsyncResponse() {

            @Override
            public void processFinish(CouponRedeemedOrderReference output) {

                // Line items are adjusted only while the order still has a positive balance and
                // the response lists line items. Otherwise, also with no response, the else
                // branch shows a status dialog instead.
                if(OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null &&
                        OrderFragment.mOrder.getBalance().getAmount() > 0 && output != null && output.getLineItems() != null) {

                    for (CouponRedeemedLineItemReference couponRedeemedLineItem : output.getLineItems()) {

                        // Entries marked "none" or without an apply value are skipped, so the
                        // switch below always has a value.
                        if(couponRedeemedLineItem.getApply() == null || couponRedeemedLineItem.getApply().equals("none")) {
                            continue;
                        }

                        // Find the matching line item in the order
                        for (CommerceLineItemResponse lineItem : OrderFragment.mOrder.getLineItems()) {

                            // Matching is by uuid only, so an entry changes every order line that
                            // shares its uuid.
                            if (lineItem.getUuid() != null && couponRedeemedLineItem.getUuid() != null && couponRedeemedLineItem.getUuid().equals(lineItem.getUuid())) {

                                // Apply values other than "totalPrice" and "discountPercent" leave
                                // the line's price and discount unchanged. The line is still
                                // recalculated and committed.
                                switch (couponRedeemedLineItem.getApply()) {
                                    case "totalPrice":
                                        // The coupon's total price is written into the unit price.
                                        lineItem.getCommerceUnitPrice().setAmount(couponRedeemedLineItem.getTotalPrice());
                                        break;
                                    case "discountPercent":
                                        lineItem.setDiscountPercent(couponRedeemedLineItem.getDiscountPercent());
                                        break;
                                }

                                // Recalculate the line item total
                                lineItem.calculateCommerceTotal();

                                lineItem.commit(true);
                            }
                        }
                    }

                    // The dialog is dismissed before the state dialog is shown. The parent
                    // fragment manager is used because this dialog is leaving.
                    dismiss();

                    // Broadcast the result
                    EventBus.getDefault().post(new CouponRedemptionEvent(output, couponCode));

                    // Show the status
                    StateDialogFragment.newInstance(output.getTitle(), output.getMessage(), "successfull").show(parentFragmentManager, "stateDialogFragment");

                    // Print the kitchen document if there is no balance left
                    if(OrderFragment.mOrder != null && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() == 0) {
                        new OrderDocument("kitchen", OrderFragment.mOrder, null).print(MainActivity.mDevices);
                    }

                } else {

                    String status = "unsuccessful", title = "Something went wrong!",
                            message = "Please check your network connection or contact customer support";

                    // The defaults stay in place only when output is null. A non-null response can
                    // still report success and its own title and message.
                    if(output != null) {
                        if(output.isSuccess()) { status="successful"; }
                        if(output.getTitle() != null) { title = output.getTitle(); }
                        if(output.getMessage() != null) { message = output.getMessage(); }
                    }

                    // Show the status
                    StateDialogFragment.newInstance(title, message, status).show(parentFragmentManager, "stateDialogFragment");

                    dismiss();
                }
            }

        }).execute();
    }

    /**
     * Runs the redeem request off the main thread and hands the result back to the delegate on the
     * main thread.
     */
    public static class DeviceRedeemServiceTask extends AsyncTask<Void, CouponRedeemedOrderReference, CouponRedeemedOrderReference> {

        private final String mCouponCode;
        private final MediaType mJSON;

        public MainActivity.AsyncResponse mDelegate;

        DeviceRedeemServiceTask(String couponCode, MainActivity.AsyncResponse delegate){
            mCouponCode = couponCode;
            mJSON = MediaType.get("application/json; charset=utf-8");
            mDelegate = delegate;
        }

        @Override
        protected CouponRedeemedOrderReference doInBackground(Void... params) {

            Response<CouponRedeemedOrderReference> response;
            try {

                // TODO: Consider if the coupon has been applied already?
                CouponOrderReference reference = new CouponOrderReference(OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed());
                response = RenbeVexDeviceRedeemClient.getClient().calculateCouponRedemptions(816L, InitActivity.mCompany.getUuid(), mCouponCode, Globals.mSerialNumber, reference ).execute();
            } catch (IOException e) {
                Bugsnag.notify(e);
                // On a network failure it returns null, which the delegate reports as a failure.
                return null;
            }
            // A non-2xx response has a null body, so it is handled the same way as a network
            // failure.
            return response.body();
        }

        @Override
        protected void onPostExecute(CouponRedeemedOrderReference output) {
            // The delegate is called with null too, which it shows as a failure.
            mDelegate.processFinish(output);
        }

    }
}
