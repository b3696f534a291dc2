/*
 * Drives a Bluetooth Low Energy link for the native layer by delegating the work to a
 * BLEGattService, and reports each outcome through the setError and setStatus methods inherited
 * from AndroidConnection. validateConnectionParams checks the parameter map. connect builds and
 * starts a fresh service from that map, then sets status 1 once the service reports a connection.
 * write, read, disconnect and disconnected all act on that service. disconnected also sets
 * mService to null, so write and read return 0 with CE_IO_FAIL until connect creates a new
 * service.
 */
package com.solralio.platform.connection;

import android.content.Context;

import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.ble.BLEGattService;
import com.solralio.platform.logger.Logger;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A class that handles a BLE connection to a device through a BLEGattService.
 */
public class BLEConnection extends BTConnection
{
    static final String TRANSFER_SERVICE_UUID = "E20A39F4-73F5-4BC4-A12F-17D1AD07A961";
    static final String TRANSFER_CHARACTERISTIC_UUID = "08590F7E-DB05-467E-8757-72F6FAEB13D4";

    protected BLEGattService mService;
    /**
     * Serializes write, disconnect and disconnected so that mService cannot become null partway
     * through one of them; connect assigns mService without taking it.
     */
    protected Lock _lock = new ReentrantLock();


    public BLEConnection(long cppPointer)
    {
        super(cppPointer);
    }

    @SuppressWarnings("WeakerAccess")
    public BLEConnection(Context context) { super(context); }

    /**
     * Returns true only if every required key maps to a non-null value; formats are not checked.
     * For example, a map with DEVICE_ADDRESS_KEY and channel "2" passes with no UUIDs, while
     * channel "3" with serviceUUID and keys 2 to 4 fails on key 5. Each failure reports
     * CE_INVALID_PARAMETER and success reports CE_SUCCESS.
     */
    @Override
    public boolean validateConnectionParams(HashMap<String, String> parameters)
    {
        Logger.log(LogLevel.LOG_DEBUG, "BLEConnection " + "validateConnectionParams()");

        // Mandatory connection parameter for all BLE connections:
        String name = parameters.get("DEVICE_ADDRESS_KEY");
        if (name == null)
        {
            Logger.log(LogLevel.LOG_ERROR, "No bluetooth name or MAC address provided to connection parameters.");
            setError(ConnectionError.CE_INVALID_PARAMETER);
            return false;
        }

        // Unless channel 2 is requested, the service UUID and the characteristic UUIDs for channels 2-5 are required
        String channel = parameters.get("channel");
        // A missing channel counts as not "2", so the UUIDs are then required.
        if (channel == null || !channel.equalsIgnoreCase("2"))
        {

            String serviceUUID = parameters.get("serviceUUID");
            if (serviceUUID == null)
            {
                Logger.log(LogLevel.LOG_ERROR, "No service UUID provided to connection parameters.");
                setError(ConnectionError.CE_INVALID_PARAMETER);
                return false;
            }
            if (parameters.get("2") == null)
            {
                Logger.log(LogLevel.LOG_ERROR, "No characteristic UUID for channel 2 provided in connection parameters.");
                setError(ConnectionError.CE_INVALID_PARAMETER);
                return false;
            }
            if (parameters.get("3") == null)
            {
                Logger.log(LogLevel.LOG_ERROR, "No characteristic UUID for channel 3 provided in connection parameters.");
                setError(ConnectionError.CE_INVALID_PARAMETER);
                return false;
            }
            if (parameters.get("4") == null)
            {
                Logger.log(LogLevel.LOG_ERROR, "No characteristic UUID for channel 4 provided in connection parameters.");
                setError(ConnectionError.CE_INVALID_PARAMETER);
                return false;
            }
            if (parameters.get("5") == null)
            {
                Logger.log(LogLevel.LOG_ERROR, "No characteristic UUID for channel 5 provided in connection parameters.");
                setError(ConnectionError.CE_INVALID_PARAMETER);
                return false;
            }
        }

        Logger.log(LogLevel.LOG_INFO, "BLEConnection connection parameters are valid.");
        setError(ConnectionError.CE_SUCCESS);
        return true;
    }


