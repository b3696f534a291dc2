/*
 * Idle state: it turns a connect request carrying a device address into a BluetoothDevice and
 * hands it to the connecting state, and only logs disconnect events.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.ConnectionError;
import com.solralio.platform.logger.Logger;

public class DisconnectedState extends StateObject {

    private static final String TAG = DisconnectedState.class.getSimpleName();

    DisconnectedState(StateObjectListener listener) {
        super(STATE_DISCONNECTED, listener);
    }

    @Override
    public void processEvent(Events event, Object data) {
        switch (event) {
            case eventConnect:
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Without an adapter, the error is recorded and the state stays disconnected.
                if (bluetoothAdapter == null) {
                    Logger.log(LogLevel.LOG_ERROR, "Failed to get BluetoothAdapter from Android.  Do you have the appropriate permissions set?");
                    listener.setError(ConnectionError.CE_DEVICE_NOT_FOUND);
                    break;
                }
                String deviceAddress = (String) data;
                // getRemoteDevice accepts only upper-case hex addresses, so the address is
                // upper-cased first.
                BluetoothDevice dev = bluetoothAdapter.getRemoteDevice(deviceAddress.toUpperCase());
                if (dev == null) {
                    Logger.log(LogLevel.LOG_ERROR, "Failed to get device " + deviceAddress.toUpperCase());
                    listener.setError(ConnectionError.CE_DEVICE_NOT_FOUND);
                    break;
                }
                // The state must change before reposting, because the handler routes the
                // device-carrying eventConnect to whichever state is current when it is
                // dispatched.
                listener.setState(STATE_CONNECTING);
                listener.processEvent(Events.eventConnect, dev);
                break;

            case eventDisconnected:
                Logger.log(LogLevel.LOG_ERROR, "" + TAG + " eventDisconnected.");
                break;

            case eventDisconnect:
                Logger.log(LogLevel.LOG_ERROR, "" + TAG + " eventDisconnect.");
                break;

            default:
                break;
        }
    }
}
