/*
 * Outermost reply wrapper: the nested Response plus an overall status string.
 */
package com.tordevik.child.models.pojo.testresponse

data class TestResponse(
    val response: Response,
    val status: String
)
