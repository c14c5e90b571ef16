package com.tordevik.child.models.pojo.subjectprogress.mPojo

/**
 * Same fields as RecentTestX but not Serializable; the two are distinct types.
 */
data class RecentTest(

    val accuracy: Int,
    val date: String,
    val name: String
)
