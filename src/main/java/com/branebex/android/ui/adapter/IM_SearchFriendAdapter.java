/*
 * Lists contact search results, showing each person's real name and login name with every
 * occurrence of the current search text coloured blue. The caller sets the search text and then
 * the result list. setDatas refreshes the list, but setSearchtextstr alone does not, so the text
 * is to be set before the data for the colours to apply. Taps report the row's current adapter
 * position to the listener.
 */
package com.branebex.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.entity.IMSearchPersonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人结果: real name and login name, with the searched text coloured in both.
 */
public class IM_SearchFriendAdapter extends RecyclerView.Adapter<IM_SearchFriendAdapter.ViewHolder> {

    private Context context;
    private List<IMSearchPersonEntity.DataBean> datas = new ArrayList<>();
    /**
     * Empty means no colouring: markSearchText returns names unchanged.
     */
    private String searchtextstr = "";
    private OnClickListener onClickListener;

    public IM_SearchFriendAdapter(Context context) {
        this.context = context;
    }

    /**
     * 搜索的文字, marked in the names shown
     */
    public void setSearchtextstr(String searchtextstr) {
        this.searchtextstr = searchtextstr;
    }

    public List<IMSearchPersonEntity.DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<IMSearchPersonEntity.DataBean> datas) {
        // Stored as given, not copied, so later changes to the caller's list show after the next
        // refresh.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        IMSearchPersonEntity.DataBean bean = datas.get(position);
        holder.tv_friend_realname.setText(markSearchText(bean.getRealName()));
        holder.tv_friend_loginname.setText(markSearchText(bean.getLoginName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reads the position at tap time, so it stays right after rows move without
                    // being rebound.
                    onClickListener.onClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Colours every occurrence of the search text in name.
     */
    private CharSequence markSearchText(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(searchtextstr)) {
            return name;
        }
        SpannableString spannable = new SpannableString(name);
        // Matching is case-sensitive, as String.indexOf is.
        int start = name.indexOf(searchtextstr);
        while (start >= 0) {
            int end = start + searchtextstr.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1890FF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from end skips the match just coloured, so spans never overlap. With
            // the text "aa", the name "aaaa" gets spans [0,2) and [2,4), while "aaa" gets only
            // [0,2).
            start = name.indexOf(searchtextstr, end);
        }
        return spannable;
    }

    @Override
    public int getItemCount() {
        // A null list, as setDatas may be given, counts as empty.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_friend_realname;
        TextView tv_friend_loginname;

        ViewHolder(View itemView) {
            super(itemView);
            tv_friend_realname = (TextView) itemView.findViewById(R.id.tv_friend_realname);
            tv_friend_loginname = (TextView) itemView.findViewById(R.id.tv_friend_loginname);
        }
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
