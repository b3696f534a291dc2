/*
 * Dialog button handler that cancels all WorkManager work tagged "PrintJob" and then confirms this
 * with an info toast.
 */
package is.renbevex.pos;

import android.content.DialogInterface;

import androidx.work.WorkManager;

import es.dmoral.toasty.Toasty;

class MainActivity$29 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivity$29(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Cancelling by tag drops only work enqueued under "PrintJob"; other queued work keeps
        // running.
        WorkManager.getInstance(this.activity).cancelAllWorkByTag("PrintJob");
        Toasty.info(this.activity.getBaseContext(), "All print jobs cleared").show();
    }
}
