/*
 * WorkManager worker that prints one queued document, read from a file, on the device whose id
 * matches the input data. It returns success without printing for jobs queued more than four hours
 * ago. While requeueing is allowed, it retries until MainActivity is the current activity and has
 * devices. On success it deletes the file; otherwise it asks to retry, or fails when rescheduling
 * is off.
 */
package is.renbevex.pos;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugsnag.android.Bugsnag;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;

public class PrintWorker extends Worker {
    private static final String TAG = "PrintWorker";

    public PrintWorker(final Context c, WorkerParameters params) {
        super(c, params);
    }

    @Override
    public Result doWork() {
        // "filePath" names a file that holds the document text, not the document itself.
        final String payload = this.getInputData().getString("filePath");
        final String deviceId = this.getInputData().getString("deviceId");
        // Rescheduling is on unless the job explicitly sets "reschedule" to false.
        final boolean requeue = this.getInputData().getBoolean("reschedule", true);
        // A missing "printTime" reads as -1, so the queued > 0 check below skips the age limit for
        // such jobs.
        final long queued = this.getInputData().getLong("printTime", -1);
        final long waited = System.currentTimeMillis() - queued;
        // 14400000 ms is 4 × 60 × 60 × 1000.
        if (queued > 0 && waited > 14400000) {
            // clear stuck print jobs after 4 hours
            // a.k.a success but don't actually print
            return Result.success();
        }

        boolean success = false;
        String doc = null;
        final Globals globals = (Globals) getApplicationContext();
        // Because && binds tighter than ||, this retries only when requeue is true and the current
        // activity is null or not a MainActivity; with requeue false it goes on.
        if (globals.getCurrentActivity() == null && requeue || !(globals.getCurrentActivity() instanceof MainActivity) && requeue) {
            return Result.retry();
        } else if (MainActivity.mDevices == null && requeue || MainActivity.mDevices != null && MainActivity.mDevices.size() == 0 && requeue) {
            return Result.retry();
        } else {
            try {
                FileReader fr = new FileReader(payload);

                BufferedReader br = new BufferedReader(fr);
                StringBuilder sb = new StringBuilder();
                String inputLine;
                // readLine strips line breaks and the loop appends no separator, so a file holding
                // "a\nb" gives "ab".
                while ((inputLine = br.readLine()) != null) {
                    sb.append(inputLine);
                }
                br.close();
                doc = sb.toString();
            } catch (Exception e) {
                // On a read failure doc stays null and is still handed to the matching device
                // below.
                Bugsnag.notify(e);
            }
        }
        for (Map.Entry<String, CommonDevice> d : MainActivity.mDevices.entrySet()) {
            // Devices are matched on their id string; if no device matches, success stays false.
            if (d.getValue().getId() != null && d.getValue().getId().equals(deviceId)) {
                // If more than one entry matches, the last one's result decides success. The
                // current activity is cast to MainActivity to get its Star IO manager.
                success = d.getValue().printDocument(doc, false, ((MainActivity) globals.getCurrentActivity()).getStarIoExtManager());
            }
        }

        Result workerResult = Result.success();
        if (success) {
            workerResult = Result.success();
            if (payload != null) {
                // The file is removed only after a successful print, so a retry can read it again.
                new File(payload).delete();
            }
        } else if (!requeue) {
            // Failure is returned only when rescheduling is off; otherwise a failed print is
            // retried.
            workerResult =  Result.failure();
        } else {
            workerResult = Result.retry();
        }

        return workerResult;
    }
}
