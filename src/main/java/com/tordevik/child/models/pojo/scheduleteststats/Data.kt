/*
 * Holds the practise statistics object found under the response's data key.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("practise_statistics")
    val practiseStatistics: PractiseStatistics
)
