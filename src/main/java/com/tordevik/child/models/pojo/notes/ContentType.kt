package com.tordevik.child.models.pojo.notes

import com.google.gson.annotations.SerializedName as c_2

/**
 * Two ContentType values are equal only when both id and type match.
 */
data class ContentType (
    @c_2("id")
    val id:String,
    @c_2("type")
    val type: String
)
