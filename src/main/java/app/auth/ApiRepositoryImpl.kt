/*
 * Implements ApiRepository over the shared ApiService from ApiClient. The suspend methods return
 * Retrofit's Response untouched, so the caller can read the status and headers. The LiveData
 * methods pass their Rx call to toResourceLiveData together with one CompositeDisposable that
 * every such call of this instance shares.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.empty_success.BaseResponse
import com.tordevik.child.models.pojo.loginv2.LoginV2
import com.tordevik.child.models.pojo.token.TokenResponse
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

/**
 * ApiService calls behind AuthViewModel. Calls made before login (OTP, password login, boards and
 * standards) send no token; reset-password and switch-standard send the stored one.
 */
class ApiRepositoryImpl(context: Context) : ApiRepository {

    /**
     * Only the application context is held, so the repository keeps no screen alive; the stored
     * token is read from it at each call, so a token saved after construction is used.
     */
    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    /**
     * One container for the subscriptions of all LiveData calls made through this instance.
     */
    private val disposables = CompositeDisposable()

    override suspend fun requestOtp(mobile: String): Response<LoginV2> = api.loginV2(mobile)

    /**
     * resendOtp receives the mobile number plus the fixed CHECK value.
     */
    override fun getMobileStatus(mobile: String): LiveData<ApiResponse> =
        api.resendOtp(mobile, CHECK).toResourceLiveData(disposables)

    override suspend fun checkMobile(mobile: String): Response<BaseResponse> = api.forgotPassword(mobile)

    override fun verifyOtp(mobile: String, otp: String): LiveData<ApiResponse> =
        api.verifyLoginOTP(mobile, otp).toResourceLiveData(disposables)

    /**
     * The names cross over: this method calls the API's resetPassword with the stored token, while
     * verifyCredentials below calls the API's loginWithPassword without a token.
     */
    override suspend fun loginWithPassword(mobile: String, password: String): Response<TokenResponse> =
        api.resetPassword(AppUtils.getAuthToken(context), mobile, password)

    override suspend fun verifyCredentials(mobile: String, password: String): Response<TokenResponse> =
        api.loginWithPassword(mobile, password)

    override fun getResponseData(): LiveData<ApiResponse> =
        api.getBoards().toResourceLiveData(disposables)

    override fun getBoardData(board: String): LiveData<ApiResponse> =
        api.getStandardsByBoard(board).toResourceLiveData(disposables)

    /**
     * Sends the stored token, since switching a standard applies to the logged-in user.
     */
    override fun fetchStandardData(standard: String): LiveData<ApiResponse> =
        api.switchStandard(AppUtils.getAuthToken(context), standard).toResourceLiveData(disposables)

    private companion object {
        /** The fixed second field the OTP endpoints expect, the same as loginV2's default. */
        const val CHECK = "brightpath"
    }
}
