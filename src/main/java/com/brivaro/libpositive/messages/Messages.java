/*
 * Builds Android intents for payment-service events and sends them, and has one path that opens an
 * activity in another app and shares a directory's files with it through a FileProvider. Callers
 * reach the methods through a lazily created singleton. Each method makes a new Intent, sets an
 * action constant from IMessages, attaches a PositiveEvent or plain extras where needed, logs, and
 * calls sendBroadcast on the caller's Context. The transaction request is the only broadcast
 * limited to one package, so any receiver registered for the action gets the other broadcasts.
 */
package com.brivaro.libpositive.messages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.brivaro.libpositive.events.PositiveEvent;
import com.brivaro.libpositive.events.PositiveScheduledEvent;
import com.brivaro.libpositive.events.PositiveTransEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Messages implements IMessages {

    private static final String TAG = "Messages";

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static IMessages instance = null;

    public static IMessages getInstance() {
        if (instance == null) {
            instance = new Messages();
        }
        return instance;
    }

    @Override
    public void sendTransactionRequest(Context context, PositiveTransEvent message) {
        Intent intent = new Intent();
        intent.setAction(TRANSACTION_REQUEST_EVENT);
        intent.setPackage("com.brivaro.positivesvc");
        // The receiver reads the event back under the SERVICE_EVENT key.
        intent.putExtra(SERVICE_EVENT, message);
        Log.i(TAG, "Send Transaction Request");
        context.sendBroadcast(intent);
    }


    @Override
    public void sendTransactionResults(Context context, Intent intent, boolean isOldEvent) {
        // A null intent sends nothing and reports no error. Otherwise the caller's intent is
        // changed in place: only its action is replaced and its extras are kept.
        if (intent != null) {
            // The flag chooses between the legacy result action and the current one.
            if (isOldEvent) {
                intent.setAction(TRANSACTION_RESULT_EVENT_OLD);
            } else {
                intent.setAction(TRANSACTION_RESULT_EVENT);
            }
            Log.i(TAG, "Send Transaction Result");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void sendBatchUploadRequest(Context context) {

        // Unlike the auto-reboot, auto-rec and auto-start requests, this intent lacks
        // FLAG_INCLUDE_STOPPED_PACKAGES. Receivers in apps in the stopped state therefore do not
        // get it.
        PositiveEvent event = new PositiveEvent(PositiveEvent.EventType.BATCH_UPLOAD,true);
        Intent intent = new Intent();
        intent.setAction(STANDARD_EVENT);
        intent.putExtra(SERVICE_EVENT, event);
        Log.i(TAG, "Send Batch Upload Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendAutoRebootRequest(Context context) {
        PositiveEvent event = new PositiveEvent(PositiveEvent.EventType.AUTO_REBOOT,true);
        Intent intent = new Intent();
        // Android leaves out apps in the stopped state, such as never-launched or force-stopped
        // ones, from broadcasts unless this flag is set.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(STANDARD_EVENT);
        intent.putExtra(SERVICE_EVENT, event);
        Log.i(TAG, "Send AutoReboot Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendAutoRecRequest(Context context) {
        PositiveEvent event = new PositiveEvent(PositiveEvent.EventType.AUTO_REC,true);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(STANDARD_EVENT);
        intent.putExtra(SERVICE_EVENT, event);
        Log.i(TAG, "Send AutoRec Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendAutoRecResponse(Context context) {
        Intent intent = new Intent();
        // The intent carries no extras, so the action alone is the signal.
        intent.setAction(APP_REC_PERFORMED_EVENT);
        Log.i(TAG, "Send Auto rec Response");
        context.sendBroadcast(intent);
    }


    @Override
    public void sendAutoStartRequest(Context context) {
        PositiveEvent message = new PositiveEvent(PositiveEvent.EventType.AUTO_START, true);
        Intent intent = new Intent();
        intent.setAction(STANDARD_EVENT);
        intent.putExtra(SERVICE_EVENT, message);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        Log.i(TAG, "Send Auto Start Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendDownloadRequest(Context context, boolean isForce) {
        Intent intent = new Intent();
        intent.setAction(APP_DOWNLOAD_EVENT);
        // The receiver must read this boolean under the exact key "isForce".
        intent.putExtra("isForce", isForce);
        Log.i(TAG, "Send Download Request");
        context.sendBroadcast(intent);


    }

    @Override
    public void sendServiceStartRequest(Context context) {
        Intent intent = new Intent();
        intent.setAction(SERVICE_START_EVENT);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        Log.i(TAG, "Send Service Start Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendScheduledEventTrigger(Context context, PositiveScheduledEvent scheduledEvent) {
        Intent intent = new Intent();
        // The action comes from the scheduled event and no extras are added. A null scheduledEvent
        // throws NullPointerException here.
        intent.setAction(scheduledEvent.getAction());
        Log.i(TAG, "Send Schedule Event Trigger Request");
        context.sendBroadcast(intent);
    }

    @Override
    public void sendScheduleEventRequest(Context context, PositiveScheduledEvent scheduledEvent) {
        Intent intent = new Intent();
        intent.setAction(APP_CFG_SCHEDULE_EVENT);
        // The type is sent as an ordinal, so the receiver must use the same enum order. Reordering
        // the enum constants would change what the numbers mean.
        intent.putExtra("type", scheduledEvent.getType().ordinal());
        intent.putExtra("action", scheduledEvent.getAction());
        intent.putExtra("triggerTime", scheduledEvent.getTriggerTime());
        Log.i(TAG, "Send Schedule Event Request");
        context.sendBroadcast(intent);
    }


    @Override
    public void sendAppUpdateRequest(Context context, String path) {
        // The service package string is used both as the FileProvider authority and as a package
        // that gets URI permissions. The path must name a directory.
        sendFilesToActivity(APP_UPDATE_EVENT, context, "com.brivaro.positivesvc", path,
                "com.brivaro.eftinstaller","com.brivaro.eftinstaller.MainActivity");
    }

    @Override
    public void sendPaxStoreUpdateRequest(Context context) {
        Log.i(TAG, "Send Pax Store Update Request");
        // The action is set through the Intent(String) constructor.
        Intent intent = new Intent(PAX_PARAMS_DOWNLOAD_EVENT);
        context.sendBroadcast(intent);
    }


    //Utility method to send the files of a directory to an activity of another app
    private static boolean sendFilesToActivity(String action, Context context, String payServiceAppId, String path,
                                               String targetAppId, String targetActivityName) {

        Intent intent = new Intent();
        intent.setAction(action);
        // The intent is explicit, so the query below can match only this one activity. If that
        // activity is not installed, the list is empty and no permissions are granted, but
        // startActivity still runs.
        intent.setComponent(new ComponentName(targetAppId, targetActivityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        ArrayList<Uri> uris = new ArrayList<Uri>();
        File f = new File(path);
        // listFiles returns null if the path is not a readable directory, and both loops below
        // would then throw NullPointerException.
        File files[] = f.listFiles();

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (int i = 0, count = list.size(); i < count; i++) {
            ResolveInfo resolveInfo = list.get(i);
            for (File file : files) {
                // Subdirectories are skipped, not searched.
                if (!file.isDirectory()) {
                    // getUriForFile throws IllegalArgumentException if the file is outside the
                    // paths set up for this authority.
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            payServiceAppId,
                            file);

                    // Read, write and persistable permissions are each granted in a separate call,
                    // first to the authority's package and then to the resolved target. For
                    // example, 3 files and 1 resolved activity give 18 grant calls.
                    context.getApplicationContext().grantUriPermission(payServiceAppId, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.getApplicationContext().grantUriPermission(payServiceAppId, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.getApplicationContext().grantUriPermission(payServiceAppId, uri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                    context.getApplicationContext().grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.getApplicationContext().grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.getApplicationContext().grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                }
            }
        }

        // The second pass builds the URI list once per file, however many activities resolved.
        // With 3 files, EXTRA_STREAM holds 3 URIs.
        for (File file : files) {
            if (!file.isDirectory()) {
                Uri uri = FileProvider.getUriForFile(
                        context,
                        payServiceAppId,
                        file);
                uris.add(uri);
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Log.i(TAG, "Send App Update Request to: " + targetAppId + " : " + targetActivityName);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this activity. If the target is
        // missing, the call throws ActivityNotFoundException.
        context.startActivity(intent);
        // The method returns false on every path that reaches the end, and sendAppUpdateRequest
        // ignores the result.
        return false;
    }

    @Override
    public void sendReportRequest(Context context, ReportType reportType) {
        Intent intent = new Intent();
        intent.setAction(REPORT_REQUEST_EVENT);
        // The report type is also sent as an ordinal, so both sides depend on the same enum order.
        intent.putExtra("ReportType", reportType.ordinal());
        Log.i(TAG, "Send Report Request");

        context.sendBroadcast(intent);
    }

    @Override
    public void sendTransactionStatus(Context context, String status) {
        Intent intent = new Intent();
        intent.setAction(TRANSACTION_STATUS_EVENT);
        intent.putExtra("StatusEvent", status);
        Log.i(TAG, "Send Transaction Status");
        context.sendBroadcast(intent);
    }

}
