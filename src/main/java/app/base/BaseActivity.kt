package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activity chain (NotificationReceiverActivity, then the kiosk BaseActivity):
 * a plain AppCompatActivity that the screens build on.
 */
open class BaseActivity : AppCompatActivity()
