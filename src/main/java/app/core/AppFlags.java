/*
 * Two process-wide boolean flags, both false at start, held in static fields so every caller of
 * the instance reads and writes the same values.
 */
package app.core;

public final class AppFlags {
    private static boolean firstLaunch;
    public static final AppFlags instance = new AppFlags();
    private static boolean syncInProgress;

    private AppFlags() {
    }

    public final boolean getSyncInProgress() {
        return syncInProgress;
    }

    public final boolean getFirstLaunch() {
        return firstLaunch;
    }

    public final void setSyncInProgress(boolean value) {
        syncInProgress = value;
    }

    public final void setFirstLaunch(boolean value) {
        firstLaunch = value;
    }
}
