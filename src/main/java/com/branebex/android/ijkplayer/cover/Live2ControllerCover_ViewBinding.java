/*
 * Binds a Live2ControllerCover to its inflated layout. The parent binding's constructor runs
 * first, then each required child view is found by id and written into the cover's fields. Six
 * views get debouncing click listeners that all call the cover's onViewClick. The binding keeps
 * its own references to those six views so unbind can detach their listeners after clearing the
 * cover's fields. The cover's fade, timer and click handling all assume this constructor has
 * populated these fields.
 */
package com.branebex.android.ijkplayer.cover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

/**
 * T must be a Live2ControllerCover so the binding can reach its package-private fields and its
 * onViewClick directly.
 */
public class Live2ControllerCover_ViewBinding<T extends Live2ControllerCover> extends ControllerCover_ViewBinding<T> {
    /**
     * References to the six clickable views, held only so unbind can remove their listeners. The
     * back, play-state and collect views are not stored on the cover at all.
     */
    private View view2131296447;
    private View view2131296442;
    private View screenSwitchView;
    private View backIconView;
    private View playStateView;
    private View collectIconView;

    public Live2ControllerCover_ViewBinding(T target, View source) {
        super(target, source);

        target.mRightWardContainer = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_right_container, "field 'mRightWardContainer'", LinearLayout.class);
        // The view is fetched untyped first because it serves both as the typed mControl_RightWard
        // field and as a click source. castView then applies the type check, with an error message
        // naming the field.
        View view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_control_right, "field 'mControl_RightWard' and method 'onViewClick'");
        target.mControl_RightWard = Utils.castView(view, R.id.cover_player_controller_image_view_control_right, "field 'mControl_RightWard'", ImageView.class);
        this.view2131296447 = view;
        // The debouncing listener ignores a tap that arrives before the previous tap has been
        // handled. It then passes the view on so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mBottomtWardContainer = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_bottomward_container, "field 'mBottomtWardContainer'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_control_bottom, "field 'mControl_BottomWard' and method 'onViewClick'");
        target.mControl_BottomWard = Utils.castView(view2, R.id.cover_player_controller_image_view_control_bottom, "field 'mControl_BottomWard'", ImageView.class);
        this.view2131296442 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen, "field 'ic_Screen' and method 'onViewClick'");
        target.ic_Screen = Utils.castView(view3, R.id.cover_player_controller_image_view_switch_screen, "field 'ic_Screen'", ImageView.class);
        this.screenSwitchView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The views from here to mIvHand are field-only bindings with no listener. mHudong is
        // bound here as well, so the layout must contain that id or binding fails.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.iv_live_video_switch, "field 'mSwitch'", ImageView.class);
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.iv_live_video_answer, "field 'mAnswer'", ImageView.class);
        target.mHomeWork = Utils.findRequiredViewAsType(source, R.id.fl_live_homeWork_button, "field 'mHomeWork'", FrameLayout.class);
        target.mHudong = Utils.findRequiredViewAsType(source, R.id.iv_ctrolbtom_hudong, "field 'mHudong'", ImageView.class);
        target.mLink = Utils.findRequiredViewAsType(source, R.id.fl_live_homeWork_enclosure_button, "field 'mLink'", FrameLayout.class);
        target.mSign = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'mSign'", LinearLayout.class);
        target.mNums = Utils.findRequiredViewAsType(source, R.id.tv_live_video_inline_nums, "field 'mNums'", TextView.class);
        target.mHand = Utils.findRequiredViewAsType(source, R.id.ll_live_video_hor_hand, "field 'mHand'", LinearLayout.class);
        target.mIvHand = Utils.findRequiredViewAsType(source, R.id.iv_live_video_hor_hand, "field 'mIvHand'", ImageView.class);
        // Click-only bindings: the description names only the method, and the view variable is
        // reused for the next two lookups since only this binding's fields keep the views.
        View view8 = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "method 'onViewClick'");
        this.backIconView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "method 'onViewClick'");
        this.playStateView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_collect_icon, "method 'onViewClick'");
        this.collectIconView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    public void unbind() {
        // The target is captured before super.unbind() runs, and every field below is cleared
        // through this local reference.
        Live2ControllerCover target = (Live2ControllerCover) this.target;

        super.unbind();

        // Clearing the cover's view fields lets it no longer hold the inflated views after
        // unbinding.
        target.mRightWardContainer = null;
        target.mControl_RightWard = null;
        target.mBottomtWardContainer = null;
        target.mControl_BottomWard = null;
        target.ic_Screen = null;
        target.mSwitch = null;
        target.mAnswer = null;
        target.mHomeWork = null;
        target.mHudong = null;
        target.mLink = null;
        target.mSign = null;
        target.mNums = null;
        target.mHand = null;
        target.mIvHand = null;

        // Listeners are detached first, then the references dropped, so later taps no longer reach
        // the cover.
        this.view2131296447.setOnClickListener(null);
        this.view2131296447 = null;
        this.view2131296442.setOnClickListener(null);
        this.view2131296442 = null;
          screenSwitchView.setOnClickListener(null);
          screenSwitchView = null;
          backIconView.setOnClickListener(null);
          backIconView = null;
          playStateView.setOnClickListener(null);
          playStateView = null;
          collectIconView.setOnClickListener(null);
          collectIconView = null;
    }
}
