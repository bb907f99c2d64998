/*
 * Empty serializable base type; subclasses inherit only the Serializable marker.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
