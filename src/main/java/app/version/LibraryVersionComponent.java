/*
 * Builds a space-separated "name/version" summary of libraries, exposed as a Firebase component of
 * type Versioned. createComponent depends on the set of VersionInfo in the container. Its factory
 * passes that set and the shared VersionRegistry to the constructor, which formats the set once.
 * getVersion appends the registry's entries on each call.
 */
package app.version;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements Versioned {
    private final VersionRegistry registry;
    private final String ownVersions;

    LibraryVersionComponent(Set versions, VersionRegistry registry) {
        ownVersions = buildVersionString(versions);
        this.registry = registry;
    }

    public static com.google.firebase.components.Component createComponent() {
        return com.google.firebase.components.Component.builder(Versioned.class)
                .add(Dependency.setOf(VersionInfo.class))
                .factory(container -> createInstance(container))
                .build();
    }

    @Override
    public String getVersion() {
        if (registry.getInfos().isEmpty()) {
            return ownVersions;
        } else {
            // Registry entries follow after one space, e.g. own "a/1.0" plus registry "c/3.0" give
            // "a/1.0 c/3.0".
            return ownVersions + ' ' + buildVersionString(registry.getInfos());
        }
    }

    private static Versioned createInstance(com.google.firebase.components.ComponentContainer container) {

        return new LibraryVersionComponent(container.setOf(VersionInfo.class), VersionRegistry.getInstance());
    }

    /**
     * Example: infos a/1.0 and b/2.0 give "a/1.0 b/2.0", in the set's iteration order; an empty
     * set gives an empty string.
     */
    private static String buildVersionString(Set versions) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = versions.iterator();
        while (iterator.hasNext()) {
            VersionInfo info = (VersionInfo) iterator.next();
            builder.append(info.getLibraryName())
                    .append('/')
                    .append(info.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

}
