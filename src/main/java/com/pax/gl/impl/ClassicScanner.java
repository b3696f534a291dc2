/*
 * Runs one timed classic Bluetooth discovery at a time through a shared instance and reports each
 * named, non-LE-only device once. start registers a receiver for found-device and
 * discovery-finished broadcasts. It then starts a worker thread that begins discovery and polls
 * every 10 ms until the deadline passes, a stop is requested or Bluetooth is turned off. The
 * receiver restarts discovery whenever it ends with more than a second left, so one scan can span
 * several discovery rounds. On exit the worker unregisters the receiver, calls stop, frees
 * scanThread and posts onFinished through the handler.
 */
package com.pax.gl.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.pax.gl.AppLog;
import com.pax.gl.comm.IBtScanner;

import java.util.ArrayList;

class ClassicScanner implements IBtScanner {

	private static final String TAG = "i";
	private BluetoothAdapter bluetoothAdapter;
	private static ClassicScanner instance;
	private Context context;
	private Thread scanThread;
	private ArrayList<ClassicDevice> foundDevices;
	private long scanDurationSec;
	IBtScannerListener listener;
	/**
	 * Bound to the Looper of the thread that first calls getInstance; onDiscovered and onFinished
	 * are posted there.
	 */
	private Handler handler = new Handler();
	/**
	 * Volatile because stop sets it from other threads while the worker polls it.
	 */
	private volatile boolean stopRequested;
	/**
	 * Written by the worker and read by the receiver to decide whether another discovery round
	 * still fits.
	 */
	private long scanEndTime;

	private ClassicScanner() {

	}

	/**
	 * Must be set before start, which registers the receiver on this context; the worker later
	 * unregisters it there.
	 */
	public final void setContext(Context context) {
		this.context = context;
	}

	public synchronized static ClassicScanner getInstance() {
		if (instance == null)
			instance = new ClassicScanner();

		return instance;

	}

