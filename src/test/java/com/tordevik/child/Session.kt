package com.tordevik.child

import android.content.Context
import android.os.Looper
import app.auth.ApiRepositoryImpl
import app.core.TokenStorage
import com.tordevik.child.models.pojo.token.TokenResponse
import com.tordevik.child.services.SyncService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava2.Result

/** A signed-in, synced student for the tests of the jobs behind the login. */
object Session {

    /** Logs in by OTP through the app's login repository and stores the token as LoginOTPFragment does. */
    fun signIn(context: Context, mobile: String): String {
        Backend.start()
        val repository = ApiRepositoryImpl(context)
        check(runBlocking { repository.requestOtp(mobile) }.isSuccessful)
        @Suppress("UNCHECKED_CAST")
        val result = repository.verifyOtp(mobile, Backend.lastOtp(mobile)).await().data as Result<TokenResponse>
        val token = result.response()!!.headers()["token"]!!
        TokenStorage.factory.saveToken(context, token)
        return token
    }

    /** Runs SyncService as SyncFragment starts it and waits until its background save has ended. */
    fun sync(context: Context) {
        val prefs = context.getSharedPreferences("syncdatapref", 0)
        prefs.edit().remove("lastsynced").commit() // a second sync waits for its own end too
        Robolectric.buildIntentService(SyncService::class.java, SyncService.newIntent(context)).create().handleIntent()
        val end = System.currentTimeMillis() + 20_000
        while (prefs.getString("lastsynced", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(prefs.getString("lastsynced", null) != null) { "the sync did not end" }
    }
}
