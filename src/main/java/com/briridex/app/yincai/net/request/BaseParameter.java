/*
 * Empty serializable class that declares no fields or methods.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class BaseParameter implements Serializable {
}
