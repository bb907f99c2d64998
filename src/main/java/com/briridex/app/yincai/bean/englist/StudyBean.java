/*
 * Study item with code, name, a float correctRate and a contentUrl.
 */
package com.briridex.app.yincai.bean.englist;

import com.briridex.app.yincai.bean.BaseBean;

public class StudyBean extends BaseBean {
    public String code;
    public String name;
    public float correctRate;
    public String contentUrl;
}
