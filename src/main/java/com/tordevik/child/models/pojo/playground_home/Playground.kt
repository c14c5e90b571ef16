/*
 * Top-level playground home reply: a status string plus this package's Response.
 */
package com.tordevik.child.models.pojo.playground_home

data class Playground(
    val response: Response,
    val status: String
)
