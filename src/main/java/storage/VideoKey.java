package storage;

import io.realm.RealmObject;

/**
 * The playback key that core data gives for a video, kept once per video id.
 */
public class VideoKey extends RealmObject {
    private String videoId;
    private String key;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
