/*
 * Tests device key handling against an AndroidKeyStore provider that is registered once before the
 * class. The tests cover profile errors for bad arguments and for a missing key, matching of
 * signature algorithms, key generation in the provider, and binding checks. Security.addProvider
 * appends the provider last, so a call that names no provider, such as
 * KeyPairGenerator.getInstance("EC"), still gets the JDK's classes and a key outside that store. A
 * second add under the same name changes nothing.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceKeyManagerTest {
    /**
     * The provider name for every key store call; it must equal the name the registered provider
     * gives itself.
     */
    private static final String keyStore = "AndroidKeyStore";

    @BeforeClass
    public static void registerKeyStore() {
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /**
     * Each call returns a new Config whose context is the Robolectric application, so no Config is
     * shared between tests.
     */
    private static Config config() {
        Config config = new Config();
        config.context = RuntimeEnvironment.getApplication();
        return config;
    }

    @Test
    public void buildProfileWithoutConfigOrOrgIdGivesTheArgumentError() {
        ProfileData noConfig = DeviceKeyManager.buildProfile("org", null, "session");
        ProfileData noOrgId = DeviceKeyManager.buildProfile("", config(), "session");

        assertNotNull(noConfig.error);
        // A null config and an empty org ID are expected to give the very same error text.
        assertEquals(noConfig.error, noOrgId.error);
        assertNull(noOrgId.signature);
        // Neither looks for a key
        assertTrue(ShadowLog.getLogsForTag("DeviceKeyManager").isEmpty());
    }

    @Test
    public void buildProfileGivesTheNoKeyErrorWhileNoKeyIsAvailable() {
        Application app = RuntimeEnvironment.getApplication();
        // The argument error is taken first so that the no-key error can be shown to differ from
        // it.
        String argumentError = DeviceKeyManager.buildProfile("org", null, "session").error;

        // isAvailable must be false here, since that is the state the no-key error needs.
        assertFalse(DeviceKeyManager.isAvailable(app));
        ProfileData profile = DeviceKeyManager.buildProfile("org", config(), "session");

        assertNotNull(profile.error);
        assertNotEquals(argumentError, profile.error);
        assertNull(profile.signature);
        // The key store look-up ends in its own catch block, as the store's name stays hidden
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("DeviceKeyManager").get(0);
        assertEquals(Log.WARN, warning.type);
        assertTrue(warning.msg, warning.msg.contains("KeyStoreException"));
    }

    @Test
    public void isKeyValidOnlyForAMatchingSignatureAlgorithm() throws Exception {
        // No provider is named, so the JDK's EC generator answers and the key lies outside the key
        // store.
        KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();

        assertTrue(DeviceKeyManager.isKeyValid(pair.getPrivate(), "SHA256withECDSA"));
        // An EC key can't initialize an RSA signature, which throws InvalidKeyException, and the
        // check must turn that into false.
        assertFalse(DeviceKeyManager.isKeyValid(pair.getPrivate(), "SHA256withRSA"));
    }

    @Test
    public void generateKeyPairMakesBoundKeysInTheKeyStore() {
        Application app = RuntimeEnvironment.getApplication();

        // When the spec sets no size, the provider uses 256 bits for EC and 2048 for RSA.
        KeyPair ec = DeviceKeyManager.generateKeyPair("EC", app, keyStore, "ec-key");
        KeyPair rsa = DeviceKeyManager.generateKeyPair("RSA", app, keyStore, "rsa-key");

        assertEquals("EC", ec.getPrivate().getAlgorithm());
        // This is true because the registered provider's KeyInfo marks every key it made as inside
        // secure hardware.
        assertTrue(DeviceKeyManager.isKeyBound(ec.getPrivate(), keyStore));
        assertEquals("RSA", rsa.getPrivate().getAlgorithm());
        assertTrue(DeviceKeyManager.isKeyBound(rsa.getPrivate(), keyStore));
    }

    @Test
    public void generateKeyPairGivesNullForAnAlgorithmThatKeyChainDoesNotSupport() {
        // The registered provider offers generators only for EC and RSA, so a request for DSA
        // fails, and generateKeyPair must return null rather than throw.
        assertNull(DeviceKeyManager.generateKeyPair("DSA", RuntimeEnvironment.getApplication(), keyStore, "dsa-key"));
    }

    @Test
    public void aKeyOutsideTheKeyStoreIsNotBound() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();

        // The provider's KeyFactory knows only the keys it made, so it throws
        // InvalidKeySpecException for this JDK key, and isKeyBound must answer false.
        assertFalse(DeviceKeyManager.isKeyBound(pair.getPrivate(), keyStore));
        // A null key must also give false rather than an exception.
        assertFalse(DeviceKeyManager.isKeyBound(null, keyStore));
    }
}
