/*
 * Pairs a question type with an integer percent and a nullable image string.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class Skill(
    val image: String?,
    val percent: Int,
    val question_type: String
)
