package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName as c_2

/**
 * Shares its simple name with base.Data, so pick the import by package.
 */
data class Data(
  @c_2("boards")
  val boards: List<Board>
)
