package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same envelope shape as friends_progress.FriendsProgress, but status is declared first here.
 */
data class Home(
    @c_2("status") val status : String,
    @c_2("response") val response : Response
)
