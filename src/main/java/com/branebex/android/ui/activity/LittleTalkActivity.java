/*
 * Lays out the small-class board, names it after the course passed in the intent, then switches
 * its panels on taps. onCreate must finish before any click arrives, because onViewClicked works
 * on fields that the binding step is expected to set. All state here lives in view visibility.
 * Each case either swaps a pair of views so one shows and the other hides, or flips one panel with
 * toggle. No network, player or chat logic runs in this class, and taps on ids not listed leave
 * every view as it is.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;

/**
 * 小班课: the class board with the camera, chat, roster, settings and answer-sheet panels.
 */
public class LittleTalkActivity extends AppCompatActivity {

    /**
     * Chat list; the exchange and members cases show either it or ll_talk_roster, and hide the
     * other.
     */
    ListView list_talk_layout;
    TextView tv_live_talk_name;
    TextView little_class_name;
    ImageView btn_sendtext;
    /**
     * Big and small camera frames: the shrink and enlarge cases show one and hide the other, so
     * they swap places.
     */
    FrameLayout fl_talk_big_camera_contaier;
    FrameLayout fl_talk_small_camera_contaier;
    EditText et_talk_msg_content;
    LinearLayout layout_float_container;
    LinearLayout ll_talk_video_container;
    LinearLayout ll_live_HorizontalTalksContainer;
    LinearLayout ll_talk_switch_exchange_menber;
    LinearLayout ll_talk_switch_container;
    TextView btn_talk_exchange_switch;
    TextView btn_talk_menbers_switch;
    LinearLayout ll_talk_setting;
    Button tv_myrecord;
    ImageView iv_talk_msg_voice;
    ImageView im_talk_handup;
    ImageView btn_putdown;
    LinearLayout voice_upline;
    LinearLayout voice_downline;
    TextView btn_talk_answer_control;
    TextView meg_point_red;
    LinearLayout ll_talk_thuhy_container;
    TextView tv_live_talk_throuy;
    LinearLayout ll_talk_roster;
    ListView list_talk_roster;
    TextView txt_talk_speaker;
    TextView txt_talk_assistant;
    LinearLayout ll_talk_talk_sendcontainer;
    /**
     * After each display or hide tap, this button is visible exactly when ll_talk_right_container
     * is gone.
     */
    ImageView btn_talk_right_display;
    ImageView btn_talk_right_hidden;
    LinearLayout ll_talk_right_container;
    Switch switch_talk_direction;
    Switch switch_talk_camera;
    Switch switch_talk_audio;
    Switch switch_talk_speaker;
    WebView web_modular_webview;
    ImageView iv_loading;
    ImageView btn_talk_camera_shrink;
    FrameLayout video_VerticalContainer;
    LinearLayout ll_little_talk_contaier;
    FrameLayout fl_lodding;
    LinearLayout ll_drawcanvas;
    ImageView iv_title_function;
    LinearLayout ll_draw_function;
    ImageView iv_show_function;
    ImageView btn_drawcanvas_move;
    ImageView btn_drawcanvas_draw;
    ImageView btn_deletecanvas;
    ImageView btn_deleteallcanvas;
    LinearLayout ll_drowcolor;
    ImageView iv_drowfreeline;
    ImageView iv_drowline;
    ImageView iv_drowcircle;
    ImageView iv_drowrectangle;
    ImageView iv_drow_arrow;
    ImageView iv_drowhight1;
    ImageView iv_drowhight2;
    ImageView iv_drowhight3;
    ImageView iv_drowhight4;
    ImageView iv_drowhight5;
    ImageView iv_drowcolor1;
    ImageView iv_drowcolor2;
    ImageView iv_drowcolor3;
    ImageView iv_drowcolor4;
    ImageView iv_drowcolor5;
    ImageView iv_drowcolor6;
    ImageView iv_drowcolor7;
    ImageView iv_drowcolor8;
    ImageView iv_drowcolor9;
    ImageView iv_drowcolor10;
    ImageView iv_drowcolor11;
    ImageView iv_drowcolor12;
    ImageView iv_drowcolor13;
    ImageView iv_drowcolor14;
    ImageView iv_drowcolor15;
    /**
     * Answer-sheet panel. btn_talk_answer_control flips it, and either attachment back button
     * closes it.
     */
    LinearLayout layout_answer_sheet;
    LinearLayout flChildContainer;
    LinearLayout lly_test;
    TextView title;
    ImageView iv_attachment_hide;
    ImageView ivAttachmentRecBack;
    Button btnCommint;
    ImageView iv_teacher_show;
    LinearLayout ll_answer_single;
    LinearLayout pie_chart_container;
    LinearLayout ll_ver_mulans_null_right;
    LinearLayout ll_ver_mulans_null;
    LinearLayout ll_vertical_mulans_containers;
    LinearLayout ll_hor_mulans_containers;
    LinearLayout ll_hor_mulans_container;
    LinearLayout ll_hor_mulans_null;
    ImageView mImgCover;
    LinearLayout mLLEmpty;
    FrameLayout fl_remote_video_render;

    /**
     * Course handed over by the opening screen; only its course-ware name is read here.
     */
    private CourseWareInfoEntity courseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_talk);
        ButterKnife.bind(this);
        // The extra must be a CourseWareInfoEntity with data present; a missing extra gives null,
        // and the next line then throws.
        courseDetailEntity = (CourseWareInfoEntity) getIntent().getSerializableExtra("courseDetailEntity");
        little_class_name.setText(courseDetailEntity.getData().getCourseWareName());
    }

    /**
     * Flips between VISIBLE and GONE. A VISIBLE view becomes GONE, and a GONE or INVISIBLE view
     * becomes VISIBLE, so INVISIBLE counts as hidden.
     */
    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Dispatches on the clicked view's id; ids not listed fall through the switch and change
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_talk_exit:
                finish();
                break;
            case R.id.btn_talk_right_display://展开右侧栏
                ll_talk_right_container.setVisibility(View.VISIBLE);
                btn_talk_right_display.setVisibility(View.GONE);
                break;
            case R.id.btn_talk_right_hidden://收起右侧栏
                ll_talk_right_container.setVisibility(View.GONE);
                btn_talk_right_display.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_talk_camera_shrink:
                fl_talk_big_camera_contaier.setVisibility(View.GONE);
                fl_talk_small_camera_contaier.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_talk_camera_enlarge:
                fl_talk_big_camera_contaier.setVisibility(View.VISIBLE);
                fl_talk_small_camera_contaier.setVisibility(View.GONE);
                break;
            case R.id.btn_talk_exchange_switch://交流
                list_talk_layout.setVisibility(View.VISIBLE);
                ll_talk_roster.setVisibility(View.GONE);
                break;
            case R.id.btn_talk_menbers_switch://成员
            // The roster button shares the members case, so both taps lead to the same roster
            // view.
            case R.id.btn_talk_talk_roster:
                list_talk_layout.setVisibility(View.GONE);
                ll_talk_roster.setVisibility(View.VISIBLE);
                break;
            // These three panels open and close independently through toggle, so several can be on
            // screen at once.
            case R.id.btn_talk_talk_control:
                toggle(ll_talk_talk_sendcontainer);
                break;
            case R.id.btn_talk_talk_setting:
                toggle(ll_talk_setting);
                break;
            case R.id.btn_talk_answer_control:
                toggle(layout_answer_sheet);
                break;
            case R.id.iv_attachment_hide:
            // Both back buttons only close the sheet; reopening it goes through
            // btn_talk_answer_control.
            case R.id.iv_attachment_rec_back:
                layout_answer_sheet.setVisibility(View.GONE);
                break;
        }
    }
}
