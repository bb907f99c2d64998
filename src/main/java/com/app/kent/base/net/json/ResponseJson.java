/*
 * Gson fills this envelope from server replies, and data holds the typed payload.
 */
package com.app.kent.base.net.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseJson<T> implements Serializable {
    public  String msg;
    public  String errorMsg;
    public  String elapsedMilliseconds;
    public  boolean success;
    public  T data;
    /**
     * Filled from either a rescode or a status key in the JSON.
     */
    @SerializedName(value = "rescode",alternate = "status")
    public  int rescode;
    public  String resmsg;
}
