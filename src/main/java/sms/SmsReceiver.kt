package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Receives the SMS Retriever broadcast and publishes the one-time code it finds in the message
 * on [otpFlow]. A timeout or a message without a code publishes nothing.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val otp = CODE.find(message)?.value
                if (otp != null) {
                    otpEvents.tryEmit(otp)
                }
            }
            CommonStatusCodes.TIMEOUT -> Log.d(TAG, "SMS retriever timed out")
        }
    }

    companion object {
        private const val TAG = "SmsReceiver"

        /** The first standalone run of four to six digits in the message. */
        private val CODE = Regex("\\b\\d{4,6}\\b")

        private val otpEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

        /** Codes read from retrieved messages, as they arrive; nothing is replayed. */
        fun otpFlow(): SharedFlow<String> = otpEvents.asSharedFlow()
    }
}
