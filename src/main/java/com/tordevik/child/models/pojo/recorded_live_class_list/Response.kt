package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName as c_2

/**
 * Shares its simple name with quizsubjects.Response, so check imports where both packages are
 * used.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
