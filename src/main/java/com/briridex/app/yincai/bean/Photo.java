/*
 * Pairs an image url with a selection flag that starts false.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Photo implements Serializable {
    public String url;
    public boolean isSelected;
}
