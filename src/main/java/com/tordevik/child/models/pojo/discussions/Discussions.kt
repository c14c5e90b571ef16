/*
 * Top-level discussions result: a status string and a Response wrapping the paged discussion Data.
 */
package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName

data class Discussions(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String)
