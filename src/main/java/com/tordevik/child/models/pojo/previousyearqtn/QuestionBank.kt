/*
 * Gson model for one previous-year question, holding its answer text, optional question and answer
 * images, mark, question type and the years it was asked.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class QuestionBank(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("asked_years")
    val askedYear: List<AskedYear>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image_answer")
    val imageAnswer: String?,
    @SerializedName("image_question")
    val imageQuestion: String?,
    @SerializedName("mark")
    val mark: String,
    @SerializedName("question")
    val question: String,
    @SerializedName("question_type")
    val questionType: QuestionType,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("uploaded_by")
    val uploadedBy: String
) {
    /**
     * Mutable flag declared outside the primary constructor, so equals, hashCode, copy and
     * toString ignore it; it starts false.
     */
    var expanded = false
}
