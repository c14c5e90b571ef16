package com.tordevik.child.services

/**
 * The listener MySMSBroadcastReceiver calls, under the name the sign-up screen imports.
 */
typealias OtpListener = otp.OtpListener
