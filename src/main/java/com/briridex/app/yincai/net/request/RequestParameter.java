/*
 * Wraps any payload for sending: the constructor turns it into JSON with Gson, encrypts that into
 * reqData with SM2 under a fixed key string, then signs it by SM3-hashing appid, time, secretId, a
 * fixed key text and reqData joined in that order.
 */
package com.briridex.app.yincai.net.request;

import com.google.gson.Gson;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.SM3Utils;
import com.briridex.app.yincai.utils.TimeUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RequestParameter<T> implements Serializable {
    public String appid = "YOUR_APP_ID";//	【必填】,字符类型,注册应用时分配的应用ID
    /**
     * Set when the object is built, because field initializers run before the constructor body;
     * the signature covers this value, so changing it afterwards leaves sign mismatched.
     */
    public String time = TimeUtil.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()));//	【必填】,字符类型,时间戳(精确到毫秒)，如：20180912105841000
    public String reqData;//	【必填】,字符类型,SM2加密后的请求数据
    public String sign;//	【必填】,字符类型,签名认证（SM3加密算法）,AppID+Time+SecretID+SecretKey+ReqData;
    public String secretId = "YOUR_SECRET_ID";//秘钥ID

    public RequestParameter(T t) {
        Gson gson = new Gson();
        String data = gson.toJson(t);
        reqData = SM2Util.encrypt(data, "048f73f632da8ff15c1cb07cdc23672b14c7ea9abfcf56f95f0e3dd76a71929a665dc0c4b314582d4203edfe39041395064bbcdd12d1ea5f5030229b5b51487e65");
        Logg.debug("reqData=" + reqData);
        StringBuilder body = new StringBuilder()
                .append(appid)
                .append(time)
                .append(secretId)
                .append("YOUR_SECRET_KEY")
                .append(reqData);
        sign = SM3Utils.encrypt(body.toString());
        Logg.debug("sm3=" + sign);
    }

}
