/*
 * Wraps the list of banners carried inside a banner Response.
 */
package com.tordevik.child.models.pojo.notificationBanner

data class Data(
    val banner: List<Banner>
)
