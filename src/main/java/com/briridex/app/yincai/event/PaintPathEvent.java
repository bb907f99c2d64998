/*
 * Payload pairing a path string with a Fragment, both set by the constructor and kept in public
 * fields.
 */
package com.briridex.app.yincai.event;

import androidx.fragment.app.Fragment;

public class PaintPathEvent {
    public String path;
    public Fragment fragment;

    public PaintPathEvent(String path, Fragment fragment) {
        this.path = path;
        this.fragment = fragment;
    }
}
