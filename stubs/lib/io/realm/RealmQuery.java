// Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot run off a device:
// an in-memory store with only the members the app calls.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Equality conditions on named fields, read by reflection when the query runs; all must hold. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        // Fails here, as Realm does, when the model has no such field.
        Realm.findField(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /** All matches, oldest first. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(run(Integer.MAX_VALUE));
    }

    /** The oldest match, or null. */
    public E findFirst() {
        List<E> found = run(1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run(Integer.MAX_VALUE).size();
    }

    private List<E> run(int limit) {
        List<E> matches = new ArrayList<>();
        for (E candidate : realm.snapshotOf(clazz)) {
            if (matches.size() >= limit) {
                break;
            }
            boolean ok = true;
            for (int i = 0; i < fields.size() && ok; i++) {
                ok = Realm.valuesEqual(Realm.readField(candidate, fields.get(i)), values.get(i));
            }
            if (ok) {
                matches.add(candidate);
            }
        }
        return matches;
    }
}
