/*
 * Order details from the server's order reply; Gson's SerializedName maps each snake_case JSON
 * key, such as "order_id", onto a differently named property.
 */
package com.tordevik.child.models.pojo.order_id

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements java.io.Serializable, and every field is an Int or String, so Java serialization can
 * write the whole object.
 */
data class Data(
    val amount: Int,
    @SerializedName("razorpay_order_id")
    val orderId: String,
    @SerializedName("order_id")
    val serverOrderId:String,
    @SerializedName("ref_id")
    val refId:String,
    @SerializedName("preload_data")
    val preloadKey:String,

) : Serializable
