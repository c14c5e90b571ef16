/*
 * Groups any number of Data records in one files_list property.
 */
package com.tordevik.child.models.pojo.uploadHomeWork

data class Files(
    val files_list: List<Data>
)
