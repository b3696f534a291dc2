package com.pax.gl.comm;

/**
 * Scans for classic Bluetooth devices and reports each one found through a listener.
 */
public interface IBtScanner {
	/**
	 * start scan bluetooth devices. the scan result will be
	 * posted to the listener callback <code>onDiscovered</code>
	 * 
	 * @param listener the listener callback
	 * @param scanPeriod in seconds
	 */
	public void start(IBtScannerListener listener, int scanPeriod);
	
	/**
	 * stop scan bluetooth devices
	 */
	public void stop();
	
	public static interface IBtScannerListener {
		public void onDiscovered(IBtDevice device);
		/**
		 * Called when the scan ends, after any onDiscovered calls.
		 */
		public void onFinished();
	}
	
	/**
	 * Holds a discovered device's name and identifier; both are settable.
	 */
	public static interface IBtDevice {
		public String getName();
		public void setName(String name);
		public String getIdentifier();
		public void setIdentifier(String identifier);
	}
}
