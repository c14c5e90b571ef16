/*
 * Root of the home reply: a status string and the nested response.
 */
package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("status") val status : String,
    @SerializedName("response") val response : Response
)
