/*
 * Payload holding exactly one Student, reached through Response.data.
 */
package com.tordevik.child.models.pojo.avatars.avatar

data class Data(
    val student: Student
)
