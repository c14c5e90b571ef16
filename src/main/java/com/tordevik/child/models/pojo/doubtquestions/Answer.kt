package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not a data class, so equality is by reference. Feedback has no default and must be passed.
 */
class Answer (

    @c_2("answer_id")
    val answerId : String,
    @c_2("text_answered")
    val textAnswer : String?=null,
    @c_2("image_answered")
    val imageAnswer:String?=null,
    @c_2("star")
    val rating : Float,
    val feedback : String?
)
