/*
 * Runs a BLE GATT client as a state machine on its own looper thread. Public calls such as
 * connect, write and disconnect post events to mHandler, which hands each one to the StateObject
 * named by mState at dispatch time. The caller then blocks on a TimeLock until a state or GATT
 * callback releases it. The state objects drive the GATT through the StateObjectListener methods
 * here, sharing the gatt, channel map, error and current state name. Incoming data is buffered by
 * readUnlock and drained by read, and disconnected() ends the looper and wakes every waiter.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.BLEConnection;
import com.solralio.platform.connection.ConnectionError;
import com.solralio.platform.logger.Logger;

import java.util.HashMap;

public class BLEGattService extends Thread implements StateObjectListener {

    public static final String TAG = "BLEGattService";
    /**
     * Connection settings: connect reads "DEVICE_ADDRESS_KEY", and the states read "serviceUUID"
     * and the per-channel keys "2" to "5".
     */
    private final HashMap<String, String> mParameters;
    /**
     * Only assigned inside run(), so the thread must be started and have reached its notifyAll
     * before any method that posts an event is called.
     */
    public Handler mHandler;
    /**
     * Holds one state object per state name; mState selects which one receives each dispatched
     * event.
     */
    private final HashMap<String, StateObject> mStates;
    private GattClientCallback mGattClientCallback;
    private BluetoothGatt mGatt;
    /**
     * Characteristics keyed by channel number as a string, set once services are discovered and
     * cleared on disconnect.
     */
    private HashMap<String, BluetoothGattCharacteristic> mChannels;
    private ConnectionError mConnectionError;
    /**
     * Released by connected() or disconnected(); connect and disconnect wait on it.
     */
    private final TimeLock mConnectionSemaphore;
    private final TimeLock mReadSemaphore;
    private final TimeLock mWriteSemaphore;
    /**
     * Bytes received but not yet taken by read; readUnlock appends to the end and read consumes
     * from the front.
     */
    private byte[] mReadData;
    private String mState;
    private BLEConnection mBLEConnection;

    /**
     * Payload of eventWriteInternal; channel must be a key of mChannels.
     */
    static class SendEvent {

        String channel;
        byte[] data;

        SendEvent(String ch, byte[] d) {
            channel = ch;
            data = d;
        }
    }

    @Override
    public void run() {
        super.run();
        // Prepare the looper for this thread
        Looper.prepare();
        // Dispatches queued events to the current state
        mHandler = new Handler() {
            public void handleMessage(Message msg) {

                // msg.what carries the enum ordinal set in processEvent, so values()[ordinal]
                // recovers the event.
                StateObject.Events event = StateObject.Events.values()[msg.what];
                StateObject obj = mStates.get(mState);
                if (obj != null) {
                    Logger.log(LogLevel.LOG_TRACE,"State " + obj.name + " processEvent " + event.name());
                    // Internal writes bypass the state object and go straight to the GATT, but
                    // only while a state object exists for mState.
                    if (event == StateObject.Events.eventWriteInternal) {
                        SendEvent sendEvent = (SendEvent) msg.obj;
                        setCharacteristicValueInt(sendEvent.channel, sendEvent.data);
                    } else {
                        obj.processEvent(event, msg.obj);
                    }
                }
            }
        };

        // Wakes any thread waiting on this object for mHandler to be created.
        synchronized (this) {
            notifyAll();
        }
        // Blocks here handling messages until disconnected() quits the looper, which ends the
        // thread.
        Looper.loop();
    }


    public BLEGattService(HashMap<String, String> parameters) {
        mParameters = parameters;
        mState = StateObject.STATE_DISCONNECTED;

        //Initialize semaphores
        mConnectionSemaphore = new TimeLock("Connection");
        mReadSemaphore = new TimeLock("Read");
        mWriteSemaphore = new TimeLock("Write");


        mStates = new HashMap<>();
        mStates.put(StateObject.STATE_DISCONNECTED, new DisconnectedState(this));
        mStates.put(StateObject.STATE_CONNECTING, new ConnectingState(this));
        mStates.put(StateObject.STATE_CONNECTED, new ConnectedState(this));
        mStates.put(StateObject.STATE_WRITE, new WriteState(this));
        mStates.put(StateObject.STATE_DISCONNECTING, new DisconnectingState(this));
        mGattClientCallback = new GattClientCallback(this);
    }

    public boolean isConnected() {
        return mState.equals(StateObject.STATE_CONNECTED);
    }

    public void setBLEConnection(BLEConnection connection) {
        mBLEConnection = connection;
    }


    /**
     * Posts the address to the current state and waits up to timeout for connected() or
     * disconnected(). The outcome is then read through isConnected and getConnectionError.
     */
    public void connect(int timeout) {
        String address = mParameters.get("DEVICE_ADDRESS_KEY");
        processEvent(StateObject.Events.eventConnect, address);
        mConnectionSemaphore.lock(timeout);
    }

    /**
     * Returns data.length only if the write semaphore is released within 5000 ms and the gatt is
     * still set. disconnected() also releases it but clears mGatt first, so a disconnect during
     * the write yields 0.
     */
    public int write(byte[] data) {
        Logger.log(LogLevel.LOG_TRACE, "BLEGattService.write()");
        if (isConnected()) {
            processEvent(StateObject.Events.eventWriteData, data);
            if (!mWriteSemaphore.lock(5000) || mGatt == null) {
                return 0;
            } else {
                return data.length;
            }
        } else {
            Logger.log(LogLevel.LOG_ERROR, "BLEGattService.write() device disconnected");
        }
        return 0;
    }

    /**
     * Waits only when nothing is buffered, then copies as much as fits. For example, 10 buffered
     * bytes read into a 4-byte array return 4 and keep the other 6 for the next call. Returns 0 on
     * timeout.
     */
    public int read(byte[] data, int timeout) {
        Logger.log(LogLevel.LOG_TRACE, "BLEGattService read()  " + timeout);
        if (mReadData == null) {
            mReadSemaphore.lock(timeout);
        }
        int length = 0;
        if (mReadData != null) {
            Logger.log(LogLevel.LOG_TRACE, "BLEGattService read() get data " + length + " bytes");
            if (mReadData.length > data.length) {
                length = data.length;
                byte[] rest = new byte[mReadData.length - data.length];
                System.arraycopy(mReadData, data.length, rest, 0, mReadData.length - data.length);
                System.arraycopy(mReadData, 0, data, 0, length);
                mReadData = rest;
            } else {
                length = mReadData.length;
                System.arraycopy(mReadData, 0, data, 0, length);
                mReadData = null;
            }
        } else {
            Logger.log(LogLevel.LOG_TRACE, "BLEGattService read()  TIMED OUT");
        }
        return length;
    }

    public void terminate() {
    }


    @Override
    public void setState(String state) {
        Logger.log(LogLevel.LOG_TRACE, "Set State : " + mState + " -> " + state);
        mState = state;
    }

    @Override
    public void processEvent(StateObject.Events event, Object data) {
        Message msg = mHandler.obtainMessage();
        msg.what = event.ordinal();
        msg.obj = data;
        mHandler.sendMessage(msg);
    }

    @Override
    public void setError(ConnectionError error) {
        mConnectionError = error;
    }

    public ConnectionError getConnectionError() {
        return mConnectionError;
    }

    @Override
    public BluetoothGattCallback getGattCallback() {
        return mGattClientCallback;
    }

    @Override
    public HashMap<String, String> getConnectionParameters() {
        return mParameters;
    }

    @Override
    public void setGatt(BluetoothGatt gatt) {
        mGatt = gatt;
    }

    @Override
    public BluetoothGatt getGatt() {
        return mGatt;
    }

    @Override
    public void setChannels(HashMap<String, BluetoothGattCharacteristic> channels) {
        mChannels = channels;
    }

    @Override
    public HashMap<String, BluetoothGattCharacteristic> getChannels() {
        return mChannels;
    }

    @Override
    public void connected() {
        mConnectionSemaphore.release();
    }

    /**
     * Notifies mBLEConnection only if a gatt was set, then unblocks any connect, read, write or
     * disconnect caller. Once the looper quits, posted events are no longer handled.
     */
    @Override
    public void disconnected() {
        Logger.log(LogLevel.LOG_TRACE, "BLEGattService disconnected()");
        if (mGatt != null) {
            mGatt = null;
            mBLEConnection.disconnected();
            mBLEConnection = null;
        }
        mChannels = null;
        mHandler.getLooper().quit();
        mReadSemaphore.release();
        mWriteSemaphore.release();
        mConnectionSemaphore.release();
    }

    /**
     * With a gatt, it drops queued connect and write requests, and also pending handshake and
     * write steps unless a disconnect is already running. It then switches to DisconnectingState
     * and waits up to 5000 ms. The result is CE_SUCCESS unless a state sets another error
     * meanwhile. Without a gatt, it tears down at once.
     */
    public ConnectionError disconnect() {
        Logger.log(LogLevel.LOG_TRACE, "BLEGattService disconnect()");
        if (mGatt != null) {
            mHandler.removeMessages(StateObject.Events.eventConnect.ordinal());
            mHandler.removeMessages(StateObject.Events.eventWriteData.ordinal());
            if (!mState.equals(StateObject.STATE_DISCONNECTING)) {
                mHandler.removeMessages(StateObject.Events.eventWriteInternal.ordinal());
                mHandler.removeMessages(StateObject.Events.eventStartWrite.ordinal());
                mHandler.removeMessages(StateObject.Events.eventContinueWrite.ordinal());
                mHandler.removeMessages(StateObject.Events.eventInitCharacteristics.ordinal());
            }

            setState(StateObject.STATE_DISCONNECTING);
            processEvent(StateObject.Events.eventDisconnect, null);
            mConnectionError = ConnectionError.CE_SUCCESS;
            mConnectionSemaphore.lock(5000);
            return mConnectionError;
        }
        disconnected();
        return ConnectionError.CE_SUCCESS;
    }

    @Override
    public void writeUnlock() {
        mWriteSemaphore.release();
    }

    /**
     * Appends data to any unread bytes, so 3 buffered plus 2 new make 5. Null data adds nothing
     * but still wakes a waiting reader.
     */
    @Override
    public void readUnlock(byte[] data) {
        if (mReadData != null && data != null) {
            byte[] joined = new byte[mReadData.length + data.length];
            System.arraycopy(mReadData, 0, joined, 0, mReadData.length);
            System.arraycopy(data, 0, joined, mReadData.length, data.length);
            mReadData = joined;
        } else if (mReadData == null) {
            mReadData = data;
        }
        mReadSemaphore.release();
    }

    /**
     * Returns the channel number the current state finds for the characteristic, or 0 when there
     * is no state object.
     */
    @Override
    public int getHandlerNum(BluetoothGattCharacteristic characteristic) {
        StateObject obj = mStates.get(mState);
        if (obj != null) {
            return obj.findChannel(characteristic);
        }
        return 0;
    }

    /**
     * Runs on the looper thread via eventWriteInternal. It does nothing when no channels are
     * known, and pauses 100 ms before each characteristic write.
     */
    private synchronized void setCharacteristicValueInt(String channel, byte[] data) {
        if (mChannels == null || mChannels.isEmpty()) return;
        Thread.yield();
        try {
            Thread.sleep(100);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        BluetoothGattCharacteristic characteristic = mChannels.get(channel);
        characteristic.setValue(data);
        Logger.log(LogLevel.LOG_TRACE, "Write characteristic Handler " + getHandlerNum(characteristic) + " : <" + bytesToHex(data, data.length) + ">");
        getGatt().writeCharacteristic(characteristic);
    }


    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Produces two upper-case hex digits per byte: for 0x1A, v>>>4 is 1 and v & 0x0F is 10, giving
     * "1A".
     */
    private static String bytesToHex(byte[] bytes, int len) {
        char[] hexChars = new char[len * 2];
        for (int j = 0; j < bytes.length && j < len; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
