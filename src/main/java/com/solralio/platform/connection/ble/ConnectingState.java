/*
 * Brings a GATT link up: it connects to the device, finds the configured service and its four
 * channel characteristics, and enables notifications on each. It then runs a write handshake
 * across the channels before switching to the connected state. Each step is triggered by an event
 * the service dispatches while this state is current, so the sequence advances as GATT callbacks
 * arrive. Service and characteristic UUIDs come from the connection parameters, with the built-in
 * ones as fallback.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solralio.platform.AppContext;
import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.ConnectionError;
import com.solralio.platform.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ConnectingState extends StateObject {

    public static final String TAG = "ConnectingState";
    private static String SERVICE_UUID_SDI = "064247ae-9857-4afc-ae59-119119067076";
    private static Map<String, String> CHARACTERISTICS_UUID_SDI;
    /**
     * Kept from eventConnect so later events use the same connection; handed to the listener only
     * after the channels are found.
     */
    private BluetoothGatt mGatt;

    ConnectingState(StateObjectListener listener) {
        super(STATE_CONNECTING, listener);
        CHARACTERISTICS_UUID_SDI = new HashMap<>(4);
        CHARACTERISTICS_UUID_SDI.put("2", "b938a15c-cba6-11e7-abc4-cec278b6b50a");
        CHARACTERISTICS_UUID_SDI.put("3", "b938a6fc-cba6-11e7-abc4-cec278b6b50a");
        CHARACTERISTICS_UUID_SDI.put("4", "b938a8aa-cba6-11e7-abc4-cec278b6b50a");
        CHARACTERISTICS_UUID_SDI.put("5", "b938aa3a-cba6-11e7-abc4-cec278b6b50a");

    }

    /**
     * Writes the client configuration descriptor with ENABLE_NOTIFICATION_VALUE and also enables
     * notification locally; both are needed to receive notifications. Returns whether a descriptor
     * write was started, whose completion then comes as eventDiscoverCharacteristics.
     */
    private boolean enableNotification(String channel) {
        // The channel must already be in mChannels. If several descriptors match, each is written
        // and the result of the last write is returned.
        BluetoothGattCharacteristic characteristic = mChannels.get(channel);
        boolean writing = false;
        List<android.bluetooth.BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        for (android.bluetooth.BluetoothGattDescriptor descriptor : descriptors) {
            String uuidStr = descriptor.getUuid().toString();
            if (uuidStr.compareToIgnoreCase("00002902-0000-1000-8000-00805f9b34fb") == 0) {
                Logger.log(LogLevel.LOG_DEBUG, "ConnectingStatedescriptor -> " + uuidStr);
                descriptor.setValue(android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                writing = mGatt.writeDescriptor(descriptor);
            }
        }
        mGatt.setCharacteristicNotification(characteristic, true);
        return writing;
    }

    @Override
    public void processEvent(Events event, Object data) {
        switch (event) {
            case eventConnect:
                BluetoothDevice device = (BluetoothDevice) data;
                // autoConnect is false, so this is a direct connection attempt. GATT callbacks go
                // to the listener's callback object.
                mGatt = device.connectGatt(AppContext.get(), false, listener.getGattCallback());
                break;

            case eventConnected:
                // The discovered services are read under eventDiscoverServices.
                mGatt.discoverServices();
                break;

            case eventDiscoverServices:
                HashMap<String, String> connectionParameters = listener.getConnectionParameters();
                List<BluetoothGattService> gattServices = mGatt.getServices();

                for (BluetoothGattService service : gattServices) {
                    String uuidStr = service.getUuid().toString();
                    Logger.log(LogLevel.LOG_DEBUG, "ConnectingState service -> " + uuidStr);
                    // A "serviceUUID" parameter overrides the default service; the same value is
                    // compared against every discovered service.
                    String serviceUUID = connectionParameters.get("serviceUUID");
                    if (serviceUUID == null) {
                        serviceUUID = SERVICE_UUID_SDI;
                    }
                    if (uuidStr.compareToIgnoreCase(serviceUUID) == 0) {

                        HashMap<String, BluetoothGattCharacteristic> channels = new HashMap<>();
                        // Channels 2 to 5 each take their UUID from the parameter keyed by the
                        // channel number, else from the defaults. A single missing characteristic
                        // aborts with CE_INVALID_PARAMETER.
                        for (int channelNum = 2; channelNum < 6; channelNum++) {
                            String channelUUID = connectionParameters.get("" + channelNum);
                            if (channelUUID == null) {
                                channelUUID = CHARACTERISTICS_UUID_SDI.get("" + channelNum);
                            }
                            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(channelUUID));
                            if (characteristic == null) {
                                Logger.log(LogLevel.LOG_DEBUG, "ConnectingState Cant get characteristic " + channelUUID + " for channel " + channelNum + "from service.");
                                listener.processEvent(Events.eventDisconnect, null);
                                listener.setError(ConnectionError.CE_INVALID_PARAMETER);
                                return;
                            }
                            channels.put("" + channelNum, characteristic);
                        }
                        mChannels = channels;
                        listener.setChannels(channels);
                        listener.setGatt(mGatt);
                        // The GATT takes one write at a time, so notifications are enabled one
                        // channel at a time, from channel 2, before the handshake starts.
                        processEvent(Events.eventDiscoverCharacteristics, null);
                        return;
                    }
                }

                // Reached only when no discovered service matches.
                listener.processEvent(Events.eventDisconnect, null);
                listener.setError(ConnectionError.CE_DEVICE_NOT_FOUND);
                break;

            case eventDiscoverCharacteristics:
                // data is the descriptor whose write completed, or null to begin; a channel with no
                // descriptor write started has none to wait for.
                int next = data == null ? 2 : findChannel(((BluetoothGattDescriptor) data).getCharacteristic()) + 1;
                while (next < 6) {
                    // next is incremented before the call, so a channel whose descriptor write
                    // started is not visited again when the loop resumes.
                    if (enableNotification("" + next++)) {
                        return;
                    }
                }
                // All four channels are set up; this write starts the handshake handled under
                // eventInitCharacteristics.
                setCharacteristicValue("3", (byte) (char) 0xff);
                break;

            case eventInitCharacteristics:
                // Each acknowledged channel triggers the next one: 3 -> 5 -> 2 -> 4 -> connected
                int handle = findChannel((BluetoothGattCharacteristic) data);
                switch (handle) {
                    case 2:
                        setCharacteristicValue("4", (byte) (char) 0xff);
                        break;

                    case 3:
                        setCharacteristicValue("5", (byte) (char) 0xff);
                        break;

                    case 4:
                        // The state changes before eventConnected is posted, so the handler
                        // delivers that event to the connected state rather than back here.
                        listener.setState(STATE_CONNECTED);
                        listener.setError(ConnectionError.CE_SUCCESS);
                        listener.processEvent(Events.eventConnected, mChannels);
                        break;

                    case 5:
                        setCharacteristicValue("2", (byte) (char) 0xff);
                        break;
                    // Characteristics outside channels 2 to 5 are ignored here.
                    default:
                        break;
                }
                break;

            case eventDisconnected:
                Logger.log(LogLevel.LOG_ERROR, "ConnectingState eventDisconnected.");
                // The link dropped during setup; the listener's disconnected() wakes the caller
                // blocked in connect.
                mChannels = null;
                listener.setState(STATE_DISCONNECTED);
                listener.disconnected();
                break;

            case eventDisconnect:
                Logger.log(LogLevel.LOG_ERROR, "ConnectingState eventDisconnect.");
                break;

            default:
                break;
        }
    }
}
