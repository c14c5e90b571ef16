package com.tordevik.child.models.pojo.boards

import Z7.c_2

/**
 * Shares its simple name with base.Data, so pick the import by package.
 */
data class Data(
  @c_2("boards")
  val boards: List<Board>
)
