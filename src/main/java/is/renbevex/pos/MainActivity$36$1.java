/*
 * Dialog list handler that turns the chosen entry's index into a procurement time estimate in
 * seconds. It then launches MainActivity.setEstimatedProcurementTime on AsyncTask's thread pool,
 * passing the online channel UUID, the company UUID and the activity.
 */
package is.renbevex.pos;

import android.content.DialogInterface;
import android.os.AsyncTask;

class MainActivity$36$1 implements DialogInterface.OnClickListener {
    final MainActivity$36 parent;

    MainActivity$36$1(MainActivity$36 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        int seconds;
        // Entries 0–5 advance 5 minutes each (300 to 1800 seconds) and entries 6–13 advance 15
        // minutes each (2700 to 9000 seconds); for example, which = 12 gives 8100, 135 minutes.
        switch (which) {
            case 0:
                seconds = 300;
                break;
            case 1:
                seconds = 600;
                break;
            case 2:
                seconds = 900;
                break;
            case 3:
                seconds = 1200;
                break;
            case 4:
                seconds = 1500;
                break;
            case 5:
                seconds = 1800;
                break;
            case 6:
                seconds = 2700;
                break;
            case 7:
                seconds = 3600;
                break;
            case 8:
                seconds = 4500;
                break;
            case 9:
                seconds = 5400;
                break;
            case 10:
                seconds = 6300;
                break;
            case 11:
                seconds = 7200;
                break;
            case 12:
                seconds = 8100;
                break;
            case 13:
                seconds = 9000;
                break;
            // An unexpected index becomes 0 seconds, and that value is still sent below.
            default:
                seconds = 0;
                break;
        }
        // Executing on THREAD_POOL_EXECUTOR keeps this request from queuing behind other
        // AsyncTasks on the serial executor; the empty array means no execute arguments.
        new MainActivity.setEstimatedProcurementTime(seconds, this.parent.activity.mGlobals.getOnlineChannelUUID(), InitActivity.mCompany.getUuid(), this.parent.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
