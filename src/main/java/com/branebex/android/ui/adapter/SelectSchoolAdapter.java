/*
 * Binds each SchoolDetailBean in the given entity's data list to a row with the school name and a
 * logo loaded through Glide. The entity is fixed at construction, so showing other results means
 * building a new adapter. Taps report the row's current position to the listener, and the caller
 * looks the school up in the same list.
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
import com.branebex.android.entity.LoginForSchoolsEntity;
import com.branebex.android.entity.SchoolDetailBean;
import com.branebex.android.utils.GlideUtils;

/**
 * 选择学校列表: the schools of the account, with logo and name.
 */
public class SelectSchoolAdapter extends RecyclerView.Adapter<SelectSchoolAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, or carry a null data list; both give an empty list.
     */
    private LoginForSchoolsEntity loginForSchoolsEntity;
    private OnItemClickListener onItemClickListener;

    public SelectSchoolAdapter(Context context, LoginForSchoolsEntity loginForSchoolsEntity) {
        this.context = context;
        this.loginForSchoolsEntity = loginForSchoolsEntity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_school, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads straight from the entity, so positions here match positions in getData() for the
        // caller.
        SchoolDetailBean bean = loginForSchoolsEntity.getData().get(position);
        holder.tv_school_name.setText(bean.getSchoolName());
        // 学校 logo 是相对 BASE_URL 的路径
        GlideUtils.load(context, AppConstant.BASE_URL + bean.getLogo()).into(holder.iv_school_logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // taps, and the position is the row's current one.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards both nulls, so the list just shows nothing when the search returned no data.
        if (loginForSchoolsEntity == null || loginForSchoolsEntity.getData() == null) {
            return 0;
        }
        return loginForSchoolsEntity.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_school_logo;
        TextView tv_school_name;

        ViewHolder(View itemView) {
            super(itemView);
            iv_school_logo = (ImageView) itemView.findViewById(R.id.iv_school_logo);
            tv_school_name = (TextView) itemView.findViewById(R.id.tv_school_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
