/*
 * Holds one practice solution as nullable text and a nullable image string.
 */
package com.tordevik.child.models.pojo.practice_soln

data class PracticeSolutions(
    val textSoln: String?, val imageSoln: String?
)
