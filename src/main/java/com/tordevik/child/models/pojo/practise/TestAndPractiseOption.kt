package com.tordevik.child.models.pojo.practise

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of one answer choice; isCorrect has no default, so Kotlin callers must pass it, and
 * Gson leaves it false when is_correct is absent.
 */
class TestAndPractiseOption(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("option")
    var textOption: String? = null,

    @Expose
    @SerializedName("is_correct")
    var isCorrect: Boolean
)
