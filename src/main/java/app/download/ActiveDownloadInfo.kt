/*
 * Pairs a Fetch observer of Boolean values with an added-downloads inclusion flag.
 */
package app.download

import com.tonyodev.fetch2core.FetchObserver

data class ActiveDownloadInfo(
    val fetchObserver: FetchObserver<Boolean>,
    val includeAddedDownloads: Boolean,
)
