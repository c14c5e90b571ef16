package sms

/**
 * Callbacks of a screen waiting for a one-time code sent by SMS.
 */
interface OtpListener {
    fun onOtpReceived(otp: String)

    fun onTimeout()
}
