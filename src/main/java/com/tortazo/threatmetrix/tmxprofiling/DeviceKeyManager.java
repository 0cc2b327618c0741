package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

public class DeviceKeyManager {
    private static final String providerNameA = StringDecoder.decodeA("\u0003/(55.,\u0012/B\u001f?=?5", (char) (ConstantProviderA.getValue() ^ 0xb42e7ef), (char) (ConstantProviderA.getValue() ^ 0xb42e7aa));
    private static final String providerNameB = StringDecoder.decodeA("\u00143768\t+--7.0> \u0012\u001a", (char) (ConstantProviderB.getValue() ^ 0xc4fdecd0), (char) (ConstantProviderC.getValue() ^ 0x97b88cb8));
    private static final String keyAliasLabel = StringDecoder.decodeA("\u000b^;\f\u0015!T}\u001c#\u0019s\u001f", (char) (ConstantProviderD.getValue() ^ 0x9c3f83a8), (char) (ConstantProviderC.getValue() ^ 0x97b88cb2));
    private static final String logTag = Logger.tagFor(DeviceKeyManager.class);
    private static final long creationCap = 1656633600000L; // 07/01/2022T00:00:00Z
    public static long creationTime = 0;
    @Nullable
    private static String algorithm = null;
    @Nullable
    private static PublicKey publicKey = null;
    @Nullable
    public static PrivateKey privateKey = null;
    private static boolean keyUnusable = false;
    private static boolean keyRebound = false;

    private DeviceKeyManager() {
    }

    public static boolean isAvailable(@Nonnull Context context) {
        if (keyUnusable) {
            return false;
        }
        return loadSigningKey(context);
    }

    public static boolean isKeyValid(@Nullable PrivateKey candidate, String algorithm) {
        if (Platform.Api.hasKeyChain()) {
            return KeyOps.checkKeyValid(candidate, algorithm);
        }
        return true;
    }

    // Loads the key pair from the key store, generating a new one when no usable key is stored
    private static boolean loadSigningKey(@Nonnull Context context) {
        if (!Platform.Api.hasKeyStore()) {
            Logger.Sink.debug(logTag, StringDecoder.decodeA("}\u0016&\u0017)\u0012\"\u0014M\u007f \u001d\u0019\u0017\u000fFnhC\f\u0015@\u000e\u000e\u0012<|\u0011z\u0002\u0004ww\u0001x", (char) (ConstantProviderB.getValue() ^ 0xc4fdeccc), (char) (ConstantProviderB.getValue() ^ 0xc4fdec09)));
            return false;
        } else if (keyUnusable) {
            Logger.Sink.debug(logTag, StringDecoder.decodeB("W5g\u0001\u0003PGPEql\t8ofy4\b,\u0006ih\nC\u0013yA\"^\u0017=\u000e\u007fmm*GJcmH]\u0013\"l*3p},_\u000b2N\u0003", (char) (ConstantProviderA.getValue() ^ 0xb42e7b8), (char) (ConstantProviderD.getValue() ^ 0x9c3f8375), (char) (ConstantProviderD.getValue() ^ 0x9c3f838b)));
            return false;
        } else if ((privateKey != null) && (publicKey != null)) {
            Logger.Sink.debug(logTag, StringDecoder.decodeB("t!(\u001c\u0019\u001d3Z#,2^03+9%9+f)7.j<B0;94q>9N", (char) (ConstantProviderB.getValue() ^ 0xc4fdec37), (char) (ConstantProviderC.getValue() ^ 0x97b88cc2), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0c)));
            return true;
        } else {
            try {
                KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeA("W7i\u0016\u0011e:oV|~w#2'", (char) (ConstantProviderC.getValue() ^ 0x97b88cad), (char) (ConstantProviderD.getValue() ^ 0x9c3f8383)));
                keyStore.load(null);
                Key candidateKey = keyStore.getKey(StringDecoder.decodeB("aQ\u001dcMywM2t\u0006yP$*#", (char) (ConstantProviderA.getValue() ^ 0xb42e7a3), (char) (ConstantProviderC.getValue() ^ 0x97b88c4d), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0f)), null);

