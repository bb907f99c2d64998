/*
 * Payload holding a user name and a grade name as public strings.
 */
package com.briridex.app.yincai.event;

public class UserEvent {
    public String userName;
    public String gradeName;
}
