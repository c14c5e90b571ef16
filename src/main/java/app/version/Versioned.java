package app.version;

/**
 * A component that reports the versions of the libraries it knows about.
 */
public interface Versioned {
    String getVersion();
}
