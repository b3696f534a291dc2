/*
 * Watches for a periodic keep-alive broadcast from one target package and reports to a listener
 * whether it is still arriving. The constructor registers a broadcast receiver on the application
 * context and starts a dedicated handler thread. listen() sets the target package, stamps the
 * current uptime and schedules a check 10 seconds later. Each matching broadcast refreshes that
 * timestamp. Each check either reports a timeout and stops polling, or reports receipt and
 * schedules itself again. stop() cancels the pending check, quits the thread and unregisters the
 * receiver.
 */
package com.solralio.commerce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

public class KeepAliveReceiver {
    private static final String TAG = "CPKeepAliveReceiver";

    private final Context mContext;
    private final KeepAlive.Listener mListener;

    private final HandlerThread mHandlerThread;
    private final Handler mHandler;

    private String mTargetPackageName = "";
    private long mKeepAliveReceivedTime = 0;
    /**
     * Subtracted from the elapsed time so a keep-alive that lands slightly past the 10 second poll
     * interval still counts: 10150 ms elapsed gives a delta of 9950, which is not a timeout.
     */
    private static final long DELTA_MARGIN_OF_ERROR = 200L;

    private final Runnable mKeepAliveRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // Runs on the handler thread. For example, a broadcast at uptime 1000 and a
                    // check at 11500 give 11500 - 1000 - 200 = 10300, which is above 10000 and so
                    // reports a timeout.
                    long deltaTime = (SystemClock.uptimeMillis() - mKeepAliveReceivedTime) - DELTA_MARGIN_OF_ERROR;

                    Log.d(TAG, "KeepAliveTask running, received " + deltaTime + "ms ago");
                    // On timeout the runnable is not posted again, so polling stays stopped until
                    // listen() is called again.
                    if (deltaTime > 10000L) {
                        mListener.onKeepAliveTimeout();
                    } else {
                        mListener.onKeepAliveReceived();
                        // we have verified the keep alive so continue polling for it
                        mHandler.postDelayed(this, 10000L);
                    }
                }
            };

    private final BroadcastReceiver mKeepAliveBroadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() != null && intent.getAction().equals("com.solralio.action.commerce.KEEP_ALIVE")) {
                        // Update the received timestamp
                        String packageNameFromKeepAlive = intent.getStringExtra("app_package_name_key");
                        // Broadcasts whose package extra is missing or differs from the target are
                        // ignored and do not refresh the timestamp.
                        if (mTargetPackageName != null && mTargetPackageName.equals(packageNameFromKeepAlive)) {
                            // Uses the same uptime clock as the runnable's comparison, so changes
                            // to the wall clock do not affect the delta.
                            mKeepAliveReceivedTime = SystemClock.uptimeMillis();
                            Log.d(
                                    TAG,
                                    "received package name=" + packageNameFromKeepAlive + " at " + mKeepAliveReceivedTime);
                        }
                    }
                }
            };

    public KeepAliveReceiver(Context context, KeepAlive.Listener listener) {
        mContext = context;
        mListener = listener;

        // register for the keep alive broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.solralio.action.commerce.KEEP_ALIVE");
        // Registered on the application context because stop() unregisters from that same context,
        // and the two must match.
        context
                .getApplicationContext()
                .registerReceiver(mKeepAliveBroadcastReceiver, filter);

        // Supplies the looper for the polling runnable, so checks and listener callbacks run off
        // the caller's thread.
        mHandlerThread = new HandlerThread("KeepAliveReceiverThread");
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Monitor for commerce platform keep alive on the specified package
     *
     * @param packageName CP package name
     */
    public void listen(String packageName) {
        Log.d(TAG, "listen for " + packageName);
        // reset the timer
        mHandler.removeCallbacks(mKeepAliveRunnable);

        mTargetPackageName = packageName;
        // Treats the start of listening as a fresh receipt, so the first check, 10 seconds later,
        // does not time out at once.
        mKeepAliveReceivedTime = SystemClock.uptimeMillis();

        mHandler.postDelayed(mKeepAliveRunnable, 10000L);
    }

    public void stop() {
        Log.d(TAG, "stop");

        mHandler.removeCallbacks(mKeepAliveRunnable);
        // quitSafely lets messages that are already due finish, but drops delayed ones that have
        // not yet come due.
        mHandlerThread.quitSafely();

        mContext.getApplicationContext().unregisterReceiver(mKeepAliveBroadcastReceiver);
    }
}
