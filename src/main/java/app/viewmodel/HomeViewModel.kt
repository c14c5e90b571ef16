/*
 * Loads banners from the homework repository as soon as the view model is built and publishes them
 * in a LiveData that screens read via getBannerData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppUtils
import app.homework.HomeworkRepository
import kotlinx.coroutines.launch

class HomeViewModel(private val homeRepository: HomeworkRepository) : ViewModel() {

    private val bannerData = MutableLiveData<Any>()

    init {
        loadBanners()
    }

    fun getBannerData(): MutableLiveData<Any> {
        return bannerData
    }

    fun loadBanners() {
        // viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch {
            try {
                val response = getHomeRepository().getHomeworks()
                // Posts only for a successful response with a success status and a non-empty
                // banner list; in any other case, or on any exception, the LiveData keeps its last
                // value.
                if (ResponseUtils.isSuccessful(response) && AppUtils.isSuccessStatus(
                        response.body()!!.status
                    )
                ) {
                    if (response.body()!!.response.data.banner.isNotEmpty()) {
                        getBannerData().postValue(response.body()!!.response.data.banner)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }


    fun getHomeRepository(): HomeworkRepository {
        return homeRepository
    }


}
