/*
 * One topic name, read from the JSON key topic, and Java-serializable.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImportantTopic(
    @SerializedName("topic")
    val topicName: String
): Serializable
