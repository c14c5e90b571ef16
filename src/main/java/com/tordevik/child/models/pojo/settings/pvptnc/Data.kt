/*
 * Wraps ResponseX, which pairs the two policy documents in the pvptnc reply.
 */
package com.tordevik.child.models.pojo.settings.pvptnc

data class Data(
    val response: ResponseX
)
