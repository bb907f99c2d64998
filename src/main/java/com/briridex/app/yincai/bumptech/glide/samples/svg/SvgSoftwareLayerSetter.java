/*
 * Glide request listener that switches the target ImageView to a software layer when a drawable is
 * ready and back to no layer when the load fails. Both callbacks return false, so Glide's own
 * handling still runs after them.
 */
package com.briridex.app.yincai.bumptech.glide.samples.svg;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Puts the target ImageView on a software layer once an SVG drawable is ready,
 * and clears the layer type again when loading fails.
 */
public class SvgSoftwareLayerSetter implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // The cast expects an ImageView target; any other Target type throws ClassCastException in
        // either callback.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }

}
