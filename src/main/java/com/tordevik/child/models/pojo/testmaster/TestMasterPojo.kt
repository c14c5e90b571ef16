/*
 * Outermost test-list envelope wrapping the response with a string status.
 */
package com.tordevik.child.models.pojo.testmaster

data class TestMasterPojo(
    val response: Response,
    val status: String
)
