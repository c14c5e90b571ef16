/*
 * Fetches a leaderboard page as LiveData through a LeaderboardRepository and cancels that
 * repository's work when the ViewModel is cleared.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.leaderboard.LeaderboardRepository
import app.data.Resource
import com.tordevik.child.models.pojo.leaderboard.Leaderboard

class LeaderboardViewModel: ViewModel() {
    private var result: LiveData<Resource<Leaderboard>>? = null
    private var repository: LeaderboardRepository? = null

    override fun onCleared() {
        super.onCleared()
        repository?.cancel()
    }

    /**
     * Each call creates a new repository and overwrites the stored one, so onCleared cancels only
     * the repository from the latest fetch.
     */
    fun fetchLeaderboard(context: Context,token:String,page:Int,category:String?): LiveData<Resource<Leaderboard>> {
       val repository = LeaderboardRepository()
        this.repository = repository
        val result = repository.getLeaderboard(token,context,category,page)
        this.result = result
        return result
    }
}
