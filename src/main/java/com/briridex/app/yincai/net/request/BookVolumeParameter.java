/*
 * Carries one version code, which starts at a fixed value when not assigned.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class BookVolumeParameter implements Serializable {
    public String versionCode = "111118";//"版本编码" 参数必填
}
