/*
 * Subscription record; the aliased SerializedName maps the snake_case keys end_date and
 * start_date.
 */
package com.tordevik.child.models.pojo.subscription

import com.google.gson.annotations.SerializedName as c_2

data class Subscription(
    @c_2("end_date")
    val endDate: String,
    val id: Int,
    @c_2("start_date")
    val startDate: String,
    val status: String
)
