package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName

/**
 * The type Boards response pojo.
 */
data class BoardsResponse(
  @SerializedName("response")
  val response: Response, @SerializedName("status")
  val status: String
)
