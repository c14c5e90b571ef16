/*
 * Wraps the subject list carried in the Response data field.
 */
package com.tordevik.child.models.pojo.quizsubjects

data class Data(
    val subjects: List<Subject>
)
