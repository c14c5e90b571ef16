/*
 * One entry in a student activity list, deserialized by Gson.
 */
package com.tordevik.child.models.pojo.studentactivity

import com.google.gson.annotations.SerializedName

data class Activities(
    @SerializedName("description")
    val description: String,
    @SerializedName("time_no")
    val elapse: String,
    @SerializedName("time_string")
    val timeString: String,
    @SerializedName("avatar_url")
    val image: String? = null ,
    @SerializedName("user_name")
    val username: String
)
