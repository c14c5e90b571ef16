package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName as c_2

/**
 * Shares its name with base.Response; unlike it, every field here is non-null.
 */
data class Response(
  @c_2("data")
  val data: Data,
  @c_2("statusCode")
  val statusCode: String,
  @c_2("statusDescription")
  val statusDescription: String
)
