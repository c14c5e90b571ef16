/*
 * Gson model that holds the student_profile object inside a response's data field.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("student_profile")
    val studentProfile: ProfileData
)
