/*
 * Carries a user token plus subject, book and chapter codes and three category or method codes,
 * all strings that stay null until set.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ExercisePointParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    public String bookCode;
    public String chapterCode;
    public String quesCatagoryCode;
    public String thinkingMethodCode;
    public String solvingMethodCode;
}
