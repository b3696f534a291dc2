/*
 * Collects the IP addresses of the machine's network interfaces that are up and not loopback, each
 * mapped to its network prefix length, and logs each step through Logger. The native pointer given
 * to the constructor is only stored; getLocalIpAddresses does not read it.
 */
package com.solralio.platform.connection;

import com.solralio.platform.LogLevel;
import com.solralio.platform.logger.Logger;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public class LocalNetworkInterface {
	/**
	 * Handle passed in by the constructor; nothing in this class reads it.
	 */
	private long mCppPointer;

	public LocalNetworkInterface(long cppPointer) {
		mCppPointer = cppPointer;
	}

	public HashMap<String, Short> getLocalIpAddresses() {
		HashMap<String, Short> localIpAddresses = new HashMap<String, Short>();
		Enumeration<NetworkInterface> networkInterfaces = null;
		
		Logger.log(LogLevel.LOG_DEBUG, "LocalNetworkInterface getting network interfaces.");
		
		try {
			networkInterfaces = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			Logger.log(LogLevel.LOG_WARN, "LocalNetworkInterface Unable to retrieve network interfaces. " + e.getMessage());
			networkInterfaces = null;
		}
		
		if (null != networkInterfaces) {
			NetworkInterface networkInterface = null;
			while (networkInterfaces.hasMoreElements()) {
				boolean isUp = false;
				boolean isNotLoopbackAdapter = false;
				
				networkInterface = networkInterfaces.nextElement();
				
				Logger.log(LogLevel.LOG_DEBUG, "LocalNetworkInterface checking interface " + networkInterface.getDisplayName());
				
				try {
					isNotLoopbackAdapter = !networkInterface.isLoopback();
					// isUp is only queried for non-loopback interfaces; if either call throws,
					// isNotLoopbackAdapter is forced false, so the interface is skipped whatever
					// isUp holds.
					isUp = isNotLoopbackAdapter && networkInterface.isUp();
				} catch (SocketException e) {
					Logger.log(LogLevel.LOG_WARN, "LocalNetworkInterface Cannot check loopback or up. " + e.getMessage());
					isNotLoopbackAdapter = false;
				}

				if (isNotLoopbackAdapter && isUp) {
					Logger.log(LogLevel.LOG_DEBUG, "LocalNetworkInterface found valid interface");
					List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
					for(InterfaceAddress interfaceAddress : interfaceAddresses) {
						String strAddress = interfaceAddress.getAddress().getHostAddress();
						
						// Certain addresses may contain a "%n" scope suffix at the end.
						// Strip it off
						int idx = strAddress.indexOf('%');
						if (idx != -1) {
							// For example "fe80::1%wlan0" becomes "fe80::1", so the same
							// link-local address on two interfaces collapses into one map entry.
							strAddress = strAddress.substring(0, idx);
						}
						localIpAddresses.put(strAddress, interfaceAddress.getNetworkPrefixLength());						
					}					
				}
			}
		}
		
		if (localIpAddresses.isEmpty()) {
			Logger.log(LogLevel.LOG_WARN, "LocalNetworkInterface Did not find any addresses.");
		}
		
		return localIpAddresses;		
	}
}
