/*
 * Sends log calls to android.util.Log, with the tag taken from a class's simple name. warning
 * joins message and detail before passing them on, while error passes both to Sink, which joins
 * them the same way. Either way the line reads "message detail".
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.util.Log;

final class Logger {
    private Logger() {
    }

    /**
     * For example, DeviceKeyManager.class gives "DeviceKeyManager", since the package name is
     * dropped.
     */
    static String tagFor(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * String concatenation writes a null detail as the word null.
     */
    static void warning(String tag, String message, String detail) {
        Sink.warning(tag, message + " " + detail);
    }

    static void error(String tag, String message, String detail) {
        Sink.error(tag, message, detail);
    }

    // Writes to the Android log, each method at its own level
    static final class Sink {
        private Sink() {
        }

        static void debug(String tag, String message) {
            Log.d(tag, message);
        }

        static void info(String tag, String message, String detail) {
            Log.i(tag, message + " " + detail);
        }

        static void warning(String tag, String message) {
            Log.w(tag, message);
        }

        static void error(String tag, String message, String detail) {
            Log.e(tag, message + " " + detail);
        }
    }
}
