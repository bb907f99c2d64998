/*
 * Pairs a user token with a question code and a wrong-answer reason.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ErrorReasonParameter implements Serializable {
    public String userToken;
    public String wrongReason;
    public String quesCode;
}
