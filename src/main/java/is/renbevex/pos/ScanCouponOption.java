package is.renbevex.pos;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

class ScanCouponOption extends OrderOption {

  ScanCouponOption(Context context, CommerceOrderResponse order) {
    super(context, order, null);
  }

  @Override
  boolean isAvailable() {

    // TODO: Allow more than once coupon?
    if(order == null || !(order.realmGet$balance().realmGet$amount() >= 0)) {
      // A null order short-circuits the condition, so the balance is not read.
      return true;
    }

    return false;
  }

  @Override
  void onTrigger() {
    // TODO: Show a activity fragment on the main screen so the user can understand to scan and poll for network availability
    EventBus.getDefault().post(new PosEvent("scanCoupon"));
  }

  @Override
  String getName() {
    return "Scan Coupon";
  }

  @Override
  String getDescription() {
    return "Scan a coupon qrcode via reader";
  }

}
