/*
 * Holds two lazily created LiveData streams, the block state toward a friend and that friend's
 * block state, each fetched at most once per view model.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import block.BlockRepository
import app.data.ApiResponse

class BlockViewModel(
    private val blockRepository: BlockRepository
) : ViewModel() {

    private var blockStateData: LiveData<ApiResponse>? = null

    private var friendBlockData: LiveData<ApiResponse>? = null

    fun getBlockState(friendId: String): LiveData<ApiResponse> {
        // The first friendId fixes this result, and later calls with another id get the stream
        // already held. getFriendBlockState keeps the same rule.
        if (blockStateData == null) {
            blockStateData = blockRepository.fetchBlockState(friendId)
        }
        return blockStateData!!
    }

    fun getFriendBlockState(friendId: String): LiveData<ApiResponse> {
        if (friendBlockData == null) {
            friendBlockData = blockRepository.fetchFriendBlockState(friendId)
        }
        return friendBlockData!!
    }

}
