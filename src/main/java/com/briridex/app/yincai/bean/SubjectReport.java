/*
 * Per-subject report data: the subject's own values, matching Avg values, per-type rates, and six
 * flags that control which report sections are shown.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectReport implements Serializable {
    public String code;
    public String name;
    public String subjectCode;
    public String subjectName;
    /**
     * Counts and durations here are strings while rates are floats, so arithmetic on them needs
     * parsing first.
     */
    public String rate;
    public String quesNum;
    public String learned;
    public String learnDuration;
    public float correctRate;
    public float kpGraspRate;
    public float foibleResolveRate;
    public ArrayList<TypeRateDto> quesTypeRateDtos;
    public String quesNumAvg;           // 平均做题数
    public String learnDurationAvg;           // 平均学习时长
    public float correctRateAvg;                // 平均正确率
    public float kpGraspRateAvg;                // 平均知识点掌握率
    public float foibleResolveRateAvg;                // 平均薄弱知识点解决率

    //视图
    public boolean isGraspShow = true;      // 知识点掌握情况是否显示
    public boolean isResolveShow = true;    // 薄弱知识点解决情况是否显示
    /**
     * Only isGraspShow and isResolveShow start true; this flag and the three below start false, so
     * those sections begin hidden.
     */
    public boolean isQuesTypeShow = false;   // 题型做题情况是否显示
    public boolean isCorrectShow = false;    // 每日做题正确率是否显示
    public boolean isLearnShow = false;      // 每日学习时长是否显示
    public boolean isQuesNumShow = false;    // 每日做题数是否显示

    public static class TypeRateDto implements Serializable {
        public String name;
        public String code;
        public String rate;
    }
}
