package com.solralio.platform.connection;

import android.content.Context;

import com.solralio.payment_sdk.ConnectionStatus;
import com.solralio.platform.LogLevel;
import com.solralio.platform.logger.Logger;

import java.util.EnumSet;

/**
 * Base class for connections; provides a mechanism for discovering devices
 * on the local system and returning them to the native layer.
 */
public abstract class AndroidConnection<T>
{
    /**
     * Starts at 0, so a first setStatus(0) is treated as no change and never reported natively.
     */
    private int mStatus;
    private long mCppPointer;
    private Callback<T> mCallback;
    private T mDevice;

    public AndroidConnection()
    {
    }

    public AndroidConnection(long cppPointer)
    {
        this.mCppPointer = cppPointer;
    }

    /**
     * Discover what devices are available using the given context.
     * This should call back to the callback when a device is found, lost, or changed.
     * @param context Context to use for discovery.
     * @param callback Implementation of the callback used to notify of changes in devices.
     */
    public void discover(Context context, Callback<T> callback) {
        // Subclasses that override this must still call it, or every notify method finds no
        // callback and does nothing.
        this.mCallback = callback;
    }

    /**
     * Cancels device discovery.
     */
    public abstract void cancelDiscovery();

    public abstract boolean isActive(Context context);

    /**
     * Select the given device as the active device.
     * @param device The device to select.
     */
    public abstract void selectDevice(T device);

    protected long getCppPointer()
    {
        return this.mCppPointer;
    }

    protected int getStatus()
    {
        return this.mStatus;
    }

    protected Callback<T> getCallback()
    {
        return this.mCallback;
    }

    protected T getDevice()
    {
        return this.mDevice;
    }

    protected void setDevice(T device)
    {
        this.mDevice = device;
    }

    /** Update the current status of the connection.
     */
    protected void setStatus(int status)
    {
        if (this.mStatus != status)
        {
            Logger.log(LogLevel.LOG_TRACE, "status changed to: " + status);
            this.mStatus = status;
            // Only a real change reaches the native layer; a repeated status is dropped before the
            // log and before the pointer check, so setting the same value twice costs nothing.
            if (this.mCppPointer != 0)
            {
                nativeSetStatus(this.mStatus, this.mCppPointer);
            }
            else
            {
                Logger.log(LogLevel.LOG_WARN, "Android Connection missing native pointer value");
            }
        }
    }

    /** Report the last error of the connection to the native layer.
     */
    protected void setError(ConnectionError error)
    {
        if (this.mCppPointer != 0)
        {
            // The native side gets the enum ordinal, so reordering or inserting ConnectionError
            // constants changes the numbers it receives.
            nativeSetError(error.ordinal(), this.mCppPointer);
        }
        else
        {
            Logger.log(LogLevel.LOG_WARN, "Android Connection missing native pointer value");
        }
    }

    /**
     * Notify the callback (if active) that a device was found.
     * @param device An object for the device that was found.
     */
    protected void notifyDeviceFound(T device)
    {
        // Before discover() has run there is no callback, so found, lost and changed events are
        // silently dropped rather than queued.
        if (this.mCallback != null)
        {
            this.mCallback.deviceFound(device);
        }
    }

    /**
     * Notify the callback (if active) that a device was lost.
     * @param device An object for the device that was lost.
     */
    protected void notifyDeviceLost(T device)
    {
        if (this.mCallback != null)
        {
            this.mCallback.deviceLost(device);
        }
    }

    /**
     * Notify the callback (if active) that the device statuses have changed.
     * @param status The new connection statuses.
     * @param device The device whose statuses changed.
     */
    protected void notifyConnectionChanged(
        EnumSet<ConnectionStatus> status,
        T device)
    {
        if (this.mCallback != null)
        {
            this.mCallback.connectionChanged(status, device);
        }
    }

    protected native void nativeSetStatus(int status, long cppPointer);

    protected native void nativeSetError(int error, long cppPointer);

    /**
     * Callback for methods to use when device statuses change.
     */
    public static interface Callback<T>
    {
        /**
         * Called when a device is found.
         * @param device The device that was found.
         */
        void deviceFound(T device);

        /**
         * Called when a device is lost (detached, went out of range.) Only called for devices that were
         * found earlier.
         * @param device The device that was lost.
         */
        void deviceLost(T device);

        /**
         * Called when the statuses of the device change (attached, getting attached, detached, detaching.)
         * @param status The new connection statuses.
         * @param device The device whose statuses changed.
         */
        void connectionChanged(EnumSet<ConnectionStatus> status, T device);
    }
}
