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
 * 商品排序: picks the sortType sent to the shop list. Closes itself after a pick.
 */
public class MainClassifyFilterPopup extends PopupWindow {

    // 排序方式和 sortType, in the same order
    private static final String[] SORT_NAMES = {"综合", "价格从低到高", "价格从高到低", "销量"};
    private static final String[] SORT_TYPES = {"1", "2", "3", "4"};

    private CheckFilterListener filterListener;

    public MainClassifyFilterPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop_filter);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_filter, R.id.tv_pop_filter_name, SORT_NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (filterListener != null) {
                    filterListener.select(SORT_TYPES[position], SORT_NAMES[position]);
                }
                dismiss();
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
        void select(String sort, String name);
    }
}
