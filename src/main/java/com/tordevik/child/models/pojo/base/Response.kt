package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response {

    /**
     * Both are read-only vals with no SerializedName annotation, unlike data below.
     */
    val statusCode = ""
    val statusDescription = ""

    @Expose
    @SerializedName("data")
    var data: Data? = null

}
