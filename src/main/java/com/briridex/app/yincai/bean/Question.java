/*
 * Generic question model: metadata as CodeName pairs, a Context with stem and options, Explain
 * entries with answers, and child Questions for nested items.
 */
package com.briridex.app.yincai.bean;

import com.briridex.app.yincai.bean.exercise.ChoiceBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe :题目通用类
 */
public class Question implements Serializable {
    public String questionId;
    public String id;
    public String batchId;
    public int status;
    public String result;
    public String wrongId;
    public boolean isChecked = false;
    public String wrongReason;
    public int quesIndex;
    public String answerType;

    public CodeName quesType;
    public CodeName quesStruct;
    public CodeName processQuesType;
    public CodeName difficulty;
    public ArrayList<Explain> explain;
    public ArrayList<Question> children;
    public ArrayList<CodeName> solvingMethod;
    public ArrayList<CodeName> thinkingMethod;
    public ArrayList<CodeName> knowledge;
    public ArrayList<CodeName> questionCatagory;
    public String totalCount;
    public Context context;
    public String answer;
    public String source;
    public String pushKpName;

    /**
     * Defaults to the string "1" rather than a boolean, so checks must compare text.
     */
    public String addWrongBook = "1";   //是否添加到错题本

    /** The first answer of the first explain entry, or "" for a question that carries none. */
    public String rightAnswer() {
        // A null or empty value at any step (explain, its first entry, answers, the first row)
        // lands in the catch; e.g. answers [["B","C"]] in the first Explain returns "B".
        try {
            return explain.get(0).answers.get(0).get(0);
        } catch (Exception e) {
            return "";
        }
    }

    public static class CodeName implements Serializable {
        public String code;
        public String name;
    }

    public static class Context implements Serializable {
        public String stem;
        public ArrayList<String> options;
        /**
         * Two option lists side by side: plain strings in options and ChoiceBean objects in
         * options2.
         */
        public ArrayList<ChoiceBean> options2;
    }

    public static class Explain implements Serializable {
        public String questionId;
        public String analysis;
        /**
         * answers is a list of rows of strings; rightAnswer reads only row 0, cell 0.
         */
        public ArrayList<ArrayList<String>> answers;

    }
}
