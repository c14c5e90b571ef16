package app.version;

public abstract class VersionProvider {

    /**
     * Returns the Kotlin runtime version as text, or null when Kotlin is absent.
     */
    public static String getVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }

}
