/*
 * Logs in against the local server, then builds the main screen in Robolectric and clicks each
 * bottom tab in turn. After each click it checks through the fragment manager that only the
 * matching page is on screen. At the end it closes the screen through ActivityManager by its name.
 */
package com.branebex.android;

import android.support.v4.app.Fragment;

import com.branebex.android.ui.fragment.NewsFragment;
import com.branebex.android.ui.fragment.ShopFragment;
import com.branebex.android.ui.fragment.StudyNewFragment;
import com.branebex.android.utils.ActivityManager;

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
public class MainActivityTest {

    /**
     * Runs once before the test, so the server URL is set before login; startServer only starts a
     * server on its first call in the JVM.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // Study shows first; each tab shows its page and hides the others; logout closes it by name.
    @Test
    public void tabsSwitchPagesAndTheScreenClosesByName() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        // setup() takes the activity through create, start and resume, so the default tab's
        // fragment is already attached when it is first checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(main, StudyNewFragment.class);
        assertTrue(main.findViewById(R.id.tv_tab_study).isSelected());
        main.findViewById(R.id.tv_tab_news).performClick();
        assertShown(main, NewsFragment.class);
        main.findViewById(R.id.tv_tab_shop).performClick();
        assertShown(main, ShopFragment.class);
        assertTrue(main.findViewById(R.id.tv_tab_shop).isSelected());
        main.findViewById(R.id.tv_tab_study).performClick();
        assertShown(main, StudyNewFragment.class);
        ActivityManager.destoryActivity("MainActivity");
        assertTrue(main.isFinishing());
    }

    /**
     * Requires at least one fragment of the page class among those the manager holds. Each held
     * fragment must then be shown exactly when it is of that class. For example, after the news
     * click a still-attached StudyNewFragment that is visible fails the check. The class's simple
     * name is the failure message.
     */
    private static void assertShown(MainActivity main, Class<?> page) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        assertTrue(all.stream().anyMatch(page::isInstance));
        for (Fragment f : all) {
            assertEquals(page.getSimpleName(), page.isInstance(f), f.isVisible() && f.getView().isShown());
        }
    }
}
