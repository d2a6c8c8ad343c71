/*
 * Base for vlayout sub-adapters that owns the item list: subclasses give a layout id per view type
 * and fill each row in convert. Each bind sets a click listener that reports position and item to
 * the optional OnItemClickListener. Every data change calls notifyDataSetChanged, and without
 * setLayoutHelper the block is a single-column LinearLayoutHelper.
 */
package com.branebex.android.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout 子 adapter 的基类：子类给出布局并绑定数据。
 */
public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {

    private final List<T> datas = new ArrayList<>();
    private LayoutHelper layoutHelper;
    private OnItemClickListener<T> onItemClickListener;

    public BaseDelegateAdapter() {
    }

    /**
     * 绑定一项数据。item 的点击已由基类设为回调 OnItemClickListener，子类可以重新设置。
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * 该类型条目的布局。
     */
    public abstract int inflaterLayout(int viewType);

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    /**
     * 未设置时为单列线性布局。
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The default is made on the first call and reused on later ones.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
        }
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(inflaterLayout(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T item = datas.get(position);
        // A listener is set anew on each bind and captures that bind's position and item. Because
        // every data change rebinds through notifyDataSetChanged, they match the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, item);
                }
            }
        });
        // convert runs after the default listener, so a subclass can replace it on itemView.
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 只显示这一项。
     */
    public void setData(T item) {
        datas.clear();
        datas.add(item);
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        datas.clear();
        // A null list simply leaves the adapter empty.
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }
}
