/*
 * Collects payment devices reported by USB and Bluetooth connection callbacks and by the SDK's
 * network device scanner into one list, sorted by id, for the discovery dialog. Every report ends
 * in notifyDeviceFound, which moves itself onto the main thread and drops reports for transports
 * whose flag is off. It then adds, updates or removes a PsdkDeviceInformationRow in
 * mDiscoveredDevices, keyed by device id, and republishes the map's values view through
 * mDisplayedDevices after each add or removal. Turning a transport off flushes its rows, and for
 * Bluetooth or network also cancels discovery. selectDevice and connected reports store rows in
 * mKnownDevicesTree.
 */
package com.solralio.payment_sdk.ui.displayconfiguration;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.solralio.payment_sdk.ConnectionStatus;
import com.solralio.payment_sdk.DeviceScanListenerInterface;
import com.solralio.payment_sdk.DeviceScannerInterface;
import com.solralio.payment_sdk.PaymentDeviceState;
import com.solralio.payment_sdk.PsdkDeviceInformation;
import com.solralio.platform.connection.AndroidConnection;
import com.solralio.platform.connection.BTConnection;
import com.solralio.platform.connection.USBConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The ViewModel associated with the device discovery dialog fragment. Uses connection classes to
 * listen for new and lost devices, and maintains a live-data collection of devices to be displayed
 * within the dialog. Allows modifications to active discovery modes, maintaining the state of each.
 */
public class PsdkDeviceDiscoveryViewModel extends PsdkBaseViewModel {

    private static final String TAG = "PsdkDeviceDiscoveryViewModel";

    /**
     * True if usb discovery is active. False otherwise.
     */
    public Boolean mUsbDiscovery = false;

    /**
     * True if network discovery is active. False otherwise.
     */
    public Boolean mNetworkDiscovery = false;

    /**
     * True if bluetooth discovery is active. False otherwise.
     */
    public Boolean mBluetoothDiscovery = false;

    /**
     * Published only by setKnownDevices; rows that selectDevice or notifyDeviceFound add to
     * mKnownDevicesTree do not republish it.
     */
    private final MutableLiveData<Collection<PsdkDeviceInformationRow>> mKnownDevices =
            new MutableLiveData<>();

    /**
     * Always holds the values view of mDiscoveredDevices, so its contents are ordered by device
     * id; setValue is repeated after each change only to notify observers.
     */
    private final MutableLiveData<Collection<PsdkDeviceInformationRow>> mDisplayedDevices =
            new MutableLiveData<>();

    private final ObservableBoolean mHasSelectedDevice = new ObservableBoolean(false);

    private final ObservableBoolean mIsUsbEnabled = new ObservableBoolean(false);

    private final ObservableBoolean mIsBluetoothEnabled = new ObservableBoolean(false);

    private final ObservableBoolean mIsNetworkEnabled = new ObservableBoolean(false);

    private final USBConnection mUsbConnection = new USBConnection();

    private final BTConnection mBluetoothConnection;

    private final UsbListener mUsbListener;

    private final BluetoothListener mBluetoothListener;

    private final NetworkListener mNetworkListener;

    /**
     * Map of device ID to information. This is the private collection of devices, and is used
     * to remove devices if necessary.
     */
    private final TreeMap<String, PsdkDeviceInformationRow> mDiscoveredDevices;

    private final HashMap<String, UsbDevice> mUsbDevices;

    private final HashMap<String, BluetoothDevice> mBluetoothDevices;

    /**
     * Not final because setKnownDevices replaces the whole map, and later selections and
     * connections are written into whichever map was passed in.
     */
    private TreeMap<String, PsdkDeviceInformationRow> mKnownDevicesTree;

    public PsdkDeviceDiscoveryViewModel(Application application) {
        super(application);

        mBluetoothConnection = new BTConnection(application);
        mUsbListener = new UsbListener();
        mBluetoothListener = new BluetoothListener();
        mNetworkListener = new NetworkListener();

        mDiscoveredDevices = new TreeMap<>();
        // Publishing the empty view at once gives observers a non-null collection before any
        // device is reported.
        mDisplayedDevices.setValue(mDiscoveredDevices.values());

        mUsbDevices = new HashMap<>();
        mBluetoothDevices = new HashMap<>();

        mKnownDevicesTree = new TreeMap<>();
    }

