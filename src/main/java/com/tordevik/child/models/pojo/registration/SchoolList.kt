/*
 * Outer school list reply: a nested Response holding the schools, plus an overall status string.
 */
package com.tordevik.child.models.pojo.registration

data class SchoolList(
    val response: Response,
    val status: String
)
