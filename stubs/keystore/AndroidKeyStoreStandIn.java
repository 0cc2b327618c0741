/*
 * Stand-in for the Android key store, the device's secure hardware, which Robolectric doesn't have.
 * A provider named AndroidKeyStore: its KeyPairGenerator for EC and RSA takes a KeyGenParameterSpec
 * and generates the pair with the JDK; its KeyFactory answers KeyInfo for the keys that it made.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreStandIn extends Provider {
    private static final Map<PrivateKey, KeyInfo> madeKeys = new ConcurrentHashMap<>();

    /**
     * No KeyStore service is registered here, so KeyStore.getInstance("AndroidKeyStore") fails and
     * no alias is ever stored, while the Android key store keeps each generated key under its
     * alias.
     */
    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in for the Android key store");
        put("KeyPairGenerator.EC", Ec.class.getName());
        put("KeyPairGenerator.RSA", Rsa.class.getName());
        put("KeyFactory.EC", Factory.class.getName());
        put("KeyFactory.RSA", Factory.class.getName());
    }

    public static final class Ec extends Generator {
        public Ec() {
            super("EC", 256);
        }
    }

    public static final class Rsa extends Generator {
        public Rsa() {
            super("RSA", 2048);
        }
    }

    abstract static class Generator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private final int defaultKeySize;
        private KeyGenParameterSpec spec;

        Generator(String algorithm, int defaultKeySize) {
            this.algorithm = algorithm;
            this.defaultKeySize = defaultKeySize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is required");
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            int keySize = (spec.getKeySize() > 0) ? spec.getKeySize() : defaultKeySize;
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                generator.initialize(keySize);
                // The JDK makes these keys in memory, so the private key gives its encoded bytes,
                // which an Android key store private key doesn't.
                KeyPair pair = generator.generateKeyPair();
                // This KeyInfo always reports secure hardware and leaves out digests and paddings,
                // while on Android it reflects the device and the spec.
                madeKeys.put(pair.getPrivate(), new KeyInfo(spec.getKeystoreAlias(), true, 0, keySize, null, null, null,
                        spec.getPurposes(), null, null, null, null, false, 0, 0, false, false, false, false, false, false, 0, 0));
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Factory extends KeyFactorySpi {
        @Override
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
            KeyInfo info = madeKeys.get(key);
            if ((info == null) || (keySpec != KeyInfo.class)) {
                throw new InvalidKeySpecException("Not a key of this key store");
            }
            return keySpec.cast(info);
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("Not supported by the stand-in");
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("Not supported by the stand-in");
        }

        @Override
        protected Key engineTranslateKey(Key key) throws InvalidKeyException {
            throw new InvalidKeyException("Not supported by the stand-in");
        }
    }
}
