/*
 * Process-wide singleton holding extra VersionInfo entries that LibraryVersionComponent appends to
 * its own version string.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {

    private final Set registeredInfos = new HashSet();
    private static volatile VersionRegistry INSTANCE;

    VersionRegistry() {
    }

    /**
     * The volatile field lets callers skip the lock once the instance exists; the second check
     * inside the lock stops two threads from each creating one.
     */
    public static VersionRegistry getInstance() {
        VersionRegistry localInstance = INSTANCE;

        if (localInstance == null) {
            synchronized (VersionRegistry.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    INSTANCE = new VersionRegistry();
                }
            }
        }

        return INSTANCE;
    }

    Set getInfos() {
        synchronized(registeredInfos) {
            // Callers get a read-only view of the set.
            return Collections.unmodifiableSet(registeredInfos);
        }
    }
}
