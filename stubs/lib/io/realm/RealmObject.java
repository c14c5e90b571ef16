// Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot run off a device:
// an in-memory store with only the members the app calls.
package io.realm;

/** Base class of the app's stored models. */
public abstract class RealmObject implements RealmModel {
}
