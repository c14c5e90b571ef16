/*
 * Top-level result wrapper whose only content is the nested analytics object.
 */
package com.tordevik.child.models.pojo.takeatestresult

data class TatResult(
    val analytics: Analytics
)
