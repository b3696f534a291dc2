/*
 * Connects callers to a remote user-authentication service found by an intent action, and turns
 * each public request into a task that runs once the binding is live. execute resolves and caches
 * the explicit service intent, hands the task to the ServiceConnectionExecutor, then binds. The
 * executor runs the task at once if mUserAuthService is set, or holds it until onServiceConnected.
 * Results come back through a binder callback stub that forwards to the caller's listener, while
 * bind failures, remote exceptions, disconnects and binder death are reported as error results.
 * close aborts a pending authorization and unbinds, clearing the service reference so a later
 * request binds anew.
 */
package com.solralio.user.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.solralio.commerce.entities.Employee.Roles;
import com.solralio.user.auth.content.IUserAuthService;
import com.solralio.user.auth.content.IUserAuthServiceCallback;

import java.lang.ref.WeakReference;

public final class UserAuthManager implements IBinder.DeathRecipient {

    /**
     * Wraps one remote request: remoteRun issues the call, and each failure path ends in onError,
     * which builds a status-only result for the listener; with a null listener both success and
     * error results are silently dropped.
     */
    private abstract class ExecuteTask {

        private final IUserAuthResultListener mUserAuthResultListener;
        final IUserAuthServiceCallback.Stub mCallback;

        ExecuteTask(IUserAuthResultListener listener) {
            mUserAuthResultListener = listener;
            // One stub per task is passed to the remote method, so the service's answer reaches
            // this task's own listener.
            mCallback = new IUserAuthServiceCallback.Stub() {
                @Override
                public void onResult(UserAuthResult result) {
                    if (mUserAuthResultListener != null) {
                        mUserAuthResultListener.onResult(result);
                    }
                }
            };
        }

        abstract void remoteRun() throws RemoteException;

        /**
         * Called only after mUserAuthService is non-null; a RemoteException from the call becomes
         * a STATUS_ERROR result instead of propagating to the caller.
         */
        void onConnected() {
            try {
                remoteRun();
            }
            catch (RemoteException e) {
                Log.w(TAG, "Unable to send request to User Auth Service. " + e.getMessage());
                onError(UserAuthResult.STATUS_ERROR);
            }
        }

        void onDisconnected() {
            Log.w(TAG, "Disconnected from User Auth Service.");
            onError(UserAuthResult.STATUS_ERROR);
        }

        void onError(int status) {
            if (mUserAuthResultListener != null) {
                mUserAuthResultListener.onResult(new UserAuthResult(status));
            }
        }
    }

    /**
     * Holds at most one pending task; a second request made before the connection comes up
     * replaces the first, which is then failed with an error result.
     */
    private class ServiceConnectionExecutor implements ServiceConnection {

        private ExecuteTask mExecuteTask;

        void executeAfterServiceConnected(ExecuteTask task) {
            Log.d(TAG, "executeAfterServiceConnected");
            // When already connected, the pending slot is cleared and the new task runs right away
            // on the calling thread.
            if (mUserAuthService != null) {
                mExecuteTask = null;
                task.onConnected();
            }
            else {
                if (mExecuteTask != null) {
                    mExecuteTask.onError(UserAuthResult.STATUS_ERROR);
                }
                mExecuteTask = task;
            }
        }

        @Override
        public synchronized void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // Try to register the binder death listener to monitor if the service crashed
            try {
                // Links binderDied to this binder so a crash of the service process clears state
                // the same way a normal disconnect does; a failed link is only logged.
                service.linkToDeath(UserAuthManager.this, 0);
            }
            catch (RemoteException e) {
                Log.d(TAG, "linkToDeath register error:" + e.getMessage());
            }
            mUserAuthService = IUserAuthService.Stub.asInterface(service);
            // Runs the task queued while binding was in progress, then empties the slot so it is
            // not run again from here.
            if (mExecuteTask != null) {
                mExecuteTask.onConnected();
                mExecuteTask = null;
            }
        }

