/*
 * Writes each event as one info line under the AnalyticLogger tag, as name, colon, message, then
 * the params map, for example "load: started {step=1}".
 */
package com.selviren.mobile.sdk.core.analytics

import android.util.Log

/**
 * Records analytics events in the Android log.
 */
object AnalyticLogger {

    private const val TAG = "AnalyticLogger"

    fun log(event: AnalyticsEvent) {
        Log.i(TAG, "${event.name}: ${event.message} ${event.params}")
    }
}
