/*
 * Implements ActivationRepository with the shared ApiService from ApiClient; activate passes the
 * caller's token straight through and returns the suspend call's answer unchanged.
 */
package app.activation

import account.ActivationRepository
import android.content.Context
import api.ApiClient
import api.ApiService
import com.tordevik.child.models.pojo.account_activate_data.AccountActivateResponse

/**
 * GET s/activate-account/ with the caller's Authorization value.
 */
class AccountActivationRepository(context: Context) : ActivationRepository {

    private val api: ApiService = ApiClient.getInstance(context)

    override suspend fun activate(token: String): AccountActivateResponse = api.activateAccount(token)
}
