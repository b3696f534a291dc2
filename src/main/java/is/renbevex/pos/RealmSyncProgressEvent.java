/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package is.renbevex.pos;

public class RealmSyncProgressEvent {
}
