/*
 * An event's name and message are fixed at construction, and only params can change. addParam
 * returns the same event so that calls chain, and a repeated key replaces its value while keeping
 * its first position.
 */
package com.selviren.mobile.sdk.core.analytics

/**
 * An analytics event: its name, a message and the params added to it.
 */
class AnalyticsEvent(val name: String, val message: String) {

    val params = mutableMapOf<String, String>()

    fun addParam(param: Pair<String, String>): AnalyticsEvent {
        params += param
        return this
    }
}
