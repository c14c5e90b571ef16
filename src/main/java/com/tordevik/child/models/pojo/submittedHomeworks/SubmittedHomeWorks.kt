/*
 * Outermost upload payload: a Response plus its own separate string status.
 */
package com.tordevik.child.models.pojo.submittedHomeworks

data class SubmittedHomeWorks(
    val response: Response,
    val status: String
)
