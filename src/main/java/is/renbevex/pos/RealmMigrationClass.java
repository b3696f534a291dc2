package is.renbevex.pos;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Runs when the stored schema version is older than the configured one.
 */
public class RealmMigrationClass implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // During a migration, a DynamicRealm is exposed. A DynamicRealm is an untyped variant of a normal Realm, but
        // with the same object creation and query capabilities.
        // A DynamicRealm uses Strings instead of Class references because the Classes might not even exist or have been
        // renamed.

        // Access the Realm schema in order to create, modify or delete classes and their fields.
        RealmSchema schema = realm.getSchema();

        // Migrate from version 0: add primary key to PaymentTransaction
        if (oldVersion == 0) {

            // Add primary key to PaymentTransaction
            RealmObjectSchema paymentTransactionSchema = schema.get("PaymentTransaction");
            // The null check lets this step pass on files that never had the class. Existing rows
            // must already have distinct uuid values, or adding the key fails.
            if (paymentTransactionSchema != null) {
                paymentTransactionSchema.addPrimaryKey("uuid");
            }

        }

    }
}
