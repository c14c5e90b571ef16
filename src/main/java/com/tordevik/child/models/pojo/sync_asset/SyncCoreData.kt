/*
 * Root object of the sync reply: a Response plus a separate status string.
 */
package com.tordevik.child.models.pojo.sync_asset

data class SyncCoreData(
    val response: Response,
    val status: String
)
