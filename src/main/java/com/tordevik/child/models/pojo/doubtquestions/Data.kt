/*
 * One page of questions parsed by Gson, plus the last page number for paging.
 */
package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName

data class Data (

    @SerializedName("last_page")
    val lastPage : Int,
    @SerializedName("my_question_list")
    val myQuestionList : List<MyQuestion>
)
