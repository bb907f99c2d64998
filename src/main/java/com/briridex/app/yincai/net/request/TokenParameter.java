/*
 * Single-field holder carrying one auth token string.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class TokenParameter implements Serializable {
    public String authToken;
}
