package com.briridex.app.yincai.event;

/**
 * description:重启事件
 */
public class RestartEvent {

}
