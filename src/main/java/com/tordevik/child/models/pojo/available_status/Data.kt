/*
 * Holds a single boolean status; a plain class, so no generated equals or copy.
 */
package com.tordevik.child.models.pojo.available_status

class Data(
    val status: Boolean
)
