/*
 * Describes one node of a grasp tree, where children nests further ChapterGrasp nodes to any
 * depth, so walking the whole tree needs recursion.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe :知识点掌握度
 */
public class ChapterGrasp implements Serializable {
    public String id;
    public String code;
    public String name;
    public int nodeType;                   // 结点类型
    public int graspLevel;                   // 掌握级别
    public int graspRate;               // 掌握率
    public int chapterGrasp;               // 掌握率
    public int learned;               // 是否可练习
    public int showChildren;               // 是否可以有子节点
    public ArrayList<ChapterGrasp> children;                  //子类
    /**
     * isSelect starts false and belongs to each node alone, so selecting a parent does not mark
     * its children.
     */
    public boolean isSelect;                  // 是否选中
}
