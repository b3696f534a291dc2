// Stand-in for the device's user authorization service (action com.solralio.user.auth.intent.action.SERVICE), which
// UserAuthManager binds to. Its employees (a manager with passcode 1111, a cashier with 2222) are set up on the
// device. authorizeRoles waits for an employee to type a passcode at the device (enterPasscode): an employee with one
// of the asked roles is authorized (STATUS_SUCCESS with the employee's roles), another passcode fails
// (STATUS_AUNTENTICATION_FAILED), and abortAuthorize cancels the wait (STATUS_USER_CANCEL). getStatus and startEmployeeManagement answer STATUS_SUCCESS.
package com.solralio.user.auth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.solralio.commerce.entities.Employee.Roles;
import com.solralio.user.auth.UserAuthResult;
import com.solralio.user.auth.content.IUserAuthService;
import com.solralio.user.auth.content.IUserAuthServiceCallback;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserAuthService extends Service {
    private static final Map<String, Roles[]> EMPLOYEES = new LinkedHashMap<>();

    static {
        EMPLOYEES.put("1111", new Roles[]{Roles.MERCHANT_MANAGER, Roles.MERCHANT_CASHIER});
        EMPLOYEES.put("2222", new Roles[]{Roles.MERCHANT_CASHIER});
    }

    private IUserAuthServiceCallback mPending;
    private String[] mPendingRoles;

    private final IUserAuthService.Stub mBinder = new IUserAuthService.Stub() {
        @Override
        public void getStatus(IUserAuthServiceCallback callback, String caller, int version) throws RemoteException {
            callback.onResult(new UserAuthResult(UserAuthResult.STATUS_SUCCESS));
        }

        @Override
        public void startEmployeeManagement(IUserAuthServiceCallback callback, String caller, int version)
                throws RemoteException {
            callback.onResult(new UserAuthResult(UserAuthResult.STATUS_SUCCESS));
        }

        @Override
        public void authorizeRoles(String[] roles, IUserAuthServiceCallback callback, String caller, int version,
                String merchantId) {
            synchronized (UserAuthService.this) {
                mPending = callback;
                mPendingRoles = roles;
            }
        }

        @Override
        public void abortAuthorize(IUserAuthServiceCallback callback, String caller, int version)
                throws RemoteException {
            answer(null);
        }
    };

    /**
     * An employee types a passcode at the device for the authorization in progress.
     */
    public void enterPasscode(String passcode) throws RemoteException {
        answer(passcode);
    }

    private void answer(String passcode) throws RemoteException {
        IUserAuthServiceCallback callback;
        UserAuthResult result;
        synchronized (this) {
            callback = mPending;
            if (callback == null) {
                return;
            }
            Roles[] roles = passcode != null ? EMPLOYEES.get(passcode) : null;
            if (passcode == null) {
                result = new UserAuthResult(UserAuthResult.STATUS_USER_CANCEL);
            } else if (roles != null && hasAny(roles, mPendingRoles)) {
                result = new UserAuthResult(UserAuthResult.STATUS_SUCCESS, "Authorized", roles);
            } else {
                result = new UserAuthResult(UserAuthResult.STATUS_AUNTENTICATION_FAILED, "Not authorized", null);
            }
            mPending = null;
        }
        callback.onResult(result);
    }

    private static boolean hasAny(Roles[] roles, String[] asked) {
        for (Roles role : roles) {
            if (Arrays.asList(asked).contains(role.name())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
