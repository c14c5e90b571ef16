package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName as c_2

/**
 * myQuestionList is a read-only List, so it cannot be changed through this type.
 */
data class Data (

    @c_2("last_page")
    val lastPage : Int,
    @c_2("my_question_list")
    val myQuestionList : List<MyQuestion>
)
