/*
 * Backs the profile screen with two kinds of calls. Three calls build a Retrofit request with
 * RxJava themselves and hand back a new MutableLiveData that an observer fills. The remaining
 * fetches delegate to ProfileRepository and return its LiveData. The Rx subscriptions collect in
 * one CompositeDisposable that is cleared in onCleared. requestOtp, updateProfile and verifyOtp
 * all write the same verificationLiveData field, so each call replaces the reference left by the
 * last.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.ApiService
import com.tordevik.child.models.pojo.available_status.AvailableStatus
import com.tordevik.child.models.pojo.check_user_id.CheckUserIdAvailable
import com.tordevik.child.models.pojo.reupload_response.ReUploadResponse
import app.data.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.profile.ProfileRepository
import app.data.Resource
import java.util.concurrent.TimeUnit

class ProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    private var profileLiveData: LiveData<ApiResponse>? = null

    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private var verificationLiveData: LiveData<ApiResponse>? = null

    fun fetchAvailableStatus(
        token: String,
        availableStatus: Boolean,
        context: Context
    ): LiveData<Resource<AvailableStatus>> {
        // A fresh LiveData for each call, returned before the request finishes; the observer fills
        // it once, with either the status or the error.
        val liveData = MutableLiveData<Resource<AvailableStatus>>()
        // singleOrError turns the reply stream into a Single, so an empty stream or one with more
        // than one item reaches onError. The request runs on the io scheduler and its result is
        // delivered on the main thread.
        compositeDisposable.add(
            ApiClient().getRetrofit(context).create(
                ApiService::class.java
            ).setAvailableStatus(token, availableStatus)
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(AvailabilityObserver(liveData))
        )
        return liveData
    }

    fun checkUserIdAvailable(
        token: String,
        userID: String,
        context: Context
    ): LiveData<Resource<CheckUserIdAvailable>> {
        val liveData = MutableLiveData<Resource<CheckUserIdAvailable>>()
        // Same pattern, but kept as an Observable for debounce, which holds each reply until 300
        // ms pass with no newer one. UserIdObserver posts every item that gets through.
        compositeDisposable.add(
            ApiClient().getRetrofit(context).create(
                ApiService::class.java
            ).checkUsernameAvailability(token, userID)
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .debounce(
                    300,
                    TimeUnit.MILLISECONDS
                )
                .subscribeWith(UserIdObserver(liveData))
        )
        return liveData
    }

    fun getProfile(token: String): LiveData<ApiResponse> {
        // Every call overwrites the field with a new LiveData from the repository instead of
        // reusing the previous one.
        profileLiveData = profileRepository.fetchProfile(token)
        return profileLiveData as LiveData<ApiResponse>
    }

    fun reUploadDocument(
        token: String,
        document_ID: RequestBody,
        document: MultipartBody.Part,
        context: Context
    ): LiveData<Resource<ReUploadResponse>> {
        val liveData = MutableLiveData<Resource<ReUploadResponse>>()
        compositeDisposable.add(
            ApiClient().getRetrofit(context).create(ApiService::class.java)
                .uploadStudentDocument(
                    token, document_ID, document
                )
                .singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(ReUploadObserver(liveData))
        )
        return liveData
    }

    fun requestOtp(token: String, number: String): LiveData<ApiResponse> {
        verificationLiveData = profileRepository.requestOtp(token, number)
        return verificationLiveData as LiveData<ApiResponse>
    }

    fun updateProfile(
        token: String,
        gender: String,
        address: String,
        name: String,
        id: String,
        email: String,
        dob: String
    ): LiveData<ApiResponse> {
        // All seven arguments are Strings, so their order must match the repository's parameters;
        // a swapped pair would still compile.
        verificationLiveData = profileRepository.updateProfile(
            token, gender, address, name, id, email, dob
        )
        return verificationLiveData as LiveData<ApiResponse>
    }

    fun fetchUserData(): LiveData<ApiResponse> {
        return profileRepository.fetchUserData()
    }

    fun verifyOtp(
        token: String, number: String, otp: String
    ): LiveData<ApiResponse> {
        verificationLiveData = profileRepository.verifyOtp(token, number, otp)
        return verificationLiveData as LiveData<ApiResponse>
    }

    override fun onCleared() {
        // clear disposes every pending request so no observer posts after the ViewModel is gone,
        // and it leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
