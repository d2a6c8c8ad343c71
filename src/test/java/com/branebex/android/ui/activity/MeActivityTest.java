/*
 * Logs a seeded student in against the test server, opens the Me screen and waits for the name to
 * load. Each row is then clicked in turn, and the intent it starts is read to check the target
 * screen and the extras it carries.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    /**
     * Runs once before any test in the class, because both the login and the Me screen's profile
     * request need the server to be up.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // The Me page shows the user's name and its rows open the user screens with the extras they read.
    @Test
    public void mePageShowsUserAndOpensUserScreens() throws Exception {
        // Login stores the session, so the Me screen's profile request is authorised; without it
        // the name label would never be filled.
        TestSupport.login(org.robolectric.RuntimeEnvironment.getApplication(), "student1", "123456");
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        TextView name = me.findViewById(R.id.tv_me_name);
        // The name arrives from a network call after setup, so the test polls for it instead of
        // asserting immediately.
        TestSupport.waitUntil(() -> "张小明".equals(name.getText().toString()));

        me.findViewById(R.id.tv_me_photo).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each click's
        // intent is read exactly once, in click order.
        Intent photo = shadowOf(me).getNextStartedActivity();
        assertEquals(EditPersionPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The extra is present and empty rather than missing; getStringExtra would return null for
        // a missing key and fail this equality.
        assertEquals("", photo.getStringExtra("headPortrait"));

        me.findViewById(R.id.tv_me_password).performClick();
        Intent pwd = shadowOf(me).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals("13800000001", pwd.getStringExtra("mobilephone"));
        assertEquals("", pwd.getStringExtra("wechat"));

        me.findViewById(R.id.tv_me_notice).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.tv_me_setting).performClick();
        assertEquals(NewSettingActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }
}
