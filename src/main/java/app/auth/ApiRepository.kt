package app.auth

import androidx.lifecycle.LiveData
import app.data.ApiResponse
import com.tordevik.child.models.pojo.empty_success.BaseResponse
import com.tordevik.child.models.pojo.loginv2.LoginV2
import com.tordevik.child.models.pojo.token.TokenResponse
import retrofit2.Response

/**
 * The login, sign-up and class-choice calls of AuthViewModel. The suspend calls hand back the raw
 * Retrofit Response (the view model reads the status and the "token" header); the others deliver
 * one Resource(data) or Resource(error) on a new LiveData.
 */
interface ApiRepository {

    /** s/login-wd-mobile-no/: sends the OTP; the answer tells a new user from one with a password. */
    suspend fun requestOtp(mobile: String): Response<LoginV2>

    /** s/resend-otp/: a BasePojo. */
    fun getMobileStatus(mobile: String): LiveData<ApiResponse>

    /** s/forgot-password/: sends an OTP to a registered number. */
    suspend fun checkMobile(mobile: String): Response<BaseResponse>

    /** s/verify-login-otp/: a retrofit Result<TokenResponse>, so the screen can read the headers. */
    fun verifyOtp(mobile: String, otp: String): LiveData<ApiResponse>

    /** s/reset-password/ with the token from the OTP step: sets the password. */
    suspend fun loginWithPassword(mobile: String, password: String): Response<TokenResponse>

    /** s/login-password/: logs an existing user in with the password. */
    suspend fun verifyCredentials(mobile: String, password: String): Response<TokenResponse>

    /** s/get-boards/: BoardsResponse. */
    fun getResponseData(): LiveData<ApiResponse>

    /** s/get-standards-by-board/: Standards of one board. */
    fun getBoardData(board: String): LiveData<ApiResponse>

    /** s/switch-standard/: a TokenResponse, of which only the status is read. */
    fun fetchStandardData(standard: String): LiveData<ApiResponse>
}
