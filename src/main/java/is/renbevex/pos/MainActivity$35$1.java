/*
 * Dialog list handler that converts the selected item's index into an estimated procurement time
 * in seconds. It then starts MainActivity.setEstimatedProcurementTime on AsyncTask's thread pool
 * with the online channel UUID, the company UUID and the activity.
 */
package is.renbevex.pos;

import android.content.DialogInterface;
import android.os.AsyncTask;

class MainActivity$35$1 implements DialogInterface.OnClickListener {
    final MainActivity$35 parent;

    MainActivity$35$1(MainActivity$35 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        int seconds;
        // Indexes 0–5 go up by 300 seconds (5 minutes) from 300 to 1800, and indexes 6–13 go up by
        // 900 seconds (15 minutes) from 2700 to 9000; for example, which = 10 gives 6300, 105
        // minutes.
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
            // Indexes outside 0–13 fall through to 0 seconds, and the task still runs with that
            // value.
            default:
                seconds = 0;
                break;
        }
        // Runs on the shared thread pool rather than AsyncTask's serial default, so it does not
        // wait behind other tasks; no execute arguments are given.
        new MainActivity.setEstimatedProcurementTime(seconds, this.parent.activity.mGlobals.getOnlineChannelUUID(), InitActivity.mCompany.getUuid(), this.parent.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
