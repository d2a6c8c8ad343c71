/*
 * Binds a sign-in row whose label shows whether the user signed in on the date chosen in a
 * calendar popup. Tapping the row opens that popup centred with the window dimmed, and tapping the
 * label calls the sign-in endpoint. The popup listener and the sign-in callback write mDate,
 * mIsSigned and mIsToday and then call notifyDataSetChanged. convert reads those fields to pick
 * the label, so the item string itself is never shown.
 */
package com.branebex.android.ui.adapter.study;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.ui.popupwindows.MainSignPopupWindow;
import com.branebex.android.utils.DateTimeUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SignAdapter extends BaseDelegateAdapter<String> {

    /**
     * Created once in the constructor and reused for every tap on every row.
     */
    private MainSignPopupWindow signPopupWindow;
    /**
     * Null until a date is picked in the popup. While it is null, convert shows today's weekday.
     */
    private CalendarDay mDate;
    private boolean mIsSigned;
    private Activity mActivity;
    private boolean mIsToday;
    /**
     * Recomputed from mDate both when a date is picked and on each bind.
     */
    private long secletlongtime;
    private String getselectdate;

    /**
     * 构造方法
     *
     * @param mActivity 上下文
     */
    public SignAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        initPop();
    }

    private void initPop(){
         signPopupWindow = new MainSignPopupWindow(mActivity);
        // Dismissing the popup restores full opacity, undoing the 0.5 dim applied when the row is
        // tapped.
        signPopupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        signPopupWindow.setSelectDateListener(new MainSignPopupWindow.SelectDateListener() {
            @Override
            public void select(CalendarDay date, boolean isSigned, boolean isToday) {
                mDate = date;
                mIsSigned=isSigned;
                mIsToday=isToday;
                // Builds year-month-day with the month raised by one and no zero padding, converts
                // it to millis, and then to the short date string.
                String datetime =mDate.getYear()+"-"+(mDate.getMonth() + 1)+"-"+mDate.getDay();
                secletlongtime = DateTimeUtils.dateToLong(datetime,"yyyy-MM-dd");
                getselectdate = DateTimeUtils.getDateToString(secletlongtime,DateTimeUtils.FORMAT_SHORT);
                // The outer click listener always receives position 0, whichever row is shown,
                // along with the selected date string.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onClick(0, getselectdate);
                }
                // The row is rebound so convert can redraw the label for the newly picked date.
                notifyDataSetChanged();
            }

            @Override
            public void todaySigned(boolean isSigned) {
                mIsSigned = isSigned;
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Does nothing without an activity. Changing alpha on the window attributes dims the whole
     * window, not just the row.
     */
    public void setBackgroundAlpha(float f) {
        if(mActivity==null){
            return;
        }
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = f;//设置透明度
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void convert(final ViewHolder holder, String item, int position) {
        TextView tvSigned = (TextView) holder.getView(R.id.sign);
        // With a picked date there are three outcomes. Signed gives a green, disabled label.
        // Unsigned on today gives the enabled sign button. Unsigned on another day gives a red,
        // disabled label.
        if (mDate != null) {
            String datetime =mDate.getYear()+"-"+(mDate.getMonth() + 1)+"-"+mDate.getDay();
            secletlongtime = DateTimeUtils.dateToLong(datetime,"yyyy-MM-dd");
            holder.setText(R.id.date, DateTimeUtils.getWeek(secletlongtime));
            getselectdate = DateTimeUtils.getDateToString(secletlongtime,DateTimeUtils.FORMAT_SHORT);
            if (mIsSigned) {
                tvSigned.setText("已签到");
                tvSigned.setTextColor(Color.parseColor("#FF07C161"));
                tvSigned.setBackground(null);
                tvSigned.setEnabled(false);
            } else if (mIsToday) {
                tvSigned.setText("签到");
                tvSigned.setTextColor(Color.parseColor("#FF4F91FF"));
                tvSigned.setBackgroundResource(R.drawable.shape_sign_bg);
                tvSigned.setEnabled(true);
            } else {
                tvSigned.setText("未签到");
                tvSigned.setTextColor(Color.parseColor("#FFFF2B2B"));
                tvSigned.setBackground(null);
                tvSigned.setEnabled(false);
            }
        } else {
            // With no picked date the row always shows today. It has only two states, signed or
            // the enabled sign button.
            if (mIsSigned) {
                tvSigned.setText("已签到");
                tvSigned.setTextColor(Color.parseColor("#FF07C161"));
                tvSigned.setBackground(null);
                tvSigned.setEnabled(false);
                holder.setText(R.id.date, DateTimeUtils.getWeek(System.currentTimeMillis()));
            }
            else {
                tvSigned.setText("签到");
                tvSigned.setTextColor(Color.parseColor("#FF4F91FF"));
                tvSigned.setBackgroundResource(R.drawable.shape_sign_bg);
                tvSigned.setEnabled(true);
                holder.setText(R.id.date, DateTimeUtils.getWeek(System.currentTimeMillis()));
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    signPopupWindow.showCenter(holder.itemView,mActivity);
                }
                // Dimming happens only on API 23 and above, while the dismiss listener restores
                // alpha on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setBackgroundAlpha(0.5f);
                }
            }
        });
        // The label is disabled in every signed or past-day state, so taps reach signIn only while
        // the sign button is enabled.
        holder.getView(R.id.sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn(){
        // Sends a GET with projectid 40 as a parameter. Success marks the row signed, calls the
        // popup's getSignDate and rebinds. onError does nothing, so the label stays as it was.
        EasyHttp.get("/api/score/signIn").params("projectid", "" + 40).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                mIsSigned = true;
                signPopupWindow.getSignDate();
                notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public int inflaterLayout(int viewType) {
        // Every row uses this layout, which must contain the sign and date views that convert
        // looks up.
        return R.layout.adapter_sign_item;
    }

}
