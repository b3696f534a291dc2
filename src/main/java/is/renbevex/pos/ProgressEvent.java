package is.renbevex.pos;

/**
 *  Defines events sent through event bus to show or update the progress modal
 */
public class ProgressEvent {
    /**
     * Text to be displayed in the modal
     */
    private final String message;

    /**
     * Can the modal be dismissed if dismissable == true
     */
    private final boolean dismissable;

    public ProgressEvent(String message, boolean dismissable) {
        this.message = message;
        this.dismissable = dismissable;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDismissable() {
        return dismissable;
    }
}
