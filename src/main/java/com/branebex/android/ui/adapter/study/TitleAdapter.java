/*
 * Binds each string item as the text of the tv view in a single-layout title row.
 */
package com.branebex.android.ui.adapter.study;

import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;

public class TitleAdapter extends BaseDelegateAdapter<String> {

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv, item);
    }

    @Override
    public int inflaterLayout(int viewType) {
        return R.layout.adapter_title_item;
    }

}
