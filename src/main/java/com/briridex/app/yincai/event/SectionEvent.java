package com.briridex.app.yincai.event;

/**
 * description:章节事件
 */
public class SectionEvent {
}
