// Stand-in for the Sharp SVG library (com.pixplicity.sharp), written for this app: only what it calls.
// Plain stand-in: it renders no SVG, it puts a placeholder colour on the view.
package com.pixplicity.sharp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

/**
 * SVG 图片：替身不解析 SVG，into() 给 ImageView 放一块灰色占位图
 */
public class Sharp {

    private Sharp() {
    }

    public static Sharp loadString(String svg) {
        return new Sharp();
    }

    public void into(final ImageView view) {
        final ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#CCCCCC"));
        // 调用方有时在下载线程里调用，控件只能在主线程改
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.setImageDrawable(placeholder);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setImageDrawable(placeholder);
                }
            });
        }
    }
}
