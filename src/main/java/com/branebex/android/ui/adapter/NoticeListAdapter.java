/*
 * Backs a ListView of notices read straight from a DataBean held by reference, with each row
 * showing the title, content and creation time. setData swaps the whole bean and refreshes the
 * view. Rows reuse inflated views through a holder kept in the view's tag.
 */
package com.branebex.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.entity.ListNoticeEntity;

/**
 * 通知列表. Shows the list of the first page's DataBean; later pages are added to that same list
 * by the activity, which then calls notifyDataSetChanged.
 */
public class NoticeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so edits to its list show after notifyDataSetChanged.
     */
    private ListNoticeEntity.DataBean data;

    public NoticeListAdapter(Context context) {
        this.context = context;
    }

    public void setData(ListNoticeEntity.DataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null bean or list gives zero rows, so the ListView asks for no item or view from it.
        if (data == null || data.getList() == null) {
            return 0;
        }
        return data.getList().size();
    }

    @Override
    public ListNoticeEntity.DataBean.ListBean getItem(int position) {
        // Valid only for positions below getCount, which rules out a null bean or list.
        return data.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not notice ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows inflate and look up their views; recycled rows take their holder from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_list, parent, false);
            holder = new ViewHolder();
            holder.tv_notice_title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            holder.tv_notice_content = (TextView) convertView.findViewById(R.id.tv_notice_content);
            holder.tv_notice_time = (TextView) convertView.findViewById(R.id.tv_notice_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ListNoticeEntity.DataBean.ListBean bean = getItem(position);
        holder.tv_notice_title.setText(bean.getTitle());
        holder.tv_notice_content.setText(bean.getContent());
        holder.tv_notice_time.setText(bean.getCreateTime());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_notice_title;
        TextView tv_notice_content;
        TextView tv_notice_time;
    }
}
