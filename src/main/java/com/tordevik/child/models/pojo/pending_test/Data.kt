/*
 * Wraps one scheduled test; with no annotation, Gson matches the JSON key schedule_test to the
 * property by name.
 */
package com.tordevik.child.models.pojo.pending_test

import com.tordevik.child.models.pojo.activity_upcoming_test.TestDetails

data class Data(
    val schedule_test: TestDetails
)
