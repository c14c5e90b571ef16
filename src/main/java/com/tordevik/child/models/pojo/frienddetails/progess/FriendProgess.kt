/*
 * Holds one friend's progress reply data, with Gson mapping the JSON keys friend_progress and
 * study onto renamed properties.
 */
package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName

data class FriendProgess(

    @SerializedName("friend_progress")
   val friendProgress:Int,

    @SerializedName("study")
   val friendStudy :String
  )
