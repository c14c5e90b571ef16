/*
 * Top-level bookmark reply: a status string plus the nested response.
 */
package com.tordevik.child.models.pojo.bookmark

data class BookmarkApi(
    val response: Response,
    val status: String
)
