/*
 * Dialog button handler that turns Bluetooth on when an adapter exists, or reports the missing
 * adapter to Bugsnag. It then shows "Reconnecting" on the cash drawer view and disconnects the
 * printer manager, whose callback reconnects.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import com.bugsnag.android.Bugsnag;

class MainActivity$26$1 implements DialogInterface.OnClickListener {
    final MainActivity$26 parent;

    MainActivity$26$1(MainActivity$26 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.parent.activity.mBluetoothAdapter != null) {
            this.parent.activity.mBluetoothAdapter.enable();
        } else {
            // With no adapter nothing is enabled, but the title change and reconnect below still
            // run.
            Bugsnag.notify(new Error("No bluetooth adapter initialized"));
        }
        this.parent.activity.mCashDrawerView.setTitle("Reconnecting");
        // The connect happens in MainActivity$26$1$1.onDisconnected, so it starts only after the
        // disconnect has finished.
        this.parent.activity.mStarIoExtManager.disconnect(new MainActivity$26$1$1(this));
    }
}
