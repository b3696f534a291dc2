/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package is.renbevex.pos;

public class EventBusSubscriberExceptionHandler {

}
