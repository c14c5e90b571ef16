/*
 * Delete reply body: status code and description as strings, plus the empty Data.
 */
package com.tordevik.child.models.pojo.mynotes.notebook_delete_response

import com.google.gson.annotations.SerializedName

/**
 * Each annotation pins its JSON key, so renaming a property leaves the key it maps to unchanged.
 */
data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
