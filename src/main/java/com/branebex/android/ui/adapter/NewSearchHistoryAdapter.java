/*
 * Shows the saved search words as rows and passes taps back through one listener. A tap on the
 * word calls onTextClickListener, and a tap on the delete icon calls onClickListener. The list is
 * shared with the caller, which edits it directly, and this adapter refreshes itself only after a
 * delete.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史: one row per word. Tapping the word searches it, the icon deletes it.
 */
public class NewSearchHistoryAdapter extends RecyclerView.Adapter<NewSearchHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared, not copied: getDatas and setDatas hand out and take in the same list object the rows
     * read.
     */
    private List<String> datas = new ArrayList<>();
    private OnClickListener onClickListener;

    public NewSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * The caller refreshes with notifyDataSetChanged.
     */
    public void setDatas(List<String> datas) {
        // Null is accepted and shows no rows.
        this.datas = datas;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_history_text.setText(datas.get(position));
        holder.tv_history_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Positions are read at tap time, so they index the current list even after
                    // earlier rows were removed.
                    onClickListener.onTextClickListener(holder.getAdapterPosition());
                }
            }
        });
        holder.iv_history_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Called before the refresh, so the row count read afterwards already excludes
                    // the removed word; with no listener set the refresh still runs but nothing is
                    // removed.
                    onClickListener.onClickListener(holder.getAdapterPosition());
                }
                // the caller drops the word from the same list; refresh also when it was the last one
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_history_text;
        ImageView iv_history_delete;

        ViewHolder(View itemView) {
            super(itemView);
            tv_history_text = (TextView) itemView.findViewById(R.id.tv_history_text);
            iv_history_delete = (ImageView) itemView.findViewById(R.id.iv_history_delete);
        }
    }

    public interface OnClickListener {
        /**
         * 删除
         */
        void onClickListener(int i);

        /**
         * 点击文字
         */
        void onTextClickListener(int i);
    }
}
