/*
 * Shows the result of an approved payment: a success or remaining-balance message, a list of
 * further payment options and a dismiss button. onCreateView compares the balance of the order
 * from the payment response with the shared OrderFragment.mOrder to choose the message and header
 * colour. It posts events on the default EventBus to open the cash drawer or to announce that the
 * order is paid in full. It also prints kitchen tickets, receipts and invoice documents depending
 * on the Globals settings and the payment method. When the dialog closes, onDismiss uses the
 * shared order's balance and parent UUID to switch to floors, start a new order or offer a return
 * to the order it was split from.
 */
package is.renbevex.pos;

import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("CanBeFinal")
public class PaymentApprovedDialogFragment extends DialogFragment {

    // Progress
    private View mProgressView;

    private View mPaymentFormView;

    LinearLayout mPaymentHeader;

    /**
     * The order returned after the payment; its balance picks the message and events in
     * onCreateView. It is null only through the no-argument constructor.
     */
    final CommerceOrderResponse mOrder;

    /**
     * The approved transaction; its payment method and friendly message also steer the message and
     * the printing.
     */
    final PaymentTransaction mPaymentTransaction;

    private Globals mGlobals;

    /**
     * Created in onCreateView and handed to the payment options adapter; dismissProgressDialog
     * closes it from outside.
     */
    ProgressDialog mProgressDialog;

    PaymentOptionsAdapter mPaymentOptionsAdapter;

    ExpandedListView mPaymentOptionsList;

    TextView mSuccessMessage;

    Button mDismiss;


    /**
     * The no-argument constructor, used when the system recreates the dialog, leaves the order
     * and transaction null; such a dialog closes itself in onCreateView.
     */
    public PaymentApprovedDialogFragment() { mOrder = null;
        mPaymentTransaction = null;}

