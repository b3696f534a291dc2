/*
 * Serial connection over USB on Android. connect finds a device with vendor id 0x11CA, probes it
 * as a CDC ACM serial device, takes the first port, obtains USB permission if needed and opens the
 * port with the configured line settings. write and read then move bytes through _port, and
 * disconnect closes it. Each operation records its outcome with setError, and connect and
 * disconnect set status 1 or 0. The permission step blocks the calling thread on _permitSemaphore
 * until a broadcast receiver, running on its own handler thread, releases it when the system
 * answers.
 */
package com.solralio.platform.connection;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.solralio.payment_sdk.PaymentSdk;
import com.solralio.platform.LogLevel;
import com.solralio.platform.connection.ble.StateObject;
import com.solralio.platform.logger.Logger;
import com.solralio.platform.usbserial.driver.CdcAcmSerialDriver;
import com.solralio.platform.usbserial.driver.ProbeTable;
import com.solralio.platform.usbserial.driver.UsbSerialDriver;
import com.solralio.platform.usbserial.driver.UsbSerialPort;
import com.solralio.platform.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class USBConnection extends AndroidConnection<UsbDevice> {

	/**
	 * The same action string is used for the permission PendingIntent and for the receiver's
	 * IntentFilter, which is what routes the system's answer to UsbReceiver.
	 */
	private static final String ACTION_USB_PERMISSION = "com.solralio.platform.connection.USB_PERMISSION";
	protected ConnectionError _error;
	protected UsbSerialPort _port;
	// Released when the USB permission response arrives
	Semaphore _permitSemaphore = new Semaphore(0);

	
	/**
	 * Line settings default to 115200 baud, 8 data bits, parity 0 and 1 stop bit.
	 * parseConnectionParams overrides them before each open, and they keep their values across
	 * connect calls.
	 */
	private int _baudRate = 115200;
	private int _dataBits = 8;
	private int _parity = 0;
	private int _stopBits = 1;

    private PendingIntent _permissionIntent;

	/**
	 * Upper bound for a single port write; write sends a larger array in pieces of this size.
	 */
	protected static final int BUFSIZ = 4096;
	/**
	 * A {@link BroadcastReceiver} to receive the USB permission response.
	 */
	protected class UsbReceiver extends BroadcastReceiver {


		/**
		 * Releases the semaphore on every permission answer, granted or denied, so connect wakes
		 * in either case. The grant itself is checked afterwards through UsbManager.hasPermission,
		 * not through the extra read here, and the device extra is not used.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			USBConnection that = USBConnection.this;
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {

				synchronized (this) {
					UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true)) {
						if (that.getDevice() != null) {
							Logger.log(LogLevel.LOG_DEBUG,"Success permission given for device " + that.getDevice());
						}
					} else {
						Logger.log(LogLevel.LOG_ERROR, "Permission denied for device " + that.getDevice());
					}
					that._permitSemaphore.release();
				}
			}
		}
	};


	public USBConnection() {

	}

	public USBConnection(long cppPointer) {
		super(cppPointer);
	}

	@Override
	public void discover(Context context,
			Callback<UsbDevice> callback) {
		super.discover(context, callback);
	}

	@Override
	public void selectDevice(UsbDevice device) {
	}
	@Override
	public void cancelDiscovery() {

	}
	/**
	 * Reports true unconditionally.
	 */
	@Override
	public boolean isActive(Context context) {
		return true;
	}

	/**
	 * Validate that 'type' is passed in connection parameters.
	 * 
	 * @param connectionParameters
	 *            to connect to.
	 * @return true if parameters are valid, false if something is missing.
	 */
	public boolean validateConnectionParams(
			HashMap<String, String> connectionParameters) 
	{
		// Only the presence of "type" is checked; its value is not inspected.
		Logger.log(LogLevel.LOG_TRACE, "UsbConnection.validateConnectionParams()");
		String type = connectionParameters.get("type");
		if (null == type) {
			Logger.log(LogLevel.LOG_ERROR, "Not valid connection parameters.");
			setError(ConnectionError.CE_INVALID_PARAMETER);
			return false;
		}
		Logger.log(LogLevel.LOG_INFO, "Usb connection parameters are valid.");
		setError(ConnectionError.CE_SUCCESS);
		return true;
	}

	protected UsbManager _usbManager;
	/**
	 * Keys are parsed in the order BaudRate, StopBits, Parity, DataBits. An unparsable value
	 * throws, and the throw is caught silently, so that key and every later one keep their
	 * previous values. For example, StopBits="x" leaves stop bits, parity and data bits unchanged.
	 */
	private void parseConnectionParams(HashMap<String, String> params) {
		try {
			if (params.containsKey("BaudRate")) {
				_baudRate = Integer.parseInt(params.get("BaudRate"));
			}
			
			if (params.containsKey("StopBits")) {
				_stopBits = Integer.parseInt(params.get("StopBits"));
			}
			
			if (params.containsKey("Parity")) {
				_parity = Integer.parseInt(params.get("Parity"));
			}
			
			if (params.containsKey("DataBits")) {
				_dataBits = Integer.parseInt(params.get("DataBits"));
			}
			
		} catch (Exception e) {
			
		}
	}
	
	public boolean connect(
			HashMap<String, String> connectionParameters,
			int timeout) {
		Logger.log(LogLevel.LOG_TRACE, "UsbConnection.connect()");
		
		parseConnectionParams(connectionParameters);
		
		String deviceId = connectionParameters.get("device");
		UsbSerialDriver driver = null;
		_port = null ;
		boolean retVal = false;

		_usbManager = (UsbManager) PaymentSdk.getContext().getSystemService(Context.USB_SERVICE);
		if ( null!= _usbManager )
		{
			
			ProbeTable customTable = new ProbeTable();
			int deviceProductId = -1;

		    // Find the first Solralio device
		    HashMap<String, UsbDevice> deviceList = _usbManager.getDeviceList();
		    
		    Iterator<String> deviceIterator = deviceList.keySet().iterator();    

			// Picks the first 0x11CA device in the HashMap's iteration order. That order is not
			// defined, so with several such devices the chosen one can vary.
			while (deviceIterator.hasNext()) {
				String deviceKey = deviceIterator.next();
		        UsbDevice device = deviceList.get(deviceKey);
		        if (device.getVendorId() == 0x11CA)
		        {
		        	deviceProductId = (device.getProductId());
		        	break;
		        }
		    } 
			
			if(deviceProductId == -1)
			{
				Logger.log(LogLevel.LOG_ERROR, "No device Solralio device found.");					
				setError(ConnectionError.CE_DEVICE_NOT_FOUND);
				return false;
			}
				
			
		    // Registers the found product id so the prober treats that vendor and product pair as
		    // a CDC ACM device.
		    customTable.addProduct(0x11CA, deviceProductId, CdcAcmSerialDriver.class);
	
			UsbSerialProber customProber = new UsbSerialProber(customTable);
	
			List<UsbSerialDriver> availableDrivers = customProber.findAllDrivers(_usbManager);
			Logger.log(LogLevel.LOG_DEBUG, "Find drivers " + availableDrivers.toString());
			// Open a connection to the first available driver.
			List<UsbSerialPort> allports = new ArrayList<UsbSerialPort>();
			for(UsbSerialDriver adriver : availableDrivers)
			{
				allports.addAll(adriver.getPorts());
			}
	
			if (!allports.isEmpty()) {
				// Ports are concatenated in driver order, so this is the first port of the first
				// driver that has any.
				_port = allports.get(0);
				Logger.log(LogLevel.LOG_DEBUG, "Find port " + _port.toString());
			} else {
				Logger.log(LogLevel.LOG_ERROR, "No port");
				// There is no connection error here
			}
		}
		else
		{
			Logger.log(LogLevel.LOG_ERROR, "usbManager not initialized.");	
		}
		
		// _port is still null here when the manager is missing or no port was found; both cases
		// end in the CE_DEVICE_NOT_FOUND branch below.
		if(null != _port)
		{
			driver = _port.getDriver();
			
			setDevice(driver.getDevice());
	        if (!_usbManager.hasPermission(getDevice())) {
	        	
	        	// The receiver will handle the permission response
				
				UsbReceiver usbPermissionReceiver = new UsbReceiver();
				
				
	            _permissionIntent = PendingIntent.getBroadcast(PaymentSdk.getContext(), 0, new Intent(ACTION_USB_PERMISSION), 0);

	        	IntentFilter usbFilter = new IntentFilter(ACTION_USB_PERMISSION);

	        	// A new HandlerThread is started for each permission request.
	        	HandlerThread handlerThread = new HandlerThread("USBPermissionThread");
	        	handlerThread.start();
	        	Looper looper = handlerThread.getLooper();
	        	Handler handler = new Handler(looper);
				
				// The receiver runs on the handler thread so it is not blocked by the wait below
				PaymentSdk.getContext().registerReceiver(usbPermissionReceiver, usbFilter,null,handler);
				// A non-positive timeout becomes 1,000,000 ms (about 16.7 minutes) rather than an
				// unbounded wait.
				if (timeout <= 0) {
					timeout = 1000000;
				}
				
				_usbManager.requestPermission(this.getDevice(), _permissionIntent);

		    	try {
		    		// On timeout the method unregisters the receiver and returns with CE_TIMEOUT.
		    		// On interrupt, execution falls through to the unregister call and the
		    		// permission recheck.
		    		if (!this._permitSemaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS)) {
						Logger.log(LogLevel.LOG_ERROR, "usbManager request Permission timeout.");
						setError(ConnectionError.CE_TIMEOUT);
		    			PaymentSdk.getContext().unregisterReceiver(usbPermissionReceiver);			
						return false;
		    		}
				} catch (InterruptedException e) {
					Logger.log(LogLevel.LOG_ERROR, "usbManager request Permission exeption. " + e.getMessage());
					e.printStackTrace();
				}

				PaymentSdk.getContext().unregisterReceiver(usbPermissionReceiver);			
				
            }
	        
	        // The answer comes from the manager, so a denied or interrupted request ends here with
	        // CE_DEVICE_NOT_FOUND.
	        if (!_usbManager.hasPermission(getDevice())) {
	        	Logger.log(LogLevel.LOG_ERROR, "Permission not granted for USB device.");					
	        	setError(ConnectionError.CE_DEVICE_NOT_FOUND);
	        	
				return false;
	        }
	        
			retVal = openConnection();
			
			String driverClassName = driver.getClass().getSimpleName();

			Logger.log(LogLevel.LOG_TRACE, "device.getVendorId()" + getDevice().getVendorId());
			Logger.log(LogLevel.LOG_TRACE, "device.getProductId()" + getDevice().getProductId());

			Logger.log(LogLevel.LOG_TRACE, "driverClassName   " + driverClassName);
		}
		else
		{
			Logger.log(LogLevel.LOG_ERROR, "Port is NULL.");
			setError(ConnectionError.CE_DEVICE_NOT_FOUND);
	        				
		}
	

		// When opening fails, openConnection has already set CE_DEVICE_NOT_FOUND, and the status
		// is left unchanged.
		if(retVal)
		{
			setError(ConnectionError.CE_SUCCESS);	
			setStatus(1); // connected
		}
		return retVal;
	}
	
	/**
	 * Needs _usbManager, _port and the device, all set by connect. On IOException the port is
	 * closed, any close error is ignored, _port becomes null and CE_DEVICE_NOT_FOUND is set.
	 */
	public boolean openConnection() {
		
		
		try {
			UsbDeviceConnection connection = _usbManager.openDevice(this.getDevice());

			Logger.log(LogLevel.LOG_TRACE, "Opening port ..");
			_port.open(connection);

			Logger.log(LogLevel.LOG_TRACE, "Setting port params ..");
			_port.setParameters(
					_baudRate, 
					_dataBits, 
					_stopBits, 
					_parity);
		} catch (IOException e) {
			
			Logger.log(LogLevel.LOG_TRACE, " Error opening device and connection: " + e.getMessage());
			try {
				_port.close();
			} catch (IOException e2) {
				
			}
			_port = null;
			setError(ConnectionError.CE_DEVICE_NOT_FOUND);
            
			return false;

		}
		
		return true;
	}
	
	/**
	 * The error is reset to CE_SUCCESS first, so only an IOException from close leaves CE_IO_FAIL;
	 * an interrupt during the one-second sleep keeps success. Without a port, the method only sets
	 * status 0.
	 */
	public void disconnect() {
		Logger.log(LogLevel.LOG_TRACE, "UsbConnection.disconnect()");
		
		setError(ConnectionError.CE_SUCCESS);
		
		if (null != _port) {
			
			try {
				_port.close();
				Thread.sleep(1000);
			} catch (IOException e) {
				setError(ConnectionError.CE_IO_FAIL);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			_port = null;
		}
		
		setStatus(0); // disconnected
	}

	public int write(byte[] byteStream) {
		Logger.log(LogLevel.LOG_TRACE, "UsbConnection.write()");
		
		// For example, 10000 bytes go out as 4096, 4096 and 1808. Each piece is at most BUFSIZ, so
		// the recursive call takes the single-write path. If the second piece writes only 3000
		// bytes, the result is 7096 and the last piece is not sent.
		if (byteStream.length > BUFSIZ) {
			// A larger array is written in BUFSIZ pieces, stopping at the first short or failed one.
			int total = 0;
			for (int offset = 0; offset < byteStream.length; offset += BUFSIZ) {
				int end = Math.min(offset + BUFSIZ, byteStream.length);
				int written = write(java.util.Arrays.copyOfRange(byteStream, offset, end));
				total += written;
				if (written < end - offset) {
					break;
				}
			}
			return total;
		}
		// An array of at most BUFSIZ bytes fits this buffer, and the position after put is its
		// byte count. An empty array leaves buff null, so the call returns 0 with CE_IO_FAIL.
		ByteBuffer inBuff = ByteBuffer.allocate(BUFSIZ);
		
		inBuff.put(byteStream);
		
		byte[] buff = null;
		
		int bytesCount = 0;
		
		try
		{
			synchronized (byteStream)
			{
				bytesCount = inBuff.position();
				if(bytesCount > 0)
				{
					buff = new byte[bytesCount];
					inBuff.rewind();
					inBuff.get(buff, 0, bytesCount);
					inBuff.clear();
				}
				
			}
			if (null != buff)
			{
				// Returns the port's own count, which can be less than buff.length; the chunking
				// loop above compares this count to decide whether to stop.
				bytesCount = _port.write(buff, 0);
				
				setError(ConnectionError.CE_SUCCESS);
				Logger.log(LogLevel.LOG_TRACE, "Written data bytesCount = " + bytesCount);
				
				return bytesCount;
			}
			
		} catch (IOException e)
		{
			Logger.log(LogLevel.LOG_TRACE, "writing data failed with exception " + e.getMessage());		
		}

		setError(ConnectionError.CE_IO_FAIL);
		return 0;
	}

	/**
	 * Returns the number of bytes read with CE_SUCCESS. A -1 from the port is treated as a
	 * timeout: CE_TIMEOUT and 0 are returned. A result of 0 and an IOException both give
	 * CE_IO_FAIL and 0, so callers must read the error to tell these cases apart.
	 */
	public int read(byte[] buffer, int byteTimeout) {
		Logger.log(LogLevel.LOG_TRACE, "UsbConnection.read()");
		
		try
		{
			int bytesRead = _port.read(buffer,byteTimeout);
			
			Logger.log(LogLevel.LOG_TRACE, "Read data bytesCount, bytesRead = " + bytesRead);
			
			if(-1 != bytesRead)
			{
				if(bytesRead > 0)
				{
					setError(ConnectionError.CE_SUCCESS);
					String readStr = StateObject.bytesToHex(buffer, bytesRead);
					Logger.log(LogLevel.LOG_DEBUG, "Read: " + readStr);
					return bytesRead;
				}
			}
			else
			{
				// timeout reached
				setError(ConnectionError.CE_TIMEOUT);
				Logger.log(LogLevel.LOG_ERROR, "Timeout waiting for data on UsbConnection port.");
				return 0;
			}
			
		} catch (IOException e)
		{
			Logger.log(LogLevel.LOG_TRACE, "reading data failed with exception " + e.getMessage());		
		}
		
		setError(ConnectionError.CE_IO_FAIL);
		return 0;
	}

}
