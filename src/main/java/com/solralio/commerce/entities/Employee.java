package com.solralio.commerce.entities;

import android.util.Log;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class Employee {

    private static final String TAG = Employee.class.getSimpleName();

    private com.solralio.payment_sdk.Employee mPsdkComponent;

    public Employee() {
        setPsdkComp(com.solralio.payment_sdk.Employee.create());
    }

    /**
     * Copy constructor.
     */
    public Employee(Employee source) {
        setPsdkComp(source.getPsdkComp());
    }

    public Employee(com.solralio.payment_sdk.Employee source) {
        setPsdkComp(source);
    }

    private void setPsdkComp(com.solralio.payment_sdk.Employee psdkComp) {
        this.mPsdkComponent = psdkComp;
    }

    private com.solralio.payment_sdk.Employee getPsdkComp() {
        return this.mPsdkComponent;
    }

    /**
     * The unique id of the employee record.
     *
     * @return recordId The record ID for the Employee Record
     */
    public String getRecordId(){
        return getPsdkComp().getRecordId();
    }

    /**
     * Name of the employee.
     * @return A string containing the system employee name
     */
    public String getEmployeeName() {
        return getPsdkComp().getName();
    }

    /**
     * Name of the employee for on-device display.
     * @return A string containing the employee display name
     */
    public String getEmployeeDisplayName() {
        return getPsdkComp().getDisplayName();
    }

    /**
     * The current list of employee roles.
     * @return An array of the roles assigned to this employee.
     */
    public Roles[] getEmployeeRoles() {
        ArrayList<com.solralio.payment_sdk.Roles> psdkEmpRoles = getPsdkComp().getRoles();
        List<Roles> empRoles = new ArrayList<>();
        for (com.solralio.payment_sdk.Roles r : psdkEmpRoles) {
            empRoles.add(Roles.convertFromPaymentSdk(r));
        }
        return (empRoles.toArray(new Roles[empRoles.size()]));
    }

    /**
     * Time when the employee was last logged in.
     * @return A date object containing the last logged in time, or the epoch if unavailable
     */
    public Date getLastLoggedInTime() {
        String lastLoggedInTime = getPsdkComp().getLastLoggedInTime();
        if( lastLoggedInTime != null ) {
            try {
                return( Date.from( Instant.parse( lastLoggedInTime ) ) );
            } catch( DateTimeParseException dtpe ) {
                Log.w( TAG, "Shim unable to parse last logged in time " + dtpe.getMessage() );
                return( new Date(0) );
            }
        } else {
            Log.w( TAG, "Shim unable to get last logged in time" );
            return new Date(0);
        }
    }

    /**
     * Time when the employee was last logged out.
     * @return A date object containing the last logged out time, or the epoch if unavailable
     */
    public Date getLastLoggedOutTime(){
        String lastLoggedOutTime = getPsdkComp().getLastLoggedOutTime();
        if( lastLoggedOutTime != null ) {
            try {
                return( Date.from( Instant.parse( lastLoggedOutTime ) ) );
            } catch( DateTimeParseException dtpe ) {
                Log.w( TAG, "Shim unable to parse last logged out time " + dtpe.getMessage() );
                return( new Date(0) );
            }
        } else {
            Log.w( TAG, "Shim unable to get last logged out time" );
            return new Date(0);
        }
    }

    /**
     * An optional email address of the employee.
     * @return A string containing the employee's  email address
     */
    public String getEmailAddress() {
        return getPsdkComp().getEmailAddress();
    }

    /**
     * An optional phone number of the employee
     * @return A string containing the employee's phone number
     */
    public String getPhoneNumber() {
        return getPsdkComp().getPhoneNumber();
    }

    /**
     * boolean value that indicates if this is the current employee
     * @return A boolean value to indicate if this is the current employee.
     */
    public boolean isCurrentEmployee() {
        return getPsdkComp().isCurrentEmployee();
    }


    /**
     * boolean value returned to indicate if the employee was able to log in successfully.
     * @return A boolean value to indicate if the employee was able to log in successfully
     */
    public boolean login() {
        return getPsdkComp().login();
    }

    /**
     * boolean value returned to indicate if the system was able to log out the employee successfully.
     * @return A boolean value to indicate if the system was able to log out the employee successfully
     */
    public boolean logout() {
        return getPsdkComp().logout();
    }

    public enum Roles {
        MERCHANT_ADMIN,
        MERCHANT_MANAGER,
        MERCHANT_CASHIER,
        MERCHANT_STAFF  ;

        /**
         * Starts from CASHIER, so any constant not matched by the switch maps to CASHIER. A null
         * role throws NullPointerException in the switch.
         */
        public static com.solralio.payment_sdk.Roles convertToPaymentSdk(Roles role) {

            com.solralio.payment_sdk.Roles ret = com.solralio.payment_sdk.Roles.CASHIER;
            switch (role) {
                case MERCHANT_ADMIN:
                    ret = com.solralio.payment_sdk.Roles.ADMIN;
                    break;
                case MERCHANT_MANAGER:
                    ret = com.solralio.payment_sdk.Roles.MANAGER;
                    break;
                case MERCHANT_CASHIER:
                    ret = com.solralio.payment_sdk.Roles.CASHIER;
                    break;
                case MERCHANT_STAFF:
                    ret = com.solralio.payment_sdk.Roles.STAFF;
                    break;
            }
            return ret;
        }

        /**
         * Unmatched payment_sdk roles fall back to MERCHANT_CASHIER. A null role throws
         * NullPointerException.
         */
        public static Roles convertFromPaymentSdk(com.solralio.payment_sdk.Roles role) {

            Roles ret = MERCHANT_CASHIER;
            switch (role) {
                case ADMIN:
                    ret = MERCHANT_ADMIN;
                    break;
                case MANAGER:
                    ret = MERCHANT_MANAGER;
                    break;
                case CASHIER:
                    ret = MERCHANT_CASHIER;
                    break;
                case STAFF:
                    ret = MERCHANT_STAFF;
                    break;
            }
            return ret;
        }
    }
}