    /**
     * Use this constructor when showing the dialog. Both values must be non-null, since
     * onCreateView dereferences them.
     */
    public PaymentApprovedDialogFragment(CommerceOrderResponse order, PaymentTransaction paymentTransaction) {
        mOrder =  order;
        mPaymentTransaction = paymentTransaction;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void dismissProgressDialog(){
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_payment_success, container);
        List<PaymentOption> mPaymentOptions = new ArrayList<>();
        // Built on the application context and shared with the adapter.
        mProgressDialog = new ProgressDialog(getActivity().getApplicationContext());

        // Set before the null check so that onDismiss, which reads these settings, still has them
        // when a recreated dialog closes itself.
        mGlobals = (Globals) getActivity().getApplicationContext();

        // Recreated by the system, the dialog has no order or transaction to show.
        if (mOrder == null) {
            dismiss();
            return null;
        }

        // Progress
        mProgressView = rootView.findViewById(R.id.login_progress);

        mPaymentHeader = (LinearLayout) rootView.findViewById(R.id.payment_header);

        // Payment form
        mPaymentFormView = rootView.findViewById(R.id.payment_success_wrapper);

        // Success message
        mSuccessMessage = (TextView) rootView.findViewById(R.id.payment_success_message);

        mPaymentOptionsList = (ExpandedListView) rootView.findViewById(R.id.listPaymentOptions);

        // Options are computed from the order and this transaction. The adapter gets the same
        // order, transaction and progress dialog so its actions can use them.
        mPaymentOptions = PaymentOption.getPaymentOptions(this.getActivity(),
                mOrder,
                mPaymentTransaction);

        mPaymentOptionsAdapter = new PaymentOptionsAdapter(getActivity(),mProgressDialog,mOrder,mPaymentTransaction);
        mPaymentOptionsAdapter.updatePaymentOptions(mPaymentOptions);

        mPaymentOptionsList.setAdapter(mPaymentOptionsAdapter);

        // Hide the list if there are no payment options
        if(mPaymentOptions.isEmpty()){
            mPaymentOptionsList.setVisibility(View.GONE);
        }

        mDismiss = (Button) rootView.findViewById(R.id.dismiss);

        // Starts true, and the negative-balance branch leaves it that way, so an order with
        // balance -500 is also announced as paid in full.
        boolean isPaidInFull = true;

        // Hide the dialog title
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Balance of the order from the payment response: below zero opens the cash drawer, above
        // zero is shown as a remaining balance.
        float balance = mOrder.getBalance().getAmount();

        if(mPaymentTransaction.getPayload() != null) {
            if(mPaymentTransaction.getPayload().getSolralioUXResult() != null) {
                mPaymentTransaction.getPayload().getSolralioUXResult().length();
            }
        }

        if(balance < 0) {
            // Asks the POS, through an event, to open the cash drawer.
            EventBus.getDefault().post(new PosEvent("openCashDrawer"));

            if(mOrder.getBalance().getAmount() != balance){
                mPaymentHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.orange));

            }
        }
        // If order is not paid in full
        else if(balance > 0) {
            isPaidInFull = false;
            mPaymentHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.orange));
            mSuccessMessage.setText(getActivity().getResources().getString(R.string.order_balance_remains).concat(": ").concat(mOrder.getBalance().getFormattedAmount()));
        }
        else if(balance == 0 && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() == balance){
            // A zero balance that matches the shared order's balance: the order and its line items
            // are marked paid in full.
            isPaidInFull = true;
            mSuccessMessage.setText(getActivity().getResources().getString(R.string.order_has_been_paid_in_full));
            mOrder.setPaidInFull(true);
            mOrder.setLineItemsPaidInFull();
        }
        else if(balance == 0 && OrderFragment.mOrder.getBalance() != null && OrderFragment.mOrder.getBalance().getAmount() != balance){
            // The balance here is zero, but the shared order still shows one, e.g. 1000 left on
            // it; the header turns orange and the message shows that amount.
            isPaidInFull = false;
            mPaymentHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.orange));
            mSuccessMessage.setText(getActivity().getResources().getString(R.string.order_balance_remains).concat(": ").concat(OrderFragment.mOrder.getBalance().getFormattedAmount()));
        }
        else if(!mPaymentTransaction.getPaymentMethod().equals("cash")){
            // Reached when the shared order has no balance to compare with; non-cash payments
            // leave the message unchanged.
            isPaidInFull = false;
        }

        // Cash payments show the friendly message
        else {
            mSuccessMessage.setText(mPaymentTransaction.getFriendlyMessage());
            isPaidInFull=false;
        }

        // Fire off an event if we paid in full
        if(isPaidInFull){
            // Posted once each time the view is created, after the branches above have settled the
            // flag.
            EventBus.getDefault().post(new OrderPaidInFullEvent(mOrder));
        }

        if(mPaymentTransaction.getFriendlyMessage()!=null && !mPaymentTransaction.getFriendlyMessage().isEmpty() && mPaymentTransaction.getFriendlyMessage().contains("return")){
            // A friendly message containing 'return' overrides whichever message was chosen above.
            mSuccessMessage.setText(mPaymentTransaction.getFriendlyMessage());
        }

        mDismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Hide keyboard on loading
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Auto print documents
        if(mGlobals.getAutoPrintKitchenReceipt()) {
            // The kitchen ticket is printed to MainActivity.mDevices when the auto-print setting
            // is on.
            OrderDocument mKitchenTicket = new OrderDocument("kitchen", mOrder, MainActivity.mStaff);
            mKitchenTicket.print(MainActivity.mDevices);
        }

        if(mGlobals.shouldAutoPrintReceipt()) {
            OrderDocument orderDocument = new OrderDocument("order", mOrder, MainActivity.mStaff);
            orderDocument.print(MainActivity.mDevices);
        }

        // Invoice payments always print an order document with the transaction attached, on top of
        // any automatic receipt, so an invoice payment with receipt auto-printing on prints two
        // order documents.
        if(mPaymentTransaction.getPaymentMethod()!=null && mPaymentTransaction.getPaymentMethod().equals("invoice")){
            OrderDocument orderDocument = new OrderDocument("order", mOrder, MainActivity.mStaff);
            orderDocument.setPaymentTransaction(mPaymentTransaction);
            orderDocument.print(MainActivity.mDevices);
        }

        // Return the view
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface){

        // Read first, because a non-null parent UUID marks an order split from another one and
        // changes which branch runs.
        String lastCommerceParentUUID = OrderFragment.mOrder != null ? OrderFragment.mOrder.getParentOrderUUID() : null;
        // Check if order is outstanding balance order
        if(OrderFragment.mOrder!=null && OrderFragment.mOrder.getBalance()!=null && OrderFragment.mOrder.getBalance().getAmount() <= 0){
         // Check if we're supposed to go to floors after payment
            if(mGlobals.shouldOpenFloorsAfterOrderClose() && lastCommerceParentUUID == null){
                // getActivity can be null after detach, and then the switch to floors is skipped.
                if(getActivity()!=null){
                    // cast this is MainActivity
                    MainActivity activity = ((MainActivity) getActivity());

                    // Switch to Floors
                    activity.onRenbeVexFocusTabEvent(new RenbeVexFocusTabEvent("floors"));
                }
            }
         // Check if we're supposed to create a new order if order paid in full
            else if(mGlobals.shouldOpenNewOrderWhenPaidInFull() || lastCommerceParentUUID != null){
                // Reached when the new-order setting is on or when the order came from a split. A
                // split order always lands here and also posts the alert offering the return, even
                // with opening floors enabled.
                EventBus.getDefault().post(new CommerceOrderEvent("onPaidInFull",OrderFragment.mOrder));
                if(lastCommerceParentUUID != null){
                    EventBus.getDefault().post(new ReturnToSplitOrderAlertEvent("Return to previous order",
                            "This order has been split from another order, would you like to return?",
                        lastCommerceParentUUID));
                }
            }
        }

        super.onDismiss(dialogInterface);
    }


    /**
     * Crossfades between the success content and the progress view, the same way as the payment
     * dialog; below API 13 it only toggles visibility.
     */
    private void showProgress(final boolean show) {
        /* Show the progress and hide the form */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mPaymentFormView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mPaymentFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
