/*
 * Single topic string, listed for each recording under the important_topics key.
 */
package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName

data class ImportantTopic(
    @SerializedName("topic")
    val topic: String
)
