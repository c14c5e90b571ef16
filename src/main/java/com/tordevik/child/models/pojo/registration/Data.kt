/*
 * Wraps the list of schools carried in a registration reply payload.
 */
package com.tordevik.child.models.pojo.registration

data class Data(
    val schools: List<School>
)
