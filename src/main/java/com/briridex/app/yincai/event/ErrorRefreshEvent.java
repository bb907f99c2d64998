/*
 * Payload class holding one Subjects.Subject in a public field, set by its constructor.
 */
package com.briridex.app.yincai.event;

import com.briridex.app.yincai.bean.Subjects;

public class ErrorRefreshEvent {
    public Subjects.Subject subject;

    public ErrorRefreshEvent(Subjects.Subject subject) {
        this.subject = subject;
    }
}
