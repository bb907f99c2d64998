/*
 * Holds a user token and a single wrong id string.
 */
package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;

public class RelationQuestionParameter implements Serializable {
    public String userToken;
    public String wrongId;
}
