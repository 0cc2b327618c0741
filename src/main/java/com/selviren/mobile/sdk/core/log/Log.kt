/*
 * Gives SDK code one error logger, whose MobileSDK tag the tests read back.
 */
package com.selviren.mobile.sdk.core.log

import android.util.Log

private const val TAG = "MobileSDK"

/**
 * Writes the message to the Android log at error level under the SDK's tag.
 */
fun logError(message: String) {
    Log.e(TAG, message)
}
