/*
 * Student with a nested Avatar; userName comes from the JSON key user_name.
 */
package com.tordevik.child.models.pojo.avatars.avatar

import com.google.gson.annotations.SerializedName

data class Student(
    val avatar: Avatar,
    val id: String,
    val name: String,
    @SerializedName("user_name")
    val userName: String
)
