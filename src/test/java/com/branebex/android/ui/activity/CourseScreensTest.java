/*
 * Drives four course screens under Robolectric and presses their own buttons. open gives each
 * screen the same parsed course-ware extra. click idles the main looper after each press, so
 * posted work runs before the visibility or isFinishing checks. shown returns a view's visibility
 * constant for comparison with View.GONE or View.VISIBLE. Each test stands alone and ends by
 * pressing the screen's back or exit control.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course screens' own buttons: back closes, a button shows or hides its panel. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        // Gson parses the lenient JSON literal (unquoted keys, single quotes) into a
        // CourseWareInfoEntity, so each screen receives a course-ware id, name and type under
        // "courseDetailEntity".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("courseDetailEntity",
                new Gson().fromJson("{data:{courseWareId:108,courseWareName:'图文：写作方法',courseWareType:'10'}}", CourseWareInfoEntity.class));
        // setup() takes the activity through create, start and resume before it is returned, so
        // its views are inflated and its listeners are attached.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle, anything the click posted to the main handler would not have run yet,
        // and the next assertion could see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void smallClassPanelsAndExit() {
        LittleTalkActivity a = open(LittleTalkActivity.class);
        // Hiding and then redisplaying checks both directions: after display the container is
        // visible again and the display button itself is gone.
        click(a, R.id.btn_talk_right_hidden);
        assertEquals(View.GONE, shown(a, R.id.ll_talk_right_container));
        click(a, R.id.btn_talk_right_display);
        assertEquals(View.VISIBLE, shown(a, R.id.ll_talk_right_container));
        assertEquals(View.GONE, shown(a, R.id.btn_talk_right_display));
        click(a, R.id.btn_talk_camera_shrink);
        assertEquals(View.VISIBLE, shown(a, R.id.fl_talk_small_camera_contaier));
        click(a, R.id.btn_talk_talk_setting);
        assertEquals(View.VISIBLE, shown(a, R.id.ll_talk_setting));
        click(a, R.id.btn_talk_exit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureTextCollectAndBack() {
        GrapTextCourseActivity a = open(GrapTextCourseActivity.class);
        click(a, R.id.iv_course_collect);
        assertTrue(a.iv_course_collect.isSelected());
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void twoTeacherOwnWindowAndBack() {
        DoubleTeacherActivity a = open(DoubleTeacherActivity.class);
        // Same pattern as the small-class panel: Img_small hides LL_Me, and Img_large restores it
        // and hides itself.
        click(a, R.id.Img_small);
        assertEquals(View.GONE, shown(a, R.id.LL_Me));
        click(a, R.id.Img_large);
        assertEquals(View.VISIBLE, shown(a, R.id.LL_Me));
        assertEquals(View.GONE, shown(a, R.id.Img_large));
        click(a, R.id.Img_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void documentCatalogueAndBack() {
        NewDocCourse2Activity a = open(NewDocCourse2Activity.class);
        click(a, R.id.img_showit);
        assertEquals(View.VISIBLE, shown(a, R.id.lv_course_list));
        click(a, R.id.img_l_miss);
        assertEquals(View.GONE, shown(a, R.id.lv_course_list));
        assertEquals(View.VISIBLE, shown(a, R.id.img_showit));
        // Hiding the catalogue must leave the screen open; only the back control finishes it.
        assertFalse(a.isFinishing());
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
