/*
 * Fetches each URL's whole body as text through URL.readText and stores it in assets under that
 * URL, assigning a new map for each asset. A null list stands for the four SdkConstants URLs,
 * fetched in the listed order.
 */
package com.selviren.mobile.sdk.core.io.assets.manager

import com.selviren.mobile.SdkConstants
import java.net.URL

/**
 * Downloads the SDK's remote assets and keeps their text in memory, keyed by URL.
 */
object KlarnaAssetManager {

    var assets: Map<String, String> = emptyMap()
        private set

    /**
     * @param assetUrls the assets to download, or null for the SDK's own remote assets.
     * @throws java.io.IOException when an asset can't be downloaded.
     */
    fun preloadAssets(assetUrls: List<String>?) {
        val urls = assetUrls ?: listOf(
            SdkConstants.configUrl,
            SdkConstants.wrapperInitScriptUrl,
            SdkConstants.paymentsWrapperUrl,
            SdkConstants.mobileJsSnippetUrl
        )
        for (url in urls) {
            // Each asset is stored as soon as it is read. So if the third URL fails, the first two
            // stay stored, the fourth is never fetched and the exception propagates. A repeated
            // URL overwrites its earlier text.
            assets = assets + (url to URL(url).readText())
        }
    }
}
