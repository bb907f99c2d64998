package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorListParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    public String bookCode;//"全部传空，章节信息"
    public String wrongReason;//"错误原因"
    public String source;//"错误来源"
    public String revisalTimeType;//"修订时间 软件端传 1:三天以内 2:本周 3:本月 4:三个月以内 5:三个月以上"
    /**
     * Starts empty rather than null, so Gson always sends this key, as [] when nothing is added.
     */
    public ArrayList<String> knowledgeCodes = new ArrayList<>();//知识点编码列表
    public String state;//"题目状态 sc,删除 cx，撤销删除 直接请求不传为默认全部"
    /**
     * Counting starts at 1. With the default size of 20, page 2 covers items 21 to 40.
     */
    public int pageNum = 1;
    public int pageSize = 20;
}
