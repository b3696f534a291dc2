/*
 * On each broadcast it gets the PowerManager system service from the application context and
 * queries whether power-save mode is on.
 */
package is.renbevex.pos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class PowerSaveModeReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        pm.isPowerSaveMode();
    }
}
