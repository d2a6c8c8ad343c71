/*
 * Holds one grid cell's caption and image resource id in public mutable fields.
 */
package com.branebex.android.ui.adapter.study;

public class GridItemBean {

    public String txt;
    public int resId;

    public GridItemBean() {
    }

    public GridItemBean(String txt, int resId) {
        this.txt = txt;
        this.resId = resId;
    }
}
