/*
 * Holds a user token and the chapter code that must be filled in.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class GraspParameter implements Serializable {
    public String userToken;
    public String chapterCode;//"章节code" 参数必填
}
