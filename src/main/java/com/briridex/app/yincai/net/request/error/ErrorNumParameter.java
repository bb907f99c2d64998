/*
 * Holds a user token and subject codes packed into one string.
 */
package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;

public class ErrorNumParameter implements Serializable {
    public String userToken;
    public String subjectCodes;
}
