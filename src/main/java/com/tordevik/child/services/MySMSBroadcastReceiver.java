/*
 * Listens for SMS Retriever broadcasts and reports the outcome to one OtpListener set through
 * setListener. On success it cuts a five-character code out of the message and passes it to
 * onOtpReceived. On timeout it calls onOtpTimeout. Any other action or status code ends without a
 * callback.
 */
package com.tordevik.child.services;

import otp.OtpListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class MySMSBroadcastReceiver extends BroadcastReceiver {
    private String logTag = "SMSBORADCASTE";

    /**
     * Null until setListener runs. Both result branches check it, so broadcasts that arrive
     * earlier are dropped.
     */
    OtpListener smsClient = null;

    public void setListener(OtpListener smsClient) {
        this.smsClient = smsClient;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(logTag, "onReceive: ");
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents

                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Log.d(logTag, "onReceive: success");
                    if (this.smsClient != null) {
                        // Indices 58 to 62 give five characters. A message under 63 characters
                        // makes substring throw, the empty catch swallows that, and no callback
                        // follows.
                        try {
                            // The one-time code sits at a fixed position in the message
                            String otp = message.substring(58,63);

                            this.smsClient.onOtpReceived(otp);
                        }catch (Exception ignored){

                        }

                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    Log.d(logTag, "onReceive: failure");
                    if (this.smsClient != null) {
                        this.smsClient.onOtpTimeout();
                    }
                    break;
            }
        }
    }
}
