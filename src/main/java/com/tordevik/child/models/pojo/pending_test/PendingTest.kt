/*
 * Top level of the pending-test reply, with a status string beside the nested response body.
 */
package com.tordevik.child.models.pojo.pending_test

data class PendingTest(
    val response: Response,
    val status: String
)
