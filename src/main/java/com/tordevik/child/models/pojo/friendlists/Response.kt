/*
 * Friend list body. With no annotations, Gson expects the keys statusCode and statusDescription
 * exactly as spelled.
 */
package com.tordevik.child.models.pojo.friendlists

data class Response(

	val data: Data,

	val statusCode: String,

	val statusDescription: String
)
