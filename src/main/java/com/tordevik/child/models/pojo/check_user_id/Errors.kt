/*
 * Lists username error messages, which Gson fills from the JSON key username.
 */
package com.tordevik.child.models.pojo.check_user_id

data class Errors(
    val username: List<String>,
)
