/*
 * Outermost wrapper of the corner reply; the item list sits under response.data.
 */
package com.tordevik.child.models.pojo.corner

data class TordevikCornerResponse(
    val response: Response,
    val status: String
)
