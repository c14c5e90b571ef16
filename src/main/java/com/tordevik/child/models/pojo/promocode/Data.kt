/*
 * Carries the discount percentage, which stays null when the JSON omits it.
 */
package com.tordevik.child.models.pojo.promocode

data class Data(
    val discount_percent: Int? = null
)
