/*
 * An empty event type; posting it carries no data beyond its class.
 */
package is.renbevex.pos;

public class OrdersListRefreshEvent {
}
