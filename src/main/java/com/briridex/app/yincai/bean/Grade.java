/*
 * Models a three-level selectable tree: Grade holds Section children, each Section holds Minutia
 * children, and every level keeps its own code, name and isSelect flag.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe :年级、学科、册次等列表数据
 */
public class Grade implements Serializable {
    public String code;
    public String name;
    public boolean isSelect;                 // 是否选中
    /**
     * childs has no initializer, so it stays null until assigned.
     */
    public ArrayList<Section> childs;

    public static class Section implements Serializable {
        public String name;
        public String code;
        public boolean isSelect;                 // 是否选中
        public ArrayList<Minutia> childs;

        public static class Minutia implements Serializable {
            public String name;
            public String code;
            public boolean isSelect;                 // 是否选中
        }
    }
}
