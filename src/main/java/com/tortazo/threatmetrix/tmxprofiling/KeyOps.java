/*
 * Static key helpers built on the Java security APIs. checkKeyValid tests whether a key can start
 * signing with an algorithm. checkKeyBound asks the named provider's KeyFactory whether a key lies
 * in secure hardware. generateKeyPairModern makes a signing pair under an alias in the named
 * provider. No state is shared, so the calls need no order.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;

// Key operations of API 23 and above, where KeyGenParameterSpec and KeyInfo came
final class KeyOps {
    private KeyOps() {
    }

    /**
     * Only initSign runs, so nothing is signed. A key of the wrong type, such as an EC key with
     * SHA256withRSA, or an unknown algorithm gives false; other exceptions propagate.
     */
    static boolean checkKeyValid(PrivateKey key, String algorithm) {
        try {
            Signature.getInstance(algorithm).initSign(key);
            return true;
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    static boolean checkKeyBound(PrivateKey key, String providerName) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        // A provider that can't describe the key as KeyInfo throws InvalidKeySpecException. A
        // missing provider or factory also throws, so no failure here turns into false.
        KeyInfo keyInfo = KeyFactory.getInstance(key.getAlgorithm(), providerName).getKeySpec(key, KeyInfo.class);
        return keyInfo.isInsideSecureHardware();
    }

    static KeyPair generateKeyPairModern(String keyAlgorithm, String providerName, String alias) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        // The keys may only sign, with SHA-256 digests. No key size is set, so the provider's
        // default size applies.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256);
        // The match ignores case, so "rsa" also gets PKCS#1 padding, the padding SHA256withRSA
        // signs with.
        if (KeyProperties.KEY_ALGORITHM_RSA.equalsIgnoreCase(keyAlgorithm)) {
            builder.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1);
        }
        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(keyAlgorithm, providerName);
        kpGenerator.initialize(builder.build());
        return kpGenerator.generateKeyPair();
    }
}
