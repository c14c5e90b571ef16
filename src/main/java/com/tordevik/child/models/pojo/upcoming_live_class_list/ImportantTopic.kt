/*
 * Wraps one topic string from a record's important_topics JSON array.
 */
package com.tordevik.child.models.pojo.upcoming_live_class_list

import com.google.gson.annotations.SerializedName

data class ImportantTopic(
    @SerializedName("topic")
    val topic: String
)
