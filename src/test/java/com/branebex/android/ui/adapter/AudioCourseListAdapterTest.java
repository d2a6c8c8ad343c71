/*
 * Drives AudioCourseListAdapter under Robolectric by binding one courseware at a time into a
 * single child row and reading back visibility, text and text colours. Each ware is parsed with
 * Gson from a JSON literal. Each bind builds a fresh one-child group and one chapter and hands
 * both to setData. It then passes the previous row back as the convertView, so each assertion also
 * checks that rebinding resets what the earlier ware set. Times are offsets of an hour or so from
 * the clock reading in now.
 */
package com.branebex.android.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.entity.CourseByIdWaresEntity;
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
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AudioCourseListAdapterTest {

    /**
     * One hour in milliseconds; the long factor keeps products such as 2 * HOUR in long
     * arithmetic.
     */
    private static final long HOUR = 3600 * 1000L;
    /**
     * Captured once per instance, and every timestamp in the JSON is an offset from it; offsets of
     * at least half an hour keep each case clear of the moment the row reads the clock.
     */
    private final long now = System.currentTimeMillis();
    /**
     * A fully set-up activity supplies the context and colour resources, and in progress() the
     * content view the row is attached to for layout.
     */
    private final Activity host = Robolectric.buildActivity(PayCourseActivity.class).setup().get();
    private final AudioCourseListAdapter adapter = new AudioCourseListAdapter(host);
    private final FrameLayout parent = new FrameLayout(host);
    /**
     * Null before the first bind, then fed back to getRealChildView as the convertView so the same
     * view is reused.
     */
    private View row;

    // Progress: under 1% hidden, over 100% as 100% (full bar), truncated; wares not live show only learning.
    @Test
    public void progress() {
        // livePercentAvg 0.9 is under 1 and percentAvg is 0 for a ware ending in an hour, so all
        // three progress blocks are expected hidden.
        bind("{courseWareType:'1',livePercentAvg:0.9,percentAvg:0,gmtCourseEndTimeStamp:" + (now + HOUR) + "}");
        assertEquals(GONE, vis(R.id.fl_live_rate_container));
        assertEquals(GONE, vis(R.id.ll_donut_progress));
        assertEquals(GONE, vis(R.id.ll_learnning_progress));
        // 150 is expected to show as 100% and 35.7 as 35%, which is truncated, not rounded to 36%.
        bind("{courseWareType:'11',livePercentAvg:150,percentAvg:35.7,gmtCourseEndTimeStamp:" + (now + HOUR) + "}");
        assertEquals("【直播】课", text(R.id.tv_video_title));
        assertEquals("100%", text(R.id.tv_courselist_live_rate));
        assertEquals("35%", text(R.id.tv_courselist_record_rate));
        assertEquals(VISIBLE, vis(R.id.ll_donut_progress));
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(row);
        // Attaching the row to the content view lets it be measured; once the live-rate frame has
        // a width, the bar image at 100% must span that whole width.
        TestSupport.waitUntil(() -> row.findViewById(R.id.fl_live_rate).getWidth() > 0);
        assertEquals(row.findViewById(R.id.fl_live_rate).getWidth(), row.findViewById(R.id.iv_live_rate).getLayoutParams().width);
        // Type 8 with an mp3 suffix and no end time shows only the learning figure, percentAvg 50;
        // the live blocks shown by the previous bind must be hidden again on the reused row.
        bind("{courseWareType:'8',sourceSuffix:'mp3',livePercentAvg:60,percentAvg:50}");
        assertEquals("【音频】课", text(R.id.tv_video_title));
        assertEquals("50%", text(R.id.tv_courselist_learnning_rate));
        assertEquals(VISIBLE, vis(R.id.ll_learnning_progress));
        assertEquals(GONE, vis(R.id.fl_live_rate_container));
        assertEquals(GONE, vis(R.id.ll_donut_progress));
    }

    // Greying of live wares: before the end highlighted; after it grey without replay or past the deadline.
    @Test
    public void greying() {
        // A slot that started two hours ago and ended one hour ago, appended to several wares
        // below.
        String ended = ",gmtCourseStartTimeStamp:" + (now - 2 * HOUR) + ",gmtCourseEndTimeStamp:" + (now - HOUR);
        // Ended with no allowBackView: title and teacher both 999.
        bind("{courseWareType:'1',timeStamp:" + now + ended + "}");
        assertColors(R.color.textColor_999, R.color.textColor_999);
        // Replay flag "1" with a deadline an hour ahead gives the 333 title and 666 teacher.
        bind("{courseWareType:'1',allowBackView:'[\"1\",\"" + stamp(now + HOUR) + "\"]'" + ended + "}");
        assertColors(R.color.textColor_333, R.color.textColor_666);
        // A deadline half an hour ago is already past, so both go back to 999.
        bind("{courseWareType:'1',allowBackView:'[\"1\",\"" + stamp(now - HOUR / 2) + "\"]'" + ended + "}");
        assertColors(R.color.textColor_999, R.color.textColor_999);
        // The array string is cut off after the flag, so no deadline string can be read.
        bind("{courseWareType:'1',allowBackView:'[\"1\",'" + ended + "}"); // no deadline: 1.2 x start
        assertColors(R.color.textColor_333, R.color.textColor_666);
        // A ware starting now gives the title the 269 colour, distinct from both the ended and the
        // replayable cases.
        bind("{courseWareType:'1',gmtCourseStartTimeStamp:" + now + ",gmtCourseEnd:" + (now + HOUR) + "}");
        assertColors(R.color.textColor_269, R.color.textColor_666);
        // Type 0 is not live: with a pdf suffix the title gets its bracket prefix, and both lines
        // stay 666 although the slot has ended.
        bind("{courseWareType:'0',sourceSuffix:'pdf'" + ended + "}");
        assertEquals("【文档】课", text(R.id.tv_video_title));
        assertColors(R.color.textColor_666, R.color.textColor_666);
        // An empty suffix gives no prefix, so the title is the child's bare text, and the type
        // icon must have no background.
        bind("{courseWareType:'0',sourceSuffix:''" + ended + "}");
        assertEquals("课", text(R.id.tv_video_title));
        assertEquals(null, row.findViewById(R.id.iv_video_type).getBackground());
    }

    /** Binds one ware (server time 0 = the device clock) into the same recycled row. */
    private void bind(String ware) {
        // The adapter indexes this one-group, one-child structure as (0, 0); the child's text "课"
        // is the base every expected title is built on.
        AudioCourseListAdapter.GroupItem group = new AudioCourseListAdapter.GroupItem();
        AudioCourseListAdapter.ChildItem child = new AudioCourseListAdapter.ChildItem();
        child.tv_course_item_title = "课";
        group.items.add(child);
        // Gson's lenient reading accepts the unquoted keys and single quotes; the chapter's
        // courseWares list holds just this ware.
        CourseByIdWaresEntity.DataBean.ListBean chapter = new Gson().fromJson("{chapterName:'章',courseWares:["
                + ware + "]}", CourseByIdWaresEntity.DataBean.ListBean.class);
        adapter.setData(Collections.singletonList(group), Collections.singletonList(chapter), false);
        // The previous row goes in as convertView (null the first time), with true as the
        // last-child flag.
        row = adapter.getRealChildView(0, 0, true, row, parent);
    }

    /**
     * Compares resolved colour ints, so each expected id must resolve to exactly the colour the
     * row ends up with.
     */
    private void assertColors(int title, int teacher) {
        assertEquals(host.getResources().getColor(title), ((TextView) row.findViewById(R.id.tv_video_title)).getCurrentTextColor());
        assertEquals(host.getResources().getColor(teacher), ((TextView) row.findViewById(R.id.tv_video_teacher)).getCurrentTextColor());
    }

    private int vis(int id) {
        return row.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes a deadline in the same yyyy-MM-dd HH:mm:ss shape as the allowBackView entries, in the
     * default locale and time zone.
     */
    private static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(t));
    }
}
