/*
 * Both static methods ignore their char arguments, so decodeA("x", 'a', 'b') returns "x". The
 * private constructor blocks instances.
 */
package com.tortazo.threatmetrix.tmxprofiling;

/**
 * Stand-in that leaves hidden text hidden: the class's own strings stay as they are written, and
 * each method returns the text that it is given, unchanged.
 */
final class StringDecoder {
    private StringDecoder() {
    }

    static String decodeA(String text, char first, char second) {
        return text;
    }

    static String decodeB(String text, char first, char second, char third) {
        return text;
    }
}
