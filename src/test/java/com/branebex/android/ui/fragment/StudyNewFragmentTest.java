/*
 * Robolectric tests of the study home screen in MainActivity, run against a test server that is
 * started once for the class. Each test logs in, builds the activity, polls until the asynchronous
 * sections have loaded, then checks texts, layout positions and the intents that taps start. open,
 * loaded and layout are the shared entry path: they log in, wait for the last section header and
 * force a fixed 1080×6000 layout so that children and their bounds can be read. Sign-in state
 * lives on the server, so a second activity built in the same test sees what the first one did.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.ui.activity.AudioCourseActivity;
import com.branebex.android.ui.activity.CourseListActivity;
import com.branebex.android.ui.activity.GrapTextCourseActivity;
import com.branebex.android.ui.activity.LivePreFeedbackQuestionnaireActivity;
import com.branebex.android.ui.activity.MeActivity;
import com.branebex.android.utils.SharePreUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.zhouyou.http.EasyHttp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.branebex.android.TestSupport.texts;
import static com.branebex.android.TestSupport.waitForStart;
import static com.branebex.android.TestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyNewFragmentTest {

    /**
     * Runs once before every test in the class; each test then logs in through TestSupport.login
     * before it builds MainActivity.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // Header: the name from getUserInfo, saved for other screens; a tap opens MeActivity.
    @Test
    public void headerShowsTheUserAndOpensMe() throws Exception {
        MainActivity main = open("student1", "123456").get();
        TextView name = main.findViewById(R.id.tv_fg_name);
        // The name arrives after a network reply, not during setup(), so the test polls for it
        // instead of reading it straight away.
        waitUntil(() -> "张小明".equals(name.getText().toString()));
        assertEquals("张小明", SharePreUtil.getData(main, AppConstant.myName, ""));
        // For student1 the saved avatar preference is expected to be exactly AppConstant.BASE_URL,
        // with nothing appended to it.
        assertEquals(AppConstant.BASE_URL, SharePreUtil.getData(main, AppConstant.myHd, ""));
        main.findViewById(R.id.ll_user).performClick();
        assertEquals(MeActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    // An svg avatar not yet cached is downloaded and drawn (Sharp's placeholder) in the header.
    @Test
    public void svgAvatarIsDownloadedAndShown() throws Exception {
        String token = TestSupport.login(RuntimeEnvironment.getApplication(), "student6", "654321");
        // The svg is uploaded and set as this user's head portrait before MainActivity is built,
        // so the header must fetch it on first load.
        TestSupport.setHeadPortrait(token, TestSupport.uploadSvg(token));
        try {
            // A one-element array lets the lambda hand the built activity out, because captured
            // locals must be effectively final.
            MainActivity[] main = new MainActivity[1];
            TestSupport.whileCacheHeld(() -> {
                main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
                TextView name = main[0].findViewById(R.id.tv_fg_name);
                waitUntil(() -> name.getText().length() > 0);
                loaded(main[0]);
            });
            ImageView photo = main[0].findViewById(R.id.iv_fg_photo);
            // Waiting also for !isLayoutRequested() makes sure the new drawable has been laid out
            // and not only assigned.
            waitUntil(() -> photo.getDrawable() instanceof ColorDrawable && !photo.isLayoutRequested());
        } finally {
            // The portrait is cleared even when an assertion fails, so student6 starts later runs
            // without an avatar.
            TestSupport.setHeadPortrait(token, "");
        }
    }

    // The five shortcuts show their label and icon and open their screens.
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        MainActivity main = open("student1", "123456").get();
        RecyclerView rv = loaded(main);
        String[] labels = {"课表", "提问", "做试卷", "交作业", "排名"};
        int[] icons = {R.mipmap.ic_grid1, R.mipmap.ic_grid2, R.mipmap.ic_grid3, R.mipmap.ic_grid4, R.mipmap.ic_grid5};
        // labels, icons and screens are parallel arrays: entry i of each describes the shortcut at
        // child position i.
        String[] screens = {"ScheduleCalendarActivity", "AnswerListActivity", "HomeWorkListActivity", "ZuoYeListActivity", "StudyRankActivity"};
        for (int i = 0; i < 5; i++) {
            // This relies on the five shortcuts being the first five children of the RecyclerView.
            View cell = rv.getChildAt(i);
            assertEquals(asList(labels[i]), texts(cell));
            // The icon is compared by the resource id that Robolectric recorded when the drawable
            // was created, not by its pixels.
            assertEquals(icons[i], shadowOf(((ImageView) cell.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
            cell.performClick();
            // Each click is checked against its own started intent before the next shortcut is
            // clicked.
            assertEquals("com.branebex.android.ui.activity." + screens[i], waitForStart(main).getComponent().getClassName());
        }
    }

    // Picked days: other -> 未签到 and its courses, today -> 签到; sign; the server remembers; the calendar marks it.
    @Test
    public void signInIsRememberedAndTheCalendarPicksDays() throws Exception {
        MainActivity main = open("face02", "123456").get();
        RecyclerView rv = loaded(main);
        assertRow(rv, Calendar.getInstance(), "签到", true);
        View calendar = openCalendar(rv);
        // While the calendar popup is open the window is dimmed to alpha 0.5. The value returning
        // to 1 after a day is picked shows that the popup closed.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        assertFalse(dotted(day(calendar, CalendarDay.today())));
        Calendar other = Calendar.getInstance();
        // Picks yesterday, or tomorrow when today is the 1st, so the day stays in the month the
        // calendar shows. On the 15th it gives the 14th; on the 1st it gives the 2nd.
        other.add(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        day(calendar, CalendarDay.from(other)).performClick();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
        // The trailing space matches the "MM/dd " prefix of course times (see the regex in the
        // live test). A text starting with it shows that the other day's courses have replaced
        // today's.
        String mmdd = new SimpleDateFormat("MM/dd ", Locale.getDefault()).format(other.getTime());
        waitUntil(() -> texts(layout(rv)).stream().anyMatch(t -> t.startsWith(mmdd)));
        // A day other than today reads 未签到, and its button cannot be pressed.
        assertRow(rv, other, "未签到", false);
        day(openCalendar(rv), CalendarDay.today()).performClick();
        assertRow(rv, Calendar.getInstance(), "签到", true);
        rv.findViewById(R.id.sign).performClick();
        waitUntil(() -> "已签到".equals(((TextView) rv.findViewById(R.id.sign)).getText().toString()));
        // After a successful sign-in the button stays disabled, so it cannot be signed twice.
        assertFalse(rv.findViewById(R.id.sign).isEnabled());

        // A fresh login and activity read the sign-in back from the server, not from the first
        // activity's state.
        RecyclerView again = loaded(open("face02", "123456").get());
        waitUntil(() -> "已签到".equals(((TextView) again.findViewById(R.id.sign)).getText().toString()));
        calendar = openCalendar(again);
        assertTrue(dotted(day(calendar, CalendarDay.today())));
        // Only today carries a dot; the other day was only viewed, never signed.
        assertFalse(dotted(day(calendar, CalendarDay.from(other))));
        day(calendar, CalendarDay.today()).performClick();
        assertRow(again, Calendar.getInstance(), "已签到", false);
    }

    // 直播课: the day's live classes in start order (time, teacher, state); a tap opens the ware.
    @Test
    public void liveCourseSectionShowsTheDaysClasses() throws Exception {
        MainActivity main = open("student1", "123456").get();
        List<String> all = texts(loaded(main));
        // The live section is taken as every text between the 直播课 and 公开课 headers, in layout
        // order.
        List<String> live = all.subList(all.indexOf("直播课") + 1, all.indexOf("公开课"));
        String[][] rows = {{"函数的性质", "王老师", "回看"}, {"小班讨论：古诗鉴赏", "李老师", "已结束"},
                {"集合的概念", "王老师", "正在上课"}, {"函数的概念", "王老师", "未开始"},
                {"集合的运算", "王老师", "未开始"}, {"双师课：现代文阅读", "李老师", "未开始"}};
        // Each class gives five texts: time, title, teacher, state and 进入教室. For example, i = 2
        // reads live[10] as the time and live[11..14] as 集合的概念, 王老师, 正在上课, 进入教室.
        assertEquals(rows.length * 5, live.size());
        for (int i = 0; i < rows.length; i++) {
            // The time is either "HH:mm" or "MM/dd HH:mm". The text itself is the failure message.
            assertTrue(live.get(i * 5), live.get(i * 5).matches("(\\d\\d/\\d\\d )?\\d\\d:\\d\\d"));
            assertEquals(asList(rows[i][0], rows[i][1], rows[i][2], "进入教室"), live.subList(i * 5 + 1, i * 5 + 5));
        }
        // 函数的概念 is 未开始. Tapping it opens the pre-class questionnaire, and both entities must
        // travel in the intent.
        row(loaded(main), "函数的概念").performClick();
        Intent next = waitForStart(main);
        assertEquals(LivePreFeedbackQuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("feedEntity") && next.hasExtra("courseDetailEntity"));
    }

    // 公开课: a two-column grid of the open classes; a tap opens the ware by its type.
    @Test
    public void publicClassesShowInTwoColumns() throws Exception {
        MainActivity main = open("student1", "123456").get();
        RecyclerView rv = loaded(main);
        List<String> all = texts(rv);
        // Public classes are the texts between the 公开课 and 我的课程 headers.
        assertEquals(asList("集合的概念", "双师课：现代文阅读", "课文朗读", "听力训练一", "口语示范视频", "实验演示视频"),
                all.subList(all.indexOf("公开课") + 1, all.indexOf("我的课程")));
        // Three consecutive items are checked: the first two share a row, and the third starts the
        // next row under the first.
        assertTwoColumns(row(rv, "课文朗读"), row(rv, "听力训练一"), row(rv, "口语示范视频"));
        row(rv, "课文朗读").performClick();
        assertEquals(AudioCourseActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    // 我的课程: two-column grid; a tap lists the course's wares by chapter; a ware opens by type.
    @Test
    public void myCoursesOpenTheCourseList() throws Exception {
        MainActivity main = open("student1", "123456").get();
        RecyclerView rv = loaded(main);
        List<String> all = texts(rv);
        // 我的课程 is the last section, so its items run to the end of the list.
        assertEquals(asList("高一数学", "高一语文", "英语听说"), all.subList(all.indexOf("我的课程") + 1, all.size()));
        assertTwoColumns(row(rv, "高一数学"), row(rv, "高一语文"), row(rv, "英语听说"));
        row(rv, "高一语文").performClick();
        Intent next = waitForStart(main);
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        // 高一语文 is course 2, and its cover path is passed along unchanged.
        assertEquals(2, next.getIntExtra("courseid", 0));
        assertEquals("/upload/course/2.png", next.getStringExtra("cover"));
        // The captured intent is replayed to build the course list, as the real start would.
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, next).setup().get();
        View lv = list.findViewById(R.id.lv_course_list);
        waitUntil(() -> texts(layout(lv)).size() > 0);
        // The second text in the whole window is expected to be the course title.
        assertEquals("高一语文", texts(list.getWindow().getDecorView()).get(1));
        // Only chapter headings (starting 第) and wares (starting 【) are kept, in layout order, so
        // other texts in the rows are ignored.
        assertEquals(asList("第一单元 古诗", "【直播】小班讨论：古诗鉴赏", "【直播】双师课：现代文阅读",
                "第二单元 朗读", "【音频】课文朗读", "【文档】图文：写作方法"),
                texts(layout(lv)).stream().filter(t -> t.startsWith("第") || t.startsWith("【")).collect(Collectors.toList()));
        row(lv, "【文档】图文：写作方法").performClick();
        assertEquals(GrapTextCourseActivity.class.getName(), waitForStart(list).getComponent().getClassName());
    }

    // A pull reloads every section (new adapters), shortcuts not doubled; the header closes.
    @Test
    public void pullToRefreshReloadsEverything() throws Exception {
        MainActivity main = open("student1", "123456").get();
        RecyclerView rv = loaded(main);
        DelegateAdapter adapters = (DelegateAdapter) rv.getAdapter();
        // Index 3 is taken as the live section. Keeping the old object lets the test see it
        // replaced rather than updated in place.
        Object liveBefore = adapters.findAdapterByIndex(3);
        View spring = main.findViewById(R.id.spring_view);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The drag moves from y = 100 through 120, 180 … 660 in steps of 60, then lifts at 700, a
        // pull of 600 px with timestamps rising by the y value.
        for (int y = 120; y <= 700; y += 60) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        // Eight adapters after the reload, and a different object at index 3, show that the
        // sections were rebuilt.
        waitUntil(() -> adapters.getAdaptersCount() == 8 && adapters.findAdapterByIndex(3) != liveBefore);
        List<String> all = texts(layout(rv));
        // 排名 appearing once proves the shortcut grid was not added a second time by the refresh.
        assertEquals(1, all.stream().filter("排名"::equals).count());
        assertEquals("高一数学", all.get(all.indexOf("我的课程") + 1));
        // The refresh header's 正在刷新... text disappearing shows that the pull finished.
        waitUntil(() -> !texts(spring).contains("正在刷新..."));
    }

    // No course section loaded (server unreachable): the empty view shows.
    @Test
    public void noCourseShowsTheEmptyView() throws Exception {
        // Logging in first means the failures below come from the unreachable host, not from a
        // missing login.
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        String base = EasyHttp.getInstance().getBaseUrl();
        // Port 1 on localhost is expected to refuse connections, so every section request fails.
        EasyHttp.getInstance().setBaseUrl("https://localhost:1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View empty = main.findViewById(R.id.iv_nodata);
            waitUntil(() -> empty.getVisibility() == View.VISIBLE);
            // Only two adapters remain when no course section loads.
            assertEquals(2, ((DelegateAdapter) ((RecyclerView) main.findViewById(R.id.study_recyclerView)).getAdapter()).getAdaptersCount());
        } finally {
            // EasyHttp is a shared singleton, so the base URL must be restored or later tests in
            // the same JVM would lose the server.
            EasyHttp.getInstance().setBaseUrl(base);
        }
    }

    private static ActivityController<MainActivity> open(String user, String pwd) throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), user, pwd);
        // setup() takes the activity through create, start, resume and visible. Its sections are
        // still loading when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static RecyclerView loaded(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.study_recyclerView);
        // 我的课程 is the last section header, so its presence means the earlier sections are already
        // in the list.
        waitUntil(() -> texts(layout(rv)).contains("我的课程"));
        return rv;
    }

    private static <V extends View> V layout(V v) {
        // An exact 1080×6000 measure and layout makes the RecyclerView create and position its
        // children. The large height lets every section be bound at once, so getChildAt, getTop
        // and findViewById can reach them.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v;
    }

    /**
     * Returns the first direct child whose texts contain the text, and fails the test if no child
     * does.
     */
    private static View row(View list, String text) {
        ViewGroup g = (ViewGroup) layout(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A two-column grid means: first and second have the same top, second starts right of first,
     * and third sits in first's column at or below first's bottom.
     */
    private static void assertTwoColumns(View first, View second, View third) {
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getRight() <= second.getLeft());
        assertEquals(first.getLeft(), third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
    }

    private static void assertRow(RecyclerView rv, Calendar day, String sign, boolean enabled) {
        layout(rv);
        // With Locale.CHINA, "EEEE" gives the weekday name, such as 星期三, which the date label must
        // show for that day.
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(day.getTime()),
                ((TextView) rv.findViewById(R.id.date)).getText().toString());
        assertEquals(sign, ((TextView) rv.findViewById(R.id.sign)).getText().toString());
        assertEquals(enabled, rv.findViewById(R.id.sign).isEnabled());
    }

    private static View openCalendar(RecyclerView rv) {
        ((View) layout(rv).findViewById(R.id.sign).getParent()).performClick();
        // The popup is found through Robolectric's record of the last PopupWindow the application
        // showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        waitUntil(() -> true);
        return popup.getContentView();
    }

    private static boolean dotted(View day) {
        CharSequence t = ((TextView) day).getText();
        // A day counts as marked only when its text is Spanned and carries at least one DotSpan.
        return t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), DotSpan.class).length > 0;
    }

    /** The calendar's visible cell of that day (DayView is package-private: getDate by reflection). */
    private static View day(View v, CalendarDay date) throws Exception {
        // Depth-first search: only shown CheckedTextView cells are compared by date, so hidden
        // cells never match. The first match wins, and null means no visible cell has that date.
        if (v instanceof CheckedTextView && v.isShown()) {
            Method getDate = v.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return date.equals(getDate.invoke(v)) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = day(((ViewGroup) v).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
