package com.briridex.app.yincai.utils;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;

/**
 * SM3 digest of a UTF-8 string, as lower-case hex (the request sign).
 */
public class SM3Utils {

    public static String encrypt(String data) {
        SM3Digest digest = new SM3Digest();
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        digest.update(in, 0, in.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }
}
