/*
 * Gson-mapped answer to one doubt question, where text and image are optional.
 */
package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName

/**
 * The feedback property has no annotation, so it binds to the key feedback.
 */
class Answer (

    @SerializedName("answer_id")
    val answerId : String,
    @SerializedName("text_answered")
    val textAnswer : String?=null,
    @SerializedName("image_answered")
    val imageAnswer:String?=null,
    @SerializedName("star")
    val rating : Float,
    val feedback : String?
)
