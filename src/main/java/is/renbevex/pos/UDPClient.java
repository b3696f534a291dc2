/*
 * Sends one text datagram and hands the single reply, together with the responder's address, to a
 * callback. Broadcast is enabled on the socket, so the target may be a broadcast address, and the
 * first reply from any host is the one used.
 */
package is.renbevex.pos;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class UDPClient {
	interface OnMessageReceived {
		void messageReceived(String message, String calleeIP);
	}

	/**
	 * Sends one datagram to UDPServer's port 9876 and waits for one reply, with a 10 s timeout that throws
	 * SocketTimeoutException.
	 */
	public static void main(OnMessageReceived onMessageReceived, String message, InetAddress ip) throws Exception {
		DatagramSocket clientSocket = new DatagramSocket();
		clientSocket.setBroadcast(true);
		clientSocket.setSoTimeout(10000);
		byte[] sendData = new byte[message.getBytes().length];
		// The reply buffer is as long as the outgoing message, so a longer reply is cut to that
		// many bytes.
		byte[] receiveData = new byte[message.getBytes().length];

		// UDPServer listens on 9876.
		int portNumber = 9876;
		sendData = message.getBytes();

		DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, ip, portNumber);
		clientSocket.send(sendPacket);

		DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
		clientSocket.receive(receivePacket);

		// getData returns the whole buffer, so a shorter reply leaves trailing zero bytes in the
		// string; bytes are decoded with the platform charset.
		String receivedData = new String(receivePacket.getData());
		onMessageReceived.messageReceived(receivedData, receivePacket.getAddress().getHostAddress());
		clientSocket.close();
	}
}
