/*
 * Gson target for the JSON "plans" array, exposed as planDetails.
 */
package com.tordevik.child.models.pojo.plans

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("plans")
    val planDetails: List<PlanDetail>
)
