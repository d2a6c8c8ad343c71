/*
 * Connects an activity's fields and click handler to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id inside the given root view and stores
 * it in a field of the target activity. Ten of those views send their clicks to the target's
 * single onViewClicked method through debouncing listeners. Views that have a listener are also
 * kept in this object's own fields, so that unbind can detach every listener, null the activity's
 * view fields and drop the target. Unbind may be called only once per instance.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

/**
 * The type parameter lets this binding serve NewDocCourse2Activity and any subclass of it, while
 * still writing to the fields the parent class declares.
 */
public class NewDocCourse2Activity_ViewBinding<T extends NewDocCourse2Activity> implements Unbinder {
    /**
     * Holds the activity being bound. It stays non-null from the constructor until unbind, and
     * unbind uses null to tell that it has already run.
     */
    protected T target;

    /**
     * Each viewNNN field keeps a view that was given a click listener, so that unbind can reach it
     * again after the target's fields are nulled. Four of these views have no matching field on
     * the target and are reachable only here.
     */
    private View view2131297015;

    private View view2131297010;

    private View view2131297007;

    private View view2131297006;

    private View view2131296509;

    private View view2131296455;

    private View view2131296332;

    private View view2131298326;

    /**
     * ButterKnife's findRequired helpers throw IllegalStateException when an id is missing from
     * source or the view has the wrong class, so a layout lacking any of these ids fails here
     * rather than later with a NullPointerException.
     */
    public NewDocCourse2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable: for each clickable view, the lookup result is cast into the
        // typed field, remembered in a viewNNN field and given its listener.
        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_child_container, "field 'frameLayout'", FrameLayout.class);
        target.lv_course_list = Utils.findRequiredViewAsType(source, R.id.lv_course_list, "field 'lv_course_list'", ExpandableListView.class);
        target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
        target.llBtms = Utils.findRequiredViewAsType(source, R.id.ll_btms, "field 'llBtms'", LinearLayout.class);
        target.iv_pictures = Utils.findRequiredViewAsType(source, R.id.iv_pictures, "field 'iv_pictures'", ImageView.class);
        target.multi_media_container = Utils.findRequiredViewAsType(source, R.id.multi_media_container, "field 'multi_media_container'", FrameLayout.class);
        target.ll_cant_look_container = Utils.findRequiredViewAsType(source, R.id.ll_cant_look_container, "field 'll_cant_look_container'", LinearLayout.class);
        target.iv_no_content = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'iv_no_content'", ImageView.class);
        target.ll_title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'll_title_layout'", LinearLayout.class);
        target.iv_doc_fullscreen = Utils.findRequiredViewAsType(source, R.id.cb_click, "field 'iv_doc_fullscreen'", CheckBox.class);
        target.tv_document_name = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tv_document_name'", TextView.class);
        // Uses the untyped lookup, so fl_child_container receives the view under ll_pop_parent as
        // a plain View with no class check.
        target.fl_child_container = Utils.findRequiredView(source, R.id.ll_pop_parent, "field 'fl_child_container'");
        // This lookup is shared by two bindings, the imgShowit field and the onViewClicked method,
        // which is why the view is found once and then cast separately.
        view = Utils.findRequiredView(source, R.id.img_showit, "field 'imgShowit' and method 'onViewClicked'");
        target.imgShowit = Utils.castView(view, R.id.img_showit, "field 'imgShowit'", ImageView.class);
        view2131297015 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so fast double taps reach onViewClicked once. Every button here routes to
        // the same onViewClicked, which must tell them apart by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_l_miss, "field 'imgLMiss' and method 'onViewClicked'");
        target.imgLMiss = Utils.castView(view, R.id.img_l_miss, "field 'imgLMiss'", ImageView.class);
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTops = Utils.findRequiredViewAsType(source, R.id.rl_tops, "field 'rlTops'", RelativeLayout.class);
        target.tvNowNums = Utils.findRequiredViewAsType(source, R.id.tv_now_nums, "field 'tvNowNums'", TextView.class);
        target.tvAllnums = Utils.findRequiredViewAsType(source, R.id.tv_allnums, "field 'tvAllnums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_before, "field 'imgBefore' and method 'onViewClicked'");
        target.imgBefore = Utils.castView(view, R.id.img_before, "field 'imgBefore'", ImageView.class);
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_after, "field 'imgAfter' and method 'onViewClicked'");
        target.imgAfter = Utils.castView(view, R.id.img_after, "field 'imgAfter'", ImageView.class);
        view2131297006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
        target.tv_nofile = Utils.findRequiredViewAsType(source, R.id.tv_nofile, "field 'tv_nofile'", TextView.class);
        // The back, choose-shopping, more and exam-count views are bound only for their click, so
        // the found view goes straight into a viewNNN field with no target field.
        view2131296509 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296509.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296455 = Utils.findRequiredView(source, R.id._iv_choose_shopping, "method 'onViewClicked'");
        view2131296455.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296332 = Utils.findRequiredView(source, R.id.Img_more, "method 'onViewClicked'");
        view2131296332.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131298326 = Utils.findRequiredView(source, R.id.tv_exams_nums, "method 'onViewClicked'");
        view2131298326.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frameLayout = null;
        target.lv_course_list = null;
        target.tv_course_title = null;
        target.llBtms = null;
        target.iv_pictures = null;
        target.multi_media_container = null;
        target.ll_cant_look_container = null;
        target.iv_no_content = null;
        target.ll_title_layout = null;
        target.iv_doc_fullscreen = null;
        target.tv_document_name = null;
        target.fl_child_container = null;
        target.imgShowit = null;
        target.imgLMiss = null;
        target.rlTops = null;
        target.tvNowNums = null;
        target.tvAllnums = null;
        target.imgBefore = null;
        target.imgAfter = null;
        target.rlBottomBar = null;
        target.tv_nofile = null;

        // Each listener is removed before its reference is dropped. Once the field is null, the
        // listener could no longer be removed from the view.
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
        view2131298326.setOnClickListener(null);
        view2131298326 = null;

        // Clearing target last marks the binding as used, which is what the guard at the top of
        // unbind checks.
        this.target = null;
    }
}
