/*
 * Holds the friend progress list read from the JSON "progress" array.
 */
package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("progress")
    val progress: List<Progres>
)
