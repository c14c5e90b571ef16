package app.profile

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.ApiResponse
import app.data.toResourceLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * The student profile calls of ProfileViewModel and of the sign-up name step (AuthViewModel). Each
 * call starts one request and returns a new LiveData that receives one Resource(data) or
 * Resource(error).
 */
class ProfileRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /**
     * Sign-up name step: PUT s/student-profile/ with the name and the chosen standard; the other
     * fields go out empty, which the server reads as unchanged. UpdateProfileResponse.
     */
    fun fetchProfile(standard: String, name: String): LiveData<ApiResponse> =
        api.updateProfile(AppUtils.getAuthToken(context), "", name, "", "", "", "", standard)
            .toResourceLiveData()

    /** GET s/student-profile/ with the given Authorization value: ProfileDetails. */
    fun fetchProfile(token: String): LiveData<ApiResponse> =
        api.getStudentProfile(token).toResourceLiveData()

    /** Sends an OTP to the new mobile number: OtpResponse. */
    fun requestOtp(token: String, number: String): LiveData<ApiResponse> =
        api.requestMobileChangeOtp(token, number).toResourceLiveData()

    /**
     * PUT s/student-profile/ from the profile screen; `id` is the username. The standard is not
     * edited there and goes out empty (unchanged). UpdateProfileResponse.
     */
    fun updateProfile(
        token: String,
        gender: String,
        address: String,
        name: String,
        id: String,
        email: String,
        dob: String
    ): LiveData<ApiResponse> =
        api.updateProfile(token, gender, name, email, address, id, dob, "").toResourceLiveData()

    /** GET s/verify-email: asks for a verification link to the stored e-mail. BasePojo. */
    fun fetchUserData(): LiveData<ApiResponse> =
        api.verifyEmail(AppUtils.getAuthToken(context)).toResourceLiveData(disposables)

    /** Confirms the new mobile number with its OTP: OtpResponse. */
    fun verifyOtp(token: String, number: String, otp: String): LiveData<ApiResponse> =
        api.changeMobileOtp(token, number, otp).toResourceLiveData()
}
