/*
 * Realm transaction that writes the notification from a NotificationEvent to the database,
 * inserting it or updating the stored object with the same primary key.
 */
package is.renbevex.pos;

import io.realm.ImportFlag;
import io.realm.Realm;

import javax.annotation.ParametersAreNonnullByDefault;

class MainActivity$26 implements Realm.Transaction {
    final MainActivity activity;
    final NotificationEvent val$event;

    MainActivity$26(MainActivity activity, NotificationEvent notificationEvent) {
        this.activity = activity;
        this.val$event = notificationEvent;
    }

    @ParametersAreNonnullByDefault
    public void execute(Realm realmTransaction) {
        // CHECK_SAME_VALUES_BEFORE_SET makes Realm skip fields whose stored values already match,
        // so unchanged fields raise no change notifications.
        realmTransaction.copyToRealmOrUpdate(this.val$event.getNotification(), ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    }
}
