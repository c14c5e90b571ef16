package helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows a short toast from any thread: the toast is posted to the main looper.
 */
object ToastHelper {
    fun show(context: Context, message: CharSequence) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
