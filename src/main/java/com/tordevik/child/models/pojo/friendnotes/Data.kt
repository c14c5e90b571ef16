/*
 * Holds one page of friend notes parsed by Gson, together with the number of the last page.
 */
package com.tordevik.child.models.pojo.friendnotes

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("friend_notes")
    val friendNotes: List<FriendNote>,
    @SerializedName("last_page")
    val lastPage: Int
)
