/*
 * Immutable holder for one Notification reference given at construction.
 */
package is.renbevex.pos;

public class NotificationEvent {


    private final Notification mNotification;

    public NotificationEvent(Notification notification) {
        this.mNotification = notification;
    }

    public Notification getNotification () {
        return mNotification;
    }

}
