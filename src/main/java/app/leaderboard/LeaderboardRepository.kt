package app.leaderboard

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.leaderboard.Leaderboard
import io.reactivex.disposables.CompositeDisposable

/**
 * One quiz-leaderboard page (GET s/quiz-leaderboard/). The view model makes a new repository per
 * request and calls cancel() when it is cleared.
 */
class LeaderboardRepository {

    private val disposables = CompositeDisposable()

    /**
     * category is the subject id; a null one asks for the overall board (subject_id sent empty).
     */
    fun getLeaderboard(token: String, context: Context, category: String?, page: Int): LiveData<Resource<Leaderboard>> =
        ApiClient.getInstance(context).getQuizLeaderboard(token, category ?: "", page)
            .toResourceLiveData(disposables)

    /** Drops the pending request, so no value is posted afterwards. */
    fun cancel() {
        disposables.dispose()
    }
}
