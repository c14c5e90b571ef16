package app.database.chapter;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.coredata.Video;

import xa.d_2;

/**
 * fetchVideos and findVideo take a trailing continuation and return Object; the other methods
 * return directly.
 */
public interface VideoDao {
    Object fetchVideos(String videoId, d_2 continuation);
    Object findVideo(String videoId, d_2 continuation);
    LiveData getAllVideos();
    Video getVideo(String videoId);
    LiveData getVideosByChapter(int chapterId);
    LiveData getVideosByTopic(String topicId);
    long insertVideo(Video video);
    LiveData observeVideo(String videoId);
    void updateVideo(String videoId, String value);
}
