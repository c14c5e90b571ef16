/*
 * Reply envelope: a Data payload plus status code and description strings, mapped by Gson under
 * the property names.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

data class Response(

    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
