/*
 * Unannotated model pairing a subject's image and name with one progress.
 */
package com.tordevik.child.models.pojo.friends_progress_test

data class FriendsProgress(
    val subjectImgUrl: String,
    val subjectName: String,
    val progress: Int
)
