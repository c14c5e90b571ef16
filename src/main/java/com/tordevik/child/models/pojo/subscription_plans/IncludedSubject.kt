package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class IncludedSubject(
    @c_2("id")
    var id: String,
    @c_2("type")
    var type: String,
    @c_2("name")
    var name: String? = null,
    var included_plan_id: String
) : Serializable{
    /**
     * Declared outside the constructor, so equals and hashCode ignore it, and it is never
     * recomputed after init.
     */
    var plan_id : String
    init {
        // Key unique per subject within a given plan
        plan_id = id+included_plan_id
    }
}
