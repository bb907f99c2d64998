/*
 * Checks the request envelope and reply handling. RequestParameter turns its body into JSON,
 * encrypts it with SM2 for the server key, stamps a 17-character time and signs the result with
 * SM3. A reply encrypted with the app public key must open with the app's private key values, and
 * a 401 must reach onFailed with a status-prefixed message. The interceptor must log no bodies,
 * and SM3Utils must give a fixed digest for "abc".
 */
package com.briridex.app.yincai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.net.request.BaseParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.TokenParameter;
import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.SM3Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import server.AppServer;

/** A request as the app builds it, and a reply as the app reads it, with the keys of this machine's settings. */
@RunWith(RobolectricTestRunner.class)
public class RequestParameterTest {

    @Test
    public void requestIsEncryptedForTheServerAndSignedAndReplyDecryptsWithTheAppKey() {
        TokenParameter token = new TokenParameter();
        token.authToken = "t1";
        RequestParameter<TokenParameter> request = new RequestParameter<>(token);
        // Decrypting with the server private key must return exactly the JSON of the token body.
        assertEquals("{\"authToken\":\"t1\"}", SM2Util.decrypt(request.reqData, AppServer.SERVER_PRIVATE_KEY));
        assertEquals(17, request.time.length());
        // The signature covers, in order, app id, time, secret id, secret key and the encrypted
        // body; any change in order gives a different sign.
        assertEquals(SM3Utils.encrypt("YOUR_APP_ID" + request.time + "YOUR_SECRET_ID" + "YOUR_SECRET_KEY" + request.reqData), request.sign);

        String reply = SM2Util.encrypt("[{\"code\":\"21\"}]", AppServer.APP_PUBLIC_KEY);
        assertEquals("[{\"code\":\"21\"}]", SM2Util.decrypt(reply, "YOUR_SM2_PRIVATE_KEY"));
        assertEquals("[{\"code\":\"21\"}]", SM2Util.decrypt(reply, "SM2_PRIVATE_KEY_PLACEHOLDER"));
        // The server key cannot open a reply meant for the app; decrypt returns null here rather
        // than throwing.
        assertNull(SM2Util.decrypt(reply, AppServer.SERVER_PRIVATE_KEY));
    }

    @Test
    public void anHttpErrorStatusReachesOnFailed() {
        List<String> failed = new ArrayList<>();
        DictionaryHttpObserver<String> observer = new DictionaryHttpObserver<String>() {
            @Override
            public void onFailed(String errorMsg) {
                failed.add(errorMsg);
            }

            @Override
            public void onSucceed(String data) {
            }
        };
        // A 401 response with an empty body is passed straight to onError, as Retrofit would
        // report it.
        observer.onError(new HttpException(Response.error(401, ResponseBody.create("", MediaType.get("text/plain")))));
        // The message puts the status code first, then a full-width colon and fixed text.
        assertEquals(List.of("401：请求服务器失败"), failed);
    }

    @Test
    public void theReleaseBuildLogsNoRequestOrReplyBodies() {
        TestSupport.send(AppApi.api().semester_list(new RequestParameter<>(new BaseParameter())));
        // A real request goes through AppApi, and nothing may be logged under the InterceptorBody
        // tag.
        assertTrue(ShadowLog.getLogsForTag("InterceptorBody").isEmpty());
    }

    @Test
    public void sm3GivesTheStandardDigest() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", SM3Utils.encrypt("abc"));
    }
}
