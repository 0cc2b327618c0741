/*
 * Answers API-level questions by comparing the device level, read once into Level.current, with
 * fixed levels. Three checks share JELLY_BEAN_MR2, and hasKeyChain uses Threshold.minimum. On API
 * 21, for example, the first three are true and hasKeyChain is false.
 */
package com.tortazo.threatmetrix.tmxprofiling;

final class Platform {
    private Platform() {
    }

    static final class Api {
        private Api() {
        }

        // API 18 brought the Android key store, bound key algorithms and key store signing
        static boolean hasKeyStore() {
            return Build.Level.current >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
        }

        static boolean hasBoundKeys() {
            return Build.Level.current >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
        }

        static boolean hasSignatureApi() {
            return Build.Level.current >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
        }

        // API 23 brought KeyGenParameterSpec and KeyInfo
        static boolean hasKeyChain() {
            return Build.Level.current >= Build.Threshold.minimum;
        }
    }

    /**
     * Inside Platform this nested Build hides android.os.Build, which is why the Android class is
     * always written with its package.
     */
    static final class Build {
        private Build() {
        }

        static final class Level {
            /**
             * This field is static final, so a later change to SDK_INT, for example from a test,
             * isn't seen after this class has loaded.
             */
            static final int current = android.os.Build.VERSION.SDK_INT;

            private Level() {
            }
        }

        static final class Threshold {
            static final int minimum = android.os.Build.VERSION_CODES.M;

            private Threshold() {
            }
        }
    }
}
