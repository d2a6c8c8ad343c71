/*
 * Starts the test server once, logs in, and opens the shop screen. It waits until the loading
 * layer is gone and the cart count is showing. It then checks that the list holds 20 items, that
 * the cart count is 2, that the expected texts appear somewhere in the window, and that back
 * finishes the screen.
 */
package com.branebex.android.ui.activity;

import android.view.View;

import com.branebex.android.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainShopActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void opensTheShopAndBackFinishes() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        MainShopActivity shop = Robolectric.buildActivity(MainShopActivity.class).setup().get();
        // Both the list and the cart-count assertions depend on this wait, since each checks data
        // the screen shows only once it appears.
        TestSupport.waitUntil(() -> shop.fl_lodding.getVisibility() == View.GONE
                && shop.tv_shopping_count.getVisibility() == View.VISIBLE);
        assertEquals(20, shop.recyclerView.getAdapter().getItemCount());
        assertEquals("2", shop.tv_shopping_count.getText().toString());
        List<String> texts = TestSupport.texts(shop.getWindow().getDecorView());
        // texts.toString() is the failure message, so a missing text shows everything that was
        // found.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("商城", "综合", "全部分类", "高中数学必修一", "¥45.00")));
        shop.back.performClick();
        assertTrue(shop.isFinishing());
        TestSupport.waitUntil(() -> true);
    }
}
