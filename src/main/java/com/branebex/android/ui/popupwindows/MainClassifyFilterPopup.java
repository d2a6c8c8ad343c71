package com.branebex.android.ui.popupwindows;

import android.content.Context;

/**
 * 商品排序: picks the sortType sent to the shop list. Closes itself after a pick.
 */
public class MainClassifyFilterPopup extends FilterListPopup {

    // 排序方式和 sortType, in the same order
    private static final String[] SORT_NAMES = {"综合", "价格从低到高", "价格从高到低", "销量"};
    private static final String[] SORT_TYPES = {"1", "2", "3", "4"};

    private CheckFilterListener filterListener;

    public MainClassifyFilterPopup(Context context) {
        super(context, SORT_NAMES);
    }

    @Override
    void onPick(int position) {
        if (filterListener != null) {
            filterListener.select(SORT_TYPES[position], SORT_NAMES[position]);
        }
        dismiss();
    }

    public void setFilterListener(CheckFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface CheckFilterListener {
        void select(String sort, String name);
    }
}
