/*
 * Backs a ListView of articles that loads in pages: setData starts over with a copy of the first
 * page, and addData appends each later page. Both refresh the view. Rows reuse inflated views
 * through a holder stored in the view's tag. Each cover is loaded with Glide from the server base
 * address plus the article's cover path.
 */
package com.branebex.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MainInformationResponse;
import com.branebex.android.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表: title, time and cover of each article.
 */
public class MainInformationAdapter extends BaseAdapter {

    private Context context;
    private List<MainInformationResponse.DataBean.ListBean> beanList = new ArrayList<>();

    public MainInformationAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第一页: replaces the articles shown
     */
    public void setData(List<MainInformationResponse.DataBean.ListBean> list) {
        // A new list each time, so a list earlier returned by getBeanList no longer reflects what
        // is shown; a null page empties the list.
        beanList = new ArrayList<>();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 下一页: appends to the articles shown
     */
    public void addData(List<MainInformationResponse.DataBean.ListBean> list) {
        // A null page leaves the rows as they are but still refreshes.
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MainInformationResponse.DataBean.ListBean> getBeanList() {
        // The live list itself; changes to it show after the next notifyDataSetChanged.
        return beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public MainInformationResponse.DataBean.ListBean getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when setData replaces the pages.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and looks up its views; a recycled one reads them back from
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_information, parent, false);
            holder = new ViewHolder();
            holder.tv_info_title = (TextView) convertView.findViewById(R.id.tv_info_title);
            holder.tv_info_time = (TextView) convertView.findViewById(R.id.tv_info_time);
            holder.iv_info_cover = (ImageView) convertView.findViewById(R.id.iv_info_cover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainInformationResponse.DataBean.ListBean bean = getItem(position);
        holder.tv_info_title.setText(bean.getTitle());
        holder.tv_info_time.setText(bean.getCreateTime());
        // Cover paths are appended to BASE_URL as they come, so each path is read as relative to
        // the server.
        GlideUtils.load(context, AppConstant.BASE_URL + bean.getCover()).into(holder.iv_info_cover);
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_info_title;
        TextView tv_info_time;
        ImageView iv_info_cover;
    }
}
