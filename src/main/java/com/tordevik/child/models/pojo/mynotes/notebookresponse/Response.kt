/*
 * Notebook reply body: statusCode and statusDescription strings plus Data with the notebook id.
 */
package com.tordevik.child.models.pojo.mynotes.notebookresponse

import com.google.gson.annotations.SerializedName

/**
 * Each annotation fixes its JSON key, so renaming a property leaves the key it maps to unchanged.
 */
data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
