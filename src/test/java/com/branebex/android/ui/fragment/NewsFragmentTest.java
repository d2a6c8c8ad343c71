/*
 * Exercises the News tab of MainActivity end to end against the test server: paging by scrolling,
 * pull-to-refresh, the type filter popup, keyword search with its saved history, and opening an
 * item. Each test logs in first. open() then builds a fresh MainActivity, taps the news tab and
 * waits for the loading overlay to clear and page 1 to arrive. Reopening is how tests check what
 * survives a restart. Interaction goes through real clicks, editor actions and synthetic touch
 * drags, each followed by TestSupport.waitUntil. Saved history is read through the fragment's
 * history RecyclerView and the SharePreUtil keys.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.entity.MainInformationResponse;
import com.branebex.android.ui.activity.H5Activity;
import com.branebex.android.ui.popupwindows.InformationFilterPopup;
import com.branebex.android.utils.SharePreUtil;

import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * The host returned by startServer, used to build the expected page URLs.
     */
    private static String domain;
    private MainActivity main;
    private NewsFragment news;

    @BeforeClass
    public static void server() {
        domain = TestSupport.startServer();
    }

    @Before
    public void login() throws Exception {
        // Resets the debounced-click flag shared with the Shop tests before any tap.
        ShopFragmentTest.clicksEnabled();
        // Logs in on the application context, so the session exists before open() builds
        // MainActivity.
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
    }

    /** Opens the News tab of a new MainActivity as the user does; the overlay shows until page 1 came. */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_news).performClick();
        // Found by the "news" tag once the tab click has added it.
        news = (NewsFragment) main.getSupportFragmentManager().findFragmentByTag("news");
        // Checked straight after the click, before any response is handled, so the overlay must
        // show at once.
        assertEquals(View.VISIBLE, news.fl_lodding.getVisibility());
        TestSupport.waitUntil(() -> news.fl_lodding.getVisibility() == View.GONE && news.listView.getChildCount() > 0);
    }

    private static void tap(View v) {
        v.performClick();
        TestSupport.waitUntil(() -> true);
    }

    /**
     * Sends a down, ten evenly spaced moves 100 ms apart and an up at 1500 ms, all at the view's
     * horizontal centre; dragging 990 to 10 moves 98 px per step.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, toY, 0));
        TestSupport.waitUntil(() -> true);
    }

    /** The user scrolls the list up until it holds this many items. */
    private void scrollToEndUntil(int count) {
        ListView lv = news.listView;
        // At most 12 drags, stopping once the list holds count items; the assert below fails if it
        // never does.
        for (int k = 0; k < 12 && lv.getCount() < count; k++) {
            int before = lv.getCount();
            drag(lv, lv.getHeight() - 10, 10);
            // Only a drag that reached the old last row can have asked for a next page, so only
            // then does it wait for the count to grow.
            if (lv.getLastVisiblePosition() == before - 1) {
                TestSupport.waitUntil(() -> lv.getCount() > before);
            }
        }
        assertEquals(count, lv.getCount());
    }

    private String title(int i) {
        // Reads the adapter item rather than a row view, so positions scrolled off screen work
        // too.
        return ((MainInformationResponse.DataBean.ListBean) news.listView.getItemAtPosition(i)).getTitle();
    }

    private void search(String word) {
        news.mEtSearch.setText(word);
        // Fires the search as the keyboard's search key does.
        news.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        long sent = System.currentTimeMillis();
        TestSupport.waitUntil(() -> System.currentTimeMillis() - sent > 300); // lets the answer land
    }

    private View historyRow(int i) {
        RecyclerView rv = news.historyRecycler;
        // findViewHolderForAdapterPosition is null until that row is laid out, hence the wait.
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private List<String> history() {
        TestSupport.waitUntil(() -> true);
        return TestSupport.texts(news.historyRecycler);
    }

    @Test
    public void listShowsFirstPage() {
        open();
        // Page 1 holds 10 items; later tests build on this size.
        assertEquals(10, news.listView.getCount());
        List<String> texts = TestSupport.texts(news.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("资讯", "筛选", "奖学金评定办法", "2024-03-10 09:24:00")));
        assertEquals(View.GONE, news.noContentIv.getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPagesInOrder() {
        open();
        ListView lv = news.listView;
        // Pages of 10, 10 and a short 4 reach 24; one more drag to the end must add nothing.
        scrollToEndUntil(24);
        assertEquals("奖学金评定办法", title(0));
        assertEquals("转学申请流程", title(4));
        assertEquals("期末考试安排", title(23));
        drag(lv, lv.getHeight() - 10, 10);
        assertEquals(24, lv.getCount());
    }

    // A failed page 2 is asked for again by the next scroll to the end.
    @Test
    public void failedNextPageIsAskedForAgain() {
        open();
        ListView lv = news.listView;
        // Pointing the shared client's base URL at a missing path makes the next page request
        // fail.
        String base = EasyHttp.getInstance().getBaseUrl();
        EasyHttp.getInstance().setBaseUrl(base + "/gone");
        // Drags to the end, at most 12 times, until some toast appears.
        for (int k = 0; k < 12 && TestSupport.toast() == null; k++) {
            drag(lv, lv.getHeight() - 10, 10);
        }
        TestSupport.waitForToast("接口不存在: /gone/api/common/getHomepageList");
        // With the base URL back, the same gesture must ask for page 2 again and still reach 24
        // items in order.
        EasyHttp.getInstance().setBaseUrl(base);
        scrollToEndUntil(24);
        assertEquals("期末考试安排", title(23));
    }

    @Test
    public void pullDownReloadsTheFirstPage() {
        open();
        ListView lv = news.listView;
        scrollToEndUntil(20);
        // Pull-down goes to the spring view, top to bottom, repeated up to 10 times until one page
        // remains.
        for (int k = 0; k < 10 && lv.getCount() != 10; k++) {
            drag(news.springView, 10, lv.getHeight() - 10);
        }
        TestSupport.waitUntil(() -> lv.getCount() == 10);
        assertEquals("奖学金评定办法", title(0));
    }

    @Test
    public void searchWithNoResultShowsTheEmptyImage() {
        open();
        tap(news.search);
        search("没有这条");
        TestSupport.waitUntil(() -> news.listView.getCount() == 0);
        assertEquals(View.VISIBLE, news.noContentIv.getVisibility());
    }

    @Test
    public void filterPopupReloadsTheChosenType() {
        open();
        scrollToEndUntil(20);
        tap(news.filter);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof InformationFilterPopup && popup.isShowing());
        // The spring view carries a foreground only while the popup shows; it is null again after
        // a pick.
        assertNotNull(news.springView.getForeground());
        ListView types = popup.getContentView().findViewById(R.id.lv_pop_filter);
        TestSupport.waitUntil(() -> types.getChildCount() == 5);
        assertEquals(Arrays.asList("全部", "通知公告", "校园新闻", "教学动态", "招生信息"), TestSupport.texts(types));
        // Row 1 reloads with that type, 6 items; the popup closes and the filter toggle unchecks.
        types.performItemClick(types.getChildAt(1), 1, 1);
        TestSupport.waitUntil(() -> news.listView.getCount() == 6);
        assertEquals("防汛安全提醒", title(0));
        assertEquals("期末考试安排", title(5));
        assertFalse(popup.isShowing());
        assertFalse(news.filter.isChecked());
        assertNull(news.springView.getForeground());
        tap(news.filter);
        // Row 0 brings back all types and the 10-item first page.
        types.performItemClick(types.getChildAt(0), 0, 0);
        TestSupport.waitUntil(() -> news.listView.getCount() == 10);
    }

    @Test
    public void searchBarShowsHistoryAndClearIconEmptiesTheField() {
        open();
        tap(news.search);
        assertEquals(View.GONE, news.titleLayout1.getVisibility());
        assertEquals(View.VISIBLE, news.titleLayout2.getVisibility());
        assertEquals(View.VISIBLE, news.historyLayout.getVisibility());
        // The clear icon shows only while the field holds text.
        assertEquals(View.GONE, news.mImgClose.getVisibility());
        news.mEtSearch.setText("招生");
        assertEquals(View.VISIBLE, news.mImgClose.getVisibility());
        tap(news.mImgClose);
        assertEquals("", news.mEtSearch.getText().toString());
        assertEquals(View.GONE, news.mImgClose.getVisibility());
    }

    @Test
    public void imeSearchRunsAndKeepsNewWordsAcrossRestarts() {
        open();
        tap(news.search);
        // An empty search keeps the history panel up and, as the later check shows, saves no word.
        search("");
        assertEquals(View.VISIBLE, news.historyLayout.getVisibility());
        search("招生");
        TestSupport.waitUntil(() -> news.listView.getCount() == 3);
        assertEquals("招生咨询会安排", title(0));
        search("通知");
        // Repeating 招生 adds no duplicate; the list keeps first-search order, 招生 then 通知.
        search("招生");
        // A new activity must read the saved words back.
        open();
        tap(news.search);
        assertEquals(Arrays.asList("招生", "通知"), history());
        assertEquals(2, news.historyRecycler.getAdapter().getItemCount());
    }

    @Test
    public void deletingAHistoryWordStaysDeletedAfterRestart() {
        open();
        tap(news.search);
        search("招生");
        search("通知");
        tap(news.mCancel);
        tap(news.search);
        // Row 0 holds the first word searched, 招生, so only 通知 remains.
        tap(historyRow(0).findViewById(R.id.iv_history_delete));
        assertEquals(Arrays.asList("通知"), history());
        open();
        tap(news.search);
        assertEquals(Arrays.asList("通知"), history());
        tap(historyRow(0).findViewById(R.id.iv_history_delete));
        assertEquals(Arrays.asList(), history());
        open();
        tap(news.search);
        assertEquals(Arrays.asList(), history());
    }

    // 清空 empties the list and the saved words for good; the Shop tab's history stays.
    @Test
    public void clearEmptiesTheHistoryForGood() {
        // Seeds both tabs' history under their own keys as comma-joined words.
        SharePreUtil.saveData(RuntimeEnvironment.getApplication(), "MAIN_SHOP_HISTORY", "笔");
        SharePreUtil.saveData(RuntimeEnvironment.getApplication(), "INFORMATION_HISTORY", "招生,通知");
        open();
        tap(news.search);
        assertEquals(Arrays.asList("招生", "通知"), history());
        tap(news.clear);
        assertEquals(Arrays.asList(), history());
        open();
        tap(news.search);
        assertEquals(Arrays.asList(), history());
        // The Shop key must be untouched by clearing News history.
        assertEquals("笔", SharePreUtil.getData(main, "MAIN_SHOP_HISTORY", ""));
    }

    @Test
    public void tappingAHistoryWordSearchesItAgain() {
        open();
        tap(news.search);
        search("招生");
        tap(news.mCancel);
        // Cancel reloads the full 10 and scrolling reaches 20, so the history tap has a longer
        // list to replace.
        TestSupport.waitUntil(() -> news.listView.getCount() == 10);
        scrollToEndUntil(20);
        tap(news.search);
        tap(historyRow(0).findViewById(R.id.tv_history_text));
        assertEquals("招生", news.mEtSearch.getText().toString());
        TestSupport.waitUntil(() -> news.listView.getCount() == 3);
        // The tapped word fills the field, runs the search (3 results) and hides the history
        // panel.
        assertEquals(View.GONE, news.historyLayout.getVisibility());
    }

    @Test
    public void cancelRestoresTheTitleAndReloadsAll() {
        open();
        tap(news.search);
        search("招生");
        TestSupport.waitUntil(() -> news.listView.getCount() == 3);
        tap(news.mCancel);
        assertEquals(View.VISIBLE, news.titleLayout1.getVisibility());
        assertEquals(View.GONE, news.titleLayout2.getVisibility());
        TestSupport.waitUntil(() -> news.listView.getCount() == 10);
        tap(news.search);
        // Paging beyond page 1 inside search mode; cancel must then reset the list to page 1.
        scrollToEndUntil(20);
        tap(news.mCancel);
        TestSupport.waitUntil(() -> news.listView.getCount() == 10);
        assertEquals("奖学金评定办法", title(0));
    }

    @Test
    public void tappingAnItemOpensItsPage() {
        open();
        ListView lv = news.listView;
        // Position 1 opens H5Activity with aid=23 in its URL, and the row must still show its
        // title afterwards.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent next = TestSupport.waitForStart(main);
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://" + domain + "/pages/informationx.html?aid=23", next.getStringExtra("url"));
        assertEquals("线上课程使用指南", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_info_title)).getText().toString());
    }
}
