/*
 * Holds one offer's title, description, integer discount and promo code.
 */
package com.tordevik.child.models.pojo.offers

data class Offer(
    val title:String,
    val description:String,
    val discount:Int,
    val promocode:String
)
