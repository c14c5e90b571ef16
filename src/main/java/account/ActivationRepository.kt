package account

import com.tordevik.child.models.pojo.account_activate_data.AccountActivateResponse

/**
 * Account activation by code (PromoCodeSheet). The answer is returned as is; a failed request
 * throws.
 */
interface ActivationRepository {
    suspend fun activate(token: String): AccountActivateResponse
}
