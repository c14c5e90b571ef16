package app.repository.forceupdate

import android.content.Context
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.prefs.WelcomePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks the server whether this build must be updated (GET s/app-setting/, no token) and keeps the
 * answer's update_required flag in WelcomePrefs (isForceUpdate). A failed request or a
 * non-success status leaves the stored flag as it was.
 */
class ForceUpdateRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)

    fun checkForUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val setting = api.getAppSetting()
                if (AppUtils.isSuccessStatus(setting.status)) {
                    setting.response.data.appUpdate?.let {
                        WelcomePrefs(context).setForceUpdate(it.updateRequired)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
