/*
 * Groups Subject entries under a named code.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Subjects implements Serializable{
    public String name;
    public String code;
    public ArrayList<Subject> childs;

    public static class Subject implements Serializable{
        public boolean isSelect;
        public String name;
        public String code;
        /**
         * errorSum starts at -1, which stays distinct from a real count of zero.
         */
        public int errorSum = -1;
    }
}
