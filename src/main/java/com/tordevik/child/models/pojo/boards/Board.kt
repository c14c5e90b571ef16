/*
 * One Gson-mapped board, Serializable so it can go in Java object streams.
 */
package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The type Board.
 */
data class Board(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        val isChecked: Boolean = false,
        val image: String?
) : Serializable {
    /**
     * The string form is the name alone, with no id or image.
     */
    override fun toString(): String {
        return name
    }
}
