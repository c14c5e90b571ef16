package com.tordevik.child.models.pojo.video

import com.google.gson.annotations.SerializedName

/**
 * The generated equals compares only feedbackRequired, so equal instances share a hash.
 */
data class Data(
    @SerializedName("feedback_required")
    val feedbackRequired: Boolean
) {
    // Hash is 1 for true and 0 for false
    override fun hashCode(): Int = if (feedbackRequired) 1 else 0
}
