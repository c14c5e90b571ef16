/*
 * Holds the standards list parsed from the response's "data" object.
 */
package com.tordevik.child.models.pojo.standards

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("standards")
    val standards: List<Standard>
)
