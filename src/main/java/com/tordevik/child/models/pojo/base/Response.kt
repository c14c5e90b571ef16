package com.tordevik.child.models.pojo.base

import Z7.a_2
import Z7.c_2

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
