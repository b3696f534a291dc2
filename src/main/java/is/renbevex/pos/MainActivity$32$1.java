/*
 * Dialog button handler that switches on Bluetooth if an adapter is present, or otherwise notifies
 * Bugsnag. It then sets the cash drawer view title to "Reconnecting" and disconnects the printer
 * manager, which reconnects from its callback.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import com.bugsnag.android.Bugsnag;

class MainActivity$32$1 implements DialogInterface.OnClickListener {
    final MainActivity$32 parent;

    MainActivity$32$1(MainActivity$32 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.mBluetoothAdapter != null) {
            this.parent.activity.mBluetoothAdapter.enable();
        } else {
            // A missing adapter is only reported; the title change and the reconnect below still
            // go ahead.
            Bugsnag.notify(new Error("No bluetooth adapter initialized"));
        }
        this.parent.activity.mCashDrawerView.setTitle("Reconnecting");
        // MainActivity$32$1$1.onDisconnected makes the connect call, so connecting follows the
        // finished disconnect.
        this.parent.activity.mStarIoExtManager.disconnect(new MainActivity$32$1$1(this));
    }
}
