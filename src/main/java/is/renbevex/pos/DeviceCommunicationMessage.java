package is.renbevex.pos;

/**
 * Immutable message text stamped with its creation time in epoch milliseconds.
 */
public class DeviceCommunicationMessage
{
    public DeviceCommunicationMessage(String message)
    {
        Message = message;
        Timestamp = System.currentTimeMillis();
    }

    public final String Message;
    public final long Timestamp;
}
