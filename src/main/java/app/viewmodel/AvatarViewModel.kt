/*
 * Caches the repository LiveData for the avatar list and for a single avatar, so repeated calls
 * from a screen share one stream instead of fetching again.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import avatar.AvatarRepository
import app.data.ApiResponse
import app.data.Resource

class AvatarViewModel(
    private val avatarRepository: AvatarRepository
) : ViewModel() {

    private var avatarsData: LiveData<ApiResponse>? = null

    private var avatarData: LiveData<Resource<Any>>? = null

    fun getAvatar(avatarId: String): LiveData<Resource<Any>> {
        // Only the first call fetches; later calls return that same LiveData even when avatarId
        // differs.
        if (avatarData == null) {
            avatarData = avatarRepository.fetchAvatar(avatarId)
        }
        return avatarData!!
    }

    fun getAvatars(): LiveData<ApiResponse> {
        if (avatarsData == null) {
            avatarsData = avatarRepository.fetchAvatars()
        }
        return avatarsData!!
    }

}
