package com.branebex.android.ui.popupwindows;

import android.content.Context;

/**
 * 资讯筛选: "全部" then the news types.
 */
public class InformationFilterPopup extends FilterListPopup {

    // 资讯类型名称和 infoTypeId, in the same order; the first row is all types
    private static final String[] TYPE_NAMES = {"全部", "通知公告", "校园新闻", "教学动态", "招生信息"};
    private static final int[] TYPE_IDS = {0, 1, 2, 3, 4};

    private CheckFilterListener filterListener;

    public InformationFilterPopup(Context context) {
        super(context, TYPE_NAMES);
    }

    @Override
    void onPick(int position) {
        if (filterListener != null) {
            filterListener.select(position == 0, TYPE_IDS[position]);
        }
    }

    public void setFilterListener(CheckFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface CheckFilterListener {
        void select(boolean isAll, int filterType);
    }
}
