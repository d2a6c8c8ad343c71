/*
 * Wires a Live22ControllerCover to its inflated layout. The constructor looks up each required
 * child view by id and stores it into the cover's fields. Taps on six of those views are routed to
 * the cover's onViewClick through debouncing listeners. The base ControllerCover_ViewBinding
 * constructor runs first, so its bindings exist before these. unbind undoes the work by clearing
 * the cover's fields and detaching every listener, and it relies on this object keeping its own
 * references to the clickable views.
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
 * T is bounded to Live22ControllerCover, so the constructor can write the cover's fields and call
 * onViewClick without casts.
 */
public class Live22ControllerCover_ViewBinding<T extends Live22ControllerCover> extends ControllerCover_ViewBinding<T> {
    /**
     * These six fields hold the views that received click listeners. Back, play-state and collect
     * are stored nowhere else, so unbind could not detach their listeners without these fields.
     */
    private View view2131296447;
    private View view2131296442;
    private View screenSwitchView;
    private View backIconView;
    private View playStateView;
    private View collectIconView;

    public Live22ControllerCover_ViewBinding(T target, View source) {
        super(target, source);

        target.mRightWardContainer = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_right_container, "field 'mRightWardContainer'", LinearLayout.class);
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field and method so the failure points at this binding. castView checks the
        // type as a separate step because the same untyped view is also given a listener.
        View view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_control_right, "field 'mControl_RightWard' and method 'onViewClick'");
        target.mControl_RightWard = Utils.castView(view, R.id.cover_player_controller_image_view_control_right, "field 'mControl_RightWard'", ImageView.class);
        this.view2131296447 = view;
        // Every listener here forwards to the same onViewClick, which tells the buttons apart by
        // view id. The debouncing base drops a further tap that arrives before the previous one
        // has been handled.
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
        // These views are only assigned to fields and get no listener, so unbind only has to null
        // them.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.iv_live_video_switch, "field 'mSwitch'", ImageView.class);
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.iv_live_video_answer, "field 'mAnswer'", ImageView.class);
        target.mHomeWork = Utils.findRequiredViewAsType(source, R.id.fl_live_homeWork_button, "field 'mHomeWork'", FrameLayout.class);
        target.mLink = Utils.findRequiredViewAsType(source, R.id.fl_live_homeWork_enclosure_button, "field 'mLink'", FrameLayout.class);
        target.mSign = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'mSign'", LinearLayout.class);
        target.mNums = Utils.findRequiredViewAsType(source, R.id.tv_live_video_inline_nums, "field 'mNums'", TextView.class);
        target.mHand = Utils.findRequiredViewAsType(source, R.id.ll_live_video_hor_hand, "field 'mHand'", LinearLayout.class);
        target.mIvHand = Utils.findRequiredViewAsType(source, R.id.iv_live_video_hor_hand, "field 'mIvHand'", ImageView.class);
        // Back, play-state and collect are bound for clicks only, so the description mentions just
        // the method. The view is kept only in this binding's field.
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
        // The target is read into a local before super.unbind() runs, and all the clearing below
        // goes through that local.
        Live22ControllerCover target = (Live22ControllerCover) this.target;

        super.unbind();

        target.mRightWardContainer = null;
        target.mControl_RightWard = null;
        target.mBottomtWardContainer = null;
        target.mControl_BottomWard = null;
        target.ic_Screen = null;
        target.mSwitch = null;
        target.mAnswer = null;
        target.mHomeWork = null;
        target.mLink = null;
        target.mSign = null;
        target.mNums = null;
        target.mHand = null;
        target.mIvHand = null;

        // Each listener is removed before its reference is dropped, so the view stops calling into
        // the cover once unbound.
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
