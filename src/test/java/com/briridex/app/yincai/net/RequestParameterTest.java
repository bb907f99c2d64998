package com.briridex.app.yincai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.TokenParameter;
import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.SM3Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** A request as the app builds it, and a reply as the app reads it, with the keys of this machine's settings. */
@RunWith(RobolectricTestRunner.class)
public class RequestParameterTest {

    @Test
    public void requestIsEncryptedForTheServerAndSignedAndReplyDecryptsWithTheAppKey() {
        TokenParameter token = new TokenParameter();
        token.authToken = "t1";
        RequestParameter<TokenParameter> request = new RequestParameter<>(token);
        assertEquals("{\"authToken\":\"t1\"}", SM2Util.decrypt(request.reqData, AppServer.SERVER_PRIVATE_KEY));
        assertEquals(17, request.time.length());
        assertEquals(SM3Utils.encrypt("YOUR_APP_ID" + request.time + "YOUR_SECRET_ID" + "YOUR_SECRET_KEY" + request.reqData), request.sign);

        String reply = SM2Util.encrypt("[{\"code\":\"21\"}]", AppServer.APP_PUBLIC_KEY);
        assertEquals("[{\"code\":\"21\"}]", SM2Util.decrypt(reply, "YOUR_SM2_PRIVATE_KEY"));
        assertEquals("[{\"code\":\"21\"}]", SM2Util.decrypt(reply, "SM2_PRIVATE_KEY_PLACEHOLDER"));
        assertNull(SM2Util.decrypt(reply, AppServer.SERVER_PRIVATE_KEY));
    }

    @Test
    public void sm3GivesTheStandardDigest() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", SM3Utils.encrypt("abc"));
    }
}
