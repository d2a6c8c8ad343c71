// Stand-in for the Sharp SVG library (com.pixplicity.sharp), written for this app: only what it calls.
// Plain stand-in: it renders no SVG, it puts a placeholder colour on the view.
package com.pixplicity.sharp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * SVG 图片：替身不解析 SVG，into() 给 ImageView 放一块灰色占位图（和真库一样当场设置，须在主线程调用）
 */
public class Sharp {

    private Sharp() {
    }

    public static Sharp loadString(String svg) {
        return new Sharp();
    }

    public void into(ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));
    }
}
