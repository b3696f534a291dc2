/*
 * Closes a link by replaying the channel write chain used during connection, then disconnecting
 * the GATT when channel 4 is acknowledged. When the link reports disconnected, it returns to the
 * disconnected state and lets the service tear down and wake the waiting caller.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.ConnectionError;
import com.solralio.platform.logger.Logger;

public class DisconnectingState extends StateObject {
    private static final String TAG = DisconnectingState.class.getSimpleName();

    DisconnectingState(StateObjectListener listener) {
        super(STATE_DISCONNECTING, listener);
    }

    @Override
    public void processEvent(Events event, Object data) {
        switch (event) {
            case eventInitCharacteristics:
                // Same order as in ConnectingState; only the final step after channel 4 differs.
                int handle = findChannel((BluetoothGattCharacteristic) data);
                switch (handle) {
                    case 2:
                        setCharacteristicValue("4", (byte) (char) 0xff);
                        break;

                    case 3:
                        setCharacteristicValue("5", (byte) (char) 0xff);
                        break;

                    case 4:
                        listener.getGatt().disconnect();
                        break;

                    case 5:
                        setCharacteristicValue("2", (byte) (char) 0xff);
                        break;
                    default:
                        // A characteristic outside channels 2 to 5 records CE_FAIL, which
                        // disconnect() then returns.
                        listener.setError(ConnectionError.CE_FAIL);
                        Logger.log(LogLevel.LOG_ERROR, "" + TAG + " Unable to locate appropriate characteristic.");
                        break;
                }
                break;

            case eventDisconnect:
                // The channel map is loaded here from the listener before the first handshake
                // write uses it.
                mChannels = listener.getChannels();
                Logger.log(LogLevel.LOG_DEBUG, "" + TAG + " eventDisconnect.");
                listener.setError(ConnectionError.CE_SUCCESS);
                setCharacteristicValue("3", (byte) (char) 0xff);
                break;

            case eventDisconnected:
                Logger.log(LogLevel.LOG_DEBUG, "" + TAG + " eventDisconnected.");
                listener.setState(STATE_DISCONNECTED);
                // Releases the caller waiting in disconnect().
                listener.disconnected();
                break;

            default:
                break;
        }
    }
}
