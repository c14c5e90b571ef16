// Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot run off a device:
// an in-memory store with only the members the app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One handle on a process-wide in-memory store. Objects are kept as the instances handed in (no
 * copies, nothing on disk). Writes must happen inside a transaction; one transaction runs at a
 * time across threads, and cancelTransaction (or a throwing executeTransaction) restores the
 * store as it was when the transaction began.
 */
public class Realm implements Closeable {

    /** Body of {@link #executeTransaction(Transaction)}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Object STORE_LOCK = new Object();
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private Map<Class<?>, List<Object>> snapshot;
    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    /** Accepted for compatibility; the in-memory store needs no set-up, so getDefaultInstance works without it. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("This Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        synchronized (STORE_LOCK) {
            snapshot = copyOf(STORE);
        }
        inTransaction = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (STORE_LOCK) {
            STORE.clear();
            STORE.putAll(snapshot);
        }
        endTransaction();
    }

    /** Runs the body in a transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Removes every stored object of this class (or a subclass). */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (STORE_LOCK) {
            STORE.keySet().removeIf(clazz::isAssignableFrom);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (STORE_LOCK) {
            STORE.clear();
        }
    }

    /** Stores the object; a second object with an equal {@link PrimaryKey} value is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        store(object, false);
        return object;
    }

    /** The stored objects are plain instances, so the object itself stays usable after close. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return object;
    }

    /** Stores the object, replacing a stored one with an equal {@link PrimaryKey} value. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store(object, true);
        return object;
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    private void store(Object object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKeyOf(object.getClass());
        synchronized (STORE_LOCK) {
            List<Object> list = STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (key != null) {
                Object keyValue = read(object, key);
                for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                    Object stored = it.next();
                    if (stored != object && valuesEqual(read(stored, key), keyValue)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
                        }
                        it.remove();
                    }
                }
            }
            if (!list.contains(object)) {
                list.add(object);
            }
        }
    }

    /** Objects of this class (or a subclass), in insertion order per stored class. */
    @SuppressWarnings("unchecked")
    <E> List<E> snapshotOf(Class<E> clazz) {
        checkOpen();
        List<E> result = new ArrayList<>();
        synchronized (STORE_LOCK) {
            for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
                if (clazz.isAssignableFrom(entry.getKey())) {
                    for (Object o : entry.getValue()) {
                        result.add((E) o);
                    }
                }
            }
        }
        return result;
    }

    static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + clazz.getSimpleName());
    }

    static Object readField(Object object, String name) {
        return read(object, findField(object.getClass(), name));
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality, with whole numbers of different boxed types compared by value. */
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number
                && !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Field primaryKeyOf(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Map<Class<?>, List<Object>> copyOf(Map<Class<?>, List<Object>> source) {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : source.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    private void endTransaction() {
        snapshot = null;
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
