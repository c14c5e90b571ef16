/*
 * Wraps the shared base Response with a status string, and both stay null when their keys are
 * missing, so callers must null-check them.
 */
package com.tordevik.child.models.pojo.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.base.Response

class VersionCheck {
    @Expose
    @SerializedName("response")
    var response: Response? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
