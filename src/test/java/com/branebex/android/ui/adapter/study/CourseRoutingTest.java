/*
 * Checks which screen a tap on a course row opens, for both HomePublicClassAdapter and
 * NewCourseWareMKAdapter. HomePublicClassAdapter gets a free course keyed by busId;
 * NewCourseWareMKAdapter gets a ware parsed from JSON. The test server starts once per class, and
 * each test logs in on a fresh FragmentActivity. A tap binds a one-row adapter, clicks its item
 * view and waits for the started intent. ware() then checks the target class, reads the ware name
 * from the serialized courseDetailEntity extra and launches that screen with the same intent to
 * find the name on it. Ware ids select the server's responses, which fix the expected names and
 * screens.
 */
package com.branebex.android.ui.adapter.study;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.branebex.android.TestSupport;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.branebex.android.entity.OpenAndFreeCourseListEntity;
import com.branebex.android.entity.newCourseWareEntity;
import com.branebex.android.ui.activity.AudioCourseActivity;
import com.branebex.android.ui.activity.DoubleTeacherActivity;
import com.branebex.android.ui.activity.GrapTextCourseActivity;
import com.branebex.android.ui.activity.LittleTalkActivity;
import com.branebex.android.ui.activity.Live2CourseActivity;
import com.branebex.android.ui.activity.LivePreFeedbackQuestionnaireActivity;
import com.branebex.android.ui.activity.NewDocCourse2Activity;
import com.branebex.android.ui.activity.Video2CourseActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A tap on a public class or a live course row opens the screen of the ware's type. */
@RunWith(RobolectricTestRunner.class)
public class CourseRoutingTest {

    /**
     * Rebuilt before every test, so the queue of started activities begins empty each time.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        // The ware ids used below are answered by this server.
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each tap is made as a logged-in user, with this activity as the context.
        TestSupport.login(activity, "student1", "123456");
    }

    // taps the row of ware id in the public class list (home=true) or the live course list; returns the next screen
    private Intent tap(boolean home, int id) {
        click(home, id);
        // Returns only once an activity start has been recorded; the intent already carries the
        // ware detail that ware() reads.
        return TestSupport.waitForStart(activity);
    }

    /**
     * Builds whichever adapter the flag selects around a single item, creates and binds its holder
     * at position 0, then fires the item view's click as a user tap would.
     */
    private void click(boolean home, int id) {
        BaseDelegateAdapter adapter;
        if (home) {
            OpenAndFreeCourseListEntity.DataBean.FreeCourse c = new OpenAndFreeCourseListEntity.DataBean.FreeCourse();
            // The id is sent as its decimal string; only busId and busName are set.
            c.busId = String.valueOf(id);
            c.busName = "ware " + id;
            HomePublicClassAdapter a = new HomePublicClassAdapter(activity);
            a.setData(c);
            adapter = a;
        } else {
            NewCourseWareMKAdapter a = new NewCourseWareMKAdapter(activity);
            // The name, type '1' and startState 2 stay fixed, so a different screen for a
            // different id comes from the id alone.
            a.setData(new Gson().fromJson("{courseWareId:" + id + ",courseWareName:'ware',courseWareType:'1',startState:2}",
                    newCourseWareEntity.DataBean.ListBean.class));
            adapter = a;
        }
        // A throwaway FrameLayout is the parent, and view type 0 is passed.
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
    }

    // checks the screen the tap opened, opens it with the caller's intent and returns the ware name it shows
    private static String ware(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The name comes from the intent's extra, not from the tapped row, whose own text is only
        // "ware" or "ware <id>".
        String name = ((CourseWareInfoEntity) intent.getSerializableExtra("courseDetailEntity")).getData().getCourseWareName();
        // Building the screen with this very intent checks it can start from what the tap put in
        // it.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        String shown = String.join("|", TestSupport.texts(opened.getWindow().getDecorView()));
        // The joined texts serve as the failure message, so a miss prints everything on screen.
        assertTrue(shown, shown.contains(name));
        return name;
    }

    @Test
    public void liveTypesOpenTheLiveScreen() {
        // Every case runs through both lists: true for the public class list, false for the live
        // course list.
        for (boolean home : new boolean[]{true, false}) {
            assertEquals("集合的概念", ware(tap(home, 101), Live2CourseActivity.class));
            assertEquals("集合的运算", ware(tap(home, 102), Live2CourseActivity.class));
            assertEquals("函数的性质", ware(tap(home, 104), Live2CourseActivity.class));
        }
    }

    @Test
    public void pendingQuestionnaireOpensItFirst() {
        for (boolean home : new boolean[]{true, false}) {
            // Id 103 has a pending questionnaire, so the questionnaire screen opens in place of
            // the live one, still carrying the ware detail.
            Intent i = tap(home, 103);
            assertEquals("函数的概念", ware(i, LivePreFeedbackQuestionnaireActivity.class));
            // the questionnaire it was opened for: its own values, not an object address
            Activity opened = Robolectric.buildActivity(LivePreFeedbackQuestionnaireActivity.class, i).setup().get();
            String shown = String.join("|", TestSupport.texts(opened.getWindow().getDecorView()));
            // The expected text pairs the feedEntity label with the JSON of state "1" for ware
            // 105.
            assertTrue(shown, shown.contains("feedEntity: {\"data\":{\"state\":\"1\",\"courseWareId\":105}}"));
        }
    }

    @Test
    public void smallClassPictureTextAndTwoTeacherOpenTheirScreens() {
        for (boolean home : new boolean[]{true, false}) {
            assertEquals("小班讨论：古诗鉴赏", ware(tap(home, 105), LittleTalkActivity.class));
            assertEquals("图文：写作方法", ware(tap(home, 108), GrapTextCourseActivity.class));
            assertEquals("双师课：现代文阅读", ware(tap(home, 106), DoubleTeacherActivity.class));
        }
    }

    @Test
    public void audioByTypeOrSuffix() {
        // Ids 107 and 109 reach the audio screen from the public list, and 107 does from the live
        // list too.
        assertEquals("课文朗读", ware(tap(true, 107), AudioCourseActivity.class));
        assertEquals("听力训练一", ware(tap(true, 109), AudioCourseActivity.class));
        assertEquals("课文朗读", ware(tap(false, 107), AudioCourseActivity.class));
    }

    @Test
    public void videoByTypeOrSuffix() {
        assertEquals("口语示范视频", ware(tap(true, 110), Video2CourseActivity.class));
        // The same id 109 that the public list opened as audio opens the video screen from the
        // live list, so the two adapters route it differently.
        assertEquals("听力训练一", ware(tap(false, 109), Video2CourseActivity.class));
    }

    @Test
    public void otherWaresOpenTheDocumentScreen() {
        // Only the public list is checked for the document screen.
        assertEquals("语法讲义", ware(tap(true, 111), NewDocCourse2Activity.class));
    }

    @Test
    public void failedDetailOpensNothing() {
        for (boolean home : new boolean[]{true, false}) {
            // Cleared so that waitForToast sees only the toast raised by this click.
            ShadowToast.reset();
            // click, not tap, because no start is expected; id 999 has no detail, as the toast
            // text shows.
            click(home, 999);
            TestSupport.waitForToast("课件不存在");
            // After the toast, no activity may have been started.
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        }
    }
}
