/*
 * Gson fills these user details, mapping the JSON key user_name to username; being Serializable, a
 * User can be written with Java object serialization.
 */
package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("user_name")
    val username: String,
    @SerializedName("name")
    val name: String): Serializable