        @Override
        public synchronized void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "onServiceDisconnected");
            // With the service cleared, the next executeAfterServiceConnected queues its task
            // until a reconnect instead of calling the old binder.
            mUserAuthService = null;
            if (mExecuteTask != null) {
                mExecuteTask.onDisconnected();
                mExecuteTask = null;
            }
        }
    }

    private static final String TAG = "UserAuthManager";
    private static final String ACTION_SERVICE = "com.solralio.user.auth.intent.action.SERVICE";
    private IUserAuthService mUserAuthService;
    /**
     * Keeps the application context rather than the caller's, so an activity passed in is not held
     * alive by this manager.
     */
    private final WeakReference<Context> mContext;
    /**
     * Filled lazily by execute and kept once found; it stays null while no service resolves, so
     * each request retries the lookup.
     */
    private Intent mServiceIntent;
    private final ServiceConnectionExecutor mServiceConnection = new ServiceConnectionExecutor();

    public UserAuthManager(Context context) {
        mContext = new WeakReference<Context>(context.getApplicationContext());
    }

    @Override
    public void binderDied() {
        Log.e(TAG, "user auth service died");
        // Reuses the disconnect path so a queued task gets an error and the service reference is
        // cleared; the null component name is never read there.
        mServiceConnection.onServiceDisconnected(null);
    }

    private Intent getServiceIntent(Context context) {
        Intent intent = new Intent(ACTION_SERVICE);
        // Turns the implicit action into an explicit component from the service the PackageManager
        // resolves; no match means the device has no such service.
        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
        if (resolveInfo != null) {
            intent.setComponent(new ComponentName(resolveInfo.serviceInfo.packageName,
                    resolveInfo.serviceInfo.name));
        }
        else {
            intent = null;
            Log.i(TAG, "User authentication is not supported");
        }
        return intent;
    }
    
    private void execute(ExecuteTask task) {
        if (mServiceIntent == null) {
            mServiceIntent = getServiceIntent(mContext.get());
        }
        if (mServiceIntent != null) {
            // The task is queued before binding so onServiceConnected can find it; if already
            // connected it runs here and bindService is still called.
            mServiceConnection.executeAfterServiceConnected(task);
            if (!mContext.get().bindService(mServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "Failed to bind remote user auth server");
                // A refused bind is reported as a general error, whereas a service that does not
                // resolve at all gives STATUS_NOT_SUPPORTED below.
                task.onError(UserAuthResult.STATUS_ERROR);
            }
        }
        else {
            task.onError(UserAuthResult.STATUS_NOT_SUPPORTED);
        }
    }

    /**
     * Checks if the user auth is supported on the device
     * @return true if the user auth is supported or false otherwise
     */
    public boolean isSupported() {
        // Resolves afresh on each call and does not fill the mServiceIntent cache.
        return getServiceIntent(mContext.get()) != null;
    }

    /**
     * Gets current status of user auth
     * @param listener listens the result
     */
    public void getStatus(final IUserAuthResultListener listener) {
        execute(new ExecuteTask(listener) {
                @Override
                public void remoteRun() throws RemoteException {
                    // call the remote method
                    mUserAuthService.getStatus(mCallback, "PSDK", 0x14);
                }
            });
    }

    /**
     * Starts up the employee management screen
     * @param listener listens the result
     */
    public void startEmployeeManagement(final IUserAuthResultListener listener) {
        execute(new ExecuteTask(listener) {
                @Override
                public void remoteRun() throws RemoteException {
                    // call the remote method
                    mUserAuthService.startEmployeeManagement(mCallback, "PSDK", 0x14);
                }
            });
    }

    /**
     * Starts up the employee management screen
     * @param listener listens the result
     */
    @Deprecated
    public void startPasscodeManagement(final IUserAuthResultListener listener) {
        startEmployeeManagement(listener);
    }

    /**
     * Authorize employee by the given roles. If no roles are given, the listener gets an error result.
     * @param roles employee roles
     * @param listener listens the result
     * @param merchantId the merchant ID
     */
    public void authorizeRoles(final Roles[] roles, final IUserAuthResultListener listener,
            final String merchantId) {
        // Null entries are dropped, so an array of only nulls, such as {null, null}, yields length
        // 0 and takes the error branch without contacting the service.
        final String[] stringRoles = UserAuthResult.getStringRoles(roles);
        if (stringRoles.length != 0) {
            execute(new ExecuteTask(listener) {
                    @Override
                    public void remoteRun() throws RemoteException {
                        // call the remote method
                        mUserAuthService.authorizeRoles(stringRoles, mCallback, "PSDK", 0x14, merchantId);
                    }
                });
        }
        else {
            Log.e(TAG, "Roles are not specified");
            // This error is delivered synchronously on the caller's thread, and no binding is
            // attempted.
            listener.onResult(new UserAuthResult(UserAuthResult.STATUS_ERROR));
        }
    }

    public void close() {
        Log.d(TAG, "close");
        // Acts only while a connection is live; the cleanup is handed to the executor with no
        // listener, so it runs immediately and its outcome produces no result.
        if (mUserAuthService != null) {
            mServiceConnection.executeAfterServiceConnected(new ExecuteTask(null) {
                    @Override
                    void remoteRun() throws RemoteException {
                        try {
                            // cancel a pending authorization
                            mUserAuthService.abortAuthorize(mCallback, "PSDK", 0x14);
                            // Unlinks so binderDied no longer fires for this binder once the
                            // manager has released it.
                            mUserAuthService.asBinder().unlinkToDeath(UserAuthManager.this, 0);
                            // unbind user auth service
                            mContext.get().unbindService(mServiceConnection);
                            // No disconnect callback follows an unbind, so the next request binds
                            // again instead of using the released service.
                            mUserAuthService = null;
                        }
                        catch (Exception e) {
                            // Every exception is caught here, so a failing abort, unlink or unbind
                            // is logged and close returns normally.
                            Log.e(TAG, "Close exception: " + e.getMessage());
                        }
                    }
                });
        }
    }
}
