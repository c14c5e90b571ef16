/*
 * Top-level reply: progress Data plus a String status code and description.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class Response(

    val data: Data,

    val statusCode: String,

    val statusDescription: String
)
