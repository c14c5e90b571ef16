package app.repository.forceupdate

import android.content.Context
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.prefs.WelcomePrefs
import com.tordevik.child.models.realm.AppVersion
import io.realm.Realm
import pelledor.AppVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks the server whether this build must be updated (GET s/app-setting/, no token) and keeps the
 * answer's update_required flag in WelcomePrefs (isForceUpdate) and the update state in Realm. A failed request or a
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
                        // this build's (84) update state, as home (AppVersionInfo) and the update screen (AppVersion) read it
                        Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                            realm.delete(AppVersionInfo::class.java)
                            realm.delete(AppVersion::class.java)
                            realm.copyToRealm(AppVersionInfo().apply { appVersion = 84; updateAvailable = it.updateAvailable; updateRequired = it.updateRequired })
                            realm.copyToRealm(AppVersion().apply { appVersion = 84; updateAvailable = it.updateAvailable; isMandatory = it.updateRequired })
                        } }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
