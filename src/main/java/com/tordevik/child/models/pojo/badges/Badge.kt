/*
 * Describes one badge; Gson reads JSON keys display_name and unlocked into displayName and
 * isUnLocked, while unlocked_message keeps its key as the field name.
 */
package com.tordevik.child.models.pojo.badges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Badge(
    val description: String,
    val difficulty: Int,
    @SerializedName("display_name")
    val displayName: String,
    val id: String,
    val image: String,
    val points: Int,
    val unlocked_message: String,
    @SerializedName("unlocked")
    val isUnLocked: Boolean,
): Serializable