    MutableLiveData<Collection<PsdkDeviceInformationRow>> getKnownDevices() {
        return mKnownDevices;
    }

    MutableLiveData<Collection<PsdkDeviceInformationRow>> getDisplayedDevices() {
        return mDisplayedDevices;
    }

    ObservableBoolean getHasSelectedDevice() {
        return mHasSelectedDevice;
    }

    ObservableBoolean getIsUsbEnabled() {
        return mIsUsbEnabled;
    }

    ObservableBoolean getIsBluetoothEnabled() {
        return mIsBluetoothEnabled;
    }

    ObservableBoolean getIsNetworkEnabled() {
        return mIsNetworkEnabled;
    }

    void startDiscovery(Activity activity) {
        // Leaves every transport off: each update call with false clears that transport's rows,
        // and the Bluetooth and network calls also cancel discovery and end the scan; a mode only
        // starts on a later update call with true.
        mIsUsbEnabled.set(false);
        updateUsbDiscovery(false, activity);
        mIsBluetoothEnabled.set(false);
        updateBluetoothDiscovery(false, activity);
        updateNetworkDiscovery(false, activity);
    }

    void updateUsbDiscovery(Boolean isEnabled, Activity activity) {
        // The flag is set before discovery starts because notifyDeviceFound discards reports from
        // a transport whose flag is false.
        mUsbDiscovery = isEnabled;
        if (isEnabled) {
            mUsbConnection.discover(activity, mUsbListener);
        } else {
            // Disabling USB only removes its rows; no USB discovery stop is called here, so late
            // USB reports are dropped by the flag check instead.
            flushLiveData(PsdkDeviceInformationRow.ConnectionType.USB);
        }
    }

    void updateBluetoothDiscovery(Boolean isEnabled, Activity activity) {
        mBluetoothDiscovery = isEnabled;
        if (isEnabled) {
            mBluetoothConnection.discover(activity, mBluetoothListener);
        } else {
            mBluetoothConnection.cancelDiscovery();
            flushLiveData(PsdkDeviceInformationRow.ConnectionType.BLUETOOTH);
        }
    }

    void updateNetworkDiscovery(Boolean isEnabled, Activity activity) {
        mNetworkDiscovery = isEnabled;
        if (isEnabled) {
            // The scanner is given an empty option map, and mNetworkListener receives its found
            // and lost callbacks.
            getDeviceScanner().StartScan(mNetworkListener, new HashMap<>());
        } else {
            getDeviceScanner().EndScan();
            flushLiveData(PsdkDeviceInformationRow.ConnectionType.NETWORK);
        }
    }

    void selectDevice(PsdkDeviceInformationRow deviceRow) {
        // A row needs both a connection type and a value, which holds the device id, before it can
        // be selected; otherwise nothing changes.
        if (deviceRow != null) {
            PsdkDeviceInformationRow.ConnectionType connectionType = deviceRow.getConnectionType();
            String id = deviceRow.getValue().get();
            if (connectionType != null && id != null) {
                mHasSelectedDevice.set(true);
                // Bluetooth selects the device by its address, network stops its scan, and USB
                // needs no transport step; every kind is then stored as known and passed to
                // UseDevice with true.
                switch (deviceRow.getConnectionType()) {
                    case BLUETOOTH:
                        mBluetoothConnection.selectDevice(id);
                        break;
                    case NETWORK:
                        // Stop network scanning once a device is chosen.
                        getDeviceScanner().EndScan();
                        break;
                }

                mKnownDevicesTree.put(id, deviceRow);

                getPaymentSdk().UseDevice(deviceRow.getDeviceInformation(),true);

            }
        }
    }

    USBConnection getUsbConnection() {return mUsbConnection; }

    BTConnection getBluetoothConnection() {return mBluetoothConnection; }

    DeviceScannerInterface getNetworkConnection() {return getDeviceScanner(); }

    public NetworkListener getNetworkListener() {
        return mNetworkListener;
    }

    public void setKnownDevices(TreeMap<String, PsdkDeviceInformationRow> knownDevices) {
        mKnownDevicesTree = knownDevices;
        mKnownDevices.setValue(mKnownDevicesTree.values());
    }

