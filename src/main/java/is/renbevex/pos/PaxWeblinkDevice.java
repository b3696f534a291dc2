/*
 * Device-list entry for a Pax Weblink terminal. It reports a card reader and cash drawer but no
 * printer, is never the default, and prints nothing. Making it the default posts a pairing event
 * on the default EventBus.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

class PaxWeblinkDevice extends CommonDevice {
    PaxWeblinkDevice(Context context) {
        super(context);

        this.mContext = context;
    }

    @Override
    public void checkConnection(TextView textView, ProgressBar progressBar) {
        // No real connection check is made here; the status text is simply shown.
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasCashDrawer() {
        return true;
    }

    @Override
    public boolean isCardReader() {
        return true;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public void printReceipt(CommerceOrderResponse order, PaymentTransaction transaction) {
    }

    @Override
    public boolean makeDefault() {
        // Returns true as soon as the event is posted, before any pairing has happened.
        EventBus.getDefault().post(new PairPaxWeblinkDeviceEvent(getId(), getAddress()));

        return true;
    }

    @Override
    public boolean isPrinter() {
        return false;
    }
}
