/*
 * Declares one callback method that hands a received message string to its implementer.
 */
package is.renbevex.pos;

interface MessageCallback {
    void callbackMessageReceiver(String message);
}
