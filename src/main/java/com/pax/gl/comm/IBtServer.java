package com.pax.gl.comm;

import android.bluetooth.BluetoothSocket;

/**
 * Bluetooth server whose lifecycle, incoming connections and failures are reported through
 * IListener.
 */
public interface IBtServer {
	public void start();
	public void shutdown();
	
	public static interface IListener {
		/**
		 * Reasons passed to onError; ERROR_IS_RUNNING and ERROR_IS_SHUTTING_DOWN mark start or
		 * shutdown calls made in the wrong state.
		 */
		public enum ServerError {
			/**
			 * parameters error, such as null pointer or file not exist
			 */
			ERROR_PARAM,
			
			/**
			 * cannot create a server socket
			 */
			ERROR_LISTENING,
			
			/**
			 * shutdown is already called
			 */
			ERROR_IS_SHUTTING_DOWN,
			
			/**
			 * the server is already running
			 */
			ERROR_IS_RUNNING,
			
			/**
			 * unexpected error
			 */
			ERROR_OTHER
		}
		
		/**
		 * the server is successfully started. called before {@link #onPeerConnected(IComm, BluetoothSocket)} and {@link #onServerShuttingDown()}.
		 */
		public void onServerStarted();
		
		/**
		 * a client is successfully connected. the instance of this method always runs in a sub
		 * thread except the UI thread.
		 * @param comm the client connection interface
		 */
		public void onPeerConnected(IComm comm, BluetoothSocket clientSocket);
		
		/**
		 * the server is in shutting down, your app should do some processing here, such as
		 * disconnect the connected clients. If {@link #shutdown()} is called right after {@link #start()}
		 * and the shut down is really occurred, {@link #onServerShuttingDown()} will be called but
		 * <code>onServerStarted</code> will not be called
		 */
		public void onServerShuttingDown();
		
		/**
		 * the server is shutdown
		 */
		public void onServerStopped();
		
		/**
		 * Reports a failure of start or shutdown, described by one ServerError value.
		 */
		public void onError(ServerError error);
	}
}
