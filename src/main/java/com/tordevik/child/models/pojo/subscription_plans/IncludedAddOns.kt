/*
 * Describes one add-on inside a subscription plan, read by Gson and Serializable, with plan_id
 * joining its id to the owning plan's id.
 */
package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IncludedAddOns(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String,
    var included_plan_id: String
): Serializable{
    /**
     * Plain concatenation with no separator, so id "7" and included_plan_id "p2" give "7p2".
     */
    var plan_id : String
    init {
        // Key unique per add-on within a given plan
        plan_id = id+included_plan_id
    }
}
