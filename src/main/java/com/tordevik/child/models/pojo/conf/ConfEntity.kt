/*
 * Plain holder of one id string, with data-class equality and copy.
 */
package com.tordevik.child.models.pojo.conf

data class ConfEntity(
    val id:String
)