    private void flushLiveData(PsdkDeviceInformationRow.ConnectionType filter) {
        // Removal goes through the iterator because removing from the TreeMap inside the loop
        // would throw ConcurrentModificationException. Observers are notified even when no row
        // matched.
        Iterator<Map.Entry<String, PsdkDeviceInformationRow>> infoIterator =
                mDiscoveredDevices.entrySet().iterator();
        while (infoIterator.hasNext()) {
            Map.Entry<String, PsdkDeviceInformationRow> entry = infoIterator.next();
            if (entry.getValue().getConnectionType() == filter) {
                infoIterator.remove();
            }
        }

        mDisplayedDevices.setValue(mDiscoveredDevices.values());
    }

    private void notifyDeviceFound(PsdkDeviceInformationRow.ConnectionType connectionType,
                                   String id, String description, EnumSet<ConnectionStatus> status,
                                   PsdkDeviceInformation psdkDeviceInformation) {
        Log.d(TAG, "notifyDeviceFound " + id + " - " + description + ". status: "  + status);
        // Verify usage on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Callbacks may arrive on other threads; the same call is reposted to the main looper,
            // where LiveData.setValue must run, and this invocation returns.
            new Handler(Looper.getMainLooper())
                    .post(() -> notifyDeviceFound(connectionType, id, description, status, psdkDeviceInformation));
            return;
        }

        // Ignore devices whose discovery mode is not active.
        if ((connectionType == PsdkDeviceInformationRow.ConnectionType.USB && !mUsbDiscovery) ||
                (connectionType == PsdkDeviceInformationRow.ConnectionType.BLUETOOTH && !mBluetoothDiscovery) ||
                (connectionType == PsdkDeviceInformationRow.ConnectionType.NETWORK && !mNetworkDiscovery)) {
            return;
        }

        // update marks whether the set of displayed rows changed; field updates on an existing row
        // need no republish, because the row's observable fields refresh the bound views directly.
        boolean update = false;
        PsdkDeviceInformationRow deviceInfo;

        // A CONNECTED status only records the selection and copies an already discovered row into
        // the known map; it never creates a row and never republishes the list.
        if (status.contains(ConnectionStatus.CONNECTED)) {
            mHasSelectedDevice.set(true);
            deviceInfo = mDiscoveredDevices.get(id);
            if (deviceInfo != null) {
                mKnownDevicesTree.put(id, deviceInfo);
            }
            // Don't modify deviceInfo when a connection is established.
            return;
        }
        else if (mKnownDevicesTree.containsKey(id)) {
            // Known devices take priority, so a known row is updated in place even if another row
            // with the same id sits in mDiscoveredDevices, and the known row is not added to the
            // displayed list.
            deviceInfo = mKnownDevicesTree.get(id);
        } else if (mDiscoveredDevices.containsKey(id)) {
            deviceInfo = mDiscoveredDevices.get(id);
        } else {
            // A lost report for an id never seen before is ignored rather than creating an empty
            // row.
            if (status.isEmpty()) {
                return;
            }

            deviceInfo = new PsdkDeviceInformationRow();
            mDiscoveredDevices.put(id, deviceInfo);
            update = true;
        }

        // Existing rows are overwritten by found and changed events; a lost event carries no
        // device information and leaves the row's fields as they are.
        if (!status.isEmpty()) {
            // For example, a network report for id "A" with status AVAILABLE sets the title to its
            // address, the value to "A", the network icon through setConnectionType, and the
            // device information.
            deviceInfo.setTitle(description);
            deviceInfo.setValue(id);
            deviceInfo.setConnectionType(connectionType);
            deviceInfo.setDeviceInformation(psdkDeviceInformation);
        }



        // If the device was found and no longer exists, remove it.
        if (status.isEmpty()) {
            // Any empty status, including a lost report for a known device, removes the id from
            // the displayed map and republishes; the known map keeps its row.
            mDiscoveredDevices.remove(id);
            update = true;
        }

