package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName as c_2

/**
 * The type Boards response pojo.
 */
data class BoardsResponse(
  @c_2("response")
  val response: Response, @c_2("status")
  val status: String
)
