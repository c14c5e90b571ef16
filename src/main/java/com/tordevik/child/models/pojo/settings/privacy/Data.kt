/*
 * Privacy mode payload; Gson fills allow from the JSON key "status".
 */
package com.tordevik.child.models.pojo.settings.privacy

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("status")
    val allow: Boolean
)
