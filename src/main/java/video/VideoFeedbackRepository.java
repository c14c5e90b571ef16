/*
 * Contract for the two video feedback requests, each keyed by video id and answered later through
 * LiveData of Resource.
 */
package video;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.video.VideoFeedbackCheck;

import app.data.Resource;

public interface VideoFeedbackRepository {
    LiveData<Resource<VideoFeedbackCheck>> fetchFeedbackCheck(String videoId);

    LiveData<Resource<BasePojo>> submitFeedback(String videoId, int rating, String feedback);
}
