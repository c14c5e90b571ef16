/*
 * A name and file string pair; Serializable, so both fields must stay serializable.
 */
package com.tordevik.child.models.pojo.conf

import java.io.Serializable

data class LiveNotes(
    val name: String,
    val file: String
):Serializable