	@Override
	public synchronized void start(final IBtScanner.IBtScannerListener scanListener, final int durationSec) {
		if (scanThread != null) {
			AppLog.glw(TAG, "Scanning is already in progress, ignore current operation!");
			return;
		}
		AppLog.gld(TAG, "start scanning...");
		foundDevices = new ArrayList<>();
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// With Bluetooth off, no receiver is registered and no thread starts, but onFinished is
		// still posted so the caller hears back.
		if (!bluetoothAdapter.isEnabled()) {
			AppLog.gle(TAG, "please enable bt firstly!");
			if (scanListener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						scanListener.onFinished();
					}
				});
			}
			return;
		}
		// The same receiver is registered for both actions, and the single unregister call in the
		// worker removes both registrations.
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		context.registerReceiver(discoveryReceiver, filter);
		IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		context.registerReceiver(discoveryReceiver, filter2);

		scanThread = new Thread(new Runnable() {

			@Override
			public void run() {
				if (bluetoothAdapter.isDiscovering()) {
					bluetoothAdapter.cancelDiscovery();
				}
				bluetoothAdapter.startDiscovery(); //使本地蓝牙适配器开始发现远程设备

				stopRequested = false;
				// Set once, so restarts from the receiver do not extend the scan; a duration of 10
				// ends the loop 10000 ms after this point.
				scanEndTime = System.currentTimeMillis() + (scanDurationSec * 1000);
				// The loop holds no lock, so stop can run meanwhile, and its flag is seen within
				// about 10 ms.
				while (!stopRequested) {
					if (System.currentTimeMillis() >= scanEndTime) {
						break;
					}
					SystemClock.sleep(10L);

					if (!bluetoothAdapter.isEnabled()) {
						AppLog.glw(TAG, "bt adapter disabled, quit scanning!");
						break;
					}
				}
				AppLog.gld(TAG, "unregisterReceiver...");
				try {
					context.unregisterReceiver(discoveryReceiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Clears the found list and cancels any ongoing discovery before scanThread is
				// freed for the next start.
				stop();
				scanThread = null;
				if (listener != null) {
					handler.post(new Runnable() {
										 @Override
										 public void run() {
											 listener.onFinished();
										 }
									 });
				}
			}
		});
		// Set after the thread is built but before it starts, so both the worker and the receiver
		// see these values.
		this.listener = scanListener;
		this.scanDurationSec = durationSec;
		scanThread.start();


	}

	/**
	 * Also called by the worker when it ends and by the receiver when discovery finishes late; it
	 * only asks the worker to stop and does not wait for it.
	 */
	@Override
	public synchronized void stop() {
		if (foundDevices != null)
			foundDevices.clear();
		if (bluetoothAdapter != null) {
			bluetoothAdapter.cancelDiscovery();
		}
		if (scanThread != null) {
			stopRequested = true;
		}

	}

	private class ClassicDevice implements IBtScanner.IBtDevice {

		private String name;

		private String identifier;

		public ClassicDevice(String name, String identifier) {
			this.name = name;
			this.identifier = identifier;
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

	private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Unnamed devices are skipped without being recorded, so a later broadcast with a
				// name still reports them.
				if (device.getName() == null || device.getName().isEmpty()) {
					AppLog.glw(TAG, "scanned device " + device.getAddress() + " with empty name (" + device.getName()
							+ "), ignore it, may report later!");
					return;
				}
				// On older platforms the type filter is skipped, and every named device goes on to
				// the duplicate check.
				int currentapiVersion = Build.VERSION.SDK_INT;
				AppLog.glw(TAG, "currentapiVersion=" + currentapiVersion);
				if (currentapiVersion >= 18) { //android 4.3以上才有此方法
					// LE-only and unknown types are dropped, while classic and dual-mode devices
					// pass.
					int type = device.getType();
					//DEVICE_TYPE_CLASSIC 1
					//DEVICE_TYPE_DUAL 3
					//DEVICE_TYPE_LE 2
					if (type == BluetoothDevice.DEVICE_TYPE_LE) {
						AppLog.glw(TAG, "Is BLE, name: " + device.getName() + " mac: " + device.getAddress()+" ignore it");
						return;
					} else if (type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
						AppLog.glw(TAG, "Is Classic, name: " + device.getName() + " mac: " + device.getAddress() );
					} else if (type == BluetoothDevice.DEVICE_TYPE_DUAL) {
						AppLog.glw(TAG, "Is Dual, name: " + device.getName() + " mac: " + device.getAddress() );
					} else {
						AppLog.glw(TAG, "Unknow type");
						return;
					}
				}
				// Duplicates are found by address.
				for (IBtDevice scannedDevice : foundDevices) {
					if (scannedDevice.getIdentifier().equals(device.getAddress())) {
						AppLog.glw(TAG, device.getName() + "  " + device.getAddress() + " already scanned! ignore it");
						return;
					}
				}
				final ClassicDevice newDevice = new ClassicDevice(device.getName(), device.getAddress());
				foundDevices.add(newDevice);
				if (listener != null) {
					handler.post(new Runnable() {
									 @Override
									 public void run() {
										 listener.onDiscovered(newDevice);
									 }
								 });
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				// For example, 5000 ms left restarts discovery, while 800 ms left or a pending
				// stop request calls stop and so ends the worker loop.
				long timeLeft = scanEndTime - System.currentTimeMillis();
				AppLog.gld(TAG, "ACTION_DISCOVERY_FINISHED, time left " + timeLeft);
				if (timeLeft > 1 * 1000 && !stopRequested) {
					if (bluetoothAdapter != null) {
						AppLog.gld(TAG, "restart scanning");
						bluetoothAdapter.startDiscovery();
					} else {
						AppLog.gle(TAG, "should NOT happen!");
						stop();
					}
				} else {
					AppLog.gld(TAG, "stop scan");
					stop();
				}
			}

		}

	};

}
