/*
 * Serves badge data from the repository and keeps the badge-list LiveData for the life of the view
 * model.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import badges.BadgesRepository
import app.data.Resource
import com.tordevik.child.models.pojo.badges.Badges

class BadgesViewModel(
    private val badgesRepository: BadgesRepository
) : ViewModel() {

    private var badgesData: LiveData<Resource<Badges>>? = null

    /**
     * Not cached: each call asks the repository for the given badge.
     */
    fun getBadge(badgeId: String) = badgesRepository.fetchBadge(badgeId)

    fun getBadges(): LiveData<Resource<Badges>> {
        if (badgesData == null) {
            badgesData = badgesRepository.fetchBadges()
        }
        return badgesData!!
    }

}
