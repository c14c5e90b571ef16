package app.database.chapter;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.coredata.Video;

import kotlin.coroutines.Continuation;

/**
 * fetchVideos and findVideo take a trailing continuation and return Object; the other methods
 * return directly.
 */
public interface VideoDao {
    Object fetchVideos(String videoId, Continuation continuation);
    Object findVideo(String videoId, Continuation continuation);
    LiveData getAllVideos();
    Video getVideo(String videoId);
    LiveData getVideosByChapter(int chapterId);
    LiveData getVideosByTopic(String topicId);
    long insertVideo(Video video);
    LiveData observeVideo(String videoId);
    void updateVideo(String videoId, String value);
}
