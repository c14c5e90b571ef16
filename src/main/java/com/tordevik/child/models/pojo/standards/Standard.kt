/*
 * One standard parsed by Gson.
 */
package com.tordevik.child.models.pojo.standards

import com.google.gson.annotations.SerializedName

data class Standard(
    @SerializedName("id")
    val id: String,
    @SerializedName("name_slug")
    val name: String,
    @SerializedName("name")
    val codeName: String
) {
    /**
     * Returns the "name_slug" value, not the JSON "name" field stored in codeName.
     */
    override fun toString(): String {
        return name
    }
}
