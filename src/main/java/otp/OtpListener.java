package otp;

/**
 * Told by MySMSBroadcastReceiver when the SMS Retriever delivers a one-time code or gives up
 * waiting for one.
 */
public interface OtpListener {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
