/*
 * The outer Gson-mapped envelope of a reply: a nested response object and a status string.
 */
package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Base pojo.
 */
class BasePojo {

    @Expose
    @SerializedName("response")
    var response: Response? = null

    @Expose
    @SerializedName("status")
    var status: String? = null


}
