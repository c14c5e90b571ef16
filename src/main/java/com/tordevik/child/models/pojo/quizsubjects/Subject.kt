/*
 * One subject entry, which implements java.io.Serializable so instances can go through Java object
 * serialization.
 */
package com.tordevik.child.models.pojo.quizsubjects

import java.io.Serializable

data class Subject(
    val id: String,
    val code: String,
    val name: String,
    val logo: String
) : Serializable
