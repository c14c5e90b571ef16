package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

/**
 * Holds one ProgressDetails; its SerializedName key differs from the property name.
 */
data class Data(
    @SerializedName("progress_details")
    val progressDetails: ProgressDetails
)
