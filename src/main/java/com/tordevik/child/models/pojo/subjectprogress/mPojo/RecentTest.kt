package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

/**
 * Same fields as RecentTestX; the two are distinct types.
 */
data class RecentTest(

    val accuracy: Int,
    val date: String,
    val name: String
) : Serializable
