package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The type Base pojo.
 */
class BasePojo {

    /**
     * Both fields are nullable and start null; callers must check before use.
     */
    @a_2
    @c_2("response")
    var response: Response? = null

    @a_2
    @c_2("status")
    var status: String? = null


}