        if (update) {
            mDisplayedDevices.setValue(mDiscoveredDevices.values());
        }
    }

    /**
     * ********** Bluetooth Specific Discovery and Listener **********
     */

    private class BluetoothListener extends DiscoveryListener<BluetoothDevice> {
        @Override
        PsdkDeviceInformationRow.ConnectionType getConnectionType() {
            return PsdkDeviceInformationRow.ConnectionType.BLUETOOTH;
        }

        @Override
        String getId(BluetoothDevice device) {
            // Bluetooth rows are keyed by hardware address and titled with the device name.
            return device.getAddress();
        }

        @Override
        String getDescription(BluetoothDevice device) {
            return device.getName();
        }
    }

    /**
     * ********** USB Specific Discovery and Listener
     **********
     */

    private class UsbListener extends DiscoveryListener<UsbDevice> {

        @Override
        PsdkDeviceInformationRow.ConnectionType getConnectionType() {
            return PsdkDeviceInformationRow.ConnectionType.USB;
        }

        @Override
        String getId(UsbDevice device) {
            // USB rows are keyed by serial number and titled with the device name.
            return device.getSerialNumber();
        }

        @Override
        String getDescription(UsbDevice device) {
            return device.getDeviceName();
        }
    }

    private class NetworkListener extends DeviceScanListenerInterface {

        @Override
        public void scanStarted() {
            Log.d(TAG, "Network device scan started.");
        }

        @Override
        public void deviceFound(String s, PsdkDeviceInformation psdkDeviceInformation) {

            // The id passed by the scanner becomes the row key, and the device's address becomes
            // its title.
            notifyDeviceFound(PsdkDeviceInformationRow.ConnectionType.NETWORK, s, psdkDeviceInformation.getAddress(),
                    EnumSet.of(ConnectionStatus.AVAILABLE), psdkDeviceInformation);
        }

        @Override
        public void deviceLost(String s) {

            // Lost devices are reported with an empty status, which notifyDeviceFound treats as a
            // removal.
            notifyDeviceFound(PsdkDeviceInformationRow.ConnectionType.NETWORK, s, null,
                    EnumSet.noneOf(ConnectionStatus.class), null);
        }

        @Override
        public void scanEnded(int errorCode, String errorString) {
            // A non-zero error code is only logged; the scan flag and the displayed rows are left
            // as they are.
            if (errorCode != 0) {
                Log.w(TAG, "Error performing network scan. " + errorCode + ": " + errorString);

            } else {
                Log.d(TAG, "Network device scan complete.");

            }
        }
    }

    /**
     * Shared callback logic for USB and Bluetooth: subclasses supply the connection type, the id
     * and the description, and every event becomes a notifyDeviceFound call.
     */
    private abstract class DiscoveryListener<T> implements AndroidConnection.Callback<T> {

        abstract PsdkDeviceInformationRow.ConnectionType getConnectionType();

        abstract String getId(T device);

        abstract String getDescription(T device);

        @Override
        public void deviceFound(T device) {
            // The first two constructor arguments are the lowercased connection type name, such as
            // "bluetooth", and the device id; the rest are fixed blanks, false flags, AVAILABLE
            // and an empty list.
            PsdkDeviceInformation psdkDeviceInformation = new PsdkDeviceInformation(getConnectionType().toString().toLowerCase(),getId(device),"","",false,"","","","", PaymentDeviceState.AVAILABLE,false,new ArrayList<>());

            notifyDeviceFound(getConnectionType(), getId(device), getDescription(device),
                    EnumSet.of(ConnectionStatus.AVAILABLE), psdkDeviceInformation);
        }

        @Override
        public void deviceLost(T device) {

            // Lost events carry no device information; the row is removed with its fields unchanged.
            notifyDeviceFound(getConnectionType(), getId(device), getDescription(device),
                    EnumSet.noneOf(ConnectionStatus.class), null);
        }

        @Override
        public void connectionChanged(EnumSet<ConnectionStatus> status, T device) {
            // The reported status is passed through, so a status containing CONNECTED takes the
            // early selection path and this information object is not stored.
            PsdkDeviceInformation psdkDeviceInformation = new PsdkDeviceInformation(getConnectionType().toString().toLowerCase(),getId(device),"","",false,"","","","", PaymentDeviceState.AVAILABLE,false,new ArrayList<>());

            notifyDeviceFound(getConnectionType(), getId(device), getDescription(device),
                    status, psdkDeviceInformation);
        }
    }
}
