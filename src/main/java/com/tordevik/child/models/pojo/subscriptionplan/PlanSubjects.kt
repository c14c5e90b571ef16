/*
 * Holds one entry of a subscription's subject list; the name may be null.
 */
package com.tordevik.child.models.pojo.subscriptionplan

data class PlanSubjects(
    val subject_name: String? = null
)
