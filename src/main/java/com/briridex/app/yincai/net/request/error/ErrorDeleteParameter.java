/*
 * Holds a user token plus a question code and a batch number that set the scope of a deletion.
 */
package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;

public class ErrorDeleteParameter implements Serializable {
    public String userToken;
    public String quesCode;//"不传值,传递null表示删除所有"
    public String batchId;//"不传值,传递null表示删除所有"
}
