/*
 * Payload holding phone, user and pass strings in public fields, with no constructor.
 */
package com.briridex.app.yincai.event;

public class RegisterEvent {
    public String phone;
    public String user;
    public String pass;
}
