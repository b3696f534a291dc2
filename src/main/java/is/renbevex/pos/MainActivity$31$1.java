/*
 * Dialog button handler that enables Bluetooth when an adapter exists, or reports to Bugsnag that
 * none is set. It then shows "Reconnecting" on the cash drawer view and disconnects the printer
 * manager, whose callback reconnects.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import com.bugsnag.android.Bugsnag;

class MainActivity$31$1 implements DialogInterface.OnClickListener {
    final MainActivity$31 parent;

    MainActivity$31$1(MainActivity$31 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.mBluetoothAdapter != null) {
            this.parent.activity.mBluetoothAdapter.enable();
        } else {
            // When the adapter is missing, the code only reports it and still carries on to the
            // reconnect.
            Bugsnag.notify(new Error("No bluetooth adapter initialized"));
        }
        this.parent.activity.mCashDrawerView.setTitle("Reconnecting");
        // The connect is made in MainActivity$31$1$1.onDisconnected, after the disconnect has
        // completed.
        this.parent.activity.mStarIoExtManager.disconnect(new MainActivity$31$1$1(this));
    }
}
