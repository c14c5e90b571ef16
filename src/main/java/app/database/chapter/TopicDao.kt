package app.database.chapter

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.coredata.Topic

/**
 * Access to the Topic table of CourseDatabase (CourseDatabase.bookDao()), implemented by
 * TopicDaoImpl.
 */
interface TopicDao {
    /**
     * Inserts or replaces the topic and returns its local row id. A p_id of 0 gets a fresh id.
     */
    fun insertTopic(topic: Topic): Long

    fun getAllTopics(): LiveData<List<Topic>>

    /**
     * Blocking read of the topic with this local id; null when there is none.
     */
    fun getTopic(id: Int): Topic?

    /**
     * Emits the topic with this server id (topicId), or null while there is none.
     */
    fun getTopicLiveData(topicId: String): LiveData<Topic>

    /**
     * The topic that holds the video with this server id, or null.
     */
    suspend fun getTopicByVideoId(videoId: String): Topic?
}
