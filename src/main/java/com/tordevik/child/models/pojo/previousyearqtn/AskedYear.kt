/*
 * Gson model for a single year in which a question was asked.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class AskedYear(
    @SerializedName("id")
    val id: String,
    @SerializedName("year")
    val year: Int
)
