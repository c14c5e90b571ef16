/*
 * Top-level delete-homework result, pairing a status string with the nested Response.
 */
package com.tordevik.child.models.pojo.deleteHomework

data class DeleteHomework(

    val response: Response,
    val status: String
)
