/*
 * Live video payload that pairs the conference URI with a cookie string; both are non-null.
 */
package com.tordevik.child.models.pojo.live_video_url

data class Data(
    val video_conf_uri: String,
    val cookie: String
)
