/*
 * Accuracy, name and date of one test, with the date as text.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

data class RecentTestX(
    val accuracy: Int,
    val date: String,
    val name: String
):Serializable
