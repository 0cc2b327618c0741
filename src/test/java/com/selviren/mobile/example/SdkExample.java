/*
 * Drives the SDK end to end in one Robolectric run. It starts the local CDN server and the key
 * store provider, initializes the payments SDK twice and prints the assets it kept. It then makes
 * EC and RSA device keys and checks each one, and at the end builds a device profile and prints
 * every field. Each step depends on the setup lines before it.
 */
package com.selviren.mobile.example;

import android.app.Application;

import cdn.CdnStandIn;

import com.selviren.mobile.sdk.core.io.assets.manager.KlarnaAssetManager;
import com.selviren.mobile.sdk.payments.KlarnaPaymentsSDK;
import com.tortazo.threatmetrix.tmxprofiling.Config;
import com.tortazo.threatmetrix.tmxprofiling.DeviceKeyManager;
import com.tortazo.threatmetrix.tmxprofiling.ProfileData;

import java.security.KeyPair;
import java.security.Security;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host app's part, run under Robolectric: not a test, it asserts nothing and only prints.
 * Run it with: mvn -B -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        // The server must be running before initialize, because the default preload downloads over
        // HTTPS. Without it, initialize logs a failed preload, as PaymentsSdkTest shows.
        CdnStandIn.start();
        // Registers a provider named AndroidKeyStore, the name the key calls below pass. Without
        // it those calls find no such provider.
        Security.addProvider(new AndroidKeyStoreStandIn());
        // Sends the Android log lines that Robolectric captures, the SDK's own included, to
        // standard output among the prints.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();

        System.out.println("== initialize, twice");
        KlarnaPaymentsSDK.initialize(app);
        // The second call is expected to find the SDK already initialized and download nothing, so
        // the server prints one request per asset.
        KlarnaPaymentsSDK.initialize(app);
        // INSTANCE is how Java reaches a Kotlin object. trim drops whitespace around each text,
        // such as a trailing newline.
        KlarnaAssetManager.INSTANCE.getAssets().forEach((url, text) -> System.out.println("kept " + url + ": " + text.trim()));

        System.out.println("== device keys");
        for (String algorithm : new String[] {"EC", "RSA"}) {
            // Each algorithm gets its own alias, example-EC or example-RSA, so the two pairs never
            // share one.
            KeyPair pair = DeviceKeyManager.generateKeyPair(algorithm, app, "AndroidKeyStore", "example-" + algorithm);
            System.out.println(algorithm + " pair: " + pair.getPublic().getAlgorithm() + " " + pair.getPublic().getFormat());
            System.out.println(algorithm + " isKeyBound: " + DeviceKeyManager.isKeyBound(pair.getPrivate(), "AndroidKeyStore"));
            // Picks the signature algorithm that fits the key type; the crossed pairing would
            // report false, as DeviceKeyManagerTest shows.
            String signatureAlgorithm = "EC".equals(algorithm) ? "SHA256withECDSA" : "SHA256withRSA";
            System.out.println(algorithm + " isKeyValid for " + signatureAlgorithm + ": " + DeviceKeyManager.isKeyValid(pair.getPrivate(), signatureAlgorithm));
        }

        System.out.println("== device profile");
        System.out.println("isAvailable: " + DeviceKeyManager.isAvailable(app));
        Config config = new Config();
        config.context = app;
        // Whatever the outcome, the printed fields show which ones the profile filled and which
        // stayed null.
        ProfileData profile = DeviceKeyManager.buildProfile("example-org", config, "example-session");
        System.out.println("error: " + profile.error);
        System.out.println("signature: " + profile.signature);
        System.out.println("nonce: " + profile.nonce);
        System.out.println("timestamp: " + profile.timestamp);
        System.out.println("algorithmName: " + profile.algorithmName);
        System.out.println("publicKeyEncoded: " + profile.publicKeyEncoded);
        System.out.println("extra: " + profile.extra);
        CdnStandIn.stop();
    }
}
