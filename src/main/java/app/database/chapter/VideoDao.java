package app.database.chapter;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.models.pojo.coredata.Subject;
import com.tordevik.child.models.pojo.coredata.Video;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Access to the Video table of CourseDatabase (CourseDatabase.progressDao()), implemented by
 * VideoDaoImpl. fetchVideos and findVideo take a trailing continuation and return Object; the other
 * methods return directly.
 */
public interface VideoDao {
    /**
     * Suspends and returns the Chapter that holds the video, or null.
     */
    Object fetchVideos(String videoId, Continuation<? super Chapter> continuation);

    /**
     * Suspends and returns the Subject that holds the video, or null.
     */
    Object findVideo(String videoId, Continuation<? super Subject> continuation);

    LiveData<List<Video>> getAllVideos();

    Video getVideo(String videoId);

    LiveData<Video> getVideoLiveData(String videoId);

    /**
     * Videos of the topic with this local id.
     */
    LiveData<List<Video>> getVideosByTopic(int idTopic);

    long insertVideo(Video video);

    /**
     * Videos of the subject with this server id.
     */
    LiveData<List<Video>> observeVideo(String subId);

    /**
     * Sets videoLink on the rows with this videoId.
     */
    void updateVideo(String link, String videoId);
}
