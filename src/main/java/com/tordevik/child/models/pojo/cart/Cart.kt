/*
 * Describes one cart item; description, icon, remainingDays and sub_id may be null, and sub_id
 * defaults to null.
 */
package com.tordevik.child.models.pojo.cart

data class Cart(
    val id: String,
    val description: String?,
    val icon: String?,
    val itemId: String,
    val name: String,
    val price: Int,
    val type: String,
    val remainingDays: Int?,
    val validity: String,
    val sub_id: String? = null
)
