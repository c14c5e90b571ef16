/*
 * Practise-stats reply envelope that pairs this package's Data list with a status code and
 * description.
 */
package com.tordevik.child.models.pojo.practisestats

data class Response(


    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
