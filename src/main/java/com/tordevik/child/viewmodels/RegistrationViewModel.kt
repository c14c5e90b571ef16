package com.tordevik.child.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.auth.ApiRepository
import app.data.ApiResponse
import app.data.Resource
import com.google.gson.Gson
import com.tordevik.child.models.pojo.base.BasePojo
import retrofit2.adapter.rxjava2.Result

/**
 * The calls of the sign-up screens (number, OTP, personal details), on the login calls of
 * [ApiRepository]. The backend has no sign-up call of its own: the OTP is sent with
 * s/resend-otp/ and checked with s/verify-login-otp/, which also gives the session token.
 */
class RegistrationViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    /** s/get-boards/: a BoardsResponse; requested when first read. */
    val boards: LiveData<ApiResponse> by lazy { apiRepository.getResponseData() }

    /** s/get-standards-by-board/: the Standards of one board. */
    fun getStandards(boardId: String): LiveData<ApiResponse> = apiRepository.getBoardData(boardId)

    /** s/resend-otp/: sends the OTP to [number]; a BasePojo. */
    fun sendSignUpOtp(number: String): LiveData<ApiResponse> = apiRepository.getMobileStatus(number)

    /** s/resend-otp/ again, for the resend button; a BasePojo. */
    fun sendOtp(number: String): LiveData<ApiResponse> = apiRepository.getMobileStatus(number)

    /**
     * s/verify-login-otp/: the answer's body as a BasePojo (status and description). An answer
     * without a body (a failed request or an HTTP error) becomes an error.
     */
    fun verifyOtp(number: String, otp: String): LiveData<ApiResponse> =
        Transformations.map(apiRepository.verifyOtp(number, otp)) { resource ->
            val result = resource.data as? Result<*>
            val body = result?.response()?.body()
            when {
                resource.error != null -> resource
                body != null -> Resource<Any?>(gson.fromJson(gson.toJsonTree(body), BasePojo::class.java))
                else -> Resource<Any?>(result?.error() ?: IllegalStateException("Empty OTP answer"))
            }
        }

    /**
     * Completes the sign-up of [number] with [otp] through s/verify-login-otp/: a
     * Result<TokenResponse> whose "token" header is the new session. The backend takes no name or
     * standard here, so [name] and [standardId] are not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun signUp(name: String, number: String, otp: String, standardId: String): LiveData<ApiResponse> =
        apiRepository.verifyOtp(number, otp)

    private companion object {
        val gson = Gson()
    }
}
