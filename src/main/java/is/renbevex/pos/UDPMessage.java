/*
 * Wire form of a tagged message, written as "tag epoch message" separated by spaces, with an
 * optional source address. One constructor parses that text; the others build a message directly
 * and default the epoch to the current time in seconds. toString writes the same layout back out.
 */
package is.renbevex.pos;

import java.net.InetAddress;

public class UDPMessage {
	private String tag;
	private String message;
	private long epoch = 0;
	private InetAddress ip;

	public UDPMessage(String data) throws IllegalArgumentException {
		this(data, (InetAddress) null);
	}

	public UDPMessage(String data, InetAddress ip) throws IllegalArgumentException {
		// "PING 1700 hello world" gives tag PING, epoch 1700 and message "hello world"; fewer than
		// three tokens throws, and an epoch that is not numeric or too big for an int throws
		// NumberFormatException, itself an IllegalArgumentException.
		String[] tokens = data.split(" ");
		if (tokens.length < 3)
			throw new IllegalArgumentException();
		tag = tokens[0];
		epoch = Integer.parseInt(tokens[1]);
		this.ip = ip;
		String msg = "";
		// Re-joins the remaining tokens with single spaces; the substring then drops the trailing
		// space added after the last token.
		for (int i = 2; i < tokens.length; ++i)
			msg = msg.concat(tokens[i] + " ");
		message = msg.substring(0, msg.length() - 1);
	}

	public UDPMessage(String tag, String message) {
		this(tag, message, null);
	}

	public UDPMessage(String tag, String message, InetAddress ip) {
		this(tag, message, ip, System.currentTimeMillis() / 1000L);
	}

	public UDPMessage(String tag, String message, InetAddress ip, long epochTime) {
		this.tag = tag;
		this.message = message;
		this.epoch = epochTime;
		this.ip = ip;
	}

	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	public long getEpochTime() {
		return epoch;
	}

	public InetAddress getSrcIp() {
		return ip;
	}

	@Override
	public String toString() {
		return tag + " " + epoch + " " + message;
	}
}
