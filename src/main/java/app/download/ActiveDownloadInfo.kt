package app.download

import k9.j_2

/**
 * Equality and hashing cover both fields, including the observer.
 */
data class ActiveDownloadInfo(
    val fetchObserver: j_2,
    val includeAddedDownloads: Boolean,
)
