/*
 * Connects to a bonded Bluetooth peer and exchanges raw bytes with it over an RFCOMM socket.
 * discover registers a broadcast receiver, reports bonded devices and starts scanning. Found, UUID
 * and bond-state broadcasts then lead to selectDevice, which bonds if needed and reports
 * CONNECTED. connect listens as a server until the chosen bonded device connects in, opens its
 * streams and registers a monitor that calls disconnect when that device's ACL link drops. read
 * and write then move bytes, and a shared lock lets disconnect tear down the socket while read is
 * polling.
 */
package com.solralio.platform.connection;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solralio.payment_sdk.ConnectionStatus;
import com.solralio.payment_sdk.PaymentSdk;
import com.solralio.platform.connection.ble.StateObject;
import com.solralio.platform.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import static com.solralio.platform.LogLevel.LOG_DEBUG;
import static com.solralio.platform.LogLevel.LOG_ERROR;
import static com.solralio.platform.LogLevel.LOG_INFO;
import static com.solralio.platform.LogLevel.LOG_TRACE;
import static com.solralio.platform.LogLevel.LOG_WARN;

/**
 * Provides a mechanism for communicating with a Bluetooth device by using a Bluetooth Socket.
 */
public class BTConnection extends AndroidConnection<BluetoothDevice> {
    /**
     * Streams taken from _socket in connect. They are null before a successful connect and after
     * disconnect or a stream failure.
     */
    protected InputStream _inputStream;
    protected OutputStream _outputStream;
    /**
     * The accepted RFCOMM socket to the selected device. connect sets it, and disconnect or a
     * failed stream lookup clears it.
     */
    protected BluetoothSocket _socket;
    /**
     * Exists only while openServerSocket waits in accept. disconnect can close it under _lock,
     * which makes a blocked accept throw and ends the wait.
     */
    protected BluetoothServerSocket _serverSocket;
    /**
     * Taken around creating and closing the server socket, across the teardown in disconnect and
     * through all of read. write does not take it.
     */
    protected Lock _lock = new ReentrantLock();

    private static final String TAG = "BTConnection";

    /**
     * Service name and UUID that openServerSocket registers its RFCOMM listener under. The peer
     * must connect using this same UUID.
     */
    private static final String BT_SOCKET_SERVICE_NAME = "BluetoothInsecure";
    private static final String BT_UUID = "00001101-0000-1000-8000-00805f9b34fb";

    /**
     * Created lazily by discover and set back to null by cancelDiscovery, so the next discover
     * registers a fresh receiver.
     */
    private BluetoothSetupListener mSetupListener;
    /**
     * Non-null only from a successful connect until disconnect. read treats null as not connected.
     */
    private ConnectionMonitor mConnectionMonitor;
    /**
     * Context the setup listener was registered with, kept so cancelDiscovery unregisters from
     * that same context.
     */
    private Context mContext;

    public BTConnection(long timeout) {
        super (timeout);
    }

    /**
     * Keeps the context. The timeout constructor leaves mContext null until discover stores one.
     */
    public BTConnection(Context context) {
        super();
        mContext = context;
    }

