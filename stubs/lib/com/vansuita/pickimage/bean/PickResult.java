// Stand-in for PickImage (com.github.jrvansuita:PickImage), which no registry here serves: only the members the app calls.
package com.vansuita.pickimage.bean;

import android.net.Uri;

/** Outcome of a pick: the local file path of the picked image, or the error that stopped it. */
public class PickResult {
    private final String path;
    private final Uri uri;
    private final Exception error;

    public PickResult(String path, Uri uri, Exception error) {
        this.path = path;
        this.uri = uri;
        this.error = error;
    }

    /** Null when the pick succeeded. */
    public Exception getError() {
        return error;
    }

    /** Absolute path of a private copy of the picked image, or null after an error. */
    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
