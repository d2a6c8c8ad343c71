/*
 * Shows the live course layout and handles two kinds of taps in onViewClicked. The emoji button
 * opens or closes the emoji panel, and the fullscreen button flips the requested orientation
 * between portrait and landscape.
 */
package com.branebex.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;

/**
 * 直播课 (portrait): the video with its tool bar and the message bar with its emoji panel.
 */
public class ShamCourseActivity extends AppCompatActivity {

    ImageView iv_talk_msg_emjo;
    ImageView iv_talk_msg_picture;
    ImageView iv_talk_video_allow_speak;
    ImageView iv_talk_camera_status;
    TextView iv_talk_video_small_raise_hand;
    LinearLayout ll_talk_video_raise_container;
    TextView tv_talk_limit_tip;
    EditText et_talk_msg_content;
    TextView iv_talk_msg_send;
    RelativeLayout ll_live_VerticalContainer;
    FrameLayout video_VerticalContainer;
    LinearLayout ll_live_HorizontalContainer;
    FrameLayout video_HorizontalContainer;
    FrameLayout video_HorizontalCameraContainer_R;
    LinearLayout ll_live_HorizontalRightContainer;
    LinearLayout ll_live_bottom_tool_container;
    LinearLayout ll_live_HorizontalTalksContainer;
    View line_diver;
    TextView tv_live_inline_nums;
    LinearLayout ll_emoji;
    ViewPager emoji_viewpage;
    LinearLayout emoji_cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sham_course);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the tapped view's id; ids other than the two handled here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_talk_msg_emjo://表情
                // Toggles the panel: a visible panel becomes GONE, and a GONE or INVISIBLE one
                // becomes VISIBLE; GONE also frees the panel's space in the layout.
                ll_emoji.setVisibility(ll_emoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_live_video_fullscree://全屏
                // Decides from the current configuration, not from the last requested value, so
                // each tap flips whichever orientation is on screen. Requesting a fixed
                // orientation also stops the screen from following the device sensor afterwards.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }
}
