/*
 * Abstract base for the states of a BLE connection state machine, where each subclass implements
 * processEvent. Shared helpers send writes back through the listener as eventWriteInternal events
 * carrying a BLEGattService.SendEvent, map a characteristic to a channel number through mChannels,
 * and format bytes as hex for logging.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State Objects for State Machine
 * <p>
 * All states are derived from this one.
 * setCharacteristicValue - writes byte data into the specified characteristic
 * processEvent -delegated method invoked for the state machine
 */

public abstract class StateObject {


    static String STATE_CONNECTING = "Connecting";
    static String STATE_WRITE = "Write";
    static String STATE_CONNECTED = "Connected";
    static String STATE_DISCONNECTING = "Disconnecting";
    static String STATE_DISCONNECTED = "Disconnected";

    enum Events {
        eventConnect,
        eventPowerOn,
        eventConnectPeriferal,
        eventConnectedPeriferal,
        eventDiscoverServices,
        eventDiscoverCharacteristics,
        eventInitCharacteristics,
        eventConnected,
        eventDisconnect,
        eventDisconnected,
        eventWriteData,
        eventReadData,
        eventWriteInternal,
        eventStartWrite,
        eventSetChannels,
        eventContinueWrite,
        eventCompletedWriteData,
    }

    protected String name;
    /**
     * Indexed by a 4-bit value from 0 to 15 to give one uppercase hex digit.
     */
    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    protected StateObjectListener listener;
    protected Lock _lock = new ReentrantLock();
    /**
     * Keyed by decimal strings; findChannel looks up the keys "2" to "5", and the map stays null
     * until a subclass assigns it.
     */
    HashMap<String, BluetoothGattCharacteristic> mChannels;


    StateObject(String name, StateObjectListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * Wraps a single byte in a one-element array, so 0x05 is sent as {0x05}.
     */
    protected void setCharacteristicValue(String channel, byte value) {
        byte[] data = new byte[1];
        data[0] = value;
        setCharacteristicValue(channel, data);

    }

    /**
     * Does not write to the device directly; it packages the channel and data and sends them to
     * the listener, synchronized on this state object.
     */
    synchronized void setCharacteristicValue(String channel, byte[] data) {
        BLEGattService.SendEvent event = new BLEGattService.SendEvent(channel, data);
        listener.processEvent(Events.eventWriteInternal, event);
    }


    public abstract void processEvent(Events event, Object ext);


    /**
     * Compares the UUID string of channels 2 to 5 with the given characteristic and returns the
     * first matching channel number, or 0 when mChannels is null or nothing matches.
     */
    protected int findChannel(BluetoothGattCharacteristic characteristic) {
        if (mChannels != null) {
            String uuid;
            for (int i = 2; i < 6; i++) {
                uuid = mChannels.get("" + i).getUuid().toString();
                if (uuid.equals(characteristic.getUuid().toString())) {
                    return i;
                }
            }
        }
        return 0;
    }



    /**
     * Writes two hex digits per byte, high nibble first; for 0xAB, v is 171, 171 >>> 4 is 10
     * giving 'A', and 171 & 0x0F is 11 giving 'B'. The loop stops at whichever of bytes.length and
     * len is smaller.
     */
    public static String bytesToHex(byte[] bytes, int len) {
        char[] hexChars = new char[len * 2];
        for (int j = 0; j < bytes.length && j < len; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }



}
