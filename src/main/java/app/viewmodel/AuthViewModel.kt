/*
 * Handles login and signup steps for the auth screens: checking a mobile number, requesting an
 * OTP, verifying credentials and password login. Each of these runs on an IO coroutine and reports
 * through its own shared flow, first loading and then one success or error. Other methods hand
 * back LiveData from the repositories without changing it. Values captured during calls
 * (phoneNumber, token, otp) stay in mutable fields so later screens can read them from the same
 * instance.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ApiRepository
import app.auth.AuthRepository
import app.data.Resource as Resource2
import app.core.AppUtils
import app.profile.ProfileRepository
import app.data.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    private val mApiRepo: AuthRepository,
    private val mApiRepoo: ApiRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * phoneNumber is written by requestOtp before the request starts, so it is set even when that
     * request fails; token is written only by the special status branch of verifyCredentials.
     */
    var phoneNumber: String? = null
    var token: String? = null


    /**
     * These flows are built with MutableSharedFlow() defaults, so they have no replay and no
     * buffer. An emit with no active collector is dropped, so the UI must be collecting before it
     * calls the matching method or it misses the loading and result values.
     */
    val loginState = MutableSharedFlow<Resource2<Any?>>()

    val otpVerifyState = MutableSharedFlow<Resource2<Any?>>()

    val passwordLoginState = MutableSharedFlow<Resource2<Any?>>()

    val mobileState = MutableSharedFlow<Resource2<Any?>>()


    /**
     * Written by verifyOtp on every call, before the repository request is made.
     */
    var otp: String = ""

    var inputValue: String = ""

    private var profileData: LiveData<ApiResponse>? = null
    fun getBoardData(board: String): LiveData<ApiResponse> {
        return mApiRepoo.getBoardData(board)
    }

    fun getResponseData(): LiveData<ApiResponse> {
        return mApiRepoo.getResponseData()
    }

    fun requestOtp(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // Work runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the ViewModel
        // is cleared; loading is always emitted before the request.
        viewModelScope.launch(Dispatchers.IO) {
            loginState.emit(Resource2.loading(true))
            try {
                val response = mApiRepoo.requestOtp(phoneNumber)
                // There are two levels of success: the HTTP result must pass
                // ResponseUtils.isSuccessful, and the body status must then pass
                // AppUtils.isSuccessStatus. A null body makes the !! throw, and the catch below
                // turns that into an error emission.
                if (ResponseUtils.isSuccessful(response)) {
                    val responseData = response.body()!!
                    if (AppUtils.isSuccessStatus(responseData.status))
                        // On success the whole response body is emitted as the payload.
                        loginState.emit(Resource2.success(response.body()!!))
                    else loginState.emit(
                        Resource2.error(
                            Throwable(responseData.response.statusDescription)
                        )
                    )
                } else {
                    loginState.emit(Resource2.error(Throwable("Something Went Wrong")))
                }
            } catch (e: Exception) {
                loginState.emit(Resource2.error(e))
            }
        }
    }

    fun getMobileStatus(mobile: String):LiveData<ApiResponse>{
        return  mApiRepoo.getMobileStatus(mobile)
    }

    fun checkMobile(mobile: String){
            viewModelScope.launch(Dispatchers.IO) {
                mobileState.emit(Resource2.loading(true))
                try {
                    val response = mApiRepoo.checkMobile(mobile)
                    if (ResponseUtils.isSuccessful(response)) {
                        val responseData = response.body()!!
                        if (AppUtils.isSuccessStatus(responseData.status))
                            // Unlike requestOtp, success carries only true, not the body.
                            mobileState.emit(Resource2.success(true))
                        else mobileState.emit(Resource2.error(Throwable(responseData.response.statusDescription)))
                    } else {
                        mobileState.emit(Resource2.error(Throwable("Something Went Wrong")))
                    }
                } catch (e: Exception) {
                    mobileState.emit(Resource2.error(e))
                }
            }
    }

    fun loginWithPassword(mobile: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            passwordLoginState.emit(Resource2.loading(true))
            try {
                val response = mApiRepoo.loginWithPassword(
                    mobile,
                    password
                )

                if (ResponseUtils.isSuccessful(response)) {
                    val responseData = response.body()!!

                    if (AppUtils.isSuccessStatus(responseData.status)) {
                        // On success the payload is the "token" response header, not the body; if
                        // that header is missing, the !! throws and the catch emits it as an
                        // error.
                        passwordLoginState.emit(
                            Resource2.success(response!!.headers().get("token")!!)
                        )
                    } else {
                        passwordLoginState.emit(Resource2.error(Throwable(responseData.response.statusDescription)))
                    }
                } else {
                    passwordLoginState.emit(Resource2.error(Throwable("Something Went Wrong")))
                }
            } catch (e: Exception) {
                passwordLoginState.emit(Resource2.error(e))
            }

        }

    }


    /**
     * Fetches the user profile.
     * The result is delivered as a LiveData and can be observed in the UI.
     *
     * To initiate the fetch operation, call this function.
     */
    fun fetchProfile(name: String, selectedStandardID: String): LiveData<ApiResponse> {
        // Each call replaces the stored reference with the repository's new result, so the cast on
        // the next line always sees a non-null value.
        profileData = profileRepository.fetchProfile(standard = selectedStandardID, name = name)
        return profileData as LiveData<ApiResponse>
    }

    fun fetchStandardData(standard: String) = mApiRepoo.fetchStandardData(standard = standard)

    fun verifyCredentials(mobile: String, password: String) {

        viewModelScope.launch(Dispatchers.IO) {

            otpVerifyState.emit(Resource2.loading(true))
            try {
                val response = mApiRepoo.verifyCredentials(mobile, password)
                if (ResponseUtils.isSuccessful(response)) {
                    val responseData = response.body()!!
                    // Three outcomes are possible. On success the "token" header is emitted. When
                    // the status code equals "999999", the body's token goes through
                    // AppUtils.buildJwtHeader into token, and a MessageException is emitted, so
                    // collectors can tell this case apart from a plain Throwable by its type. Any
                    // other status is emitted as an error with statusDescription.
                    if (AppUtils.isSuccessStatus(responseData.status)) {
                        otpVerifyState.emit(Resource2.success(response!!.headers().get("token")!!))
                    } else if (responseData.response.statusCode == "999999") {
                        token = AppUtils.buildJwtHeader(response!!.body()!!.response.data.token)
                        otpVerifyState.emit(Resource2.error(
                            MessageException(responseData.response.statusDescription)))

                    } else {
                        otpVerifyState.emit(Resource2.error(Throwable(responseData.response.statusDescription)))
                    }
                } else {
                    otpVerifyState.emit(Resource2.error(Throwable("Something Went Wrong")))
                }
            } catch (e: Exception) {
                otpVerifyState.emit(Resource2.error(e))
            }

        }
    }

    fun verifyOtp(mobile: String, otp: String):LiveData<ApiResponse>{
        // The OTP is kept in the field before delegating, so it stays readable after the LiveData
        // is returned.
        this.otp = otp
        return mApiRepoo.verifyOtp(mobile, otp)
    }

}
