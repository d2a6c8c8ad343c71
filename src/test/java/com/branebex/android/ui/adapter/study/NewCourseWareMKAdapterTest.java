/*
 * Renders NewCourseWareMKAdapter rows for one ware at a time into a single ViewHolder created
 * once. It reads back which layouts, live icons and state texts the row shows. bind() builds the
 * ware JSON from a start state, a courseWareType, start and end times and an optional
 * allowBackView string. It then sets that ware as the only item and rebinds position 0, so each
 * case also proves the previous case's views are reset. All times are hour offsets from now, read
 * once per instance.
 */
package com.branebex.android.ui.adapter.study;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.entity.newCourseWareEntity;
import com.branebex.android.ui.activity.PayCourseActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewCourseWareMKAdapterTest {

    private static final long HOUR = 3600 * 1000L;
    private final long now = System.currentTimeMillis();
    private final FragmentActivity host = Robolectric.buildActivity(PayCourseActivity.class).setup().get();
    private final NewCourseWareMKAdapter adapter = new NewCourseWareMKAdapter(host);
    /**
     * Created once and reused by every bind, standing in for a recycled row.
     */
    private final ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);

    // States 1..5 (and an unknown one) on one recycled row: layouts, live icon, state text; time with date only for another day.
    @Test
    public void stateRendering() {
        // State 1 with live type '1' shows the first layout, its live icon and the classing
        // indicator; the time is today's, so only HH:mm is expected.
        bind(1, "1", now, now + HOUR, null);
        assertShown(VISIBLE, GONE, R.id.iv_first_live, VISIBLE);
        assertEquals(VISIBLE, holder.getView(R.id.classing).getVisibility());
        assertEquals(fmt("HH:mm", now), text(R.id.time));
        // The same state with type '0' keeps the icon's space but makes it INVISIBLE, not GONE.
        bind(1, "0", now, now + HOUR, null);
        assertShown(VISIBLE, GONE, R.id.iv_first_live, INVISIBLE);
        // Two days ahead, so the time must carry month and day as well.
        bind(2, "1", now + 48 * HOUR, now + 49 * HOUR, null);
        assertShown(GONE, VISIBLE, R.id.iv_live, VISIBLE);
        assertEquals("未开始", text(R.id.state));
        assertEquals(fmt("MM/dd HH:mm", now + 48 * HOUR), text(R.id.time));
        bind(4, "0", now + HOUR, now + 2 * HOUR, null);
        assertShown(GONE, VISIBLE, R.id.iv_live, INVISIBLE);
        assertEquals("未开始", text(R.id.state));
        bind(5, "3", now - 2 * HOUR, now - HOUR, null);
        assertEquals("回看", text(R.id.state));
        // State 0 is the unknown case: both layouts and the icon are GONE.
        bind(0, "1", now, now + HOUR, null);
        assertShown(GONE, GONE, R.id.iv_live, GONE);
    }

    // State 3 offers 回看 only for live types, after the end and until the deadline (none given: 1.2 x start).
    @Test
    public void replayDeadline() {
        // The replay value is a two-element JSON array string, the flag then a date one day ahead.
        String tomorrow = "[\"1\",\"" + fmt("yyyy-MM-dd HH:mm:ss", now + 24 * HOUR) + "\"]";
        assertEquals("回看", state3("1", now - 2 * HOUR, now - HOUR, tomorrow));
        assertEquals("已结束", state3("1", now - 2 * HOUR, now - HOUR, "[\"1\",\"" + fmt("yyyy-MM-dd HH:mm:ss", now - HOUR / 2) + "\"]"));
        // The slot has not ended (end an hour ahead), so a future deadline gives no replay.
        assertEquals("已结束", state3("1", now - 2 * HOUR, now + HOUR, tomorrow));
        assertEquals("已结束", state3("1", now - 2 * HOUR, now - HOUR, null));
        // A missing value and a cut-off array both give 已结束 for this slot, which ended an hour
        // ago.
        assertEquals("已结束", state3("1", now - 2 * HOUR, now - HOUR, "[\"1\","));
        // Type '0' is not live, so even a future deadline gives no replay.
        assertEquals("已结束", state3("0", now - 2 * HOUR, now - HOUR, tomorrow));
        // Type '5' counts as live here, and an empty deadline string still yields 回看.
        assertEquals("回看", state3("5", now - 2 * HOUR, now - HOUR, "[\"1\",\"\"]"));
    }

    private String state3(String type, long start, long end, String allowBackView) {
        bind(3, type, start, end, allowBackView);
        return text(R.id.state);
    }

    private void bind(int state, String type, long start, long end, String allowBackView) {
        // allowBackView goes through Gson.toJson so it lands as a quoted JSON string, not a nested
        // array; null leaves the key out.
        String json = "{\"courseWareId\":1,\"courseWareName\":\"课\",\"realName\":\"王老师\",\"courseWareType\":\"" + type
                + "\",\"startTimeStamp\":" + start + ",\"endTimeStamp\":" + end + ",\"startState\":" + state
                + (allowBackView == null ? "" : ",\"allowBackView\":" + new Gson().toJson(allowBackView)) + "}";
        // setData replaces the list each time, so position 0 is always the ware just built.
        adapter.setData(Collections.singletonList(new Gson().fromJson(json, newCourseWareEntity.DataBean.ListBean.class)));
        adapter.onBindViewHolder(holder, 0);
    }

    /**
     * icon selects which live icon to check: iv_first_live for the first layout, iv_live for the
     * second.
     */
    private void assertShown(int classing, int classing2, int icon, int iconShown) {
        assertEquals(classing, holder.getView(R.id.classing_layout).getVisibility());
        assertEquals(classing2, holder.getView(R.id.classing_layout2).getVisibility());
        assertEquals(iconShown, holder.getView(icon).getVisibility());
    }

    private String text(int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    /**
     * Uses the default locale and time zone for the expected time strings.
     */
    private static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(t));
    }
}
