/*
 * Middle of a boards reply: board data, a status code and its description.
 */
package com.tordevik.child.models.pojo.boards

import com.google.gson.annotations.SerializedName

data class Response(
  @SerializedName("data")
  val data: Data,
  @SerializedName("statusCode")
  val statusCode: String,
  @SerializedName("statusDescription")
  val statusDescription: String
)
