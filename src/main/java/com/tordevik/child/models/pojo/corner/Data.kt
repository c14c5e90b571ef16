package com.tordevik.child.models.pojo.corner

import com.google.gson.annotations.SerializedName

/**
 * A missing "tordevik_corner" key leaves this null under Gson, despite the type.
 */
data class Data(
    @SerializedName("tordevik_corner")
    val tordevikCorner: List<TordevikCorner>
)
