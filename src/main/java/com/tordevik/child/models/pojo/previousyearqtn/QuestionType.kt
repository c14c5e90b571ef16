/*
 * Gson model for a question type, holding an id and a label.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class QuestionType(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
) {
    /**
     * Returns the trimmed label, so anything that prints this object shows no surrounding
     * whitespace.
     */
    override fun toString(): String {
        return type.trim()
    }
}
