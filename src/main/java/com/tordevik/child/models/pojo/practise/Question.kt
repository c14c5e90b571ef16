/*
 * Gson model of one practice question, mapping the JSON key "question" to textQuestion.
 */
package com.tordevik.child.models.pojo.practise

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Question {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("question")
    var textQuestion: String? = null

    @Expose
    @SerializedName("solution")
    var solution: String? = null

    /**
     * Holds the answer choices, each carrying its own isCorrect flag, and stays null when the key
     * is absent.
     */
    @Expose
    @SerializedName("test_and_practise_options")
    var testAndPractiseOptions: List<TestAndPractiseOption>? = null
}
