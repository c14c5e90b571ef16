/*
 * Serializable avatar record with id, image and name, all kept as strings.
 */
package com.tordevik.child.models.pojo.avatars.avatar

import java.io.Serializable

data class Avatar(
    val id: String,
    val image: String,
    val name: String
): Serializable
