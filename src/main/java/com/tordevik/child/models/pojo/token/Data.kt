package com.tordevik.child.models.pojo.token

import com.google.gson.annotations.SerializedName

/**
 * The raw token, without the "JWT " prefix. Only the password login with statusCode "999999" reads
 * it; the other logins take the token from the "token" response header.
 */
data class Data(
    @SerializedName("token")
    val token: String
)
