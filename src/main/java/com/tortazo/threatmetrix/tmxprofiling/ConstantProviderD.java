/*
 * getValue returns one fixed int on every call, and the private constructor blocks instances.
 */
package com.tortazo.threatmetrix.tmxprofiling;

/**
 * Stand-in that leaves hidden text hidden: a fixed value for StringDecoder, which decodes nothing.
 */
final class ConstantProviderD {
    private ConstantProviderD() {
    }

    static int getValue() {
        return 68;
    }
}
