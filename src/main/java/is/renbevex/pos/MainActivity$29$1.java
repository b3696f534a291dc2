/*
 * Dialog button handler that enables Bluetooth when an adapter is present, or else reports its
 * absence to Bugsnag. It then sets the cash drawer view title to "Reconnecting" and disconnects
 * the printer manager, which reconnects from its callback.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import com.bugsnag.android.Bugsnag;

class MainActivity$29$1 implements DialogInterface.OnClickListener {
    final MainActivity$29 parent;

    MainActivity$29$1(MainActivity$29 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.mBluetoothAdapter != null) {
            this.parent.activity.mBluetoothAdapter.enable();
        } else {
            // A missing adapter is only reported; the title change and reconnect below still
            // happen.
            Bugsnag.notify(new Error("No bluetooth adapter initialized"));
        }
        this.parent.activity.mCashDrawerView.setTitle("Reconnecting");
        // Reconnecting is left to MainActivity$29$1$1.onDisconnected, so connect is called only
        // after the disconnect completes.
        this.parent.activity.mStarIoExtManager.disconnect(new MainActivity$29$1$1(this));
    }
}
