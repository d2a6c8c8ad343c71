/*
 * Base of the filter popups. The constructor builds a list from the given names and forwards the
 * index of each tapped row to the subclass's onPick, which looks up its own arrays kept in the
 * same order. The popup is focusable and touchable outside, so the user can close it without
 * picking.
 */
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
 * 筛选弹窗: a full-width list of names under its anchor; a tap hands the row to onPick.
 */
abstract class FilterListPopup extends PopupWindow {

    FilterListPopup(Context context, String[] names) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop_filter);
        // The row position equals the index into names, which is the rule that lets subclasses
        // index their own arrays with it.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_filter, R.id.tv_pop_filter_name, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Closing after a pick is left to each onPick.
                onPick(position);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background has to be set for outside touches to dismiss the popup on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * The row at position was tapped.
     */
    abstract void onPick(int position);
}
