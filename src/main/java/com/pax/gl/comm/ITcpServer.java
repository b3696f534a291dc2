package com.pax.gl.comm;

import java.net.Socket;
import java.util.List;

/**
 * TCP server whose lifecycle, incoming connections and failures are reported through IListener.
 */
public interface ITcpServer {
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
		 * the server is successfully started. called before {@link #onPeerConnected(IComm, Socket)} and {@link #onServerShuttingDown()}.
		 * 
		 * if a socket is not assigned to a network interface successfully when start(), the ip address list here
		 * will be a subset of your local machine ip addresses (may be empty). this server socket always bind the wildcard address.
		 * the first address in the list should be 127.0.0.1 if the server is running on Pax terminal.
		 * 
		 * @param ipAddrs server ip address list
		 * @param port which port server listening
		 */
		public void onServerStarted(List<String> ipAddrs, int port);
		
		/**
		 * a client is successfully connected. the instance of this method always runs in a sub
		 * thread except the UI thread.
		 * @param comm the client connection interface
		 */
		public void onPeerConnected(IComm comm, Socket clientSocket);
		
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
		 * Reports a failure of start or shutdown, described by one ServerError value. The address
		 * list in onServerStarted can be partial or empty, so a client should not rely on it
		 * alone.
		 */
		public void onError(ServerError error);
	}
}
