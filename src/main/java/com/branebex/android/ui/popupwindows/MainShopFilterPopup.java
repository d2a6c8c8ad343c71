package com.branebex.android.ui.popupwindows;

import android.content.Context;

/**
 * 商品分类筛选: "全部分类" then the shop's classes.
 */
public class MainShopFilterPopup extends FilterListPopup {

    // 分类名称和 id, in the same order; the first row is all classes
    private static final String[] CLASS_NAMES = {"全部分类", "图书教材", "文具用品", "学习资料", "数码电子"};
    private static final int[] CLASS_IDS = {0, 1, 2, 3, 4};

    private CheckFilterListener filterListener;

    public MainShopFilterPopup(Context context) {
        super(context, CLASS_NAMES);
    }

    @Override
    void onPick(int position) {
        if (filterListener != null) {
            filterListener.select(position == 0, CLASS_NAMES[position], CLASS_IDS[position]);
        }
    }

    public void setFilterListener(CheckFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface CheckFilterListener {
        void select(boolean allClasses, String name, int id);
    }
}
