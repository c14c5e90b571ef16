package com.tordevik.child.views.fragments

import android.util.Log
import api.ApiService
import app.core.getAuthToken
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeFragment.sendReferrerUrl(api: ApiService, referrer: String) {
    // Any failure other than cancellation, including the token lookup, is only printed; the caller never sees it.
    try {
        val token = getAuthToken(requireActivity())
        val result = api.sendReferrerUrl(token, referrer)
        Log.d("HomeActivity", "sendReferrerUrl: ${result.status}")
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
