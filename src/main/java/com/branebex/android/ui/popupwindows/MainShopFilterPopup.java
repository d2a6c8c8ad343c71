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
 * 商品分类筛选: "全部分类" then the shop's classes.
 */
public class MainShopFilterPopup extends PopupWindow {

    // 分类名称和 id, in the same order; the first row is all classes
    private static final String[] CLASS_NAMES = {"全部分类", "图书教材", "文具用品", "学习资料", "数码电子"};
    private static final int[] CLASS_IDS = {0, 1, 2, 3, 4};

    private CheckFilterListener filterListener;

    public MainShopFilterPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop_filter);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_filter, R.id.tv_pop_filter_name, CLASS_NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (filterListener != null) {
                    filterListener.select(position == 0, CLASS_NAMES[position], CLASS_IDS[position]);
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
        void select(boolean allClasses, String name, int id);
    }
}
