/*
 * An activity list plus the integer the server sends as "last_page".
 */
package com.tordevik.child.models.pojo.studentactivity

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("activities")
    val activities: List<Activities>,
    @SerializedName("last_page")
    val lastPage: Int
)
