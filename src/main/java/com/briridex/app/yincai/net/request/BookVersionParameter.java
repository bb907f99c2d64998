package com.briridex.app.yincai.net.request;

import java.io.Serializable;

/**
 * No user token here: versions are chosen by subject and period code only.
 */
public class BookVersionParameter implements Serializable {
    public String subjectCode;//科目编码
    public String periodCode;//学段编码: 1小学 2初中 3高中
}
