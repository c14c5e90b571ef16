package com.tordevik.child

import app.auth.ApiRepositoryImpl
import app.core.AppUtils
import app.core.TokenStorage
import app.profile.ProfileRepository
import com.tordevik.child.models.pojo.profile.ProfileDetails
import com.tordevik.child.models.pojo.token.TokenResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.adapter.rxjava2.Result

@RunWith(RobolectricTestRunner::class)
class LoginProfileTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun otpLoginGivesATokenThatReadsTheProfile() {
        val mobile = "9000000001"
        val repository = ApiRepositoryImpl(context)
        val login = runBlocking { repository.requestOtp(mobile) }
        assertTrue(login.isSuccessful)
        assertEquals("success", login.body()!!.status)

        @Suppress("UNCHECKED_CAST")
        val result = repository.verifyOtp(mobile, Backend.lastOtp(mobile)).await().data as Result<TokenResponse>
        val token = result.response()!!.headers()["token"]!!
        TokenStorage.factory.saveToken(context, token)
        assertEquals("JWT $token", AppUtils.getAuthToken(context))

        val profile = ProfileRepository(context).fetchProfile(AppUtils.getAuthToken(context)).await().data as ProfileDetails
        assertEquals("success", profile.status)
        assertEquals(mobile, profile.response.data.studentProfile.mobile_no)
    }
}
