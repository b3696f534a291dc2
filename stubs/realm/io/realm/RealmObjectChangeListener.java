// Stand-in for Realm's RealmObjectChangeListener: told of each change to one object, with its change set.
package io.realm;

import javax.annotation.Nullable;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, @Nullable ObjectChangeSet changeSet);
}
