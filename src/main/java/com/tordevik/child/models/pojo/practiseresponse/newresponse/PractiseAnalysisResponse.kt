/*
 * Top-level analysis reply that pairs a Response with a status string.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

data class PractiseAnalysisResponse(
    val response: Response,
    val status: String
)
