/*
 * Plain public fields, all null until set. The tests expect a failed profile to carry error and
 * leave signature null.
 */
package com.tortazo.threatmetrix.tmxprofiling;

/**
 * A signed device profile, or the error that prevented it.
 */
public class ProfileData {
    public String error;
    public String signature;
    public String nonce;
    public String timestamp;
    public String algorithmName;
    public String publicKeyEncoded;
    public String extra;
}
