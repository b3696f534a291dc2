/*
 * Offers the coupon redemption as an order option. Triggering it only posts a PosEvent named
 * "redeemCoupon" on the EventBus for a subscriber to act on.
 */
package is.renbevex.pos;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

class RedeemCouponOption extends OrderOption {
    RedeemCouponOption(Context context, CommerceOrderResponse currentOrder) {
        super(context, currentOrder, null);
    }

    @Override
    boolean isAvailable() {
        // Available with no order, or when the balance is not >= 0. A balance of -5.0 or NaN makes
        // it available; 0.0 or 12.5 does not.
        return order == null || !(order.realmGet$balance().realmGet$amount() >= 0.0F);
    }

    @Override
    void onTrigger() {
        EventBus.getDefault().post(new PosEvent("redeemCoupon"));
    }

    @Override
    String getDescription() {
        return "Redeem a coupon by entering in a code";
    }

    @Override
    String getName() {
        return "Redeem Coupon";
    }
}
