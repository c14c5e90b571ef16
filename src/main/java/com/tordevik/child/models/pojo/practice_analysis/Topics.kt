package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName

/**
 * Both SerializedName keys, including the space and spelling, must stay exactly as written.
 */
data class Topics(
    @SerializedName("Probabilty topic")
    val probabiltyTopic: Int,
    @SerializedName("Stats")
    val stats: Int
)
