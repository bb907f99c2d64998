/*
 * Marker class with no fields, so its type alone carries the meaning.
 */
package com.briridex.app.yincai.event;

public class ExitEvent {
}
