/*
 * Gson model of an unlocked level, tied to its chapter through the chapter_id JSON key.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

const val UNLOCKED_ID = 0

data class UnlockedLevel(
    @SerializedName("chapter_id") val chapterId: String,
    val id: String ,
    val level: Int
)
