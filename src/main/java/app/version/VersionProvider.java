package app.version;

public abstract class VersionProvider {

    public static String getVersion() {
        try {
            return ta.f_2.f.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }

}
