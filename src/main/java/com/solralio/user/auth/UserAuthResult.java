/*
 * Carries the outcome of a user-auth request across the binder: a status code, an optional message
 * and a set of employee roles. Roles travel as their enum names in a string array and are mapped
 * back to Roles on read. Because of this, the field order in writeToParcel must match the Parcel
 * constructor, after the BaseParcel header that both delegate to super.
 */
package com.solralio.user.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.solralio.commerce.entities.Employee.Roles;
import com.solralio.utilities.BaseParcel;

import java.util.ArrayList;
import java.util.List;

public class UserAuthResult extends BaseParcel implements Parcelable {
    
    private static final String TAG = "UserAuthResult";
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_NOT_SUPPORTED = 2;
    public static final int STATUS_TIMEOUT = 3;
    public static final int STATUS_USER_NOT_SETUP = 4;
    public static final int STATUS_AUNTENTICATION_FAILED = 5;
    public static final int STATUS_USER_LOCKOUT = 6;
    public static final int STATUS_USER_CANCEL = 7;
    /**
     * The deprecated passcode constants share values 4 and 5 with STATUS_USER_NOT_SETUP and
     * STATUS_AUNTENTICATION_FAILED, so either name matches the same result.
     */
    @Deprecated
    public static final int STATUS_PASSCODE_NOT_SETUP = 4;
    @Deprecated
    public static final int STATUS_PASSCODE_INVALID = 5;

    private final int mStatusType;
    private final String mMessage;
    private final Roles[] mRoles;

    public UserAuthResult(int status, String message, Roles[] roles) {
        mStatusType = status;
        mMessage = message;
        mRoles = roles;
    }

    public UserAuthResult(int status) {
        this(status, null, null);
    }

    /**
     * A null parcel yields a STATUS_ERROR result with no message or roles instead of throwing.
     */
    public UserAuthResult(Parcel in, int recommendedParcelVersion) {
        super(in, recommendedParcelVersion);
        if (in != null) {
            mStatusType = in.readInt();
            mMessage = in.readString();
            // Reads in the same order writeToParcel writes: status, then message, then the role
            // names.
            mRoles = UserAuthResult.getEnumRoles(in.createStringArray());
        }
        else {
            mStatusType = STATUS_ERROR;
            mMessage = null;
            mRoles = null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(mStatusType);
        out.writeString(mMessage);
        // Null roles are written as an empty array, so after a round trip getRoles returns an
        // empty array rather than null.
        out.writeStringArray(getStringRoles(mRoles));
    }

    public int getStatusType() {
        return mStatusType;
    }

    public String getMessage() {
        return mMessage;
    }

    public Roles[] getRoles() {
        return mRoles;
    }
    
    protected static String[] getStringRoles(Roles[] roles) {
        // Null entries are skipped, so for constants X and Y the input {X, null, Y} becomes {"X",
        // "Y"}; a null or empty input gives a new empty array.
        if (roles != null && roles.length != 0) {
            List<String> parcelRoles = new ArrayList<String>();
            for (Roles role : roles) {
                if (role != null) {
                    parcelRoles.add(role.name());
                }
            }
            return parcelRoles.toArray(new String[] {});
        }
        else {
            return new String[] {};
        }
    }
    
    protected static Roles[] getEnumRoles(String[] parcelRoles) {
        if (parcelRoles != null && parcelRoles.length != 0) {
            List<Roles> roles = new ArrayList<Roles>();
            for (String parcelRole : parcelRoles) {
                // Empty names are skipped, and names with no matching Roles constant are logged
                // and dropped, so the result can be shorter than the input.
                if (!TextUtils.isEmpty(parcelRole)) {
                    try {
                        roles.add(Roles.valueOf(parcelRole));
                    }
                    catch (IllegalArgumentException e) {
                        Log.d(TAG, "Error: " + parcelRole + " : " + e.getMessage());
                    }
                }
            }
            return roles.toArray(new Roles[] {});
        }
        else {
            return new Roles[] {};
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserAuthResult> CREATOR = new BaseParcel.ParcelCreator<UserAuthResult>() {

        @Override
        public UserAuthResult[] newArray(int size) {
            return new UserAuthResult[size];
        }

        @Override
        public UserAuthResult createFromParcel(Parcel in) {
            // The BaseParcel creator is tried first, and its result is used only when it is
            // already a UserAuthResult; otherwise the fields are read here using the creator's
            // recommended parcel version.
            BaseParcel parcel = super.createFromParcel(in);
            if (parcel != null && UserAuthResult.class.isInstance(parcel)) {
                return (UserAuthResult) parcel;
            }
            return new UserAuthResult(in, this.getRecommendedParcelVersion());
        }
    };
}
