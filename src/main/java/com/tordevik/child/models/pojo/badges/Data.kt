/*
 * Wraps the list of Badge entries carried in Response.data.
 */
package com.tordevik.child.models.pojo.badges

data class Data(
    val badges: List<Badge>
)
