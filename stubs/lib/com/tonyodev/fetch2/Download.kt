// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

/** The state of one enqueued [Request], as handed to [FetchListener] callbacks. */
interface Download {
    val id: Int
    val url: String
    val file: String
    val status: Status
    val error: Error
    val downloaded: Long
    /** Expected size in bytes, or -1 while unknown. */
    val total: Long
    /** Percent done, or -1 while the size is unknown. */
    val progress: Int
    val priority: Priority
    val networkType: NetworkType
    val headers: Map<String, String>
    /** The request this download was enqueued with. */
    val request: Request
}
