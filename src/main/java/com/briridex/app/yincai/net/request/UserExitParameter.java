/*
 * Single-field holder carrying one auth token string, null until assigned.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class UserExitParameter implements Serializable {
    public String authToken;
}
