/*
 * Tests the asset manager against the local CDN server, which starts once before the class and
 * stops after it. A served file's exact text is kept, and a 404 throws and stores nothing. The
 * manager is one shared object, so each test asserts only on its own URL.
 */
package com.selviren.mobile.sdk.core.io.assets.manager

import cdn.CdnStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class AssetManagerTest {

    companion object {
        private const val asset = "https://x.vendor-cdn.example/mobile-sdk/mobile-js-snippet/v1/app.min.js"

        @BeforeClass
        @JvmStatic
        fun startCdn() = CdnStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopCdn() = CdnStandIn.stop()
    }

    @Test
    fun preloadKeepsWhatTheServerServes() {
        KlarnaAssetManager.preloadAssets(listOf(asset))

        // The expected text is the served file byte for byte, trailing newline included, since
        // readText keeps the body unchanged.
        assertEquals("// Placeholder mobile JS snippet served by the stand-in CDN\n", KlarnaAssetManager.assets[asset])
    }

    @Test
    fun preloadThrowsForAnAssetThatCantBeHad() {
        val missing = "https://x.vendor-cdn.example/mobile-sdk/missing.js"

        // HttpURLConnection reports a 404 as FileNotFoundException, which readText lets propagate
        // out of preloadAssets.
        assertThrows(FileNotFoundException::class.java) { KlarnaAssetManager.preloadAssets(listOf(missing)) }
        assertFalse(KlarnaAssetManager.assets.containsKey(missing))
    }
}
