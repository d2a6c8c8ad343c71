/*
 * Tests the notice list against the test server. It covers the first page of 20, opening a
 * notice's detail and the notification settings, and the FlashNoticeEvent posted when the screen
 * closes. It also covers paging on reaching the end, pull-to-refresh, and request failures.
 * Failures are produced by appending /gone to EasyHttp's base URL, which the server answers as an
 * unknown endpoint. Gestures are synthesised as down, twenty moves and up, so the list's scroll
 * and the refresh view's pull both see a drag.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.android.TestSupport;
import com.branebex.android.entity.ListNoticeEntity.DataBean.ListBean;
import com.branebex.android.widget.FlashNoticeEvent;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * Filled by onEvent only while this test object is registered on the default EventBus.
     */
    private final List<FlashNoticeEvent> events = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Subscribe
    public void onEvent(FlashNoticeEvent event) {
        events.add(event);
    }

    /**
     * Waits until the loading overlay is GONE, which the tests use as the sign that the first page
     * request has been answered, with success or failure.
     */
    private static NoticeActivity open(ActivityController<NoticeActivity> c) {
        NoticeActivity a = c.setup().get();
        TestSupport.waitUntil(() -> a.fl_lodding.getVisibility() == View.GONE);
        return a;
    }

    // a finger drag from fromY to toY
    private static void drag(View v, float fromY, float toY) {
        // All events share down time t, and moves are 50 ms apart. For example, dragging from 20
        // to 420 advances 20 px per step, and the up comes at 1500 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /**
     * Reads the title from the adapter rather than the views, so rows scrolled off screen can be
     * checked.
     */
    private static String title(NoticeActivity a, int i) {
        return ((ListBean) a.lv_mlist_notices.getAdapter().getItem(i)).getTitle();
    }

    // a page of 20 shows; the detail, the settings, and closing posts FlashNoticeEvent
    @Test
    public void listOpensDetailAndSettingsAndClosingPostsTheEvent() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class);
        NoticeActivity a = open(c);
        // A page holds 20 notices; the account has 22, so page 2 later adds 2.
        assertEquals(20, a.lv_mlist_notices.getCount());
        assertEquals(View.GONE, a.iv_no_content.getVisibility());
        View first = a.lv_mlist_notices.getChildAt(0);
        assertTrue(TestSupport.texts(first).contains("毕业典礼安排"));
        assertTrue(TestSupport.texts(first).contains("2024-03-22 08:21:00"));

        // performItemClick fires the item listener for position 0 without a touch event.
        a.lv_mlist_notices.performItemClick(first, 0, 0);
        Intent detail = TestSupport.waitForStart(a);
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Builds the detail screen from the captured intent to check that it reads the extras it
        // was given.
        NoticeDetailActivity d = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        assertEquals("通知详情", d.tv_title.getText().toString());
        assertTrue(d.tv_content.getText().toString().startsWith("毕业典礼安排\n\n毕业典礼安排："));

        // Child 2 of the title bar is the right-hand action and child 0 is the back control.
        View right = ((ViewGroup) a.tb_title_bar).getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        assertEquals(NotifictionSettingActivity.class.getName(), TestSupport.waitForStart(a).getComponent().getClassName());

        // Registers only now, so exactly one event from closing is counted and nothing earlier is.
        EventBus.getDefault().register(this);
        ((ViewGroup) a.tb_title_bar).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // Drives the remaining lifecycle before unregistering, so an event posted during stop or
        // destroy is still counted.
        c.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
    }

    // scrolling to the end appends page 2; pulling down reloads page 1 alone
    @Test
    public void endOfListAppendsTheNextPageAndPullReloadsTheFirst() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        NoticeActivity a = open(Robolectric.buildActivity(NoticeActivity.class));
        scrollToEnd(a);
        // Reaching the end appends page 2, taking the count from 20 to 22.
        TestSupport.waitUntil(() -> a.lv_mlist_notices.getCount() == 22);
        assertEquals("课表调整", title(a, 20));
        assertEquals("开学通知", title(a, 21));

        a.lv_mlist_notices.setSelection(0);
        // Waits for the list to sit at its first row before pulling.
        TestSupport.waitUntil(() -> a.lv_mlist_notices.getFirstVisiblePosition() == 0);
        // Drags 400 px downward on the refresh view.
        drag(a.sv_fresh_notice_list, 20, 420);
        // A refresh replaces the list with page 1 alone, so the count drops from 22 to 20.
        TestSupport.waitUntil(() -> a.lv_mlist_notices.getCount() == 20);
        assertEquals("毕业典礼安排", title(a, 0));
    }

    private static void scrollToEnd(NoticeActivity a) {
        // At most 15 upward drags of 400 px, stopping once the last row is visible.
        for (int i = 0; i < 15 && a.lv_mlist_notices.getLastVisiblePosition() < a.lv_mlist_notices.getCount() - 1; i++) {
            drag(a.lv_mlist_notices, 400, 0);
            TestSupport.waitUntil(() -> true);
        }
    }

    // a failed page 2 keeps page 1 shown; the next scroll to the end asks for page 2 again
    @Test
    public void failedNextPageKeepsTheListAndIsAskedAgain() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        NoticeActivity a = open(Robolectric.buildActivity(NoticeActivity.class));
        String base = EasyHttp.getInstance().getBaseUrl();
        // Breaks the URL only after page 1 has loaded, so only the page-2 request fails.
        EasyHttp.getInstance().setBaseUrl(base + "/gone");
        scrollToEnd(a);
        TestSupport.waitForToast("接口不存在: /gone/api/common/listUserNotice");
        // A failed later page keeps the list visible and the empty image hidden.
        assertEquals(View.VISIBLE, a.sv_fresh_notice_list.getVisibility());
        assertEquals(View.GONE, a.iv_no_content.getVisibility());
        assertEquals(20, a.lv_mlist_notices.getCount());
        EasyHttp.getInstance().setBaseUrl(base);
        // After the URL is restored, one more drag at the end asks for page 2 again.
        drag(a.lv_mlist_notices, 400, 0);
        TestSupport.waitUntil(() -> a.lv_mlist_notices.getCount() == 22);
        assertEquals("课表调整", title(a, 20));
    }

    // a failed request shows its message and the empty image
    @Test
    public void failedRequestShowsTheEmptyImage() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        // Breaks the URL before the screen opens, so page 1 itself fails.
        EasyHttp.getInstance().setBaseUrl(EasyHttp.getInstance().getBaseUrl() + "/gone");
        NoticeActivity a = open(Robolectric.buildActivity(NoticeActivity.class));
        // The loading overlay has already gone, so the error toast is present without further
        // waiting.
        assertEquals("接口不存在: /gone/api/common/listUserNotice", TestSupport.toast());
        assertEquals(View.VISIBLE, a.iv_no_content.getVisibility());
        assertEquals(View.GONE, a.sv_fresh_notice_list.getVisibility());
    }
}
