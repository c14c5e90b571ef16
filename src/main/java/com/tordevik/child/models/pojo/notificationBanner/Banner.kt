/*
 * One banner entry with its image, title, linked plans, promo code and redirect targets; only
 * slug_name is optional, defaulting to null.
 */
package com.tordevik.child.models.pojo.notificationBanner

import com.tordevik.child.models.pojo.subscription_plans.Plan
import java.io.Serializable

data class Banner(
    val id: String,
    val image: String,
    val plan: List<Plan>,
    val redirection: String,
    val screen: String,
    val status: Boolean,
    val title: String,
    val promo_code: String,
    val slug_name: String? = null,
) : Serializable
