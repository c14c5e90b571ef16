/*
 * Top-level plans reply: a status string plus a Response, whose data holds the plans.
 */
package com.tordevik.child.models.pojo.plans

data class Plans(
    val response: Response,
    val status: String
)
