package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Java serialization needs every property type to be serializable, and all four here are Strings.
 */
data class User(
    @c_2("avatar")
    val avatar: String,
    @c_2("id")
    val id: String,
    @c_2("user_name")
    val username: String,
    @c_2("name")
    val name: String): Serializable
