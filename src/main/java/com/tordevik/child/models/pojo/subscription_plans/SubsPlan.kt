/*
 * Holds one subscription plan's fields as strings; only description may be omitted, and it then
 * defaults to null.
 */
package com.tordevik.child.models.pojo.subscription_plans

data class SubsPlan(
    val name: String,
    val icon: String,
    val validity: String,
    val price: String,
    val startColor: String,
    val endColor: String,
    val type :String,
    val description :String? =null
)
