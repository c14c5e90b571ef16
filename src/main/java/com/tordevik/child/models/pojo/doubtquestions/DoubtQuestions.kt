/*
 * Top-level body; Gson binds the keys response and status by name.
 */
package com.tordevik.child.models.pojo.doubtquestions

data class DoubtQuestions (

val response : Response,
val status : String
)
