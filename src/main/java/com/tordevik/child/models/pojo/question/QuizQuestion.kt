/*
 * Wraps the list of questions under the JSON key question, null if absent.
 */
package com.tordevik.child.models.pojo.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuizQuestion {

    @Expose
    @SerializedName("question")
    var question: List<Question>? = null

}
