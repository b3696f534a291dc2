/*
 * Dialog button handler that switches Bluetooth on if an adapter exists, or otherwise sends an
 * error to Bugsnag. It then titles the cash drawer view "Reconnecting" and disconnects the printer
 * manager so that its callback reconnects.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import com.bugsnag.android.Bugsnag;

class MainActivity$30$1 implements DialogInterface.OnClickListener {
    final MainActivity$30 parent;

    MainActivity$30$1(MainActivity$30 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.mBluetoothAdapter != null) {
            this.parent.activity.mBluetoothAdapter.enable();
        } else {
            // Without an adapter the code still goes on to the title change and reconnect below.
            Bugsnag.notify(new Error("No bluetooth adapter initialized"));
        }
        this.parent.activity.mCashDrawerView.setTitle("Reconnecting");
        // MainActivity$30$1$1.onDisconnected issues the connect, so connecting waits until the
        // disconnect is done.
        this.parent.activity.mStarIoExtManager.disconnect(new MainActivity$30$1$1(this));
    }
}
