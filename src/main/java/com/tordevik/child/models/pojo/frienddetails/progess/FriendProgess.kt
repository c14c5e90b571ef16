package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null, so every instance carries a progress and a study value.
 */
data class FriendProgess(

    @c_2("friend_progress")
   val friendProgress:Int,

    @c_2("study")
   val friendStudy :String
  )
