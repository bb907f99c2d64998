/*
 * Single-field holder whose only field is an auth token string.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class UserParameter implements Serializable {
    public String authToken;
}
