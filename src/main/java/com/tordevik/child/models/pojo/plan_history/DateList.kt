package com.tordevik.child.models.pojo.plan_history

data class DateList(
    val date: String,
    val title: String,
    val count: Int, // count (no of history)
    val totalPrice: Int// total (price) in the date
)
