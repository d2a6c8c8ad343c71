/*
 * Searches contacts on the add-person screen after logging in as student1. search sets the query
 * and presses enter. Results arrive in im_searchFriendAdapter, and row returns the view of a bound
 * row. One test checks the highlight and the profile intent for a registered match. The other
 * checks the toast for an unregistered user, the empty-state text, and cancel.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IM_AddPersonActivityTest {

    private IM_AddPersonActivity a;

    @Before
    public void open() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        a = Robolectric.buildActivity(IM_AddPersonActivity.class).setup().get();
    }

    // types the text and presses the keyboard's enter key
    private void search(String text) {
        a.ed_blackname.setText(text);
        // A full key press, down then up, is sent so the screen's enter handling runs as it would
        // for a real keyboard.
        a.ed_blackname.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.ed_blackname.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so this is called only after the adapter count has been reached.
        return a.recyc_person.findViewHolderForAdapterPosition(i).itemView;
    }

    // a registered match is listed with the text marked and opens the profile with its extras
    @Test
    public void registeredMatchOpensTheProfile() {
        search("teacher");
        TestSupport.waitUntil(() -> a.im_searchFriendAdapter.getItemCount() == 1);
        TextView login = row(0).findViewById(R.id.tv_friend_loginname);
        assertEquals("teacher2", login.getText().toString());
        assertEquals("李老师", ((TextView) row(0).findViewById(R.id.tv_friend_realname)).getText().toString());
        Spanned marked = (Spanned) login.getText();
        // Takes the first colour span in the login name. It must cover exactly the query
        // "teacher", which is the first seven characters of "teacher2".
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        assertEquals("teacher", marked.subSequence(marked.getSpanStart(span), marked.getSpanEnd(span)).toString());

        row(0).performClick();
        Intent next = TestSupport.waitForStart(a);
        assertEquals(IM_PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("teacher2", next.getStringExtra("imusername"));
        // The profile must open with messaging allowed and with UserType "2".
        assertTrue(next.getBooleanExtra("cansendmessage", false));
        assertEquals("2", next.getStringExtra("UserType"));
    }

    // an unregistered user says so; nothing found names the text; cancel closes
    @Test
    public void unregisteredAndNoneFoundAndCancel() {
        search("student");
        TestSupport.waitUntil(() -> a.im_searchFriendAdapter.getItemCount() == 1);
        row(0).performClick();
        assertEquals("该用户暂未激活交流功能", TestSupport.toast());
        // Clicking an unregistered user only raises a toast; no activity is started.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        search("nobody");
        TestSupport.waitUntil(() -> a.ll_nodata.getVisibility() == View.VISIBLE);
        assertEquals("找不到关于“nobody”的联系人", a.tv_nodata_text.getText().toString());
        // With no results the list is GONE, and the empty-state layout names the query in quotes.
        assertEquals(View.GONE, a.myspringview.getVisibility());

        a.tv_cancle_select.performClick();
        assertTrue(a.isFinishing());
    }
}
