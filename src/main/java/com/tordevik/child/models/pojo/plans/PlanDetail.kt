/*
 * Gson model of one subscription plan, with its nested subject list and offer strings; the
 * snake_case JSON keys map onto camelCase properties through SerializedName.
 */
package com.tordevik.child.models.pojo.plans

import com.tordevik.child.models.pojo.subscriptionplan.PlanSubjects
import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as price, validity and discountedPrice, are read from
 * JSON keys spelled exactly like the property.
 */
data class PlanDetail(


    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    val name: String,

    val price: Int,
    @SerializedName("standard_id")
    val standardId: String,
    val status: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String,
    val validity: Int,
    @SerializedName("subjects")
    val planSubjects: List<PlanSubjects>,
    @SerializedName("offers")
    val offer : List<String>,
    val discountedPrice : Int?  = null
)
