/*
 * Gson wrapper with a nullable, exposed response and status; an absent key leaves its field null.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Course {
    @SerializedName("response")
    @Expose
    var response: Response? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
}
