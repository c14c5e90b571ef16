/*
 * Quiz totals, rank and win streak; Serializable for Java serialization.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

data class Quiz(

    val no_of_quiz_played: Int,
    val no_of_quiz_won: Int,
    val rank: Int,
    val total_score: Int,
    val win_streak: Int

):Serializable
