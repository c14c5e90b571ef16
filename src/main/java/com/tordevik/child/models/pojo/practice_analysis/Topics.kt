package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both c_2 keys, including the space and spelling, must stay exactly as written.
 */
data class Topics(
    @c_2("Probabilty topic")
    val probabiltyTopic: Int,
    @c_2("Stats")
    val stats: Int
)
