/*
 * Returns a Glide 3 request for a URL, so callers can chain asGif, cache settings and into on it.
 */
package com.branebex.android.utils;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide 3）。
 */
public class GlideUtils {

    public static DrawableTypeRequest<String> load(Context context, String url) {
        return Glide.with(context).load(url);
    }
}
