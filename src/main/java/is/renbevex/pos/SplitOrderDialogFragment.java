/*
 * Shows a dialog for splitting one stored order into two. The left side is a detached copy of the
 * stored order, and moving line items right builds a new pending order held in a LiveData. Every
 * change to that pending order ends in setValue, so the observer registered at the end of
 * onViewCreated refreshes the right-hand list, the totals and which of the Pay or Confirm buttons
 * is visible. A Realm change listener on the live order, attached in onStart and removed in
 * onStop, offers a reset if the order changes before Pay is pressed. Pay writes both orders back
 * to Realm in one async transaction and sends an update task for each remaining original line
 * item, and the dialog closes once an OrderOpenedEvent for the new order's UUID arrives.
 */
package is.renbevex.pos;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.realm.ImportFlag;
import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmObjectChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built through getInstance, so onViewCreated can read the order UUID from the arguments and look
 * the order up by its _id field.
 */
public class SplitOrderDialogFragment extends DialogFragment {

    private ListView mCurrentOrderLineItems;
    private SimpleLineItemsAdapter mCurrentOrderLineItemsAdapter;
    private ListView mLineItemsToCheckout;
    private SimpleLineItemsAdapter mLineItemsToCheckoutAdapter;
    private ListView mOrderTotals;
    private OrderAdapter mOrderAdapter;
    private Realm mRealm;
    /**
     * Unmanaged copy that the left list edits; edits stay out of the database until Pay copies it
     * back, and resetSplit replaces it with a fresh copy.
     */
    private CommerceOrderResponse mOriginalOrder;
    /**
     * The held object is changed in place, then passed to setValue again only to make the observer
     * run.
     */
    private MutableLiveData<CommerceOrderResponse> mOrderToCheckout = new MutableLiveData<>();
    /**
     * Managed, live query result, kept to carry the change listener and to be copied again on
     * reset.
     */
    private CommerceOrderResponse mQueriedOrder;
    private Button mDismiss;
    private Button mPay;
    private Button mConfirmPayment;
    private Button mSplit;
    private Button mUnhighlightAll;
    /**
     * Set when Pay is pressed so the change listener ignores the Realm write that the pay step
     * itself makes; nothing here sets it back to false.
     */
    private boolean isConfirmed = false;
    private ImageView mMoveToLeft;
    private ImageView mMoveToRight;
    /**
     * Holds the last alert shown, either the split picker or the order-changed warning, so onPause
     * can dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Kept as a field so subscribeToOrder can remove this same instance before adding it again.
     */
    private RealmObjectChangeListener<CommerceOrderResponse> mOrderChangedListener;
    /**
     * Created on Pay; dismissed when the new order opens and only hidden if the write fails.
     */
    private ProgressDialog progressDialog;

