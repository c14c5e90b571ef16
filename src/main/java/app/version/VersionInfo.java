/*
 * An immutable value pairing a library name with a version string, built only through create. The
 * constructor rejects null for either field, so equals, hashCode and toString can use both without
 * null checks. Two instances are equal exactly when both strings are equal.
 */
package app.version;

/**
 * A library name with its version, as registered in the component container.
 */
public final class VersionInfo {
    private final String libraryName;
    private final String version;

    private VersionInfo(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    /**
     * Package-private factory: code outside app.version cannot build instances.
     */
    static VersionInfo create(String libraryName, String version) {
        return new VersionInfo(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VersionInfo)) {
            return false;
        }
        VersionInfo that = (VersionInfo) other;
        return libraryName.equals(that.libraryName) && version.equals(that.version);
    }

    @Override
    public int hashCode() {
        // Combines both strings so that equal pairs always give equal hashes, as equals requires;
        // swapping name and version usually changes the hash.
        return libraryName.hashCode() * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "VersionInfo{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
