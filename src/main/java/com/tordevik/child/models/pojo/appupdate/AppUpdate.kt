/*
 * Top-level wrapper: Response holds Data, which holds the ApkVersion flags.
 */
package com.tordevik.child.models.pojo.appupdate

data class AppUpdate(
    val response: Response,
    val status: String
)
