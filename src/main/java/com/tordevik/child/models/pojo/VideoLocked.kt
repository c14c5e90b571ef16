/*
 * Pairs a video id with whether that video has been unlocked.
 */
package com.tordevik.child.models.pojo

data class VideoLocked(
    val videoId:String, val  hasUnlocked:Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var hasSynced:Boolean=false;
}
