/*
 * Top-level promocode reply; with no SerializedName, Gson matches JSON keys to property names.
 */
package com.tordevik.child.models.pojo.promocode

data class Promocode(
    val response: Response,
    val status: String
)
