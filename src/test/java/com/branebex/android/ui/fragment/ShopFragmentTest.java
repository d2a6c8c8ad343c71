/*
 * Exercises the Shop tab of MainActivity against the test server. It covers the two-column goods
 * grid with pull-up paging and pull-down refresh, the class and sort popups, keyword search with
 * saved history, the cart badge and the more menu. open(user) logs in, builds a fresh
 * MainActivity, taps the shop tab and waits for the loading overlay to clear; reopening stands for
 * a restart. Drags go to the SmartRefreshLayout and wait for RefreshState.None. Counts come from
 * the grid adapter, so goods off screen still count. clicksEnabled() is shared with
 * NewsFragmentTest.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.ui.activity.H5Activity;
import com.branebex.android.ui.activity.H5ShoppingCourseActivity;
import com.branebex.android.ui.popupwindows.MainClassifyFilterPopup;
import com.branebex.android.ui.popupwindows.MainShopFilterPopup;
import com.branebex.android.utils.SharePreUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    /**
     * The host returned by startServer, used in every expected URL.
     */
    private static String domain;
    private MainActivity main;
    private ShopFragment shop;

    @BeforeClass
    public static void server() {
        domain = TestSupport.startServer();
    }

    /** Logs in and opens the Shop tab of a new MainActivity; the overlay shows until page 1 came. */
    private void open(String user) throws Exception {
        // Runs before login and before any click in the new activity.
        clicksEnabled();
        TestSupport.login(RuntimeEnvironment.getApplication(), user, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        shop = (ShopFragment) main.getSupportFragmentManager().findFragmentByTag("shop");
        // Checked straight after the tab click, before any page has arrived.
        assertEquals(View.VISIBLE, shop.fl_lodding.getVisibility());
        // Only the overlay is waited for here, not a non-empty grid.
        TestSupport.waitUntil(() -> shop.fl_lodding.getVisibility() == View.GONE);
    }

    /** A debounced click left unfinished by an earlier test (its re-enabling post dropped) would swallow every click. */
    static void clicksEnabled() throws Exception {
        // The field is static, so set(null, true) reaches it without an instance once
        // setAccessible lifts the private access.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private void open() throws Exception {
        // The default user; the badge tests pass others.
        open("student1");
    }

    private static void tap(View v) {
        v.performClick();
        TestSupport.waitUntil(() -> true);
    }

    /** A drag on the grid; waits until the refresh layout came to rest. */
    private void drag(View v, float fromY, float toY) {
        // Same gesture as the News drag: a down, ten moves 100 ms apart, an up at 1500 ms.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, toY, 0));
        // RefreshState.None means any load or refresh the drag started has settled before counts
        // are read.
        TestSupport.waitUntil(() -> shop.mSrf.getState() == RefreshState.None);
    }

    private int count() {
        return shop.recyclerView.getAdapter().getItemCount();
    }

    /** The user pulls the grid up (past its end) until it holds this many goods. */
    private void pullUpUntil(int n) {
        // Up to 12 pulls, stopping once n goods are in the adapter.
        for (int k = 0; k < 12 && count() < n; k++) {
            drag(shop.mSrf, shop.mSrf.getHeight() - 10, 10);
        }
        assertEquals(n, count());
    }

    private void pullDownUntil(int n) {
        // Stops on an exact match, since a refresh shrinks 26 back to 20.
        for (int k = 0; k < 12 && count() != n; k++) {
            drag(shop.mSrf, 10, shop.mSrf.getHeight() - 10);
        }
        assertEquals(n, count());
    }

    private List<String> grid() {
        TestSupport.waitUntil(() -> true);
        return TestSupport.texts(shop.recyclerView);
    }

    /** Taps a chooser; returns the popup it shows, checking its rows. */
    private PopupWindow popup(View chooser, List<String> rows) {
        tap(chooser);
        // The most recent popup the app showed, taken from Robolectric's shadow.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView lv = popup.getContentView().findViewById(R.id.lv_pop_filter);
        // Waits until each expected row has a child view, then compares their texts in order.
        TestSupport.waitUntil(() -> lv.getChildCount() == rows.size());
        assertEquals(rows, TestSupport.texts(lv));
        return popup;
    }

    private static void pick(PopupWindow popup, int row) {
        ListView lv = popup.getContentView().findViewById(R.id.lv_pop_filter);
        // Passes the row's view, its position and the position again as the id.
        lv.performItemClick(lv.getChildAt(row), row, row);
        TestSupport.waitUntil(() -> true);
    }

    private void search(String word) {
        shop.mEtSearch.setText(word);
        shop.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        long sent = System.currentTimeMillis();
        TestSupport.waitUntil(() -> System.currentTimeMillis() - sent > 300); // lets the answer land
    }

    private View historyRow(int i, int id) {
        RecyclerView rv = shop.historyRecycler;
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private List<String> history() {
        TestSupport.waitUntil(() -> true);
        return TestSupport.texts(shop.historyRecycler);
    }

    @Test
    public void gridShowsTheFirstPageInTwoColumns() throws Exception {
        open();
        // Page 1 holds 20 goods; each cell yields a name and a price text, so four texts cover the
        // first two goods.
        assertEquals(20, count());
        assertEquals(2, ((GridLayoutManager) shop.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("高中数学必修一", "¥45.00", "高中语文必修上", "¥18.50"), grid().subList(0, 4));
        assertEquals(View.GONE, shop.noContentIv.getVisibility());
    }

    @Test
    public void pullingUpAppendsTheNextPageAndAShortPageSaysNoMore() throws Exception {
        open();
        // The footer's no-more text must be absent on page 1.
        assertFalse(TestSupport.texts(shop.mSrf).contains("No More Data"));
        // 20 plus a short page of 6 makes the footer show No More Data, and a further pull adds
        // nothing.
        pullUpUntil(26);
        assertTrue(TestSupport.texts(shop.mSrf).contains("No More Data"));
        drag(shop.mSrf, shop.mSrf.getHeight() - 10, 10);
        assertEquals(26, count());
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws Exception {
        open();
        pullUpUntil(26);
        // Pull-down resets to page 1, and paging works again from there.
        pullDownUntil(20);
        assertEquals("高中数学必修一", grid().get(0));
        pullUpUntil(26);
    }

    @Test
    public void searchWithNoResultShowsTheEmptyImage() throws Exception {
        open();
        tap(shop.search);
        search("没有这件");
        TestSupport.waitUntil(() -> count() == 0);
        assertEquals(View.VISIBLE, shop.noContentIv.getVisibility());
    }

    @Test
    public void classPopupReloadsTheChosenClass() throws Exception {
        open();
        pullUpUntil(26);
        List<String> classes = Arrays.asList("全部分类", "图书教材", "文具用品", "学习资料", "数码电子");
        PopupWindow popup = popup(shop.ll_choose_classify, classes);
        assertTrue(popup instanceof MainShopFilterPopup);
        // While the class popup is open the chooser label uses textColot_student; after a pick it
        // is back to 333.
        assertEquals(main.getResources().getColor(R.color.textColot_student), shop.tv_choose_classify.getCurrentTextColor());
        // Row 2 narrows to one class: 7 goods, the label renamed, the popup closed.
        pick(popup, 2);
        TestSupport.waitUntil(() -> count() == 7);
        assertEquals("中性笔(10支)", grid().get(0));
        assertEquals("文具用品", shop.tv_choose_classify.getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(main.getResources().getColor(R.color.textColor_333), shop.tv_choose_classify.getCurrentTextColor());
        // Row 0 restores all classes and the 20-good first page.
        pick(popup(shop.ll_choose_classify, classes), 0);
        TestSupport.waitUntil(() -> count() == 20);
    }

    @Test
    public void sortPopupReloadsSorted() throws Exception {
        open();
        pullUpUntil(26);
        PopupWindow popup = popup(shop.ll_choose_main_classify, Arrays.asList("综合", "价格从低到高", "价格从高到低", "销量"));
        assertTrue(popup instanceof MainClassifyFilterPopup);
        // Row 2 sorts by price high to low; the grid reloads to a single page of 20.
        pick(popup, 2);
        assertFalse(popup.isShowing());
        TestSupport.waitUntil(() -> count() == 20);
        // Scrolls to the top so the first cells are laid out for grid() to read.
        shop.recyclerView.scrollToPosition(0);
        assertEquals(Arrays.asList("计算器", "¥1299.00", "护眼台灯", "¥299.00"), grid().subList(0, 4));
        assertEquals("价格从高到低", shop.tv_choose_main_classify.getText().toString());
    }

    @Test
    public void searchBarShowsHistoryAndClearIconEmptiesTheField() throws Exception {
        open();
        tap(shop.search);
        assertEquals(View.GONE, shop.titleLayout1.getVisibility());
        assertEquals(View.VISIBLE, shop.titleLayout2.getVisibility());
        assertEquals(View.VISIBLE, shop.historyLayout.getVisibility());
        assertEquals(View.GONE, shop.mImgClose.getVisibility());
        shop.mEtSearch.setText("笔");
        assertEquals(View.VISIBLE, shop.mImgClose.getVisibility());
        tap(shop.mImgClose);
        assertEquals("", shop.mEtSearch.getText().toString());
        assertEquals(View.GONE, shop.mImgClose.getVisibility());
    }

    @Test
    public void imeSearchRunsAndKeepsNewWordsAcrossRestarts() throws Exception {
        open();
        tap(shop.search);
        // An empty search must save no word, as the history checked below shows.
        search("");
        search("笔");
        TestSupport.waitUntil(() -> count() == 3);
        // Three matches, read as name and price pairs.
        assertEquals(Arrays.asList("中性笔(10支)", "¥11.20", "笔袋", "¥12.00", "点读笔", "¥59.00"), grid());
        search("本");
        // Repeating 笔 adds no duplicate; history keeps first-search order.
        search("笔");
        open();
        tap(shop.search);
        assertEquals(Arrays.asList("笔", "本"), history());
        assertEquals(2, shop.historyRecycler.getAdapter().getItemCount());
    }

    @Test
    public void deletingAHistoryWordStaysDeletedAfterRestart() throws Exception {
        open();
        tap(shop.search);
        search("笔");
        search("本");
        // Cancelling and tapping search again shows the history list afresh.
        tap(shop.cancel);
        tap(shop.search);
        // Row 0 is the first word searched, 笔, so only 本 remains, also after a new activity.
        tap(historyRow(0, R.id.iv_history_delete));
        assertEquals(Arrays.asList("本"), history());
        open();
        tap(shop.search);
        assertEquals(Arrays.asList("本"), history());
    }

    // 清空 empties the list and the saved words for good; the News tab's history stays.
    @Test
    public void clearEmptiesTheHistoryForGood() throws Exception {
        // Both keys are seeded as comma-joined words; only the Shop one may change.
        SharePreUtil.saveData(RuntimeEnvironment.getApplication(), "INFORMATION_HISTORY", "招生");
        SharePreUtil.saveData(RuntimeEnvironment.getApplication(), "MAIN_SHOP_HISTORY", "笔,本");
        open();
        tap(shop.search);
        assertEquals(Arrays.asList("笔", "本"), history());
        tap(shop.clear);
        assertEquals(Arrays.asList(), history());
        open();
        tap(shop.search);
        assertEquals(Arrays.asList(), history());
        assertEquals("招生", SharePreUtil.getData(shop.getContext(), "INFORMATION_HISTORY", ""));
    }

    @Test
    public void tappingAHistoryWordSearchesItAgain() throws Exception {
        open();
        tap(shop.search);
        search("笔");
        TestSupport.waitUntil(() -> count() == 3);
        // Cancel reloads the 20-good first page and pull-up reaches 26, so the history tap must
        // narrow it back to 3.
        tap(shop.cancel);
        TestSupport.waitUntil(() -> count() == 20);
        pullUpUntil(26);
        tap(shop.search);
        tap(historyRow(0, R.id.tv_history_text));
        assertEquals("笔", shop.mEtSearch.getText().toString());
        TestSupport.waitUntil(() -> count() == 3);
        assertEquals(View.GONE, shop.historyLayout.getVisibility());
    }

    @Test
    public void cancelRestoresTheTitleAndReloadsAll() throws Exception {
        open();
        tap(shop.search);
        search("笔");
        TestSupport.waitUntil(() -> count() == 3);
        // A pull on the three results before cancel; cancel must still restore the full first
        // page, starting from its first good.
        drag(shop.mSrf, shop.mSrf.getHeight() - 10, 10);
        tap(shop.cancel);
        assertEquals(View.VISIBLE, shop.titleLayout1.getVisibility());
        assertEquals(View.GONE, shop.titleLayout2.getVisibility());
        TestSupport.waitUntil(() -> count() == 20);
        assertEquals("高中数学必修一", grid().get(0));
    }

    @Test
    public void cartBadgeCountsTheCartAndTheIconOpensIt() throws Exception {
        open();
        // The badge appears once the cart count arrives; this user's cart holds two items.
        TestSupport.waitUntil(() -> shop.tv_shopping_count.getVisibility() == View.VISIBLE);
        assertEquals("2", shop.tv_shopping_count.getText().toString());
        tap(shop._iv_choose_shopping);
        Intent next = TestSupport.waitForStart(main);
        assertEquals(H5ShoppingCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://" + domain + "/shop/shoppingCart.html", next.getStringExtra("url"));
        // Starting the cart screen with that intent must load the same URL into its WebView.
        H5ShoppingCourseActivity cart = Robolectric.buildActivity(H5ShoppingCourseActivity.class, next).setup().get();
        WebView web = cart.findViewById(R.id.web_modular_webview);
        assertEquals("https://" + domain + "/shop/shoppingCart.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cartBadgeIsHiddenForAnEmptyCart() throws Exception {
        // This user's cart holds one item, so the badge is visible before the switch to the next
        // user.
        open("wxuser");
        TestSupport.waitUntil(() -> shop.tv_shopping_count.getVisibility() == View.VISIBLE);
        assertEquals("1", shop.tv_shopping_count.getText().toString());
        open("teacher2");
        // No change is awaited for the empty cart, so the test waits a fixed two seconds and then
        // expects INVISIBLE, not GONE.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(View.INVISIBLE, shop.tv_shopping_count.getVisibility());
    }

    @Test
    public void moreRowsOpenTheirPagesAndClosingRestoresThePage() throws Exception {
        open();
        // pages[i] pairs with rows[i]: the address row opens address.html, the order row
        // order.html.
        String[] pages = {"address", "order"};
        int[] rows = {R.id.LL_address, R.id.LL_Order};
        for (int i = 0; i < 2; i++) {
            tap(shop.mImageMore);
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The window alpha is 0.7 while the menu shows and must be back to 1 once a row closes
            // it.
            assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0.001);
            assertEquals(Arrays.asList("收货地址", "我的订单"), TestSupport.texts(popup.getContentView()));
            tap(popup.getContentView().findViewById(rows[i]));
            assertFalse(popup.isShowing());
            assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001);
            Intent next = TestSupport.waitForStart(main);
            assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://" + domain + "/shop/my/" + pages[i] + ".html", next.getStringExtra("url"));
        }
    }

    @Test
    public void tappingAGoodOpensItsPage() throws Exception {
        open();
        RecyclerView rv = shop.recyclerView;
        // The fourth good, at position 3, is expected to open itemid=4.
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(3) != null);
        tap(rv.findViewHolderForAdapterPosition(3).itemView);
        Intent next = TestSupport.waitForStart(main);
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://" + domain + "/shop/item.html?itemid=4", next.getStringExtra("url"));
    }
}