    @Override
    public boolean connect(HashMap<String, String> parameters, int channel)
    {
        Logger.log(LogLevel.LOG_DEBUG, "BLEConnection " + "connect()");
        String name = parameters.get("DEVICE_ADDRESS_KEY");
        // Each call builds a new service from the same map, gives it a back reference to this
        // connection, and replaces any earlier mService.
        mService = new BLEGattService(parameters);
        mService.setBLEConnection(this);
        // wait needs the service's monitor. Because start runs inside the same block, any notify
        // that synchronizes on the service waits until this thread is waiting, so the signal is
        // not lost. After 2000 ms, or on interruption, execution goes on to connect anyway.
        synchronized(mService) {
            mService.start();
            try{ mService.wait(2000);} catch (InterruptedException e)
            { Logger.log(LogLevel.LOG_ERROR, "BLEConnection failed to wait for the BLEGattService to start."); }
        }
        // Wait for the service to complete its connection attempt to the device
        mService.connect(channel);
        // Status 1 reaches the native layer only if the status was not already 1.
        if(mService.isConnected()){
            Logger.log(LogLevel.LOG_TRACE, "Connected to " + name);
            setError(ConnectionError.CE_SUCCESS);
            setStatus(1);
            return true;
        }

        // Every unconnected outcome, including a start that never signalled, is reported as
        // CE_DEVICE_NOT_FOUND.
        Logger.log(LogLevel.LOG_ERROR, "Failed to connect after iterating all bonded devices, please check your DisplayNameSubStr or Address and make sure it matches a bonded device.");
        setError(ConnectionError.CE_DEVICE_NOT_FOUND);
        return false;
    }

    @Override
    public void disconnect()
    {
        Logger.log(LogLevel.LOG_TRACE, "BLEConnection.disconnect()");
        _lock.lock();
        try {
            // The error is cleared first, so an earlier failure does not linger after a successful
            // disconnect. If the service fails to disconnect, the status stays as it was and only
            // the service's error is reported.
            this.setError(ConnectionError.CE_SUCCESS);
            // A null mService, which disconnected() leaves behind, means the link is already down.
            ConnectionError err = (mService == null) ? ConnectionError.CE_SUCCESS : mService.disconnect();
            if(err == ConnectionError.CE_SUCCESS){
                this.setStatus(0);
            }
            else{
                this.setError(err);
            }
        } finally {
            _lock.unlock();
        }
    }

    /**
     * Drops the link without asking the service to disconnect: status becomes 0 and mService
     * becomes null, so later write and read calls return 0 with CE_IO_FAIL.
     */
    public void disconnected()
    {
        Logger.log(LogLevel.LOG_TRACE, "BLEConnection.disconnected()");
        _lock.lock();
        // The status is changed and the service reference dropped under the same lock as write
        // and disconnect.
        this.setStatus(0);
        mService = null;
        _lock.unlock();
    }

    @Override
    public int write(byte[] data)
    {
        _lock.lock();
        try {
            Logger.log(LogLevel.LOG_TRACE, "BLEConnection." + "write()");
            // With the link down nothing is written, as for a Bluetooth socket that is not connected.
            if (mService == null) {
                this.setError(ConnectionError.CE_IO_FAIL);
                return 0;
            }
            int result = mService.write(data);
            // A short write is reported as a timeout but still returns its count; for example, a
            // 20-byte buffer with 12 bytes written reports CE_TIMEOUT and returns 12.
            if(result == data.length){
                this.setError(ConnectionError.CE_SUCCESS);
            }
            else{
                this.setError(ConnectionError.CE_TIMEOUT);
            }
            return result;
        } finally {
            _lock.unlock();
        }
    }

    @Override
    public int read(byte[] data, int timeout)
    {
        Logger.log(LogLevel.LOG_TRACE, "BLEConnection." + "read()");
        // Unlike write, read does not take _lock, so it can run alongside a write or disconnect;
        // it reads through the reference it found, and with the link down it reads nothing.
        BLEGattService service = mService;
        if (service == null) {
            this.setError(ConnectionError.CE_IO_FAIL);
            return 0;
        }
        int bytes = service.read(data, timeout);
        // A count of zero is treated as a timeout, and any other count as success.
        if(bytes != 0){
            this.setError(ConnectionError.CE_SUCCESS);
        }
        else {
            Logger.log(LogLevel.LOG_ERROR, "BLEConnection.read()" + " timed out");
            this.setError(ConnectionError.CE_TIMEOUT);
        }
        return bytes;
    }



}
