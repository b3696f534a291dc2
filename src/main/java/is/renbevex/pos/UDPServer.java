/*
 * Echo server for UDPClient: on port 9876 it receives each datagram and sends its text back
 * upper-cased to the sender's address and port, looping forever.
 */
package is.renbevex.pos;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class UDPServer {
	public static void main(String args[]) throws Exception {
		DatagramSocket serverSocket = new DatagramSocket(9876);
		// Datagrams longer than 1024 bytes are truncated to fit this buffer.
		byte[] receiveData = new byte[1024];
		byte[] sendData = new byte[1024];
		while (true) {
			DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
			serverSocket.receive(receivePacket);
			String sentence = new String(receivePacket.getData());
			System.out.println("RECEIVED: " + sentence);
			InetAddress ipAddr = receivePacket.getAddress();
			// The reply goes to the sender's own source port, which is where UDPClient waits for
			// it.
			int port = receivePacket.getPort();
			sendData = sentence.toUpperCase().getBytes();
			DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, ipAddr, port);
			serverSocket.send(sendPacket);
		}
	}
}