    /**
     * The UUID is stored under the key orderUUID, which onViewCreated reads back; putting it in
     * the arguments lets it survive fragment recreation.
     */
    static SplitOrderDialogFragment getInstance(String orderUUID) {
        SplitOrderDialogFragment splitOrderDialogFragment = new SplitOrderDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("orderUUID", orderUUID);
        splitOrderDialogFragment.setArguments(bundle);
        return splitOrderDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.split_order, container);
        // The title feature has to be requested before the dialog content is set, so it is done
        // here; the window is then sized from the popup_width and popup_height dimensions.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            int mPopupWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int mPopupHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);
            getDialog().getWindow().setLayout(mPopupWidth, mPopupHeight);
        }
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened here and closed in onDestroyView; the lookup, the copies and the async write all
        // go through this instance.
        mRealm = Realm.getDefaultInstance();
        mOrderTotals = view.findViewById(R.id.orderToCheckoutTotals);

        // Starts the right side with an empty pending order, so the totals adapter and the
        // observer have a value from the start.
        CommerceOrderResponse orderToCheckoutValue = new CommerceOrderResponse("pending");
        orderToCheckoutValue.getEntangle_key();
        mOrderToCheckout.setValue(orderToCheckoutValue);

        mOrderAdapter = new OrderAdapter(getContext(), mOrderToCheckout.getValue());
        mOrderTotals.setAdapter(mOrderAdapter);

        String orderUUID = getArguments().getString("orderUUID");

        // findFirst gives null when no order has this _id.
        mQueriedOrder = mRealm.where(CommerceOrderResponse.class).equalTo("_id", orderUUID).findFirst();

        // Detached copy, so highlighting, splitting and moving items leave the live order
        // unchanged.
        mOriginalOrder = mRealm.copyFromRealm(mQueriedOrder);

        mOrderChangedListener = new RealmObjectChangeListener<CommerceOrderResponse>() {
            @Override
            public void onChange(CommerceOrderResponse commerceOrderResponse, @Nullable ObjectChangeSet objectChangeSet) {
                // The listener returns early after Pay, once the fragment has no activity or is no
                // longer added, or when either UUID is missing or they differ; otherwise it asks
                // the user to reset.
                if (isConfirmed) return;
                if (getActivity() == null) return;

                Log.e("changeListener", commerceOrderResponse.realmGet$_id());
                if (mOriginalOrder == null || mOriginalOrder.getUUID() == null || commerceOrderResponse.getUUID() == null)
                    return;
                if (!mOriginalOrder.getUUID().equals(commerceOrderResponse.getUUID())) return;
                if (!isAdded()) return;
                showAlertOrderHasChanged();
            }
        };
        // Called here and again in onStart; the remove-then-add inside keeps a single
        // registration.
        subscribeToOrder();

        // store original quantities
        mOriginalOrder.storeOriginalQuantity();

        // The left list is first filled from getHighlightedLineItemsWithoutSuccessfulPayment,
        // while later refreshes use getIncompleteLineItems; true is passed only for this list.
        mCurrentOrderLineItemsAdapter = new SimpleLineItemsAdapter(getContext(), mOriginalOrder.getHighlightedLineItemsWithoutSuccessfulPayment(), true);
        mCurrentOrderLineItems = view.findViewById(R.id.currentOrderLineItems);
        mCurrentOrderLineItems.setAdapter(mCurrentOrderLineItemsAdapter);

        mCurrentOrderLineItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the highlight flag on the item object itself; notifyDataSetChanged
                // redraws the row.
                CommerceLineItemResponse lineItem = mCurrentOrderLineItemsAdapter.getItem(position);
                lineItem.setHighlighted(!lineItem.getHighlighted());
                mCurrentOrderLineItemsAdapter.notifyDataSetChanged();
            }
        });


        // Starts empty; the observer fills it from the pending order on each setValue.
        mLineItemsToCheckoutAdapter = new SimpleLineItemsAdapter(getContext(), new ArrayList<>(), false);
        mLineItemsToCheckout = view.findViewById(R.id.lineItemsToCheckout);
        mLineItemsToCheckout.setAdapter(mLineItemsToCheckoutAdapter);

        mLineItemsToCheckout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommerceLineItemResponse lineItem = mLineItemsToCheckoutAdapter.getItem(position);
                lineItem.setHighlighted(!lineItem.getHighlighted());
                mLineItemsToCheckoutAdapter.notifyDataSetChanged();
            }
        });


        mMoveToLeft = view.findViewById(R.id.moveToLeft);
        mMoveToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no pending order.
                if (mOrderToCheckout.getValue() == null) return;

                // move the highlighted line items back to the original order
                CommerceOrderResponse.moveLineItemsBetweenOrders(mOrderToCheckout.getValue(), mOriginalOrder);

                // After the move, the pending order keeps only its incomplete items and then drops
                // zero-quantity ones, so emptied items leave the right side.
                List<CommerceLineItemResponse> temp_left = mOrderToCheckout.getValue().getIncompleteLineItems();
                mOrderToCheckout.getValue().setLineItems(temp_left);

                mOrderToCheckout.getValue().removeZeroQuantityLineItems();

                // Passing the same object to setValue runs the observer, which refreshes the right
                // list and the buttons; the adapter call after it refreshes the totals again.
                mOrderToCheckout.setValue(mOrderToCheckout.getValue());
                mOrderAdapter.updateOrder(mOrderToCheckout.getValue());

                // Refreshes the left list, then clears highlights on its items so the next
                // selection starts empty.
                mCurrentOrderLineItemsAdapter.updateLineItemList(mOriginalOrder.getIncompleteLineItems());
                mOriginalOrder.unHighlightLineItems(mOriginalOrder.getIncompleteLineItems());
            }
        });
        mMoveToRight = view.findViewById(R.id.moveToRight);
        mMoveToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderToCheckout.getValue() != null) {
                    // The same helper as the left button with the arguments swapped, copy first,
                    // then the pending order trimmed to its incomplete items.
                    CommerceOrderResponse.moveLineItemsBetweenOrders(mOriginalOrder, mOrderToCheckout.getValue());
                    List<CommerceLineItemResponse> temp_right = mOrderToCheckout.getValue().getIncompleteLineItems();
                    mOrderToCheckout.getValue().setLineItems(temp_right);

                    // doing this to trigger update on orderToCheckout
                    mOrderToCheckout.setValue(mOrderToCheckout.getValue());

                    // Highlights on both sides are cleared after the lists refresh, so the next
                    // move starts from a new selection.
                    mCurrentOrderLineItemsAdapter.updateLineItemList(mOriginalOrder.getIncompleteLineItems());
                    mOriginalOrder.unHighlightLineItems(mOrderToCheckout.getValue().getIncompleteLineItems());
                    mOrderToCheckout.getValue().unHighlightLineItems(mOrderToCheckout.getValue().getIncompleteLineItems());
                    mOriginalOrder.unHighlightLineItems(mOriginalOrder.getIncompleteLineItems());
                }
            }
        });


        mSplit = view.findViewById(R.id.split_order_dialog_items);
        mSplit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Split by");
                // Position 0 is Reset; any other position i stands for i + 1 parts, so the choices
                // cover 2 to 40 parts.
                String[] list = {"Reset", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"
                        , "13", "14", "15", "16", "17", "18",
                        "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32",
                        "33", "34", "35", "36", "37", "38", "39", "40"};

                builder.setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (mOrderToCheckout.getValue() == null) {
                            return;
                        }

                        // For each highlighted unpaid item on the left, the earlier split is
                        // undone, and every pending item whose original line item UUID points back
                        // to it gets quantity 0, so a new count replaces the previous split.
                        for (CommerceLineItemResponse originalLineItem : mOriginalOrder.getHighlightedLineItemsWithoutSuccessfulPayment()) {
                            originalLineItem.resetSplit();

                            // zero out line items previously split off from this one
                            for (CommerceLineItemResponse newLineItem : mOrderToCheckout.getValue().getIncompleteLineItems()) {
                                if (originalLineItem.getUuid().equals(newLineItem.getData().getOriginalLineItemUUID()))
                                    newLineItem.setQuantity("0");
                            }

                            // Example: picking 3 gives i = 2 and setSplitAction(3); picking Reset
                            // gives i = 0 and setSplitAction(1).
                            originalLineItem.setSplitAction(i + 1);
                        }

                        // The zeroed items are removed before the observer runs, so they never
                        // show on the right.
                        mOrderToCheckout.getValue().removeZeroQuantityLineItems();
                        mOrderToCheckout.setValue(mOrderToCheckout.getValue());

                        // Resetting split
                        if (i < 1) {
                            // Reset rebuilds both sides from the stored order; any other choice
                            // presses the right-move button in code, so the move runs at once.
                            resetSplit();
                        } else {
                            mMoveToRight.performClick();
                        }
                    }
                });
                // Kept in mAlertDialog so onPause can close it.
                mAlertDialog = builder.create();
                mAlertDialog.show();
            }
        });

        mUnhighlightAll = view.findViewById(R.id.clear_highlights);
        mUnhighlightAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears highlights on items from both orders, then refreshes both adapters from
                // getIncompleteLineItems.
                mOriginalOrder.unHighlightLineItems(mOrderToCheckout.getValue().getIncompleteLineItems());
                mOriginalOrder.unHighlightLineItems(mOriginalOrder.getIncompleteLineItems());
                mLineItemsToCheckoutAdapter.updateLineItemList(mOrderToCheckout.getValue().getIncompleteLineItems());
                mCurrentOrderLineItemsAdapter.updateLineItemList(mOriginalOrder.getIncompleteLineItems());
            }
        });

        mDismiss = view.findViewById(R.id.dismissOrderToSplit);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dialog close even after the fragment's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });

        mPay = view.findViewById(R.id.payLineItemsToCheckout);
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables Pay and shows a spinner that cannot be cancelled, so the split cannot
                // be sent twice while the write runs.
                mPay.setEnabled(false);
                mPay.setAlpha(0.5f);

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Loading...");

                progressDialog.setTitle("Creating new order");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
                progressDialog.show();
                progressDialog.setCancelable(false);
                // Set before any write so the change listener stays quiet during the update below.
                isConfirmed = true;

                // The pending order takes the original's unit and a parent link to it, is synced
                // and marked as the final split; the original is marked false below.
                mOrderToCheckout.getValue().setUnit(mOriginalOrder.getUnit());
                mOrderToCheckout.getValue().setParentOrderUUID(mOriginalOrder);
                CommerceOrderResponse orderToCheckout = mOrderToCheckout.getValue();
                orderToCheckout.syncAllLineItems();
                orderToCheckout.setFinalSplit(true);

                // The original is trimmed of zero-quantity items, its split data is finalized, it
                // is trimmed again and retotalled, and then each remaining line item gets its own
                // total.
                mOriginalOrder.removeZeroQuantityLineItems();
                CommerceOrderResponse originalOrder = mOriginalOrder;
                originalOrder.removeAndFinalizeSplitDataOnLineItems();
                originalOrder.removeZeroQuantityLineItems();
                originalOrder.calculateOrderTotals();
                originalOrder.setFinalSplit(false);
                for (CommerceLineItemResponse lineItem : originalOrder.getLineItems()) {
                    lineItem.calculateCommerceTotal();
                    // Each remaining item is sent to MainActivity as an update_line_item task
                    // keyed by its entangle key, with the staff id added when a staff member with
                    // a person id is set; the host activity must be a MainActivity for the cast.
                    Task debugLineItemUpdate = new Task("update_line_item", lineItem.getEntangle_key());
                    TaskData debugTaskData = new TaskData();
                    debugTaskData.setLineItem(lineItem.getLineItem());

                    if (MainActivity.mStaff != null && MainActivity.mStaff.getPersonId() != null) {
                        debugTaskData.setStaffId(MainActivity.mStaff.getPersonId());
                    }
                    debugLineItemUpdate.setData(debugTaskData);
                    ((MainActivity) getActivity()).onSyncTaskEvent(new SyncTaskEvent(debugLineItemUpdate));
                }

                // Both orders are written in one background transaction; the local variables fix
                // which objects the callbacks use, even if the fields change later.
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // CHECK_SAME_VALUES_BEFORE_SET skips fields whose stored value already
                        // matches.
                        realm.copyToRealmOrUpdate(orderToCheckout, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                        realm.copyToRealmOrUpdate(originalOrder, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Asks for the new order to be opened; the dialog stays up until
                        // onOrderOpenedEvent sees that UUID.
                        EventBus.getDefault().post(new OpenOrderEvent(orderToCheckout.getUUID()));

                        EventBus.getDefault().post(new ConfirmationAlertEvent("New Order Created", "A new order has been created for the selected line items and has been opened below. The previous order still exists and has also been updated to reflect the changes."));

                        mPay.setEnabled(true);
                        mPay.setAlpha(1f);

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {

                        // On failure only the spinner is hidden and Pay re-enabled; the edits made
                        // above stay on both in-memory orders.
                        progressDialog.hide();

                        mPay.setEnabled(true);
                        mPay.setAlpha(1f);

                    }
                });
            }
        });

        mConfirmPayment = view.findViewById(R.id.confirmPayments);

        Observer<CommerceOrderResponse> orderToCheckoutChangeListener = new Observer<CommerceOrderResponse>() {
            @Override
            public void onChanged(CommerceOrderResponse commerceOrderResponse) {
                // Runs on each setValue while the fragment is started: refreshes the right list,
                // stores the amount to pay in OrderFragment's static field and updates the totals.
                mLineItemsToCheckoutAdapter.updateLineItemList(commerceOrderResponse.getIncompleteLineItems());
                OrderFragment.mAmountToPay = commerceOrderResponse.getAmountToPay();
                mOrderAdapter.updateOrder(commerceOrderResponse);

                // Pay shows while a balance remains; at zero balance Confirm shows only if the
                // total is above zero, so an empty pending order with a total of 0 shows neither
                // button.
                if (commerceOrderResponse.getBalance().getAmount() == 0) {
                    mPay.setVisibility(View.GONE);

                    if (commerceOrderResponse.getOrderTotal().getAmount() > 0)
                        mConfirmPayment.setVisibility(View.VISIBLE);
                    else
                        mConfirmPayment.setVisibility(View.GONE);
                } else {
                    mPay.setVisibility(View.VISIBLE);
                    mConfirmPayment.setVisibility(View.GONE);
                }
            }
        };

        // With the fragment as owner, updates arrive only while it is started, and the latest
        // value is delivered when it becomes active.
        mOrderToCheckout.observe(this, orderToCheckoutChangeListener);
    }

    /**
     * Discards the split: a new empty pending order goes into the LiveData, which clears the right
     * side, and a fresh copy of the live order, with its original quantities stored again,
     * replaces the left side.
     */
    public void resetSplit() {
        CommerceOrderResponse pendingOrder = new CommerceOrderResponse("pending");
        pendingOrder.getEntangle_key();
        mOrderToCheckout.setValue(pendingOrder);
        mOriginalOrder = mRealm.copyFromRealm(mQueriedOrder);
        // store original quantities
        mOriginalOrder.storeOriginalQuantity();
        mCurrentOrderLineItemsAdapter.updateLineItemList(mOriginalOrder.getHighlightedLineItemsWithoutSuccessfulPayment());
    }

    /**
     * Removing before adding keeps one registration of this listener, even though onViewCreated
     * and onStart both call this.
     */
    public void subscribeToOrder() {
        if (mQueriedOrder != null) {
            mQueriedOrder.removeChangeListener(mOrderChangedListener);
            mQueriedOrder.addChangeListener(mOrderChangedListener);
        }
    }

    /**
     * mQueriedOrder is kept so resetSplit can copy it again and subscribeToOrder can attach again.
     */
    public void stopSubscribingToOrder() {
        // Removes every listener on the live order, not just this fragment's; onStart adds this
        // one back.
        if (mQueriedOrder != null) {
            mQueriedOrder.removeAllChangeListeners();
        }
    }

    /**
     * Called from the change listener; its one button resets the split.
     */
    public void showAlertOrderHasChanged() {
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Order has changed")
                .setMessage("Changes have been made to the order since you started splitting. These changes were possibly made on another device. We have to reset your split to reflect the new changes to the order.")
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetSplit();
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrderOpenedEvent(OrderOpenedEvent orderOpenedEvent) {
        // Closes the spinner and the dialog once the new pending order is reported open; events
        // for other orders are ignored.
        if (orderOpenedEvent.getUuid().equals(mOrderToCheckout.getValue().getUUID())) {
            progressDialog.dismiss();
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaymentTransactionEvent(PaymentTransactionEvent paymentTransactionEvent) {

        // Only a payment whose entangle key matches the pending order's is added; after
        // retotalling, setValue runs the observer, which swaps Pay for Confirm once the balance
        // reaches zero.
        if (mOrderToCheckout.getValue() == null) return;
        if (!paymentTransactionEvent.paymentTransaction.getEntangleKey().equals(mOrderToCheckout.getValue().getEntangle_key()))
            return;

        mOrderToCheckout.getValue().addPayment(paymentTransactionEvent.paymentTransaction);
        mOrderToCheckout.getValue().calculateOrderTotals();
        mOrderToCheckout.setValue(mOrderToCheckout.getValue());
        mOrderAdapter.updateOrder(mOrderToCheckout.getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onViewCreated; the isClosed check stops it being closed
        // twice.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, so order changes and bus events are handled only while the fragment
        // is started.
        subscribeToOrder();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the last alert so it does not stay on screen after the fragment pauses.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reverses onStart: drops the order listeners and unregisters from the event bus.
        stopSubscribingToOrder();
        EventBus.getDefault().unregister(this);
    }
}
