/*
 * Keeps one process-wide flag recording whether the deprecated initialize has run, and guards
 * payment actions with it. initialize preloads assets once and logs any failure instead of
 * throwing. invalidate clears the flag, so the next initialize preloads again.
 * throwIfNotInitialized records an analytics event and throws while the flag is unset.
 */
package com.selviren.mobile.sdk.payments

import android.app.Application

import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.io.assets.manager.KlarnaAssetManager
import com.selviren.mobile.sdk.core.log.logError

import kotlin.jvm.JvmStatic

/**
 * Entry point for the Klarna payments SDK.
 */
@Deprecated("KlarnaPaymentsSDK no longer needed. The SDK is automatically initialized when the KlarnaPaymentView is created from 2.0.0 and above.")
object KlarnaPaymentsSDK {

    /**
     * Read and written by all three methods; false until initialize runs.
     */
    private var initialized = false


    /**
     * It is safe to call this more than once, subsequent calls will simply be ignored.
     * @param app application class instance.
     */
    @Deprecated("When using KlarnaPaymentView there is no need to initialize the SDK anymore.")
    @JvmStatic
    fun initialize(app: Application) {
        if (!initialized) {
            try {
                KlarnaAssetManager.preloadAssets(null)
            } catch (throwable: Throwable) {
                logError("Failed to initialize assets, error: ${throwable.message}")
            }
            // Set even when preloading threw, so a failed preload is not retried until invalidate
            // runs.
            initialized = true
        }
    }

    internal fun invalidate(){
        initialized = false
    }

    internal fun throwIfNotInitialized(action: PaymentsActions) {
        if (!initialized) {
            // The event names the action and is logged before throwing, so it is recorded even if
            // the caller catches the exception.
            AnalyticLogger.log(
                createAnalyticsEvent(
                    "performingMethodBeforeSdkInitialized",
                    "Trying to perform action $action before KlarnaPaymentsSDK is initialized"
                ).addParam(
                    "loggedFrom" to KlarnaPaymentsSDK::class.java.name
                )
            )
            throw IllegalStateException("KlarnaPaymentsSDK has not been initialized. Make sure you call KlarnaPaymentsSDK.initialize before proceeding.")
        }
    }
}
