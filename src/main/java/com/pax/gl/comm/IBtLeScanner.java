package com.pax.gl.comm;

/**
 * Scans for Bluetooth low energy devices and reports each one found through a listener.
 */
public interface IBtLeScanner {
	/**
	 * start scan bluetooth low energy devices. the scan result will be
	 * posted to the listener callback <code>onDiscovered</code>
	 * 
	 * @param listener the listener callback
	 * @param scanPeriod in seconds
	 */
	public void start(IBtLeScannerListener listener, int scanPeriod);
	
	/**
	 * stop scan bluetooth low energy devices
	 */
	public void stop();
	
	public static interface IBtLeScannerListener {
		public void onDiscovered(IBtLeDevice device);
		/**
		 * Called when the scan ends, after any onDiscovered calls.
		 */
		public void onFinished();
	}
	
	/**
	 * Holds a discovered device's name and identifier; both are settable.
	 */
	public static interface IBtLeDevice {
		public String getName();
		public void setName(String name);
		public String getIdentifier();
		public void setIdentifier(String identifier);
	}
}
