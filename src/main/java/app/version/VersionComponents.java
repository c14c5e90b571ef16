package app.version;

import android.content.Context;

import d7.r_2;

public abstract class VersionComponents {

    /**
     * Use this when the version is a constant known in advance.
     */
    public static d7.c_2 create(String libraryName, String version) {
        return d7.c_2.l(VersionInfo.create(libraryName, version), VersionInfo.class);
    }

    /**
     * The version is computed from the Context by the extractor only when the container builds the
     * component.
     */
    public static d7.c_2 createWithExtractor(String libraryName, VersionExtractor versionExtractor) {
        return d7.c_2.m(VersionInfo.class)
                .b(r_2.l(Context.class))
                .f(container -> buildInfo(libraryName, versionExtractor, container))
                .d();
    }

    private static VersionInfo buildInfo(String libraryName, VersionExtractor extractor, d7.d_2 container) {
        // The Context comes from the container, which requires it through r_2.l(Context.class).
        Context context = (Context) container.a(Context.class);
        return VersionInfo.create(libraryName, extractor.extract(context));
    }

    public interface VersionExtractor {
        String extract(Object context);
    }
}
