// Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot run off a device:
// an in-memory store with only the members the app calls.
package io.realm;

/** Marks a class whose instances the in-memory {@link Realm} can store. */
public interface RealmModel {
}
