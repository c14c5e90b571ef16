/*
 * Forwards discussion, reply and doubt requests to the repository. Two paged lists, a video's
 * answered questions and a subject's doubts, are fetched again on every call, and the newest
 * LiveData is kept in a field. All other methods return the repository result directly.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.discussion.DiscussionRepository
import app.data.Resource
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions
import app.discussion.DiscussionResult

class DiscussionViewModel(private val mApiRepo: DiscussionRepository) : ViewModel() {

    private var answeredData: LiveData<DiscussionResult>? = null

    private var subjectData: LiveData<Resource<DoubtQuestions>>? = null

    fun getDiscussion(discussionId: String) =
        mApiRepo.fetchDiscussion(discussionId)

    fun getReply(replyId: String) = mApiRepo.fetchReply(replyId)

    fun getAnsweredList(
        videoId: String,
        orderBy: String,
        likeCount: String,
        questionBy: String,
        page: Int
    ): LiveData<DiscussionResult> {
        // Nothing is cached here: each page or filter change yields a new LiveData, so callers
        // must observe the returned one. getSubject follows the same pattern.
        answeredData = mApiRepo.fetchVideoDiscussions(videoId, orderBy, likeCount, questionBy, page)
        return answeredData!!
    }

    fun getCountData(subjectId: Int, chapterId: String?) =
        mApiRepo.fetchDoubts(subjectId, chapterId)

    fun getSubject(subjectId: String, page: Int): LiveData<Resource<DoubtQuestions>> {
        subjectData = mApiRepo.fetchSubjectDoubts(subjectId, page)
        return subjectData!!
    }

    fun getDiscussionReplies(discussionId: String, page: Int) =
        mApiRepo.fetchDiscussionPosts(discussionId, page)

    /**
     * Sends the likes and polls flags to the repository's likeDiscussion for this discussion.
     */
    fun getDiscussionFiltered(discussionId: String, likes: Boolean, polls: Boolean) =
        mApiRepo.likeDiscussion(discussionId, likes, polls)

    fun postReply(discussionId: String, content: String) =
        mApiRepo.postReply(discussionId, content)

}
