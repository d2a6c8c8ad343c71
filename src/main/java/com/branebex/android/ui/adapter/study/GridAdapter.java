/*
 * Binds each GridItemBean to one shared grid layout, putting its txt into the text view and its
 * resId into the image view, whatever the position.
 */
package com.branebex.android.ui.adapter.study;

import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;

public class GridAdapter extends BaseDelegateAdapter<GridItemBean> {

    @Override
    public void convert(ViewHolder holder, GridItemBean data, int position) {
        holder.setText(R.id.tv, data.txt);
        holder.setImageResource(R.id.iv, data.resId);
    }

    @Override
    public int inflaterLayout(int position) {
        return R.layout.adapter_grid_item;
    }
}
