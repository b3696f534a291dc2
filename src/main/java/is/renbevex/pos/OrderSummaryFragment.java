/*
 * Bottom bar that summarises the order being built: the amount to pay, the number of line items,
 * and a complete-order button that is enabled only when there are items. All display changes flow
 * through `mLiveOrder`. Realm commits post `OrderFragment.mOrder`, `CommerceOrderEvent` posts a
 * reset or the event's order, and `OpenOrderEvent` posts an order loaded from Realm by id.
 * EventBus registration spans `onStart` to `onStop`, while the Realm instance is opened in
 * `onViewCreated` and closed in `onDestroy`.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSummaryFragment extends Fragment {
    private FragmentManager mParentFragmentManager;
    private LinearLayout mCompleteOrder;
    private TextView mAmountText;
    private TextView mLineItemText;

    private MutableLiveData<CommerceOrderResponse> mLiveOrder; // used to drive the updates on the summary.
    private Globals mGlobals;
    private CommerceOrderResponse mQueriedOrder; // this field is used when we open an order from the past orders list
    // realm is required to make changes to the objects in the instance of realm they were queried from.
    private Realm mRealm;
    /**
     * Kept in a field so `onDestroy` can remove exactly this listener.
     */
    private RealmChangeListener<Realm> mRealmChangeListener;

    /**
     * Both constructors seed `mLiveOrder` with a new pending order so the observer has a value at
     * once; this one leaves the parent fragment manager null.
     */
    public OrderSummaryFragment() {
        mLiveOrder  = new MutableLiveData<>();
        mLiveOrder.setValue(new CommerceOrderResponse("pending"));
    }

    public OrderSummaryFragment(FragmentManager fragmentManager) {
        mLiveOrder  = new MutableLiveData<>();
        mLiveOrder.setValue(new CommerceOrderResponse("pending"));
        mParentFragmentManager = fragmentManager;
    }

    public static OrderSummaryFragment newInstance(FragmentManager fragmentManager) {
        return new OrderSummaryFragment(fragmentManager);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_summary, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `onViewCreated` can run again when the view is recreated, and the null check keeps it to
        // one Realm instance and one listener until `onDestroy`. The listener fires on any commit
        // in that Realm and republishes the shared current order.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
            mRealmChangeListener = new RealmChangeListener<Realm>() {
                @Override
                public void onChange(Realm realm) {
                    mLiveOrder.postValue(OrderFragment.mOrder);
                }
            };
            mRealm.addChangeListener(mRealmChangeListener);
        }

        mGlobals = (Globals) getActivity().getApplicationContext();

        mCompleteOrder = (LinearLayout) view.findViewById(R.id.complete_order);
        mCompleteOrder.setBackgroundColor(getResources().getColor(R.color.black)); // default color;

        mAmountText = view.findViewById(R.id.amountText);
        mLineItemText = view.findViewById(R.id.lineItemCount);

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // values posted together through `postValue` collapse to the last one.
        mLiveOrder.observe(getViewLifecycleOwner(), new Observer<CommerceOrderResponse>() {
            @Override
            public void onChanged(CommerceOrderResponse order) {
                int lineItemQuantity = order.getLineItems().size();

                String amountDisplayed = "".concat(order.getAmountToPay().getFormattedAmount());

                // With zero items the button is half transparent and disabled, but the amount and
                // a count of "0" are still shown.
                if (lineItemQuantity == 0) {
                    mCompleteOrder.setAlpha(.5f);
                    mCompleteOrder.setEnabled(false);
                    mAmountText.setText(amountDisplayed);
                    mLineItemText.setText(String.valueOf(lineItemQuantity));
                }
                else {
                    mAmountText.setText(amountDisplayed);

                    mCompleteOrder.setAlpha(1f);
                    mCompleteOrder.setEnabled(true);
                    mLineItemText.setText(String.valueOf(lineItemQuantity));
                }
            }
        });

        mCompleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });
    }

    /**
     * Opening the bottom sheet is left to whatever subscribes to this `PosEvent` name.
     */
    private void showBottomSheetDialog() {
        EventBus.getDefault().post(new PosEvent("openPosOrderInBottomSheet"));
    }

    public void onStart() {
        super.onStart();

        // The order is only reset to a new pending one when the activity was launched without an intent action.
        if (getActivity() == null || getActivity().getIntent() != null || mLiveOrder == null || mLiveOrder.getValue() == null) {
            // Every path registers with EventBus once, and the early returns only skip the reset.
            // Traced out, the reset runs when an activity exists, `mLiveOrder` holds a value, and
            // the intent is either missing or has no action; an intent carrying any action keeps
            // the current order.
            if (getActivity() == null || getActivity().getIntent() == null || getActivity().getIntent().getAction() != null) {
                EventBus.getDefault().register(this);
                return;
            }
            if (mLiveOrder == null || mLiveOrder.getValue() == null) {
                EventBus.getDefault().register(this);
                return;
            }
        }
        mLiveOrder.postValue(new CommerceOrderResponse("pending"));
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        // Pairs with the registration in `onStart`, so events are handled only while the fragment
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // `mRealm` is nulled after closing so the null check in `onViewCreated` would open a new
        // instance rather than reuse a closed one.
        if (mRealm != null) {
            // Only this fragment's listener: the thread's other users share the same Realm.
            mRealm.removeChangeListener(mRealmChangeListener);
            mRealm.close();
            mRealm = null;
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread in posting order. A status of "canceled" or "new" resets to a
     * pending order, "onPaidInFull" resets and also posts "hideOrder", and any other status shows
     * the event's own order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCommerceOrderEvent(CommerceOrderEvent commerceOrderEvent) {
        if (commerceOrderEvent.status.equals("canceled") || commerceOrderEvent.status.equals("new")) {
            mLiveOrder.postValue(new CommerceOrderResponse("pending"));
        }
        else if (commerceOrderEvent.status.equals("onPaidInFull")) {
            mLiveOrder.postValue(new CommerceOrderResponse("pending"));
            EventBus.getDefault().post(new PosEvent("hideOrder"));
        }
        else {
            mLiveOrder.postValue(commerceOrderEvent.order);
        }
    }

    /**
     * Change listeners are removed from the previously opened order before it is replaced. The
     * lookup needs `mRealm`, which `onViewCreated` opens before `onStart` registers for events.
     * When no order matches the id, the display keeps its current order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOpenOrderEvent(OpenOrderEvent openOrderEvent) {
        if (mQueriedOrder != null) {
            mQueriedOrder.removeAllChangeListeners();
            mQueriedOrder = null;
        }

        CommerceOrderResponse commerceOrderResponse = mRealm.where(CommerceOrderResponse.class).equalTo("_id", openOrderEvent.getUUID()).findFirst();

        mQueriedOrder = commerceOrderResponse;
        if (mQueriedOrder != null) {
            mLiveOrder.postValue(mQueriedOrder);
        }
    }

    public void updateOrderAndUI(CommerceOrderEvent commerceOrderEvent) {
    }
}
