/*
 * Gson model of a practice set, mapping the JSON key "id" to practiseId and holding its questions.
 */
package com.tordevik.child.models.pojo.practise

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    /**
     * Stays an empty string, not null, when no id has been set.
     */
    @Expose
    @SerializedName("id")
    var practiseId: String = ""

    @Expose
    @SerializedName("questions")
    var questions: List<Question>? = null
}
