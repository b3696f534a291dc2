/*
 * An empty marker event that carries no data; only its type is significant.
 */
package is.renbevex.pos;

public class PayByPayLinkEvent {
}