                if ((candidateKey instanceof PrivateKey) && !isKeyValid((PrivateKey) candidateKey, StringDecoder.decodeA("Lzq\u0001~yu]x\u000eh\u000b\u0007\u000b~", (char) (ConstantProviderB.getValue() ^ 0xc4fdec05), (char) (ConstantProviderA.getValue() ^ 0xb42e7ac)))) {
                    Logger.Sink.warning(logTag, StringDecoder.decodeA("E\u001c\u001c /\rS!R{)\u000f=LCz\u00101Z]e\u0006\\u\u0001\"S\u000fOKnB\u0018C\u007f\u0006i\u007f\u0014tyA\t\u0010\u0011`\n#C\u0017\tkS\u0003&", (char) (ConstantProviderB.getValue() ^ 0xc4fdec77), (char) (ConstantProviderA.getValue() ^ 0xb42e7a7)));
                    keyRebound = true;
                    deleteKeyEntry(keyStore);
                    candidateKey = null;
                }

                if (!(candidateKey instanceof PrivateKey)) {
                    Logger.Sink.debug(logTag, StringDecoder.decodeB("esJ%\u001aqV2Ll\u000f<\u0015\n\u0012 \u001c\u000fI9#\u000f", (char) (ConstantProviderA.getValue() ^ 0xb42e70f), (char) (ConstantProviderD.getValue() ^ 0x9c3f832a), (char) (ConstantProviderC.getValue() ^ 0x97b88cbc)));
                    KeyPair pair = generateKeyPair(StringDecoder.decodeA("`]", (char) (ConstantProviderD.getValue() ^ 0x9c3f837f), (char) (ConstantProviderA.getValue() ^ 0xb42e7a9)), context, StringDecoder.decodeA("EqfsohbHatMmgi[", (char) (ConstantProviderB.getValue() ^ 0xc4fdecf4), (char) (ConstantProviderD.getValue() ^ 0x9c3f838c)), StringDecoder.decodeA("p\u000e\u0010\r\r[{{y\u0002vv\u0003bRX", (char) (ConstantProviderC.getValue() ^ 0x97b88c59), (char) (ConstantProviderC.getValue() ^ 0x97b88cbd)));
                    if ((pair == null) || !isKeyBound(pair.getPrivate(), StringDecoder.decodeA("D7Au-S\u001a\u0018}uML\u0017\u0014~", (char) (ConstantProviderA.getValue() ^ 0xb42e713), (char) (ConstantProviderC.getValue() ^ 0x97b88cba)))) {
                        // fall back to the second key configuration
                        Logger.Sink.debug(logTag, StringDecoder.decodeB("@_m'u\"fvjg{m)k+Wr\b_qz\u00053\f~\u000b\u007f8^\u0007\b\u0006\u000e\u0013\t\u0004Ae\u0019\u0017\u001c\fG\n\u0016\u0012\u001b\u001f\u0017#\u0018\u001eQ\"&T\u001f+W\"-Z*,2^(\"4';&8,g++.722zoEDL=C=v*,\u001b", (char) (ConstantProviderA.getValue() ^ 0xb42e7d4), (char) (ConstantProviderB.getValue() ^ 0xc4fdec73), (char) (ConstantProviderB.getValue() ^ 0xc4fdec08)));
                        pair = generateKeyPair(StringDecoder.decodeA("\u001a\u001a\u0007", (char) (ConstantProviderC.getValue() ^ 0x97b88c07), (char) (ConstantProviderD.getValue() ^ 0x9c3f838d)), context, StringDecoder.decodeA("Bncple_E^qJjdfX", (char) (ConstantProviderD.getValue() ^ 0x9c3f8323), (char) (ConstantProviderA.getValue() ^ 0xb42e7a9)), StringDecoder.decodeA("\u0018776<\r+-1;.0B$\u0012\u001a", (char) (ConstantProviderD.getValue() ^ 0x9c3f8348), (char) (ConstantProviderA.getValue() ^ 0xb42e7aa)));
                        if ((pair == null) || !isKeyBound(pair.getPrivate(), StringDecoder.decodeA("\u007f_C=j\u0010j9\rD\u0018_\f\r\b", (char) (ConstantProviderC.getValue() ^ 0x97b88c06), (char) (ConstantProviderA.getValue() ^ 0xb42e7a7)))) {
                            Logger.Sink.debug(logTag, StringDecoder.decodeA("y\u0017'^'Q\u0018&$\u001f5%Z\u0005\"5v\u0007\u0012\u001aB\u0019\u000e\u0018\u0017M\u0003\u0003kI\u000e\u0018}\u0005\u000b\u0001\u0007y\u00023\u0013\r\u0010K:\t\u000f;oy(pu!rr\u0003-xp|m\u0004li[\u0019ZTU`Yc", (char) (ConstantProviderA.getValue() ^ 0xb42e71b), (char) (ConstantProviderD.getValue() ^ 0x9c3f838e)));
                            keyUnusable = true;
                            return false;
                        }
                    }

                    privateKey = pair.getPrivate();
                    publicKey = pair.getPublic();
                } else {
                    Logger.Sink.debug(logTag, StringDecoder.decodeA("d\u000f\u0014\u0006\u0001\u0003\u0017<\u0004{\u0010}7w5_x\faqx\u0001-\u0002~swo'zmew", (char) (ConstantProviderC.getValue() ^ 0x97b88c73), (char) (ConstantProviderA.getValue() ^ 0xb42e7a9)));
                    PrivateKey storedKey = (PrivateKey) candidateKey;
                    if (!isKeyBound(storedKey, StringDecoder.decodeA("p\u001d\u0012\u001f\u001b\u0014\u000es\r x\u0019\u0013\u0015\u0007", (char) (ConstantProviderB.getValue() ^ 0xc4fdecca), (char) (ConstantProviderA.getValue() ^ 0xb42e7a9)))) {
                        Logger.Sink.debug(logTag, StringDecoder.decodeA("}\u0013\u0011L\u0019\u0014)P\u000b\u0011C\u0019\u000e\fGs\u001f4\u000f1-1%`\u001b&S#%+W!j|o\u0004n\u0001t0ccfojj", (char) (ConstantProviderC.getValue() ^ 0x97b88c13), (char) (ConstantProviderC.getValue() ^ 0x97b88cbf)));
                        keyUnusable = true;
                        return false;
                    }
                    publicKey = keyStore.getCertificate(StringDecoder.decodeB("b\u007f\u0002~~MmmkshhtTDJ", (char) (ConstantProviderA.getValue() ^ 0xb42e771), (char) (ConstantProviderC.getValue() ^ 0x97b88c56), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0e))).getPublicKey();
                    privateKey = storedKey;
                }

                if (privateKey == null) {
                    return false;
                }
                creationTime = Math.min(keyStore.getCreationDate(StringDecoder.decodeA("Mjlii8XXV^SS_?/5", (char) (ConstantProviderA.getValue() ^ 0xb42e728), (char) (ConstantProviderD.getValue() ^ 0x9c3f838c))).getTime(), creationCap);
                algorithm = (StringDecoder.decodeA("[[XTRJ\u001c", (char) (ConstantProviderD.getValue() ^ 0x9c3f8392), (char) (ConstantProviderD.getValue() ^ 0x9c3f8382)) + (StringDecoder.decodeA("\u000f\f", (char) (ConstantProviderB.getValue() ^ 0xc4fdec9f), (char) (ConstantProviderB.getValue() ^ 0xc4fdec09)).equalsIgnoreCase(privateKey.getAlgorithm()) ? StringDecoder.decodeA("522@-", (char) (ConstantProviderD.getValue() ^ 0x9c3f8305), (char) (ConstantProviderA.getValue() ^ 0xb42e7a9)) : privateKey.getAlgorithm())).toLowerCase(Locale.US);
                return true;
            } catch (IOException | CertificateException e) {
                Logger.warning(logTag, StringDecoder.decodeA("`}\u000eE\u000e8\b\nvx7\u000byu3]r\u0006b\u0003xzp*\u0001\u0002", (char) (ConstantProviderC.getValue() ^ 0x97b88ca6), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0a)), e.toString());
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                Logger.warning(logTag, StringDecoder.decodeA("\n'3j7a3%30&!1\u001fX#\u001c/T\u001a%!\u001eOy\u0013&~\u001f\u0019\u001b\rF!\"", (char) (ConstantProviderB.getValue() ^ 0xc4fdecb6), (char) (ConstantProviderD.getValue() ^ 0x9c3f838c)), e.toString());
            } catch (UnrecoverableEntryException e) {
                Logger.warning(logTag, StringDecoder.decodeB("\u000f\u0018 g\u0005vhl\u0007<:b%\u0011\n1wVHPL'(\u0013\b}m$sa", (char) (ConstantProviderC.getValue() ^ 0x97b88c00), (char) (ConstantProviderB.getValue() ^ 0xc4fdecf8), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0d)), e.toString());
            } catch (Throwable oom) {
                Logger.error(logTag, StringDecoder.decodeB("2:ln\"\u0017\tU-YZ\u0019Rxx\u000em+jUuB\u001b\u001fL\u0001Ik7\u0016_\u0001\u00010h\u001d\u0005Y\u0003A-UU6W\u0003", (char) (ConstantProviderD.getValue() ^ 0x9c3f839b), (char) (ConstantProviderC.getValue() ^ 0x97b88c0c), (char) (ConstantProviderA.getValue() ^ 0xb42e7ad)), oom.toString());
            }

            return false;
        }
    }

    /**
     * Attempts to confirm that the provided key is bound.
     * Returns false if the key is null, the key is unbound, or the binding can't be confirmed.
     */
    public static boolean isKeyBound(@Nullable PrivateKey key, String providerName) {
        if (key == null) {
            return false;
        }
        try {
            if (Platform.Api.hasKeyChain()) {
                return KeyOps.checkKeyBound(key, providerName);
            }

            if ((Platform.Build.Level.current < Platform.Build.Threshold.minimum) && Platform.Api.hasBoundKeys()) {
                return KeyChain.isBoundKeyAlgorithm(key.getAlgorithm());
            }
        } catch (Throwable e) {
            Logger.error(logTag, StringDecoder.decodeB("u\u0013\u001fV#M\u0010\u0014\u0010\r\u0014G\u0012\u000b\u001eC\u0013\u0014\u0010\u0010\u0004\u0010\u0011\u0005\u007f\r8?\t\u000b\u0003\b{~u/s\u0006opz}qvt.$~\u007f", (char) (ConstantProviderA.getValue() ^ 0xb42e78e), (char) (ConstantProviderC.getValue() ^ 0x97b88c6a), (char) (ConstantProviderD.getValue() ^ 0x9c3f838a)), e.toString());
        }
        return false;
    }

    /**
     * Delete a key from the keystore.
     *
     * @param keyStore key store to remove key from
     */
    private static void deleteKeyEntry(KeyStore keyStore) {
        if (keyStore == null) {
            return;
        }
        try {
            keyStore.deleteEntry(StringDecoder.decodeB("=\\`_a2TVV`WYgI;C", (char) (ConstantProviderC.getValue() ^ 0x97b88c1a), (char) (ConstantProviderB.getValue() ^ 0xc4fdec48), (char) (ConstantProviderC.getValue() ^ 0x97b88cb9)));
        } catch (KeyStoreException e) {
            Logger.Sink.error(logTag, StringDecoder.decodeA("a~\u000bB\u000f9||\u0003z\txv1\u0005ws-{wn)sl\u007f%juqn JcvOoik]\u0017qr", (char) (ConstantProviderA.getValue() ^ 0xb42e7de), (char) (ConstantProviderD.getValue() ^ 0x9c3f838a)), e.toString());
        }
    }

    @Nullable
    private static byte[] signData(@Nonnull String payload) {
        try {
            if (!Platform.Api.hasSignatureApi()) {
                Logger.Sink.debug(logTag, StringDecoder.decodeB("Ro{3\u007f*|qnt1$ugruhpb`\u001b]eYjiZg\u0013ScU\u000f\\\\`\u000bK_IPRFFOG\u000f", (char) (ConstantProviderD.getValue() ^ 0x9c3f8377), (char) (ConstantProviderB.getValue() ^ 0xc4fdec83), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0e)));
                return null;
            }

            // reload the private key from the key store when none is cached
            if (privateKey == null) {
                KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeA("\u0010>1@:5-\u0015,A\u0018:26&", (char) (ConstantProviderA.getValue() ^ 0xb42e79f), (char) (ConstantProviderD.getValue() ^ 0x9c3f8382)));
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry(StringDecoder.decodeB("}sO5pfjF\u00121L2wa=N", (char) (ConstantProviderA.getValue() ^ 0xb42e706), (char) (ConstantProviderC.getValue() ^ 0x97b88cbd), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0f)), null);

                if (entry instanceof KeyStore.PrivateKeyEntry) {
                    privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                } else {
                    return null;
                }
            }
            String signatureAlgorithm = StringDecoder.decodeA("WT", (char) (ConstantProviderB.getValue() ^ 0xc4fdec9f), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0a)).equalsIgnoreCase(privateKey.getAlgorithm()) ? StringDecoder.decodeA("pd\\LNN\u000f\u007f\n|XUUcP", (char) (ConstantProviderC.getValue() ^ 0x97b88c5a), (char) (ConstantProviderD.getValue() ^ 0x9c3f838c)) : StringDecoder.decodeA("\u001f\u0013\u000bz||=.8+\u0014\u0014\u0001", (char) (ConstantProviderB.getValue() ^ 0xc4fdec68), (char) (ConstantProviderC.getValue() ^ 0x97b88cbc));
            Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initSign(privateKey);
            signature.update(payload.getBytes());
            return signature.sign();
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException e) {
            Logger.warning(logTag, StringDecoder.decodeA("B_o'o\u001ape^d\u0019l[W\u0015]]^fd\u000bej", (char) (ConstantProviderB.getValue() ^ 0xc4fdecf3), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0a)), e.toString());
        } catch (Throwable oom) {
            Logger.error(logTag, StringDecoder.decodeA("\u0004#1j9e:108j@53n9?BHHt}IMGNDIB}DXDGSXNUU\u0011\teh", (char) (ConstantProviderD.getValue() ^ 0x9c3f83e0), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0b)), oom.toString());
        }

        return null;
    }

    public static KeyPair generateKeyPair(@Nonnull String keyAlgorithm, @Nonnull Context context, String providerName, String alias) {
        if (!KeyChain.isKeyAlgorithmSupported(keyAlgorithm)) {
            return null;
        }

        try {
            if (Platform.Api.hasKeyChain()) {
                return KeyOps.generateKeyPairModern(keyAlgorithm, providerName, alias);
            } else if ((Platform.Build.Level.current < Platform.Build.Threshold.minimum) && Platform.Api.hasBoundKeys()) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 99);

                // @formatter:off
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec
                    .Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal(StringDecoder.decodeA("]gUk\t\u000b\b\bVvvt|qq}]MS'UBXktfasKbpmcq", (char) (ConstantProviderC.getValue() ^ 0x97b88cc9), (char) (ConstantProviderD.getValue() ^ 0x9c3f838a))))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .setKeyType(keyAlgorithm)
                        .build();

                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(keyAlgorithm, providerName);
                kpGenerator.initialize(spec);
                return kpGenerator.generateKeyPair();
                // @formatter:on
            }
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            Logger.warning(logTag, StringDecoder.decodeA("Sp\u00018\t3y\b}x\u000f~<f\u0004\u0017P`ks$~\u0004", (char) (ConstantProviderB.getValue() ^ 0xc4fdece0), (char) (ConstantProviderB.getValue() ^ 0xc4fdec06)), e.toString());
        } catch (NoSuchAlgorithmException e) {
            Logger.Sink.info(logTag, StringDecoder.decodeB("<\u0007s\u0013t\u0013\u0006tT\u001f-,F\u0013J.\u0010\u0005\u0013a\u0003\tr", (char) (ConstantProviderA.getValue() ^ 0xb42e759), (char) (ConstantProviderB.getValue() ^ 0xc4fdec5c), (char) (ConstantProviderC.getValue() ^ 0x97b88cba)), e.toString());
        } catch (Throwable oom) {
            Logger.error(logTag, StringDecoder.decodeB("@]i!m\u0018ZhZUgW\u0011;Tg=MT\\\t\b\u000fXZRWKNE~CU?@JMAFD}sNO", (char) (ConstantProviderD.getValue() ^ 0x9c3f8365), (char) (ConstantProviderA.getValue() ^ 0xb42e7bc), (char) (ConstantProviderA.getValue() ^ 0xb42e7aa)), oom.toString());
        }

        return null;
    }

    public static ProfileData buildProfile(@Nonnull String orgId, @Nullable Config config, @Nonnull String sessionId) {
        ProfileData results = new ProfileData();
        if ((config == null) || Codec.isEmpty(orgId)) {
            results.error = StringDecoder.decodeA("PHXI[DTF?RGA;DHO9C?93C3C1<", (char) (ConstantProviderD.getValue() ^ 0x9c3f8301), (char) (ConstantProviderC.getValue() ^ 0x97b88cbb));
            return results;
        } else if (keyUnusable || !loadSigningKey(config.context)) {
            Logger.Sink.debug(logTag, StringDecoder.decodeB("\u0002 VXj6A{\u0019f\u0019T!$S/\u0007U\u0018@!y5Npl?R\u0005\u0016\u0016L\f'\u001f>f\r\nd 's,W", (char) (ConstantProviderC.getValue() ^ 0x97b88c85), (char) (ConstantProviderB.getValue() ^ 0xc4fdec2a), (char) (ConstantProviderD.getValue() ^ 0x9c3f838b)));
            results.error = StringDecoder.decodeB("H*$~<\u000f\tb\u0005\u0002b\u0006iW;kY;bDB&@1\u0018G'\u001dt2\fn!\u0004\u0001b{l\\", (char) (ConstantProviderD.getValue() ^ 0x9c3f8315), (char) (ConstantProviderA.getValue() ^ 0xb42e787), (char) (ConstantProviderA.getValue() ^ 0xb42e7ad));
            return results;
        } else {
            if ((privateKey != null) && (publicKey != null) && (algorithm != null)) {
                String nonce = Codec.randomString(10);
                String payload = nonce.concat(orgId).concat(String.valueOf(creationTime)).concat(algorithm).concat(sessionId);
                byte[] sigData = signData(payload);
                if (sigData != null) {
                    String sig = Codec.encodeBytes(sigData);
                    Logger.Sink.debug(logTag, StringDecoder.decodeA("X4Fo!LW", (char) (ConstantProviderC.getValue() ^ 0x97b88c86), (char) (ConstantProviderD.getValue() ^ 0x9c3f838b)) + payload + StringDecoder.decodeB("`\u0012$12(/Y\"+V", (char) (ConstantProviderD.getValue() ^ 0x9c3f833d), (char) (ConstantProviderB.getValue() ^ 0xc4fdec76), (char) (ConstantProviderB.getValue() ^ 0xc4fdec0e)) + sig);

                    results.signature = sig;
                    results.nonce = Codec.encodeString(nonce);
                    results.timestamp = Codec.encodeString(String.valueOf(creationTime));
                    results.algorithmName = Codec.encodeString(algorithm);
                    results.publicKeyEncoded = Codec.encodeBytes(publicKey.getEncoded());
                    results.extra = keyRebound ? StringDecoder.decodeA(" vG\u0014", (char) (ConstantProviderC.getValue() ^ 0x97b88c11), (char) (ConstantProviderB.getValue() ^ 0xc4fdec07)) : "";
                    results.error = null;
                } else {
                    results.error = StringDecoder.decodeB("KCSDV?OA:MB<6DJ@?1D96<.@@<.", (char) (ConstantProviderA.getValue() ^ 0xb42e7c7), (char) (ConstantProviderD.getValue() ^ 0x9c3f8338), (char) (ConstantProviderD.getValue() ^ 0x9c3f838e));
                }
            } else {
                Logger.Sink.debug(logTag, StringDecoder.decodeA("b\tv\u0002\u007fz8H:k\u000f\u0007\u0015\u0001\u0015\u0007Bn\n\u001fF\u0011\u001cI\u0019!\u0019\u001a\\", (char) (ConstantProviderC.getValue() ^ 0x97b88cb2), (char) (ConstantProviderC.getValue() ^ 0x97b88cb8)));
                results.error = StringDecoder.decodeB("\u0018\u0010 \u0011#\f\u001c\u000e\u0007\u001a\u000f\t\u0003\f\u0010\u0017\u0001\u000b\u0007\u0001z\u0006~\u0012", (char) (ConstantProviderB.getValue() ^ 0xc4fdec8e), (char) (ConstantProviderB.getValue() ^ 0xc4fdec41), (char) (ConstantProviderA.getValue() ^ 0xb42e7aa));
                return results;
            }
            return results;
        }
    }
}
