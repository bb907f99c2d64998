/*
 * Groups one period's grades and subjects, where each Subject lists its BookVersions.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PeriodGradeSubject implements Serializable {
    public String code;
    public String name;
    public ArrayList<Grade> gradeDtos;
    public ArrayList<Subject> subjectDtos;


    public static class Subject implements Serializable{
        public String subjectCode;
        public String subjectName;
        public ArrayList<BookVersions> bookVersions;

        public static class BookVersions implements Serializable{
            public String code;
            public String name;
            /**
             * isSelected here is an int, unlike the boolean selection flags elsewhere, so test it
             * by value.
             */
            public int isSelected;

        }
    }

    /**
     * Within this class the name Grade means this nested type, not the top-level Grade bean, and
     * gradeDtos holds these.
     */
    public static class Grade implements Serializable{
        public String code;
        public String name;

    }
}
