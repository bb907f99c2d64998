package com.briridex.app.yincai.bumptech.glide.samples.svg;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequests keeps: plain RequestOptions, with no options of its own.
 */
public final class GlideOptions extends RequestOptions {
}
