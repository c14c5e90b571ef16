package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one ProgressDetails; its c_2 key differs from the property name.
 */
data class Data(
    @c_2("progress_details")
    val progressDetails: ProgressDetails
)
