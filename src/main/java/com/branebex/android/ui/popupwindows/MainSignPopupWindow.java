/*
 * Wraps a PopupWindow that holds a MaterialCalendarView. The constructor selects today, adds the
 * decorator that reads signDates, and starts getSignDate. Its response refills signDates, redraws
 * the dots and calls todaySigned. Picking a day reports whether it is in signDates and whether it
 * is today, then dismisses. Dismissing restores the page alpha that showCenter lowered. The
 * listener only receives todaySigned if it is set before that response arrives.
 */
package com.branebex.android.ui.popupwindows;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.branebex.android.R;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.DateTimeUtils;
import com.branebex.android.utils.SharePreUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 签到日历: a calendar popup shown in the middle of the page, with a dot under every signed day.
 * Picking a day reports it (signed or not, today or not) and closes the popup.
 */
public class MainSignPopupWindow {

    /**
     * This is the Activity whose window gets dimmed and restored. showCenter replaces it, and
     * getSignDate reads the token through it.
     */
    private Activity mActivity;
    private PopupWindow popupWindow;
    private MaterialCalendarView calendarView;
    private SelectDateListener selectDateListener;
    /**
     * 已签到的日期
     */
    private final Set<CalendarDay> signDates = new HashSet<>();

    public MainSignPopupWindow(Activity activity) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_main_sign, null);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendar_sign);
        calendarView.setSelectedDate(CalendarDay.today());
        // The decorator reads signDates, which stays empty until the request returns;
        // invalidateDecorators then redraws the days.
        calendarView.addDecorator(new SignedDecorator());
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (selectDateListener != null) {
                    // Membership uses CalendarDay equality, so a day built from a parsed string
                    // matches the same tapped day.
                    selectDateListener.select(date, signDates.contains(date), date.equals(CalendarDay.today()));
                }
                // This dismisses after every pick, and the dismiss listener puts the page alpha
                // back to 1.
                popupWindow.dismiss();
            }
        });

        // The last argument makes the popup focusable, so it takes key events and the back key
        // closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background is needed for outside touches to dismiss the popup; a transparent one keeps
        // the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This uses the activity last given to showCenter, so the same window that was
                // dimmed gets restored.
                setBackgroundAlpha(mActivity, 1f);
            }
        });
        // The request starts here, so the listener must be set right after construction to receive
        // todaySigned.
        getSignDate();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }

    /**
     * Shows the calendar centred on the page and dims the page behind it.
     */
    public void showCenter(View parent, Activity activity) {
        // Stored so that onDismiss restores the window this call dims.
        mActivity = activity;
        // An alpha of 0.5 dims the whole page window behind the popup until it is dismissed.
        setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 刷新签到日期: asks the server for the user's signed days (yyyy-MM-dd), marks them and reports
     * whether today is among them. Called when the popup is created and after a sign-in.
     */
    public void getSignDate() {
        // The saved token is sent in the token header, and an empty string is sent when none is
        // stored.
        EasyHttp.get("/api/score/getSignDate")
                .headers("token", (String) SharePreUtil.getData(mActivity, AppConstant.TOKEN, ""))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // This expects a JSON object whose data array holds day strings in
                            // yyyy-MM-dd format.
                            JSONArray days = new JSONObject(response).getJSONArray("data");
                            // The set is cleared only after data parses, so a response without a
                            // data array keeps the previous days.
                            signDates.clear();
                            for (int i = 0; i < days.length(); i++) {
                                // Each string becomes millis in the default time zone and then a
                                // CalendarDay. An unparsable string becomes the day of millisecond
                                // 0.
                                signDates.add(CalendarDay.from(new Date(DateTimeUtils.dateToLong(days.getString(i), DateTimeUtils.FORMAT_SHORT))));
                            }
                        } catch (JSONException e) {
                            // This leaves without redrawing or notifying. If the loop fails
                            // partway, the set may hold only part of the days.
                            return;
                        }
                        // This runs shouldDecorate again so the dots match the refilled set.
                        calendarView.invalidateDecorators();
                        if (selectDateListener != null) {
                            selectDateListener.todaySigned(signDates.contains(CalendarDay.today()));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The alpha change takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 已签到的日期下加绿点
     */
    private class SignedDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // This is the same set that select checks, so the dots and isSigned always agree.
            return signDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // DotSpan draws a dot of radius 5 pixels under the day number in the given color.
            view.addSpan(new DotSpan(5, Color.parseColor("#FF07C161")));
        }
    }

    /**
     * select runs on each pick, before the popup closes. todaySigned runs after each successful
     * refresh.
     */
    public interface SelectDateListener {
        void select(CalendarDay date, boolean isSigned, boolean isToday);

        void todaySigned(boolean isSigned);
    }
}
