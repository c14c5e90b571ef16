/*
 * Holds recent quiz details, read from a JSON key of the same name.
 */
package com.tordevik.child.models.pojo.playground_home

data class Data(
    val recent_quiz_details: List<RecentQuizDetail>
)
