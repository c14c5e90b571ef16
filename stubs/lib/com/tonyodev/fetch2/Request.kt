// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import java.io.Serializable

/** Download [url] into the file at path [file]. The id is derived from both, so the same pair always has the same id. */
open class Request(val url: String, val file: String) : Serializable {

    val id: Int = (url.hashCode() * 31) + file.hashCode()

    var priority: Priority = Priority.NORMAL

    var networkType: NetworkType = NetworkType.ALL

    private val headerMap = LinkedHashMap<String, String>()

    val headers: Map<String, String>
        get() = headerMap

    /** Sends this header with the download request. */
    fun addHeader(key: String, value: String) {
        headerMap[key] = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request) return false
        return id == other.id && url == other.url && file == other.file && priority == other.priority &&
            networkType == other.networkType && headerMap == other.headerMap
    }

    override fun hashCode(): Int = id

    override fun toString(): String = "Request(id=$id, url='$url', file='$file')"
}
