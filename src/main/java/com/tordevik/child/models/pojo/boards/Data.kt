/*
 * Wraps the list of boards found under the JSON boards key.
 */
package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName

data class Data(
  @SerializedName("boards")
  val boards: List<Board>
)
