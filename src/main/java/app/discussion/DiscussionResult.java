/*
 * Holds the outcome of one video-discussion fetch. Each constructor sets exactly one of data or
 * error and leaves the other null, and with no setters that state never changes afterward.
 */
package app.discussion;

import kotlin.jvm.internal.Intrinsics;

import com.tordevik.child.models.pojo.discussions.Discussions;

public final class DiscussionResult {

    private Throwable error;

    private Discussions data;

    public final Throwable getError() {
        return this.error;
    }

    public final Discussions getData() {
        return this.data;
    }

    public DiscussionResult(Discussions posts) {
        Intrinsics.checkNotNullParameter(posts, "posts");
        this.data = posts;
        this.error = null;
    }

    public DiscussionResult(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        this.error = error;
        this.data = null;
    }
}
