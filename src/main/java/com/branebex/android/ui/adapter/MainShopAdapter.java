/*
 * Feeds a RecyclerView of goods that loads in pages: setData replaces the rows with a copy of the
 * first page, and addData appends later pages. Each change is followed by a full refresh. Each
 * cell shows the name, the price after a ¥ sign, and a cover loaded with Glide from BASE_URL plus
 * the cover path. A tap hands the listener the tapped view, the row's current position and the
 * item bound to that cell.
 */
package com.branebex.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MainShopResponse;
import com.branebex.android.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: grid cells with cover, name and price.
 */
public class MainShopAdapter extends RecyclerView.Adapter<MainShopAdapter.ViewHolder> {

    private Context context;
    private List<MainShopResponse.DataBean.ListBean> shopList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MainShopAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 第一页: replaces the goods shown
     */
    public void setData(List<MainShopResponse.DataBean.ListBean> list) {
        // Copies into a fresh list, so the caller's list can change later without affecting the
        // rows; null gives an empty grid.
        shopList = new ArrayList<>();
        if (list != null) {
            shopList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 下一页: appends to the goods shown
     */
    public void addData(List<MainShopResponse.DataBean.ListBean> list) {
        // Null adds nothing but still refreshes; a full refresh rebinds every cell rather than
        // animating only the new ones.
        if (list != null) {
            shopList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MainShopResponse.DataBean.ListBean shop = shopList.get(position);
        holder.tv_shop_name.setText(shop.getShopName());
        // The price is appended as it comes, with no formatting: a value of 12.5 shows as ¥12.5.
        holder.tv_shop_price.setText("¥" + shop.getPrice());
        GlideUtils.load(context, AppConstant.BASE_URL + shop.getCover()).into(holder.iv_shop_cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The item is the one captured at bind time, while the position is read at tap
                    // time; the two match unless the data changed without a rebind.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), shop);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // shopList is never null, since the field and setData both start from new lists.
        return shopList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_shop_cover;
        TextView tv_shop_name;
        TextView tv_shop_price;

        ViewHolder(View itemView) {
            super(itemView);
            iv_shop_cover = (ImageView) itemView.findViewById(R.id.iv_shop_cover);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_shop_price = (TextView) itemView.findViewById(R.id.tv_shop_price);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MainShopResponse.DataBean.ListBean shop);
    }
}
