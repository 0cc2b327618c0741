/*
 * Tests how the payments SDK initializes around asset preloading and how it guards payment
 * actions. setUp calls invalidate so that every test starts uninitialized. Robolectric also clears
 * ShadowLog between tests, so each log count covers one test. Only the first test runs the CDN
 * server, so in the others every download fails.
 */
package com.selviren.mobile.sdk.payments

import cdn.CdnStandIn
import com.selviren.mobile.SdkConstants
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.io.assets.manager.KlarnaAssetManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaymentsSdkTest {

    /**
     * The same four URLs, in the same order, that the asset manager uses when given a null list.
     */
    private val defaultAssets = listOf(
        SdkConstants.configUrl,
        SdkConstants.wrapperInitScriptUrl,
        SdkConstants.paymentsWrapperUrl,
        SdkConstants.mobileJsSnippetUrl
    )

    @Before
    fun setUp() {
        KlarnaPaymentsSDK.invalidate()
    }

    @Test
    fun initializePreloadsTheDefaultAssetsOnce() {
        CdnStandIn.start()
        // The finally block stops the server even if initialize throws, so port 443 isn't left
        // bound for later tests.
        try {
            KlarnaPaymentsSDK.initialize(RuntimeEnvironment.getApplication())
        } finally {
            CdnStandIn.stop()
        }
        // Served text under every default URL shows that initialize preloaded the defaults. The !!
        // makes a missing asset fail as a NullPointerException.
        defaultAssets.forEach { assertTrue(it, KlarnaAssetManager.assets[it]!!.contains("stand-in CDN")) }
        // With the CDN gone, a second preload would fail and log an error
        KlarnaPaymentsSDK.initialize(RuntimeEnvironment.getApplication())
        // An empty MobileSDK log is what proves that the second call skipped the preload.
        assertTrue(ShadowLog.getLogsForTag("MobileSDK").isEmpty())
    }

    @Test
    fun initializeLogsAFailedPreloadAndStillInitializes() {
        // With no server, the preload fails at its first download, and exactly one error is
        // expected for the whole failure.
        KlarnaPaymentsSDK.initialize(RuntimeEnvironment.getApplication())

        val errors = ShadowLog.getLogsForTag("MobileSDK")
        assertEquals(1, errors.size)
        assertTrue(errors[0].msg.startsWith("Failed to initialize assets"))
        // Returning without a throw shows that a failed preload still leaves the SDK initialized.
        KlarnaPaymentsSDK.throwIfNotInitialized(PaymentsActions.Authorize)
    }

    @Test
    fun actionsThrowUntilInitializedAndAgainAfterInvalidate() {
        val error = assertThrows(IllegalStateException::class.java) {
            KlarnaPaymentsSDK.throwIfNotInitialized(PaymentsActions.Load)
        }
        assertTrue(error.message!!.contains(".initialize before"))
        // single() fails unless exactly one analytics event was logged for the rejected action.
        val event = ShadowLog.getLogsForTag("AnalyticLogger").single().msg
        assertTrue(event, event.startsWith("performingMethodBeforeSdkInitialized: Trying to perform action Load"))
        // loggedFrom carries the SDK class's full name, which the logged params map shows as
        // key=value.
        assertTrue(event, event.contains("loggedFrom=" + KlarnaPaymentsSDK::class.java.name))

        KlarnaPaymentsSDK.initialize(RuntimeEnvironment.getApplication())
        KlarnaPaymentsSDK.throwIfNotInitialized(PaymentsActions.Load)

        KlarnaPaymentsSDK.invalidate()
        assertThrows(IllegalStateException::class.java) {
            KlarnaPaymentsSDK.throwIfNotInitialized(PaymentsActions.Finalize)
        }
    }
}
