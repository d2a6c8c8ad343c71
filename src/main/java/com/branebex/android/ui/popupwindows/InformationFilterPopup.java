package com.branebex.android.ui.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branebex.android.R;

/**
 * 资讯筛选: "全部" then the news types.
 */
public class InformationFilterPopup extends PopupWindow {

    // 资讯类型名称和 infoTypeId, in the same order; the first row is all types
    private static final String[] TYPE_NAMES = {"全部", "通知公告", "校园新闻", "教学动态", "招生信息"};
    private static final int[] TYPE_IDS = {0, 1, 2, 3, 4};

    private CheckFilterListener filterListener;

    public InformationFilterPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop_filter);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_filter, R.id.tv_pop_filter_name, TYPE_NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (filterListener != null) {
                    filterListener.select(position == 0, TYPE_IDS[position]);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setFilterListener(CheckFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface CheckFilterListener {
        void select(boolean isAll, int filterType);
    }
}