    /**
     * With no adapter, the fragment's result handler is called at once with RESULT_CANCELED. With
     * a disabled adapter, the system enable dialog is started under requestCode. With an enabled
     * adapter nothing happens and no result is delivered.
     */
    public void requestPermission(Fragment fragment, int requestCode) {
        Logger.log(LOG_DEBUG, "requestPermission");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        } else if (!adapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            fragment.startActivityForResult(enableBtIntent, requestCode);
        }
    }

    /**
     * True only when location permission is granted, an adapter exists and it is switched on.
     */
    @Override
    public boolean isActive(Context context) {
        return hasPermission(context) && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Without location permission the callback gets an empty status set and a null device, and no
     * scan starts. Otherwise bonded devices are reported first, so known peers appear before any
     * scan results arrive through the setup listener.
     */
    @Override
    public synchronized void discover(Context context, Callback<BluetoothDevice> callback) {
        Logger.log(LOG_DEBUG, "discover");
        super.discover(context, callback);

        if (!hasPermission(context)) {
            callback.connectionChanged(EnumSet.noneOf(ConnectionStatus.class), null);
            return;
        }
        if (mSetupListener == null) {
            mSetupListener = new BluetoothSetupListener();
        }
        // Stored before registering, so cancelDiscovery later unregisters from the same context.
        mContext = context;
        mSetupListener.register(context);
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta != null) {
            for (BluetoothDevice device : bta.getBondedDevices()) {
                notifyDeviceFound(device);
            }
            // Avoids restarting a scan already in progress, since starting one would cut the
            // current inquiry short.
            if (!bta.isDiscovering()) {
                bta.startDiscovery();
            }
        } else {
            Logger.log(LOG_WARN, "Unable to locate a bluetooth adapter for discovery.");
        }
    }

    /**
     * Unregisters and drops the setup listener, so later broadcasts no longer trigger
     * selectDevice, then stops any running scan.
     */
    @Override
    public synchronized void cancelDiscovery() {
        Logger.log(LOG_DEBUG, "cancelDiscovery");
        if (mSetupListener != null) {
            mSetupListener.unregister(mContext);
            mSetupListener = null;
        }
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta != null && bta.isDiscovering()) {
            bta.cancelDiscovery();
        }
    }

    /**
     * Treats key as a hardware address, looks it up on the default adapter and hands the device to
     * the other overload.
     */
    public void selectDevice(String key) {
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta != null) {
            BluetoothDevice device = bta.getRemoteDevice(key);
            if (device != null) {
                selectDevice(device);
            } else {
                Logger.log(LOG_ERROR, "Unable to load device with address " + key);
            }
        } else {
            Logger.log(LOG_ERROR, "Unable to get bluetooth adapter for device " + key);
        }
    }

    /**
     * setDevice runs first so that a later bond-state broadcast counts this device as selected. A
     * bonded device is reported CONNECTED right away. A device still bonding is left to the setup
     * listener, which calls back here once bonding completes. Otherwise a bond is requested, and
     * only a refused request is reported as UNKNOWN_ERROR.
     */
    @Override
    public void selectDevice(BluetoothDevice device) {
        Logger.log(LOG_DEBUG, "Selecting device " + describeDevice(device));
        setDevice(device);
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            // cancelDiscovery stops scanning now that a device is chosen and removes the setup
            // listener.
            cancelDiscovery();
            setDevice(device);
            notifyConnectionChanged(EnumSet.of(ConnectionStatus.CONNECTED), device);
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            Logger.log(LOG_DEBUG, "Waiting for device to finish bonding. " + describeDevice(device));
        } else if (!device.createBond()) {
            Logger.log(LOG_ERROR, "Unable to create bond with device " + describeDevice(device));
            notifyConnectionChanged(EnumSet.of(ConnectionStatus.UNKNOWN_ERROR), device);
        }
    }

    /**
     * Validate the supplied connection parameters are valid.
     * For the time being this is just an android connection. There is no configuration needed.
     *
     * @param params the connection parameters
     * @return true
     */
    public boolean validateConnectionParams(HashMap<String, String> params) {
        // Always succeeds and clears any previous error.
        Logger.log(LOG_TRACE, "BTConnection.validateConnectionParams()");
        this.setError(ConnectionError.CE_SUCCESS);
        return true;
    }

    /**
     * Open the connection using the specified parameters. Android connections
     * are special as this will continue attempting to connect until a socket is opened with a
     * device matching the address supplied by the specified parameters.
     *
     * @param params the connection parameters
     * @return true if connection is successful, false otherwise
     */
    public boolean connect(HashMap<String, String> params, int flags) {
        // The address must be present, well formed and already bonded. Otherwise
        // CE_DEVICE_NOT_FOUND is set and nothing is opened.
        String searchAddr = params.get("DEVICE_ADDRESS_KEY");

        Logger.log(LOG_DEBUG, "BTConnection.connect() " + searchAddr);
        if (searchAddr == null || !BluetoothAdapter.checkBluetoothAddress(searchAddr)) {
            this.setError(ConnectionError.CE_DEVICE_NOT_FOUND);
            return false;
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(searchAddr);
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                Logger.log(LOG_WARN, "Saved device is no longer paired/bonded. " + describeDevice(device));
                this.setError(ConnectionError.CE_DEVICE_NOT_FOUND);
                return false;
            }
            // Blocks until the selected device itself connects in, or until the accept fails or
            // the server socket is closed.
            _socket = openServerSocket(bluetoothAdapter, device);
            if (_socket != null) {
                this.setDevice(device);
            } else {
                this.setError(ConnectionError.CE_UNKNOWN);
                return false;
            }

            try {
                _outputStream = _socket.getOutputStream();
                _inputStream = _socket.getInputStream();
            } catch (IOException ex) {
                Logger.log(LOG_ERROR, "Failed with exception: " + ex.getMessage());
                // All connection fields are cleared so read and write see the connection as
                // closed.
                _socket = null;
                _outputStream = null;
                _inputStream = null;
                mConnectionMonitor = null;
                this.setError(ConnectionError.CE_IO_FAIL);
                return false;
            }

            Logger.log(LOG_INFO, "Socket connection open.");
            // Three passes of yield plus a 1000 ms sleep, so connect waits about three seconds
            // after the streams open before reporting success.
            for (int i = 3; i > 0; i--) {
                Thread.yield();
                SystemClock.sleep(1000);
            }
            Logger.log(LOG_INFO, "Bluetooth device connected.");

            this.setError(ConnectionError.CE_SUCCESS);
            // Status 1 is set here and reset to 0 by disconnect.
            this.setStatus(1);
            mConnectionMonitor = new ConnectionMonitor();
            // Registered with the SDK context, not mContext. disconnect unregisters with the same
            // context.
            mConnectionMonitor.register(PaymentSdk.getContext());
            return true;
        }
    }

    /**
     * Returns the accepted socket only if its remote device equals device. Sockets from any other
     * device are closed and the loop waits again. Returns null, with CE_FAIL set, if the listener
     * cannot be created or accept throws.
     */
    protected BluetoothSocket openServerSocket(BluetoothAdapter adapter, BluetoothDevice device) {
        Logger.log(LOG_TRACE, "BTConnection.openServerSocket()");
        BluetoothSocket socket = null;
        BluetoothDevice acceptedDevice = null;
        UUID uuid = UUID.fromString(BT_UUID);

        try {
            // The lock covers only creating the listener, not the blocking accept, so disconnect
            // can take the lock and close _serverSocket meanwhile.
            _lock.lock();
            _serverSocket = adapter.listenUsingRfcommWithServiceRecord(BT_SOCKET_SERVICE_NAME, uuid);
        } catch (IOException ex) {
            Logger.log(LOG_ERROR, "IOException when trying to create BTConnectionServer socket: " + ex.getMessage());
            this.setError(ConnectionError.CE_FAIL);
            _serverSocket = null;
            return null;
        } finally {
            _lock.unlock();
        }

        while (acceptedDevice == null && _serverSocket != null) {
            try {
                //--- This is a blocking call and will only return on a  successful connection or an exception.
                //--- We use this to easily obtain the BluetoothDevice info
                socket = _serverSocket.accept();
                acceptedDevice = socket.getRemoteDevice();
                String description = describeDevice(acceptedDevice);
                Logger.log(LOG_TRACE, "BTConnection.openServerSocket() socket accepted by " + description);

                // check that this is the correct device, reject it if not
                if (!device.equals(acceptedDevice)) {
                    Logger.log(LOG_WARN, "BTConnection.openServerSocket() rejecting device " + description);
                    socket.close();
                    // Clearing acceptedDevice keeps the loop running for the next incoming
                    // connection.
                    acceptedDevice = null;
                }
            } catch (IOException ex) {
                // A non-null acceptedDevice means the exception came from closing a rejected
                // socket. That is logged and the wait continues. An exception from accept itself
                // ends the loop with a null result.
                if (acceptedDevice != null) {
                    Logger.log(LOG_ERROR, String.format("IOException when rejecting Bluetooth " +
                            "connection from device %s. %s", describeDevice(acceptedDevice), ex.getMessage()));
                    acceptedDevice = null;
                } else {
                    Logger.log(LOG_ERROR, "IOException when accepting Bluetooth " +
                            "connections: " + ex.getMessage());
                    this.setError(ConnectionError.CE_FAIL);
                    socket = null;
                    break;
                }
            }
        }

        // The listener is closed once a socket is accepted or the wait fails, so it never outlives
        // this method.
        try {
            _lock.lock();
            if (_serverSocket != null) {
                _serverSocket.close();
            }
            _serverSocket = null;
        } catch (IOException ex) {
            Logger.log(LOG_ERROR, "IOException when closing the Bluetooth server socket: " + ex.getMessage());
        } finally {
            _lock.unlock();
        }

        return socket;
    }

    /**
     * Closes the connection
     */
    public void disconnect() {
        Logger.log(LOG_TRACE, "BTConnection.disconnect()");

        // Success is set first and overwritten with CE_IO_FAIL if any close throws.
        this.setError(ConnectionError.CE_SUCCESS);
        // Holding the lock through teardown keeps read, which takes the same lock, from using a
        // stream that is half closed.
        _lock.lock();
        if (mConnectionMonitor != null) {
            // Unregistered before the socket closes. The monitor itself calls disconnect on an ACL
            // drop, so the receiver is removed before fields are cleared.
            mConnectionMonitor.unregister(PaymentSdk.getContext());
        }
        if (_socket != null && _socket.isConnected()) {
            try {
                if (_inputStream != null && _socket.isConnected()) {
                    _inputStream.close();
                }
                if (_outputStream != null && _socket.isConnected()) {
                    _outputStream.close();
                }
                if (_socket != null && _socket.isConnected()) {
                    _socket.close();
                    Logger.log(LOG_WARN, "NAR - NULL  socket: ");
                }
            } catch (IOException ex) {
                this.setError(ConnectionError.CE_IO_FAIL);
                Logger.log(LOG_WARN, "IOException occurred when closing BTConnection socket: " + ex.getMessage());
            }
        }
        // Closing the listener here also ends a connect still blocked in accept.
        if (_serverSocket != null) {
            try {
                _serverSocket.close();
                _serverSocket = null;
            } catch (IOException ex) {
                this.setError(ConnectionError.CE_IO_FAIL);
                Logger.log(LOG_WARN, "IOException occurred when closing BTConnection server socket: " + ex.getMessage());
            }
        }
        // Fields are cleared even when a close threw, so every later read or write fails fast.
        setDevice(null);
        _socket = null;
        _outputStream = null;
        _inputStream = null;
        mConnectionMonitor = null;
        _lock.unlock();
        this.setStatus(0);
    }

    /**
     * Writes bytes to the Bluetooth connection
     *
     * @param data  The data to be written
     *
     * @return the total number of bytes sent
     */
    public int write (byte[] data) {
        // Takes no lock. Returns data.length after the whole array is written, or 0 with
        // CE_IO_FAIL when the socket is missing or disconnected or the write throws.
        Logger.log(LOG_TRACE, "BTConnection.write()");
        if (_socket == null || !_socket.isConnected()) {
            this.setError(ConnectionError.CE_IO_FAIL);
            return 0;
        }

        try {
            Logger.log(LOG_DEBUG, "Write to output  " + data.length);
            _outputStream.write(data, 0, data.length);
            this.setError(ConnectionError.CE_SUCCESS);
            String renderData = StateObject.bytesToHex(data, data.length);
            Logger.log(LOG_DEBUG, "Wrote: " + renderData);
            return data.length;
        } catch (IOException ex) {
            Logger.log(LOG_ERROR, "IOException occurred when writing to BTConnection socket: " + ex.getMessage());
            this.setError(ConnectionError.CE_IO_FAIL);
        }
        return 0;
    }

    /**
     * Reads bytes from the Bluetooth connection
     *
     * @param buffer the buffer to read bytes into
     * @param timeout a negative value fails with a timeout; otherwise waits until data is available
     * @return the number of bytes read, or 0 on failure or timeout
     */
    public int read (byte[] buffer, int timeout) {
        // Every exit releases the lock exactly once before returning.
        _lock.lock();
        Logger.log(LOG_TRACE, "BTConnection.read() with timeout:" + timeout);

        // A null monitor means connect has not succeeded or disconnect has already run.
        if (_socket == null || !_socket.isConnected() || mConnectionMonitor == null) {
            _lock.unlock();
            this.setError(ConnectionError.CE_IO_FAIL);
            return 0;
        }

        try {
            //--- Try to read some data...block until data is available or timeout occurs
            if (_inputStream != null && _socket != null) {
                int bytesReady = 0;
                // With a zero or positive timeout this polls available() until bytes arrive. After
                // each poll it drops the lock and yields, so disconnect can acquire it. Once
                // disconnect nulls _socket the loop stops, and the connected check below fails
                // into the CE_IO_FAIL return.
                while (bytesReady == 0 && _socket != null) {
                    bytesReady = _inputStream.available();
                    if (timeout > 0 || timeout == 0) {
                        _lock.unlock();
                        Thread.yield();
                        _lock.lock();
                    } else {
                        Logger.log(LOG_ERROR, "Timeout waiting for data on BTConnection socket.");
                        this.setError(ConnectionError.CE_TIMEOUT);
                        _lock.unlock();
                        return 0;
                    }
                }
                Logger.log(LOG_DEBUG, "Data available " + bytesReady + " bytes");
            }
            if (_socket != null && _socket.isConnected() && _inputStream != null) {
                // Reads at most buffer.length bytes. A count of zero or less is returned unchanged
                // with CE_IO_FAIL set.
                int numRead = _inputStream.read(buffer, 0, buffer.length);
                if (numRead > 0) {
                    this.setError(ConnectionError.CE_SUCCESS);
                    String renderData = StateObject.bytesToHex(buffer, numRead);
                    Logger.log(LOG_DEBUG, "Read: " + renderData);
                } else {
                    this.setError(ConnectionError.CE_IO_FAIL);
                    Logger.log(LOG_ERROR, "Read returned 0 bytes.");
                }
                _lock.unlock();

                return numRead;
            }
        }
        catch (IOException ex) {
            Logger.log(LOG_ERROR, "IOException occurred when reading from BTConnection socket: " + ex.getMessage());
        }

        //--- If we are here then we are not connected or an error has occurred.
        _lock.unlock();
        this.setError(ConnectionError.CE_IO_FAIL);
        return 0;
    }

    /**
     * Routes every report through the private overload, which drops null devices.
     */
    @Override
    protected void notifyDeviceFound(BluetoothDevice device) {
        notifyDeviceFound(device, true);
    }

    private void notifyDeviceFound(BluetoothDevice device, boolean filterUuid) {
        if (device != null) {
            Logger.log(LOG_DEBUG, "Found bluetooth device: " + describeDevice(device));
            super.notifyDeviceFound(device);
        }
    }

    /**
     * Checks ACCESS_COARSE_LOCATION. A null context counts as not granted.
     */
    private boolean hasPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasUuids(BluetoothDevice device) {
        return device.getAddress() != null;
    }

    /**
     * Despite its name, this tests only whether the address starts with a fixed prefix. A null
     * address gives false.
     */
    private boolean hasRecognizedUuid(BluetoothDevice device) {
        String address = device.getAddress();
        if (address != null) {
            return address.startsWith("A4:60:11");
        }
        return false;
    }

    /**
     * Formats as name@address. A device with no name shows as null@address.
     */
    private static String describeDevice(BluetoothDevice device) {
        return String.format("%s@%s", device.getName(), device.getAddress());
    }

    /**
     * Base receiver that ignores broadcasts with a null context, intent or action. It pulls
     * EXTRA_DEVICE, which may be null for adapter-level actions, and passes it to the subclass
     * hook.
     */
    private abstract static class BluetoothListener extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.log(LOG_DEBUG, "Listener onReceive for intent " + intent);
            if (context != null && intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    onReceive(context, intent, action, device);
                }
            }
        }

        /**
         * Builds the filter from the subclass's getActions. Each register should be matched by one
         * unregister on the same context.
         */
        final void register(Context context) {
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                for (String action : getActions()) {
                    intentFilter.addAction(action);
                }
                context.registerReceiver(this, intentFilter);
            }
        }

        final void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
            }
        }

        abstract String[] getActions();

        abstract void onReceive(Context context, Intent intent, String action, BluetoothDevice device);
    }

    /**
     * Drives device selection from discovery and bonding broadcasts. The switch sets connect or
     * notify flags, which are acted on after it.
     */
    private class BluetoothSetupListener extends BluetoothListener {
        @Override
        String[] getActions() {
            return new String[] { BluetoothDevice.ACTION_FOUND, BluetoothDevice.ACTION_NAME_CHANGED,
                    BluetoothDevice.ACTION_UUID, BluetoothDevice.ACTION_BOND_STATE_CHANGED,
                    BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.ACTION_SCAN_MODE_CHANGED };
        }

        /**
         * A found or renamed device is simply reported. A UUID broadcast for a recognised address
         * selects it when nothing is selected or it is the selected one. Otherwise it is reported
         * again as found. Bond-state changes continue or abort a pending selection.
         */
        @Override
        void onReceive(Context context, Intent intent, String action, BluetoothDevice device) {
            boolean connect = false, notify = false;
                switch (action) {
                    case BluetoothDevice.ACTION_FOUND:
                        notifyDeviceFound(device);
                        break;

                    case BluetoothDevice.ACTION_NAME_CHANGED:
                        notifyDeviceFound(device);
                        break;

                    case BluetoothDevice.ACTION_UUID:
                        if (device == null) {
                            break;
                        }

                        boolean hasRecognizedUuid = hasRecognizedUuid(device);
                        Logger.log(LOG_DEBUG, "device:" + device.getName() + " hasRecognizedUuid:" + hasRecognizedUuid);
                        // Selects directly when the device is already bonded. The connect flag set
                        // below leads to selectDevice as well, which starts bonding for an
                        // unbonded device.
                        if (device.getBondState() == BluetoothDevice.BOND_BONDED && hasRecognizedUuid &&
                                (device.equals(getDevice()) || getDevice() == null)) {
                            selectDevice(device);
                        }

                        Logger.log(LOG_DEBUG, "device:" + device + " getDevice:" + getDevice());
                        if (hasRecognizedUuid && (device.equals(getDevice()) || getDevice() == null)) {
                            connect = true;
                        } else if (hasRecognizedUuid) {
                            notify = true;
                        }
                        break;

                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        if (device == null) {
                            break;
                        }

                        int oldState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
                        int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                        boolean selected = device.equals(getDevice());
                        boolean disconnect = false;

                        // A move from bonding back to none means bonding failed. Only the selected
                        // device is then deselected and reported as UNKNOWN_ERROR.
                        if (oldState == BluetoothDevice.BOND_BONDING && newState == BluetoothDevice.BOND_NONE) {
                            Logger.log(LOG_ERROR, "Bond failed for device " + describeDevice(device));
                            disconnect = selected;
                        } else if (selected && newState == BluetoothDevice.BOND_BONDED) {
                            connect = true;
                        } else if (selected && newState == BluetoothDevice.BOND_BONDING) {
                            notifyConnectionChanged(EnumSet.of(ConnectionStatus.CONNECTING), device);
                        }

                        if (disconnect) {
                            setDevice(null);
                            notifyConnectionChanged(EnumSet.of(ConnectionStatus.UNKNOWN_ERROR), device);
                        }
                        break;

                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        break;

                    case BluetoothAdapter.ACTION_SCAN_MODE_CHANGED:
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        // Restarts a scan only when none is running and the adapter has become
                        // connectable and discoverable.
                        if (adapter != null && !adapter.isDiscovering()) {
                            int scanMode = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE, 20);
                            if (scanMode == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
                                if (!adapter.startDiscovery()) {
                                    Logger.log(LOG_WARN, "Unable to start discovery.");
                                } else {
                                    Logger.log(LOG_WARN, "Starting discovery.");
                                }
                            }
                        }
                        break;
                }

                if (connect) {
                    selectDevice(device);
                } else if (notify) {
                    notifyDeviceFound(device, false);
                }
            }
    }

    /**
     * Tracks whether the adapter is on and whether a scan is running, updated from adapter
     * broadcasts once register is called.
     */
    private class BluetoothDiscoveryListener extends BroadcastReceiver {
        private boolean mIsBluetoothActive;
        private boolean mIsDiscoveryActive;

        BluetoothDiscoveryListener(BluetoothAdapter adapter) {
            // Adapter state is read at creation. The discovery flag stays false until a started
            // broadcast arrives.
            mIsBluetoothActive = BluetoothAdapter.STATE_ON == adapter.getState();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                        mIsDiscoveryActive = true;
                        break;

                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        mIsDiscoveryActive = false;
                        break;

                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // A broadcast missing EXTRA_STATE counts as off.
                        mIsBluetoothActive = BluetoothAdapter.STATE_ON == intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                        break;
                }
            }
        }

        void register(Context context) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * Watches link-level broadcasts while connected. It tears down the connection when the
     * selected device's ACL link drops.
     */
    private class ConnectionMonitor extends BluetoothListener {
        /**
         * Codes for the handled actions. Only ACL_DISCONNECTED leads to any action.
         */
        private static final int ACL_CONNECTED = 0;
        private static final int ACL_DISCONNECTED = 1;
        private static final int NAME_CHANGED = 2;
        private static final int BOND_STATE_CHANGED = 3;
        private static final int UNKNOWN = -1;

        @Override
        String[] getActions() {
            return new String[] { BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED,
                    BluetoothDevice.ACTION_NAME_CHANGED, BluetoothDevice.ACTION_BOND_STATE_CHANGED };
        }

        @Override
        void onReceive(Context context, Intent intent, String action, BluetoothDevice device) {
            int type;

            switch (action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED: type = ACL_CONNECTED; break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: type = ACL_DISCONNECTED; break;
                case BluetoothDevice.ACTION_NAME_CHANGED: type = NAME_CHANGED; break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: type = BOND_STATE_CHANGED; break;
                default: type = UNKNOWN; break;
            }

            // Devices are compared by address. A drop from any other device, or arriving after the
            // device was cleared, is ignored.
            if (type == ACL_DISCONNECTED && getDevice() != null && device != null &&
                    device.getAddress().equals(getDevice().getAddress())) {
                disconnect();
            }
        }
    }
}
