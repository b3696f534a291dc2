/*
 * Dialog list handler that maps the selected position to an estimated procurement time in seconds.
 * It then starts MainActivity.setEstimatedProcurementTime on AsyncTask's thread pool, passing the
 * online channel UUID, the company UUID and the activity.
 */
package is.renbevex.pos;

import android.content.DialogInterface;
import android.os.AsyncTask;

class MainActivity$37$1 implements DialogInterface.OnClickListener {
    final MainActivity$37 parent;

    MainActivity$37$1(MainActivity$37 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        int seconds;
        // Positions 0–5 step by 5 minutes (300 to 1800 seconds) and positions 6–13 step by 15
        // minutes (2700 to 9000 seconds); for example, which = 5 gives 1800, half an hour.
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
            // Any other position yields 0 seconds, and the request is still made with it.
            default:
                seconds = 0;
                break;
        }
        // Using THREAD_POOL_EXECUTOR runs the task in parallel instead of behind other AsyncTasks
        // on the serial default; no execute arguments are needed.
        new MainActivity.setEstimatedProcurementTime(seconds, this.parent.activity.mGlobals.getOnlineChannelUUID(), InitActivity.mCompany.getUuid(), this.parent.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
