/*
 * Helpers that turn a library name and version into Firebase components providing VersionInfo.
 * create wraps a fixed pair as a ready-made instance. createWithExtractor contributes to the
 * VersionInfo set and reads the version only when the container builds it, using the container's
 * Context.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Dependency;

public abstract class VersionComponents {

    public static com.google.firebase.components.Component create(String libraryName, String version) {
        return com.google.firebase.components.Component.of(VersionInfo.create(libraryName, version), VersionInfo.class);
    }

    public static com.google.firebase.components.Component createWithExtractor(String libraryName, VersionExtractor versionExtractor) {
        return com.google.firebase.components.Component.intoSetBuilder(VersionInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> buildInfo(libraryName, versionExtractor, container))
                .build();
    }

    private static VersionInfo buildInfo(String libraryName, VersionExtractor extractor, com.google.firebase.components.ComponentContainer container) {
        // The Context comes from the container, which requires it through Dependency.required(Context.class).
        Context context = (Context) container.get(Context.class);
        return VersionInfo.create(libraryName, extractor.extract(context));
    }

    /**
     * Receives the container's Context, typed as Object, and returns the version text for the
     * library.
     */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
