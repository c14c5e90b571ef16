/*
 * Holds the status code, description and Data of a reply; these fields lack @Expose, so an
 * Expose-only Gson skips them.
 */
package com.tordevik.child.models.pojo.practise

import com.google.gson.annotations.SerializedName

class Response {
    @SerializedName("statusCode")
    var statusCode: String? = null

    @SerializedName("statusDescription")
    var statusDescription: String? = null

    @SerializedName("data")
    var data: Data? = null
}
