/*
 * Logs in as a student and opens the course list for course 4, passing the course's title and
 * cover as extras. Once the server's answer has filled the list with three rows, it checks the
 * rows' texts. It then checks what a document ware and a video ware each start when clicked.
 */
package com.branebex.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.android.R;
import com.branebex.android.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.branebex.android.TestSupport.texts;
import static com.branebex.android.TestSupport.waitForStart;
import static com.branebex.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // A course not paid for: a ware without audition asks to sign up (-> PayCourseActivity); an audition ware opens.
    @Test
    public void unpaidWareAsksToSignUpAndAnAuditionWareOpens() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("courseid", 4).putExtra("title", "物理实验").putExtra("cover", "/upload/course/4.png");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        ViewGroup lv = list.findViewById(R.id.lv_course_list);
        // Rows arrive asynchronously, so the looper runs until there are three children: a chapter
        // row, a video ware and a document ware, judging by the texts asserted next.
        waitUntil(() -> lv.getChildCount() == 3);
        assertEquals(Arrays.asList("力学"), texts(lv.getChildAt(0)));
        assertEquals("【文档】实验报告模板", texts(lv.getChildAt(2)).get(0));
        // The document ware opens NewDocCourse2Activity directly, with no sign-up dialog in
        // between.
        lv.getChildAt(2).performClick();
        assertEquals(NewDocCourse2Activity.class.getName(), waitForStart(list).getComponent().getClassName());

        View video = lv.getChildAt(1);
        assertEquals(Arrays.asList("【视频】实验演示视频", "2024-03-06 09:00", "赵老师"), texts(video));
        video.performClick();
        // The video click must leave a dialog showing; getLatestDialog returns the most recent
        // dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("您还未报名此课程，请先报名", "立即报名")));
        // Confirming starts PayCourseActivity with the same course id, with courseType passed as
        // the string "1", and the list finishes itself.
        dialog.findViewById(R.id.tv_affirm_confirm).performClick();
        Intent pay = waitForStart(list);
        assertEquals(PayCourseActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("courseid", 0));
        assertEquals("1", pay.getStringExtra("courseType"));
        assertTrue(list.isFinishing());
    }
}
