package app.liveclass

import app.data.Resource
import com.tordevik.child.models.pojo.conf.ConfVideos

/**
 * Live and recorded classes, one page per call. Results are Resource.Success or Resource.Error,
 * which the class lists branch on.
 */
interface LiveClassListRepository {

    /** Recorded classes (s/recorded-classes/). */
    suspend fun getClasses(page: Int): Resource<ConfVideos>

    /** Upcoming and running live classes (s/live-classes-all/). */
    suspend fun getClassList(page: Int): Resource<ConfVideos>
}
