package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class Response {

    /**
     * Both are read-only vals with no c_2 annotation, unlike data below.
     */
    val statusCode = ""
    val statusDescription = ""

    @a_2
    @c_2("data")
    var data: Data? = null

}
