/*
 * Pairs a Video model with the subject and chapter ids it belongs to; only the video has a getter.
 * Equality and hashing combine all three fields, video first, so the same video listed under two
 * chapters gives unequal entries.
 */
package app.ui.fragments;



import com.tordevik.child.models.pojo.coredata.Video;

public final class VideoData {
    private int chapterId;
    private int subjectId;
    private Video video;

    public VideoData(Video video, int subjectId, int chapterId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
    }

    public final Video getVideo() {
        return this.video;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof VideoData)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.video, ((VideoData)other).video)) {
            return false;
        }
        if(this.subjectId != ((VideoData)other).subjectId) {
            return false;
        }
        return this.chapterId == ((VideoData)other).chapterId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, video hash 1, subjectId 2 and
        // chapterId 3 give (1*31+2)*31+3 = 1026.
        return (this.video.hashCode() * 0x1F + Integer.hashCode(this.subjectId)) * 0x1F + Integer.hashCode(this.chapterId);
    }

    @Override
    public String toString() {
        return "VideoData(video=" + this.video + ", subjectId=" + this.subjectId + ", chapterId=" + this.chapterId + ")";
    }
}
