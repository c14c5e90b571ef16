/*
 * Top-level Gson envelope holding a status code, a description and a Data payload, with every
 * field nullable and left null when absent.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response {
    @SerializedName("statusCode")
    @Expose
     var statusCode: String? = null
    @SerializedName("statusDescription")
    @Expose
     var statusDescription: String? = null
    @SerializedName("data")
    @Expose
     var data: Data? = null
}
