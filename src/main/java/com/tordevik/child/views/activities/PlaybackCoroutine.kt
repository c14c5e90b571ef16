package com.tordevik.child.views.activities

import app.bookmark.Bookmark2

/**
 * Coroutine body that hands [bookmark] to [activity].
 */
private class PlaybackCoroutine(
    private val activity: VideoPlayActivity,
    private val bookmark: Bookmark2
) {
    /**
     * Passes the bookmark captured at construction to submitBookmark and keeps no other state.
     */
    operator fun invoke() {
        activity.submitBookmark(bookmark)
    }
}
