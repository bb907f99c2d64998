/*
 * Single-field holder for the subject code that must be filled in.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class KnowledgeParameter implements Serializable {
    public String subjectCode;//"科目编码" 参数必填
}
