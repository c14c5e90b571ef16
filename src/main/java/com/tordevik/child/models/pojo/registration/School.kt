/*
 * One school record; toString returns only the name, so string conversion shows just that.
 */
package com.tordevik.child.models.pojo.registration

data class School(
    val code: String,
    val id: String,
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
