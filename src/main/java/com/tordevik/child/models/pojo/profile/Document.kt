/*
 * Gson model for one document entry, keeping its status, document type id and type as strings.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

data class Document (
    @SerializedName("status")
    val status: String,
    @SerializedName("document_type_id")
    val documentTypeId: String,
    @SerializedName("type")
    val type: String
)
