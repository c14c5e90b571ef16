/*
 * Wraps the single bookmark carried inside a bookmark response's data.
 */
package com.tordevik.child.models.pojo.bookmark

data class Data(
    val bookmark: Bookmark
)
