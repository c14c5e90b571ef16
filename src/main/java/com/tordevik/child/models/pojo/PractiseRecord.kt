/*
 * Practice progress for one chapter. Because id sits outside the constructor, equals, hashCode and
 * copy ignore it.
 */
package com.tordevik.child.models.pojo

data class PractiseRecord(
    var chapterId: String, var hasCompleted: Boolean,
    var timeSpent: Int, var optionsSelected: String, var lastQuestionNo: Int

) {
    var id = 0

}
