/*
 * Carries the check's errors; nullable, so callers must null-check errors.
 */
package com.tordevik.child.models.pojo.check_user_id

class Data(
    val errors: Errors?
)
