/*
 * Training entry with a string id, name, icon and int progress.
 */
package com.briridex.app.yincai.bean.englist;

import com.briridex.app.yincai.bean.BaseBean;

public class TrainBean extends BaseBean {
    public String  id;
    public String name;
    public String icon;
    public int progress;
}
