/*
 * Shows a dialog listing the actions available for the current order, `OrderFragment.mOrder`, and
 * picks the set from the "type" argument given to `getInstance`. `onCreateView` sizes the dialog
 * window and creates a progress dialog and an `OrderOptionsAdapter`. It then fills the adapter
 * from `getOrderOptions`, which builds print, email and document options for "print" or split,
 * select-all and coupon options for "operations". Payment transactions live in a static list, so a
 * call to `setPaymentTransactions` also reaches instances created later. That call must come
 * before `onCreateView`, because the adapter and the receipt options take the list reference at
 * that point.
 */
package is.renbevex.pos;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderOptionsDialogFragment extends DialogFragment {
    /**
     * Created in `onCreateView` and handed to the adapter, so the adapter's work and
     * `dismissProgressDialog` act on the same dialog; it is null until the view exists.
     */
    ProgressDialog mProgressDialog;
    ExpandedListView mOrderOptionsList;
    TextView mNoOrderOptions;
    TextView mSuccessMessage;
    Button mDismiss;
    OrderOptionsAdapter mOrderOptionsAdapter;

    private Context mContext;

    private List<OrderOption> mOrderOptions = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment; the setter swaps the reference
     * and does not copy the list.
     */
    private static List<PaymentTransaction> mPaymentTransactions = new ArrayList<>();
    private Globals mGlobals;

    /**
     * The "type" key written here is the one `getOrderOptions` reads back; only "print" and
     * "operations" produce options, and any other value, or none, gives an empty list.
     */
    static OrderOptionsDialogFragment getInstance(String orderType) {
        OrderOptionsDialogFragment f = new OrderOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putString("type", orderType);
        f.setArguments(args);
        return f;
    }

    public void setPaymentTransactions(List<PaymentTransaction> paymentTransactions) {
        mPaymentTransactions = paymentTransactions;
    }

    /**
     * The null check covers calls made before `onCreateView` has created the dialog.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_options, container);
        mContext = getActivity();

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Both dimension resources are converted to whole pixels, so the popup has a fixed
            // size that does not depend on its content.
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
            getDialog().getWindow().setLayout(width, height);
        }

        mGlobals = (Globals) mContext.getApplicationContext();
        mProgressDialog = new ProgressDialog(getActivity());

        mSuccessMessage = (TextView) v.findViewById(R.id.payment_success_message);
        mNoOrderOptions = (TextView) v.findViewById(R.id.emptyOrderOptions);
        mOrderOptionsList = (ExpandedListView) v.findViewById(R.id.listOrderOptions);
        mOrderOptionsList.setEmptyView(mNoOrderOptions);
        mOrderOptionsAdapter = new OrderOptionsAdapter(getActivity(), mProgressDialog, OrderFragment.mOrder, mPaymentTransactions);
        mOrderOptionsAdapter.updateOrderOptions(getOrderOptions());
        mOrderOptionsList.setAdapter(mOrderOptionsAdapter);

        mDismiss = (Button) v.findViewById(R.id.dismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        return v;
    }

    /**
     * Replaces `mOrderOptions` with a new list on each call, so a repeat call does not duplicate
     * entries; a null bundle here would throw, since the arguments are read without a check.
     */
    private List<OrderOption> getOrderOptions() {
        mOrderOptions = new ArrayList<>();
        Bundle bundle = getArguments();
        String orderType = bundle.getString("type");

        if (orderType == null) {
        }
        else if (orderType.equals("print")) {
            // printOrderOptions (before an order is paid for)
            PrintOrderReceipt printOrderReceipt = new PrintOrderReceipt(mContext, OrderFragment.mOrder, mPaymentTransactions);
            // Each receipt type is added only when its own `isAvailable` check passes, so the list
            // can be shorter than the number of receipt types.
            if (printOrderReceipt.isAvailable()) {
                mOrderOptions.add(printOrderReceipt);
            }

            PrintOrderPayLinkReceipt printOrderPayLinkReceipt = new PrintOrderPayLinkReceipt(mContext, OrderFragment.mOrder);
            if (printOrderPayLinkReceipt.isAvailable()) {
                mOrderOptions.add(printOrderPayLinkReceipt);
            }

            PrintOrderRemainingReceipt printOrderRemainingReceipt = new PrintOrderRemainingReceipt(mContext, OrderFragment.mOrder, mPaymentTransactions);
            if (printOrderRemainingReceipt.isAvailable()) {
                mOrderOptions.add(printOrderRemainingReceipt);
            }

            PrintOrderKitchenReceipt printOrderKitchenReceipt = new PrintOrderKitchenReceipt(mContext, OrderFragment.mOrder, mPaymentTransactions);
            if (printOrderKitchenReceipt.isAvailable()) {
                mOrderOptions.add(printOrderKitchenReceipt);
            }

            // Category settings are numeric strings parsed with `Integer.valueOf`, so a
            // non-numeric entry throws `NumberFormatException`. Each taxonomy term whose tid
            // matches yields one kitchen receipt. For example, the set {"12"} and a term with tid
            // 12 give one option for that category, if it is available.
            Set<String> categories = mGlobals.printOrderCategoryOptions();
            if (!categories.isEmpty()) {
                for (String category : categories) {
                    int cat = Integer.valueOf(category);

                    for (Category c : InitActivity.mTaxonomyTerms) {
                        if (c.getTid() == cat) {
                            PrintOrderCategoryKitchenReceipt printOrderCategoryKitchenReceipt = new PrintOrderCategoryKitchenReceipt(mContext, OrderFragment.mOrder, mPaymentTransactions, c);
                            if (printOrderCategoryKitchenReceipt.isAvailable()) {
                                mOrderOptions.add(printOrderCategoryKitchenReceipt);
                            }
                        }
                    }
                }
            }

            // The email receipt has no availability check and is always offered for "print".
            EmailOrderReceipt emailOrderReceipt = new EmailOrderReceipt(mContext, OrderFragment.mOrder, mPaymentTransactions);
            mOrderOptions.add(emailOrderReceipt);

            if (OrderFragment.mOrder != null && OrderFragment.mOrder.getPaymentTransactions() != null) {
                for (PaymentTransaction paymentTransaction : OrderFragment.mOrder.getPaymentTransactions()) {
                    // Skips null entries and transactions with a non-null status other than
                    // "success"; a null status is still listed.
                    if (paymentTransaction == null || (paymentTransaction.getStatus() != null && !paymentTransaction.getStatus().equals("success"))) continue;
                    // A payment whose amount text contains a minus sign, such as "-500", gets no
                    // payment receipt.
                    if (paymentTransaction.getAmount().contains("-")) continue;
                    PrintPaymentReceipt printPaymentReceipt = new PrintPaymentReceipt(getContext(), OrderFragment.mOrder, paymentTransaction);
                    mOrderOptions.add(printPaymentReceipt);
                }
            }

            // Adds one document option per document type in the initial graph data, in the order
            // that data returns them.
            if (InitActivity.mInitialGraphData != null && InitActivity.mInitialGraphData.hasDocumentTypes()) {
                for (RenbeVexAppDocumentType renbeVexAppDocumentType : InitActivity.mInitialGraphData.getDocumentTypes()) {
                    PrintRenbeVexAppDocument printRenbeVexAppDocument = new PrintRenbeVexAppDocument(getContext(), OrderFragment.mOrder, renbeVexAppDocumentType);
                    mOrderOptions.add(printRenbeVexAppDocument);
                }
            }
        }

        // Independent of the "print" chain above; since one type string cannot equal both values,
        // only one of the two chains adds options.
        if (orderType == null) {
        }
        else if (orderType.equals("operations")) {
            // displayOrderOptions (used when a user is modifying an order, splitting it etc)
            SplitOrderOption splitOrderOption = new SplitOrderOption(mContext, OrderFragment.mOrder);
            mOrderOptions.add(splitOrderOption);

            SelectAllLineItemsOption selectAllLineItemsOption = new SelectAllLineItemsOption(mContext, OrderFragment.mOrder);
            mOrderOptions.add(selectAllLineItemsOption);

            ScanCouponOption scanCouponOption = new ScanCouponOption(mContext, OrderFragment.mOrder);
            mOrderOptions.add(scanCouponOption);

            RedeemCouponOption redeemCouponOption = new RedeemCouponOption(mContext, OrderFragment.mOrder);
            mOrderOptions.add(redeemCouponOption);
        }

        return mOrderOptions;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after `onCreateView`, so the dialog window already exists and its current callback
        // can be wrapped with the activity for interaction tracking.
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setCallback(new UserInteractionAwareCallback(window.getCallback(), getActivity()));
        }
    }
}
