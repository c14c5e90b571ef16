/*
 * Outer reply for checked homeworks; without @SerializedName, Gson matches JSON keys by property
 * name.
 */
package com.tordevik.child.models.pojo.checkedHomeworks

data class CheckedHomeworks(
    val response: Response,
    val status: String
)
