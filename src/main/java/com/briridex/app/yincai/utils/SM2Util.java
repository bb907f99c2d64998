package com.briridex.app.yincai.utils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM2 (curve sm2p256v1, C1C3C2) for the request and response data. Keys and ciphertext are hex: a
 * public key is 04|x|y, a private key is d. A key given as a placeholder literal is looked up in
 * the settings.
 */
public class SM2Util {
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());

    public static String encrypt(String data, String publicKey) {
        try {
            String key = Settings.get(publicKey, publicKey);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(true, new ParametersWithRandom(
                    new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Hex.decode(key)), DOMAIN), new SecureRandom()));
            byte[] in = data.getBytes(StandardCharsets.UTF_8);
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (Exception e) {
            Logg.warning("SM2 encrypt failed: " + e);
            return null;
        }
    }

    /**
     * @return the plain text, or null when the data or the key is not right
     */
    public static String decrypt(String data, String privateKey) {
        try {
            String key = Settings.get(privateKey, privateKey);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, new ECPrivateKeyParameters(new BigInteger(key, 16), DOMAIN));
            byte[] in = Hex.decode(data);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logg.warning("SM2 decrypt failed: " + e);
            return null;
        }
    }
}
