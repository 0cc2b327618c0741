/*
 * The constant's name is the text that the SDK's not-initialized message and analytics event show.
 */
package com.selviren.mobile.sdk.core.constants

/**
 * The payment actions that can only be performed once the SDK is initialized.
 */
enum class PaymentsActions {
    Load,
    Authorize,
    Finalize
}
