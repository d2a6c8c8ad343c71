/*
 * Opens several activities directly, first checking that each is declared in the manifest. It
 * clicks their bound views and checks that a panel's visibility changes or that a back or close
 * control finishes the screen. The second test checks which page, and which type extra, each of
 * the register screen's two links starts.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingScreensTest {

    /**
     * getActivityInfo throws for an activity the manifest does not declare, so the test fails
     * before the screen is built; setup() then takes it to the resumed state.
     */
    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0));
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Idles the main looper after the click so anything the click handler posted has run before
     * the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    // each screen is in the manifest, opens and binds; back or close finishes; the emoji and chat panels toggle
    @Test
    public void screensOpenBindAndClose() throws Exception {
        ShamCourseActivity sham = open(ShamCourseActivity.class);
        // Compared against the starting visibility rather than a fixed value, so the check holds
        // whichever state the layout begins in.
        int emoji = sham.ll_emoji.getVisibility();
        click(sham.iv_talk_msg_emjo);
        assertTrue(sham.ll_emoji.getVisibility() != emoji);

        LittleTalkNewActivity little = open(LittleTalkNewActivity.class);
        int chat = little.mLLContent.getVisibility();
        click(little.mImgChat);
        assertTrue(little.mLLContent.getVisibility() != chat);
        click(little.mLefttitleBack);
        assertTrue(little.isFinishing());

        ImportantNoteActivity note = open(ImportantNoteActivity.class);
        assertTrue(TestSupport.texts(note.tbTitleBar).contains("重要提示"));
        // The title bar's first child is clicked as its back control and must finish the activity.
        click(((ViewGroup) note.tbTitleBar).getChildAt(0));
        assertTrue(note.isFinishing());

        HomeworkEditActivity homework = open(HomeworkEditActivity.class);
        click(homework.mLLClose);
        assertTrue(homework.isFinishing());

        Register2Activity register = open(Register2Activity.class);
        click(((ViewGroup) register.tb_title_bar).getChildAt(0));
        assertTrue(register.isFinishing());
    }

    // the agreement and privacy links open H5UserAggrentCourseActivity with type 1 and 2
    @Test
    public void registerLinksOpenTheAgreements() throws Exception {
        Register2Activity a = open(Register2Activity.class);
        click(a.tv_user_agreement);
        // waitForStart takes the started intent off the queue, so the second wait below sees only
        // the intent started by the privacy link.
        Intent agreement = TestSupport.waitForStart(a);
        assertEquals(H5UserAggrentCourseActivity.class.getName(), agreement.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1, agreement.getIntExtra("type", 0));
        click(a.tv_privacy_policy);
        Intent privacy = TestSupport.waitForStart(a);
        assertEquals(H5UserAggrentCourseActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("type", 0));
    }
}
