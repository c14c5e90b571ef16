/*
 * Maps one quiz question with its answer options; Gson writes fields reflectively, so vals and
 * private setters still receive JSON values.
 */
package com.tordevik.child.models.pojo.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Question {

    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * Gson overwrites this val when the key is present; the empty default holds otherwise.
     */
    @SerializedName("medium_id")
    val mediumId: String = ""

    @SerializedName("merge_id")
    val mergeId: String = ""

    @SerializedName("correct_option_id")
    var correctOptionId: String? = null
        private set

    @Expose
    @SerializedName("question")
    var question: String? = null

    @Expose
    @SerializedName("test_and_practise_options")
    var quizQuestionOption: List<QuizQuestionOption>? = null

}
