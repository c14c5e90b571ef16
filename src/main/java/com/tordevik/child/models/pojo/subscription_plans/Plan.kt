package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName as c_2
import com.tordevik.child.models.pojo.cart.Cart
import java.io.Serializable

data class Plan(
        @c_2("description")
        var description: String? = null,
        @c_2("icon")
        var icon: String? = null,
        @c_2("id")
        var id: String? = null,
        @c_2("name")
        var name: String? = null,
        @c_2("price")
        var price: Int? = null,
        @c_2("type")
        var type: String? = null,
        @c_2("remaining_days")
        var remainingDays: Int? = null,
        @c_2("validity")
        var validity: String? = null,
        @c_2("label")
        var label: String? = null,
        @c_2("label_color")
        var labelColor: String? = null,
        @c_2("start_color")
        var startColor: String? = null,
        @c_2("end_color")
        var endColor: String? = null,
        @c_2("hex_color_code")
        var hexColorCode: String? = null,
        @c_2("subjects")
        var subjects: List<IncludedSubject>? = null,
        @c_2("add_ons")
        var addOns: List<IncludedAddOns>? = null,
        @c_2("trail_minutes")
        var trialMinutes: Int? = null,
        ) : Serializable {
        /**
         * These are body properties, so equals and hashCode ignore them and copy resets them.
         */
        var inCart: Boolean = false
        var pId: String
        var subId: String? = null

        init {
                // A null type or id appears as the text "null", so type "premium" with id "5"
                // gives "premium5" but a null type gives "null5".
                pId = type+""+id
        }

        // Plans without a type are treated as "popular"; validity falls back to the trial minutes
        fun toCart(): Cart{
                // The first argument is type when set, else "popular" followed by id. A null id,
                // name or price throws here.
                return Cart(type?:"popular"+id,description,icon, id!!,name!!,price!!,type?:"popular",remainingDays,validity?: trialMinutes.toString(),subId)
        }
}
