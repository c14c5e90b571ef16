/*
 * Gson model of a practice reply, holding a nested Response and a status string that are both
 * nullable.
 */
package com.tordevik.child.models.pojo.practise

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Practise {
    @Expose
    @SerializedName("response")
    var response: Response? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
