package is.renbevex.pos;

import android.content.Context;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

class SplitOrderOption extends OrderOption {

    SplitOrderOption(Context context, CommerceOrderResponse order) {
        super(context, order, null);
    }

    @Override
    String getName() {
        return "Split Order";
    }

    @Override
    String getDescription() {
        return "Split order line by line into new orders.";
    }

    @Override
    boolean isAvailable() {
        // Available when there is no order or its balance is negative or NaN, since those are the
        // cases where the >= 0 test fails.
        return order == null || !(order.realmGet$balance().realmGet$amount() >= 0f);
    }

    @Override
    void onTrigger() {
        // The dialog is opened indirectly through a PosEvent; a missing order or an order with
        // no balance gets a toast instead.
        if (order == null || !order.hasBalance()) {
            Toast.makeText(getContext(), "Unable to split order", Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(new PosEvent("splitOrder"));
        }
    }
}
