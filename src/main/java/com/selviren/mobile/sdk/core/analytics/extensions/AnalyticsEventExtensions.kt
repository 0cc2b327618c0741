/*
 * A top-level factory for an event whose params map starts empty.
 */
package com.selviren.mobile.sdk.core.analytics.extensions

import com.selviren.mobile.sdk.core.analytics.AnalyticsEvent

fun createAnalyticsEvent(name: String, message: String): AnalyticsEvent = AnalyticsEvent(name, message)
