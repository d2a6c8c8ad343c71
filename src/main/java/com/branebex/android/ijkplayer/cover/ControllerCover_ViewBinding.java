/*
 * Looks up the controller cover's views inside a source view, assigns them to the target's fields,
 * and routes clicks on six of them to the target's onViewClick. The constructor must run before
 * unbind. Unbind nulls the target's fields, detaches the six listeners and then drops the target,
 * so a second unbind throws. Views that get listeners are also kept in private fields here,
 * because unbind nulls the target's copies before it detaches the listeners.
 */
package com.branebex.android.ijkplayer.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class ControllerCover_ViewBinding<T extends ControllerCover> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; null means the bindings were
     * already released.
     */
    protected T target;

    /**
     * Keeps the back icon apart from target.mBackIcon so unbind can still detach its listener
     * after that field is nulled; the five view fields below serve the same purpose.
     */
    private View mBackIconView;

    private View mStateIconView;

    private View mSwitchScreenView;

    private View mSpeedView;

    private View mCollectView;

    private View mMappingView;

    /**
     * Every lookup is required, so a missing id throws an exception whose message names the field,
     * rather than leaving the field null.
     */
    public ControllerCover_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
        target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // both uses of the view.
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
        // castView also checks the type, so a view that is not an ImageView fails here.
        target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
        mBackIconView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables, so a
        // quick double tap calls onViewClick once; all six listeners call the same method, which
        // must tell views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
        target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
        mStateIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
        target.mSwitchScreen = Utils.castView(view, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
        mSwitchScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_speed, "field 'mSpeed' and method 'onViewClick'");
        // Unlike its neighbours, this view is cast to TextView, so the layout element must be a
        // TextView or one of its subclasses.
        target.mSpeed = Utils.castView(view, R.id.cover_player_controller_image_view_speed, "field 'mSpeed'", TextView.class);
        mSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_collect_icon, "field 'mCollect' and method 'onViewClick'");
        target.mCollect = Utils.castView(view, R.id.cover_player_controller_image_view_collect_icon, "field 'mCollect'", ImageView.class);
        mCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_player_controller_iv_video_mapping, "field 'mMapping' and method 'onViewClick'");
        target.mMapping = Utils.castView(view, R.id.cover_player_controller_iv_video_mapping, "field 'mMapping'", ImageView.class);
        mMappingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Share and the seek bar get no click listener, so no view reference is kept for them and
        // unbind only nulls their target fields.
        target.mShare = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_image_view_share_icon, "field 'mShare'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the view fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling these lets the views be released while the target object lives on.
        target.mTopContainer = null;
        target.mBottomContainer = null;
        target.mBackIcon = null;
        target.mTopTitle = null;
        target.mStateIcon = null;
        target.mCurrTime = null;
        target.mTotalTime = null;
        target.mSwitchScreen = null;
        target.mSpeed = null;
        target.mCollect = null;
        target.mMapping = null;
        target.mShare = null;
        target.mSeekBar = null;

        // Each listener holds the target, so removing it cuts the link from the view back to the
        // target.
        mBackIconView.setOnClickListener(null);
        mBackIconView = null;
        mStateIconView.setOnClickListener(null);
        mStateIconView = null;
        mSwitchScreenView.setOnClickListener(null);
        mSwitchScreenView = null;
        mSpeedView.setOnClickListener(null);
        mSpeedView = null;
        mCollectView.setOnClickListener(null);
        mCollectView = null;
        mMappingView.setOnClickListener(null);
        mMappingView = null;

        // Cleared last, so any later unbind hits the guard above.
        this.target = null;
    }
}
