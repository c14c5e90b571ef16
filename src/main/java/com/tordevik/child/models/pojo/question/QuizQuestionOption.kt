/*
 * Maps one answer option: its id, its text and whether it is correct.
 */
package com.tordevik.child.models.pojo.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuizQuestionOption {

    @Expose
    @SerializedName("id")
    var optionId: String? = null
        private set

    @Expose
    @SerializedName("option")
    var option: String? = null

    /**
     * Defaults to false when is_correct is missing from the JSON.
     */
    @Expose
    @SerializedName("is_correct")
    var truthValue: Boolean = false


}
