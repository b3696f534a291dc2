/*
 * Runs one timed Bluetooth LE scan at a time through a shared instance and reports each named
 * device once. start builds the scan callback, then checks LE support, the adapter and that
 * Bluetooth is on; if any check fails it calls onFinished at once. Otherwise a short-lived thread
 * calls scan(true), which schedules the timed stop and starts the scan. The delayed stop, or stop,
 * ends the scan, reports onFinished and calls clear, which empties the list and frees scanThread
 * for the next start.
 */
package com.pax.gl.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import com.pax.gl.AppLog;
import com.pax.gl.comm.IBtLeScanner;

import java.util.ArrayList;

class BleScanner implements IBtLeScanner {

	private static BleScanner instance;
	private BluetoothAdapter bluetoothAdapter;
	private Context context;
	private Runnable stopRunnable;
	private BluetoothAdapter.LeScanCallback leScanCallback;
	private IBtLeScanner.IBtLeScannerListener listener;
	private ArrayList<BleDevice> foundDevices;
	/**
	 * Stays set after its thread has started the scan and until clear runs, which is why a second
	 * start is ignored while a scan is active.
	 */
	private Thread scanThread;
	private long scanDurationSec;
	/**
	 * Created without a Looper argument, so it binds to the thread that first calls getInstance;
	 * discovery reports and the timed stop run there.
	 */
	private Handler mHandler = new Handler();

	private BleScanner() {

	}

	/**
	 * Must be set before start, which uses it for the feature check and the manager lookup.
	 */
	public final void setContext(Context context) {
		this.context = context;
	}

	public synchronized static BleScanner getInstance() {
		if (instance == null)
			instance = new BleScanner();

		return instance;

	}

	@Override
	public synchronized void start(final IBtLeScanner.IBtLeScannerListener scanListener, int durationSec) {
		if (scanThread != null) {
			AppLog.glw("BluetoothLeScan", "Scanning is already in progress, ignore current operation!");
			return;
		}
		AppLog.gld("BluetoothLeScan", "start scanning...");
		foundDevices = new ArrayList<>();
		scanDurationSec = durationSec;
		listener = scanListener;
		leScanCallback = new BluetoothAdapter.LeScanCallback() {

			@Override
			public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
				// Unnamed devices are skipped without being recorded, so a later result that
				// carries a name still gets reported.
				if (device.getName() == null || device.getName().isEmpty()) {
					AppLog
							.glw("BluetoothLeScan", "scanned device " + device.getAddress() + " with empty name (" + device.getName()
									+ "), ignore it, may report later!");
					return;
				}
				// Duplicates are found by address.
				for (IBtLeDevice scannedDevice : foundDevices) {
					if (scannedDevice.getIdentifier().equals(device.getAddress())) {
						AppLog.glw("BluetoothLeScan", device.getName() + "  " + device.getAddress() + " already scanned! ignore it");
						return;
					}
				}
				final BleDevice bleDevice = new BleDevice();
				bleDevice.setIdentifier(device.getAddress());
				bleDevice.setName(device.getName());
				foundDevices.add(bleDevice);
				if (scanListener != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							scanListener.onDiscovered(bleDevice);
						}
					});
				}
			}
		};
		if (!BleComm.isBleSupported(context)) {
			AppLog.gle("BluetoothLeScan", "the system not support ble");
			scanListener.onFinished();
			return;
		}
		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			scanListener.onFinished();
			return;
		}

		if (!bluetoothAdapter.isEnabled()) {
			AppLog.gle("BluetoothLeScan", "please enable bt firstly!");
			scanListener.onFinished();
			return;
		}
		scanThread = new Thread(new Runnable() {
			@Override
			public void run() {
				scan(true);
			}
		});
		scanThread.start();
	}

	@Override
	public synchronized void stop() {
		// Acts only once start has obtained an adapter. It calls onFinished directly on the
		// caller's thread, and removing the pending stop keeps that stop from firing a second
		// onFinished.
		if (bluetoothAdapter != null) {
			scan(false);
			bluetoothAdapter.cancelDiscovery();
			clear();
		}

	}
	private void scan(final boolean enable) {
		if (enable) {
			stopRunnable = new Runnable() {
				@Override
				public void run() {
					bluetoothAdapter.stopLeScan(leScanCallback);
					listener.onFinished();
					clear();
				}
			};
			// The duration is in seconds, so 10 schedules the stop 10000 ms later on the handler's
			// thread.
			mHandler.postDelayed(stopRunnable, scanDurationSec * 1000);
			bluetoothAdapter.startLeScan(leScanCallback);


		} else {
			bluetoothAdapter.stopLeScan(leScanCallback);
			mHandler.removeCallbacks(stopRunnable);
			listener.onFinished();
			clear();

		}

	}
	private void clear() {
		if (foundDevices != null)
			foundDevices.clear();
		if (scanThread != null)
			scanThread = null;

	}

	private class BleDevice implements IBtLeDevice {

		private String identifier;

		private String name;

		public BleDevice() {

		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setName(String name) {
			this.name = name;
		}

		@Override
		public String getIdentifier() {
			return identifier;
		}

		@Override
		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
	}

}
