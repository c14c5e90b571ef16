/*
 * Models one subscription plan from the plan list, with price, display colours, included subjects
 * and add-ons. It builds pId from type and id, and toCart turns it into a Cart, requiring id, name
 * and price to be set.
 */
package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.cart.Cart
import java.io.Serializable

data class Plan(
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("price")
        var price: Int? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("remaining_days")
        var remainingDays: Int? = null,
        @SerializedName("validity")
        var validity: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("label_color")
        var labelColor: String? = null,
        @SerializedName("start_color")
        var startColor: String? = null,
        @SerializedName("end_color")
        var endColor: String? = null,
        @SerializedName("hex_color_code")
        var hexColorCode: String? = null,
        @SerializedName("subjects")
        var subjects: List<IncludedSubject>? = null,
        @SerializedName("add_ons")
        var addOns: List<IncludedAddOns>? = null,
        @SerializedName("trail_minutes")
        var trialMinutes: Int? = null,
        ) : Serializable {
        var inCart: Boolean = false
        var pId: String
        var subId: String? = null

        init {
                // Concatenation turns null into text, so type "basic" and id "5" give "basic5",
                // and a null type gives "null5".
                pId = type+""+id
        }

        // Plans without a type are treated as "popular"; validity falls back to the trial minutes
        fun toCart(): Cart{
                // The first argument parses as type ?: ("popular"+id), so a null type with id "5"
                // gives "popular5"; a null id, name or price makes !! throw, and a null
                // trialMinutes gives "null".
                return Cart(type?:"popular"+id,description,icon, id!!,name!!,price!!,type?:"popular",remainingDays,validity?: trialMinutes.toString(),subId)
        }
}
