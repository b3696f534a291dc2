package com.solralio.peripherals;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

/**
 * A class for interfacing with a cash drawer.
 */
public class CashDrawer extends Peripheral {
    /** String key for reporting generic status changes to the cash drawer. */
    public final static String STATUS_OPEN =
            "com.solralio.peripherals.STATUS_OPEN";
    /**
     * Status key reported once the drawer is closed; listeners get it as the status argument of
     * onStatusChanged.
     */
    public final static String STATUS_CLOSED =
            "com.solralio.peripherals.STATUS_CLOSED";
    /** String identifier for querying the status of the cash drawer
     * @see isCapable(String)
     */
    public final static String CAPABILITY_OPEN_QUERY =
            "com.solralio.peripherals.CAPABILITY_CASH_DRAWER_OPEN_QUERY";

    /** String uniquely identifying all objects of type CashDrawer
     * @see getPeripheralType()
     */
    public static final String PERIPHERAL_TYPE = "CASH_DRAWER";
    private static final String CASH_DRAWER_NAME = "CashDrawer";

    private static final String TAG = CashDrawer.class.getSimpleName();

    /**
     * Starts as the disconnected status until the service reports otherwise; open() failing over
     * IPC sets it back to this value.
     */
    private String mStatus = "com.solralio.peripherals.STATUS_DISCONNECTED";
    private int mId;
    private PeripheralManager mManager;

    /**
     * The id is what getId() returns and what writeToParcel sends, so two drawers with the same id
     * look alike to callers.
     */
    protected CashDrawer(int id) {
        super();
        mId = id;
    }

    CashDrawer(Parcel in) {
        // Default id in case the read below is skipped; readFromParcel overwrites it with the
        // value written by writeToParcel.
        mId = 1;
        readFromParcel(in);
    }

    /**
     * Must read fields in the same order and count that writeToParcel writes them, or every later
     * field in the parcel is misread.
     */
    private void readFromParcel(Parcel in) {
        mId = in.readInt();
    }

    /**
     * Overridable method for writing the instance variables of a CashDrawer. A
     * Subclass of CashDrawer must override this and should call super if it
     * needs the instance variables from this class.
     * 
     * @param out The Parcel in which the instance variables will be placed.
     * @param flags Specifies how an objection should write itself to the
     *            parcel. See Parcelable
     * @see Parcel
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the id crosses IPC; mStatus and mManager are not written, so an unparceled drawer
        // starts disconnected and needs setPeripheralManager before open().
        out.writeInt(mId);
    }

    /** Trigger an open of the Cash Drawer. This is a nonblocking (async)
     * method; status changes are reported asynchronously to the listeners.
     */
    public void open() {
        // Dereferences mManager, so setPeripheralManager must have been called first or this
        // throws NullPointerException.
        Log.d(TAG, " open:" + mManager.mServiceBound);
        // When the service is not bound the call does nothing and no status is reported to
        // listeners.
        if (mManager.mServiceBound) {
            IAsyncCallback callback = new IAsyncCallback.Stub() {
                /** Passes the reported status on to the status listeners.
                 */
                @Override
                public void handleResponse(String status) {
                    Log.d(TAG, "handleResponse: " + status);

                    // Runs on a binder thread, so listeners are notified off the caller's thread.
                    fireStatusChange(status);
                }
            };

            try {
                mManager.mService.openCashDrawer(callback);
            } catch (RemoteException e) {
                Log.e(TAG, "Exception in openCashDrawer", e);
                // A failed IPC call is reported as a disconnect so listeners are not left waiting
                // for a status that will never come.
                fireStatusChange("com.solralio.peripherals.STATUS_DISCONNECTED");
            }
        }
    }

    private void fireStatusChange(String status) {
        List<PeripheralStatusListener> listeners =
                mManager.getListeners(PERIPHERAL_TYPE);

        // The status is stored even when it is null or empty, so getStatus() can return null after
        // such a report while listeners hear nothing.
        mStatus = status;

        if (status == null || status.isEmpty())
            return;

        for (PeripheralStatusListener listener : listeners) {
            listener.onStatusChanged(this, status, null);
        }
    }

    /**
     * Get a unique string identifying the peripheral.
     * 
     * @return A string uniquely identifying the peripheral.
     */
    @Override
    public String getId() {
        return String.valueOf(mId);
    }

    /**
     * Get the human readable name of this peripheral.
     * 
     * @return The human readable name of this peripheral (if available)
     */
    @Override
    public String getName() {
        return CASH_DRAWER_NAME;
    }

    /**
     * Get the type of the peripheral.
     * 
     * @return The Peripheral Type of the cashdrawer, a string that uniquely
     *         identifies the class CashDrawer.
     */
    @Override
    public String getPeripheralType() {
        return PERIPHERAL_TYPE;
    }

    @Override
    public String getHardwareId() {
        return null;
    }

    /**
     * Get the status of the peripheral.
     * 
     * @return The status of the peripheral object.
     */
    @Override
    public String getStatus() {
        return mStatus;
    }

    /**
     * Interrogate the peripheral for a capability.
     * 
     * @param capability The name of a capability of interest.
     * @return true if the peripheral supports the capability.
     */
    @Override
    public boolean isCapable(String capability) {
        // Throws NullPointerException on a null capability; only the open-query capability is
        // supported.
        if (capability.equals(CAPABILITY_OPEN_QUERY))
            return true;
        return false;
    }

    /*
     * Not yet Implemented
     */
    @Override
    public String getModel() {
        return null;
    }

    /*
     * Not yet Implemented
     */
    @Override
    public HashMap<String, Object> getAttributes() {
        return null;
    }

    /*
     * Not yet Implemented
     */
    @Override
    public boolean startSession() {
        return false;
    }

    /*
     * Not yet Implemented
     */
    @Override
    public boolean endSession() {
        return false;
    }

    @Override
    public String getConnectionType() {
        // Fixed value; every drawer reports a USB connection.
        return "com.solralio.peripherals.USB_CONNECTION_TYPE";
    }

    /** 
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation 
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable. 
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Used to generate Peripheral objects and arrays to be passed through IPC 
     * */
    public static final Parcelable.Creator<CashDrawer> CREATOR =
        new Parcelable.Creator<CashDrawer>() {
            // Pairs with writeToParcel: the parcel is read back through the package-private
            // constructor.
            @Override
            public CashDrawer createFromParcel(Parcel in) {
                return new CashDrawer(in);
            }
            @Override
            public CashDrawer[] newArray(int size) {
                return new CashDrawer[size];
            }
        };

    /**
     * Must be called before open(); the manager supplies both the bound service and the listener
     * list.
     */
    void setPeripheralManager(PeripheralManager manager) {
        mManager = manager;
    }
}
