/*
 * Immutable value pairing a type string with a message string.
 */
package is.renbevex.pos;

public class ToastyMessageEvent {
	public final String type;
	public final String message;

	public ToastyMessageEvent(String type, String message) {
		this.type = type;
		this.message = message;
	}
}
