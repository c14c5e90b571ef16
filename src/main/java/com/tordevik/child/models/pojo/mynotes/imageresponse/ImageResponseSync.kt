/*
 * Outer image reply: a status string wrapping the nested Response that holds the image id.
 */
package com.tordevik.child.models.pojo.mynotes.imageresponse

data class ImageResponseSync(
    val status: String,
    val response: Response
)
