/*
 * Talks to one Bluetooth LE peer as a byte stream over GATT. connect opens the GATT link and
 * blocks on a latch until the callback has discovered services, picked a notify and a write
 * characteristic by their exact property values, and started enabling notifications. Incoming
 * notifications are appended to a ring buffer that recv and recvNonBlocking drain. send splits
 * outgoing data into short characteristic writes, each waiting for its write callback. The
 * binder-thread callbacks and the synchronized methods share connState, the latches, writeStatus
 * and the buffer.
 */
package com.pax.gl.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.pax.gl.AppLog;
import com.pax.gl.comm.CommException;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.ICommBt;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class BleComm extends BtClient {
	private final static int STA_DISCONNECTED = 0;
	private final static int STA_CONNECTED = 2;
	/**
	 * Set to connected by service discovery and by a successful connect. Set back to disconnected
	 * by disconnect, a failed connect or the link-down callback.
	 */
	private int connState = STA_DISCONNECTED;
	private Context context;
	private String address;
	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothDevice device;
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic writeCharacteristic;
	/**
	 * Properties of the write characteristic, copied when it is first resolved; it stays 0 until
	 * then, so getBleWriteTypeSupported reports 0 before a connect.
	 */
	private int charProperties;
	/**
	 * Applied when connect resolves the write characteristic and whenever setBleWriteType changes
	 * it, so a type chosen before connecting still takes effect.
	 */
	private int writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
	/**
	 * These four UUID strings are static, so every instance shares them and they hold the values
	 * from the most recent service discovery.
	 */
	private static String notifyCharUuid;
	private static String writeCharUuid;
	private static String notifyServiceUuid;
	private static String writeServiceUuid;
	private String connectedAddress;
	private CountDownLatch connectLatch;
	private CountDownLatch writeLatch;
	/**
	 * Set before writeLatch is released, so the waiting send reads the status of the write it is
	 * waiting on.
	 */
	private volatile int writeStatus;
	private BluetoothGattCharacteristic notifyCharacteristic;
	private byte[] pendingData;
	private byte[] mergedData;
	private RingBuffer recvBuffer;
	/**
	 * Cleared at the start of each recv and set by cancelRecv from another thread, hence volatile.
	 */
	volatile private boolean recvCancelled;

	/**
	 * A missing adapter is only logged here; connect then refuses with a CommException.
	 */
	public BleComm(Context context, String address) {
		super(context, address);
		this.context = context;
		this.address = address;
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				AppLog.gle("BluetoothLeClass", "Unable to initialize BluetoothManager.");

			}
		}
		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			AppLog.gle("BluetoothLeClass", "Unable to obtain a BluetoothAdapter.");
		}

	}
	/**
	 * BleScanner also calls this before scanning.
	 */
	static boolean isBleSupported(Context context) {
		if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			AppLog.glw("BluetoothLeClass", "the system unsupport bluetooth_le");
			return false;
		}
		return true;
	}
	/**
	 * The callbacks run on a binder thread, not under this object's lock, so they share connState
	 * with the synchronized methods without locking, and lock recvBuffer itself to use it.
	 */
	final private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		// A link-up event only starts service discovery; the state becomes connected later, in
		// onServicesDiscovered, once the characteristics are known.
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

			if (newState == BluetoothProfile.STATE_CONNECTED) {
				gatt.discoverServices();
				AppLog.gld("BluetoothLeClass", "Connected to GATT server.");
				AppLog.gld("BluetoothLeClass", "Attempting to start service discovery.");
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				connState = STA_DISCONNECTED;
				AppLog.gld("BluetoothLeClass", "Disconnected from GATT server.");
			}

		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				AppLog.gld("BluetoothLeClass", "onServicesDiscovered");
				for (BluetoothGattService gattService : gatt.getServices()) {
					for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
						// Matches the whole property value, not single bits, so a characteristic
						// carrying other flags as well is neither the notify nor the write one;
						// with several matches the last one scanned wins.
						if (characteristic.getProperties() == 16 //PROPERTY_NOTIFY
								|| characteristic.getProperties() == 48 || characteristic.getProperties() == 18
								|| characteristic.getProperties() == 49) {
							notifyCharUuid = characteristic.getUuid().toString();
							notifyServiceUuid = gattService.getUuid().toString();
							// Each descriptor write completes in onDescriptorWrite, which counts
							// down connectLatch whatever its status.
							for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
								descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
								BleComm.this.gatt.writeDescriptor(descriptor);
							}
						} else if (characteristic.getProperties() == 8 //PROPERTY_WRITE
								|| characteristic.getProperties() == 4 //PROPERTY_WRITE_NO_RESPONSE
								|| characteristic.getProperties() == 12) {
							writeServiceUuid = gattService.getUuid().toString();
							writeCharUuid = characteristic.getUuid().toString();
						}
					}
				}
				if (bluetoothAdapter == null || BleComm.this.gatt == null) {
					AppLog.glw("BluetoothLeClass", "BluetoothAdapter not initialized");
				} else {
					// Looked up once and then reused on later connects of this object.
					if (notifyCharacteristic == null)
						notifyCharacteristic = BleComm.this.gatt
								.getService(UUID.fromString(notifyServiceUuid))
								.getCharacteristic(UUID.fromString(notifyCharUuid));
					BleComm.this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
				}
				// A failed discovery only logs, so connect then waits out its timeout.
				connState = STA_CONNECTED;
				connectLatch.countDown();
			} else {
				AppLog.glw("BluetoothLeClass", "onServicesDiscovered received: " + status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic
				characteristic) {

			// Notifications from any other characteristic are dropped.
			if (characteristic.getUuid().toString().equals(notifyCharUuid)) {
				byte[] data = characteristic.getValue();

				// Drains the buffer and writes it back with the new bytes appended. For example, 5
				// bytes pending plus a 20-byte notification writes 25 bytes. The buffer is locked
				// so that recv cannot read between the drain and the write-back.
				RingBuffer buffer = recvBuffer;
				synchronized (buffer) {
				int remain = buffer.available();
				pendingData = new byte[remain];
				mergedData = new byte[remain + data.length];

				buffer.read(pendingData, 0, remain);
				System.arraycopy(pendingData, 0, mergedData, 0, pendingData.length);
				System.arraycopy(data, 0, mergedData, pendingData.length, data.length);
				buffer.write(mergedData, mergedData.length);

				pendingData = null;
				mergedData = null;
				}
			}

		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			writeStatus = status;
			writeLatch.countDown();
			super.onCharacteristicWrite(gatt, characteristic, status);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
									  int status) {
			connectLatch.countDown();
			super.onDescriptorWrite(gatt, descriptor, status);
		}
	};

	@Override
	public synchronized void connect() throws CommException {

		if (bluetoothAdapter == null || address == null) {
			AppLog.glw("BluetoothLeClass", "BluetoothAdapter not initialized or unspecified bluetoothIdentifier.");
			throw new CommException(1, "BluetoothAdapter not initialized or unspecified bluetoothIdentifier");
		}

		AppLog.gld("BluetoothLeClass", address);
		// An existing link is closed first, so calling connect again replaces the old connection.
		if (gatt != null) {
			disconnect();
		}
		device = bluetoothAdapter.getRemoteDevice(address);

		if (device == null) {
			AppLog.gld("BluetoothLeClass", "Device not found.  Unable to connect.");
			throw new CommException(1, "Device not found.  Unable to connect");
		}

		// Two counts: one from a successful service discovery and one from a descriptor write, so
		// connect returns only after both callbacks have run.
		connectLatch = new CountDownLatch(2);
		// A new 10240-byte buffer on each connect drops anything received before it. It is
		// created before connecting so that early notifications have a buffer to go to.
		recvBuffer = new RingBuffer(10240);
		AppLog.gld("BluetoothLeClass", "Trying to create a new connection.");
		gatt = device.connectGatt(context, false, gattCallback);
		boolean result = false;
		try {
			// A false result means the two counts did not arrive within the connect timeout, in
			// milliseconds.
			result = connectLatch.await(getConnectTimeout(), TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.glw("BluetoothLeClass", "connect await interrupted!");
			connState = STA_DISCONNECTED;
			throw new CommException(1, "connect await interrupted");
		}

		if (!result) {
			AppLog.gle("BluetoothLeClass", "connection timeout!");
			connState = STA_DISCONNECTED;
			throw new CommException(1, "connection timeout");
		}

		// Resolved only on the first successful connect of this object and kept afterwards;
		// without a write characteristic the link is torn down and connect fails.
		if (writeCharacteristic == null) {
			BluetoothGattService writeService = writeServiceUuid == null ? null
					: gatt.getService(UUID.fromString(writeServiceUuid));
			if (writeService != null && writeCharUuid != null)
				writeCharacteristic = writeService.getCharacteristic(UUID.fromString(writeCharUuid));
			if (writeCharacteristic == null) {
				AppLog.gle("BluetoothLeClass", "write characteristic not found!");
				disconnect();
				throw new CommException(1, "write characteristic not found");
			}
			charProperties = writeCharacteristic.getProperties();
			writeCharacteristic.setWriteType(writeType);
			SystemClock.sleep(200);
		}

		connectedAddress = address;
		connState = STA_CONNECTED;

		device.getBondState();
	}

	/**
	 * Not synchronized itself, but isConnected is, so this waits while another thread is inside
	 * connect, send or recv.
	 */
	@Override
	public IComm.EConnectStatus getConnectStatus() {
		if (isConnected())
			return IComm.EConnectStatus.CONNECTED;
		return IComm.EConnectStatus.DISCONNECTED;
	}

	synchronized private boolean isConnected() {
		return connState == STA_CONNECTED;
	}

	@Override
	synchronized public void disconnect() {
		// With no link this only logs, so a second call or a call before connect changes nothing.
		if (bluetoothAdapter == null || gatt == null) {
			AppLog.glw("BluetoothLeClass", "BluetoothAdapter not initialized");
			return;
		}
		gatt.disconnect();
		gatt.close();
		// With gatt cleared, later send calls fail with code 2 until the next connect.
		gatt = null;
		connectedAddress = null;
		connState = STA_DISCONNECTED;
	}

	@Override
	synchronized public void send(byte[] data) throws CommException {
		if (bluetoothAdapter == null || gatt == null) {
			AppLog.glw("BluetoothLeClass", "BluetoothAdapter not initialized");
			throw new CommException(2, "not connected");
		}
		int numbytes = 0; // how many bytes sent so far
		// Splits the data into ATT writes of at most 20 bytes. For example, 45 bytes go out as 20,
		// 20 and 5. The GATT takes one write at a time, so each waits for its callback within the
		// send timeout. Empty data sends nothing.
		while (numbytes < data.length) {
			byte[] buf; // buffer for storing the data from one ATT write
			int sendBytes; // length value of one single ATT write
			// The strict comparison keeps a final full chunk whole: with 40 bytes, the second pass
			// has 20 + 20, which is not below 40, so it sends the last 20 bytes as the remainder.
			if (numbytes + 20 < data.length)  // if more than one ATT write is needed
				sendBytes = 20;
			else
				// if only one ATT write is needed
				sendBytes = data.length - numbytes;
			buf = new byte[sendBytes];
			System.arraycopy(data, numbytes, buf, 0, sendBytes);
			writeCharacteristic.setValue(buf);
			// A fresh latch per chunk, made before the write starts, so the callback releases this
			// chunk's wait and not an earlier one.
			writeLatch = new CountDownLatch(1);
			boolean written;
			try {
				// Short-circuits: if the write cannot be queued there is no wait. A callback
				// status other than success also fails the chunk, and chunks already sent are not
				// undone.
				written = gatt.writeCharacteristic(writeCharacteristic)
						&& writeLatch.await(getSendTimeout(), TimeUnit.MILLISECONDS)
						&& writeStatus == BluetoothGatt.GATT_SUCCESS;
			} catch (InterruptedException e) {
				throw new CommException(2, "send await interrupted");
			}
			if (!written)
				throw new CommException(2, "write failed");
			numbytes += sendBytes;
		}
	}

	@Override
	synchronized public byte[] recv(int len) throws CommException {
		// A non-positive length returns an empty array at once without touching the buffer.
		if (len <= 0)
			return new byte[0];

		byte[] data = new byte[len];
		try {
			long timeout = d;
			// The deadline is fixed at entry, so the whole call is bounded, not each read.
			long start = System.currentTimeMillis();
			long end = start + timeout;

			// Reset here, so a cancelRecv made before this call has no effect on it.
			recvCancelled = false;
			int recved = 0;
			// Returns whatever has arrived when the deadline passes or a cancel is seen; for
			// example, asking for 10 bytes when 4 arrive in time returns those 4.
			while (recved < len && System.currentTimeMillis() < end) {
				if (recvCancelled) {
					AppLog.glw("BluetoothLeClass", "recv cancelled! currently recved " + recved);
					break; // just return whatever we have recved
				}

				// Locked on the buffer so this read cannot fall between the drain and the
				// write-back in onCharacteristicChanged.
				synchronized (recvBuffer) {
					recved += recvBuffer.read(data, recved, len - recved);
				}
				Thread.yield(); // if we reach here, we're waiting for more data; so we yield first
			}

			if (recved == 0) {
				AppLog.glw("BluetoothLeClass", "recv nothing");
			}

			byte[] ret = new byte[recved];
			System.arraycopy(data, 0, ret, 0, recved);
			return ret;
		} catch (Exception e) {
			// Any exception raised while reading is rethrown as CommException code 3 with its
			// message.
			e.printStackTrace();
			throw new CommException(3, e.getMessage());
		}
	}

	@Override
	synchronized public void reset() {
		// Before the first connect there is no buffer, and this does nothing.
		if (recvBuffer != null)
			recvBuffer.reset();

	}

	/**
	 * Not synchronized, so it can run while recv holds the lock; recv sees the volatile flag on
	 * its next pass and returns early.
	 */
	@Override
	public void cancelRecv() {
		recvCancelled = true;

	}

	/**
	 * Stores the type for the next connect and applies it at once if the characteristic is already
	 * resolved.
	 */
	@Override
	synchronized public void setBleWriteType(ICommBt.WriteType type) {

		switch (type) {
			case WRITE_TYPE_NO_RESPONSE:
				writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
				if (writeCharacteristic != null)
					writeCharacteristic.setWriteType(writeType);
				break;
			case WRITE_TYPE_DEFAULT:
				writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
				if (writeCharacteristic != null)
					writeCharacteristic.setWriteType(writeType);
				break;
		}
	}

	@Override
	synchronized public byte[] recvNonBlocking() throws CommException {

		// Does not wait; before the first connect there is no buffer, so an empty array is
		// returned.
		return recvBuffer != null ? recvBuffer.read() : new byte[0];
	}

	// bit 1: plain write supported, bit 2: write without response supported
	@Override
	public int getBleWriteTypeSupported() {
		// For example, properties 12 carry both flags and give 3, properties 8 give 1, and 0
		// before any connect gives 0.
		return 0
				| ((charProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ? 1 : 0)
				| ((charProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ? 2 : 0);
	}

}
