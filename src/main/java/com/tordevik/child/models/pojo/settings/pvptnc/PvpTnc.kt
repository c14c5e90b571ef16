/*
 * Outermost pvptnc reply: a status string wrapping both policy documents.
 */
package com.tordevik.child.models.pojo.settings.pvptnc

data class PvpTnc(
    val response: Response,
    val status: String
)
