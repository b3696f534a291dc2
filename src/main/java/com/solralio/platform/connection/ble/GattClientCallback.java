/*
 * Translates Android BLE GATT callbacks into StateObject.Events and hands each one, with its
 * payload, to a single StateObjectListener, logging every callback with a readable status label
 * from gattError. A connection change becomes eventConnected or eventDisconnected. Successful
 * service discovery forwards the gatt object. Reads and notifications both forward the
 * characteristic as eventReadData, writes forward it as eventInitCharacteristics, and descriptor
 * writes forward the descriptor as eventDiscoverCharacteristics. Descriptor reads, reliable-write
 * completion, RSSI and MTU callbacks only log.
 */
package com.solralio.platform.connection.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.solralio.platform.LogLevel;
import com.solralio.platform.logger.Logger;

public class GattClientCallback extends BluetoothGattCallback {

    public static final String TAG = "GattClientCallback";

    /**
     * Receives every event this callback forwards; it is set by the constructor.
     */
    protected StateObjectListener listener;

    GattClientCallback(StateObjectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);

        Logger.log(LogLevel.LOG_DEBUG, TAG + " onConnectionStateChange newState: " + newState + "status " + gattError(status));

        // A failed status counts as a disconnection whatever newState says, so status 8 with
        // STATE_CONNECTED still sends eventDisconnected, and the return skips the newState checks
        // below.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Logger.log(LogLevel.LOG_ERROR, TAG + " Connection not GATT sucess status " + gattError(status));
            listener.processEvent(StateObject.Events.eventDisconnected, null);
            return;
        }
        // Only the connected and disconnected states send an event; any other newState value (for
        // example connecting or disconnecting) is logged above and otherwise dropped.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Logger.log(LogLevel.LOG_DEBUG, TAG + " Connected to device " + gatt.getDevice().getAddress());
            listener.processEvent(StateObject.Events.eventConnected, null);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Logger.log(LogLevel.LOG_DEBUG, TAG + " Disconnected from device status " + gattError(status));
            listener.processEvent(StateObject.Events.eventDisconnected, null);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onServicesDiscovered Status -> status " + gattError(status));

        // On a failed discovery nothing is forwarded, so the listener receives no discovery event
        // at all for that attempt.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            listener.processEvent(StateObject.Events.eventDiscoverServices, gatt);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onCharacteristicRead Status -> status " + gattError(status));

        // The status is not checked here, and the event is the same eventReadData that
        // onCharacteristicChanged sends, so the listener handles read results and notifications
        // through one path.
        listener.processEvent(StateObject.Events.eventReadData, characteristic);

    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The handler number from the listener appears only in this log line.
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onCharacteristicWrite Status -> Handler " + listener.getHandlerNum(characteristic) + " status " + gattError(status));
        byte[] data = characteristic.getValue();
        // Passing data.length dumps the whole value, so a value of {0x01, 0xAB} is logged as
        // <01AB>.
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onCharacteristicWrite data : <" + StateObject.bytesToHex(data, data.length) + ">");
        // A finished write is reported as eventInitCharacteristics whatever the status, with the
        // written characteristic as the payload.
        listener.processEvent(StateObject.Events.eventInitCharacteristics, characteristic);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onCharacteristicChanged Notify-> Handler " + listener.getHandlerNum(characteristic) + " <" + StateObject.bytesToHex(data, data.length) + ">");
        listener.processEvent(StateObject.Events.eventReadData, characteristic);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onDescriptorRead Status -> status " + gattError(status));
    }


    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onDescriptorWrite Status -> " + descriptor.getUuid().toString() + "   status " + gattError(status));
        // A completed descriptor write moves the state machine on with
        // eventDiscoverCharacteristics, passing the descriptor rather than the gatt.
        listener.processEvent(StateObject.Events.eventDiscoverCharacteristics, descriptor);
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onReliableWriteCompleted Status -> status " + gattError(status));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onReadRemoteRssi Status -> status " + gattError(status));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // The new MTU is only logged; nothing is forwarded to the listener.
        Logger.log(LogLevel.LOG_DEBUG, TAG + " onMtuChanged Status -> status " + gattError(status) + "mtu " + mtu);

    }

    /**
     * Turns a status code into a label used only in log messages; every branch assigns a label, so
     * the result is never null, and any code without its own case, such as 0x85, falls through to
     * "GATT_ERROR".
     */
    String gattError(int error) {
        String ret = null;
        switch (error) {
            case BluetoothGatt.GATT_SUCCESS:
                ret = "BLE_HCI_STATUS_CODE_SUCCESS";
                break;
            case 1:
                ret = "BLE_HCI_STATUS_CODE_UNKNOWN_BTLE_COMMAND";
                break;
            case 2:
                ret = "BLE_HCI_STATUS_CODE_UNKNOWN_CONNECTION_IDENTIFIER";
                break;
            case 5:
                ret = "BLE_HCI_AUTHENTICATION_FAILURE";
                break;
            case 6:
                ret = "BLE_HCI_STATUS_CODE_PIN_OR_KEY_MISSING";
                break;
            case 7:
                ret = "BLE_HCI_MEMORY_CAPACITY_EXCEEDED";
                break;
            case 8:
                ret = "BLE_HCI_CONNECTION_TIMEOUT";
                break;
            case 12:
                ret = "BLE_HCI_STATUS_CODE_COMMAND_DISALLOWED";
                break;
            case 18:
                ret = "BLE_HCI_STATUS_CODE_INVALID_BTLE_COMMAND_PARAMETERS";
                break;
            case 19:
                ret = "BLE_HCI_REMOTE_USER_TERMINATED_CONNECTION";
                break;
            case 20:
                ret = "BLE_HCI_REMOTE_DEV_TERMINATION_DUE_TO_LOW_RESOURCES";
                break;
            case 21:
                ret = "BLE_HCI_REMOTE_DEV_TERMINATION_DUE_TO_POWER_OFF";
                break;
            case 22:
                ret = "BLE_HCI_LOCAL_HOST_TERMINATED_CONNECTION";
                break;
            case 26:
                ret = "BLE_HCI_UNSUPPORTED_REMOTE_FEATURE";
                break;
            case 30:
                ret = "BLE_HCI_STATUS_CODE_INVALID_LMP_PARAMETERS";
                break;
            case 31:
                ret = "BLE_HCI_STATUS_CODE_UNSPECIFIED_ERROR";
                break;
            case 34:
                ret = "BLE_HCI_STATUS_CODE_LMP_RESPONSE_TIMEOUT";
                break;
            case 36:
                ret = "BLE_HCI_STATUS_CODE_LMP_PDU_NOT_ALLOWED";
                break;
            case 40:
                ret = "BLE_HCI_INSTANT_PASSED";
                break;
            case 41:
                ret = "BLE_HCI_PAIRING_WITH_UNIT_KEY_UNSUPPORTED";
                break;
            case 42:
                ret = "BLE_HCI_DIFFERENT_TRANSACTION_COLLISION";
                break;
            case 58:
                ret = "BLE_HCI_CONTROLLER_BUSY";
                break;
            case 59:
                ret = "BLE_HCI_CONN_INTERVAL_UNACCEPTABLE";
                break;
            case 60:
                ret = "BLE_HCI_DIRECTED_ADVERTISER_TIMEOUT";
                break;
            case 61:
                ret = "BLE_HCI_CONN_TERMINATED_DUE_TO_MIC_FAILURE";
                break;
            case 62:
                ret = "BLE_HCI_CONN_FAILED_TO_BE_ESTABLISHED";
                break;
            case 0x89:
                ret = "GATT_AUTH_FAIL";
                break;
            case 0x87:
                ret = "GATT_ILLEGAL_PARAMETER";
                break;
            case 0x80:
                ret = "GATT_NO_RESSOURCES";
                break;
            case 0x81:
                ret = "GATT_INTERNAL_ERROR";
                break;
            case 0x82:
                ret = "GATT_WRONG_STATE";
                break;
            case 0x83:
                ret = "GATT_DB_FULL";
                break;
            case 0x84:
                ret = "GATT_BUSY";
                break;
            default:
                ret = "GATT_ERROR";
        }
        return ret;
    }
}
