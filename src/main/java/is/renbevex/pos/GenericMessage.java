/*
 * Holds a message title and body in public fields with getters.
 */
package is.renbevex.pos;

public class GenericMessage {
    public String Title;
    public String Message;

    public String getMessage() {
        return Message;
    }

    public String getTitle() {
        return Title;
    }

}
