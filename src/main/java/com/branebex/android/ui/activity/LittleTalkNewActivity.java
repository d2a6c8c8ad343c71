/*
 * Holds the views of the newer small-class screen and reacts to four taps. Back finishes the page,
 * the teacher button opens the large teacher frame, the small button closes it, and chat shows or
 * hides the content panel. No data is read from the intent, and the views must be set by the
 * binding in onCreate before any tap.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.branebex.android.R;
import com.branebex.android.customview.FlowLayout2;

/**
 * 小班课: the teacher's window, the students' windows and the chat panel.
 */
public class LittleTalkNewActivity extends AppCompatActivity {

    ImageView mLefttitleBack;
    TextView mLefttitleTitle;
    ImageView mLefttitleFunction;
    LinearLayout mLLTitle;
    FrameLayout mFlNoCamera;
    FrameLayout mFlRemoteVideoRender;
    ImageView mIvVolumeMic;
    FrameLayout mFlAudio;
    ImageView mImgTeacherLarge;
    FrameLayout mFlTalkSmallCameraContaier;
    FlowLayout2 mLlTalkVideoContainer;
    ImageView mImgSwitch;
    ImageView mImgBeauty;
    ImageView mImgChat;
    ImageView mImgBuycar;
    ImageView mImgCloseMic;
    TextView mTvTeacherNeme;
    FrameLayout mFlNoCameraLarge;
    FrameLayout mFlRemoteVideoRenderLarge;
    ImageView mIvVolumeMicLarge;
    FrameLayout mFlAudioLarge;
    ImageView mImgClose;
    TextView mTvLiveTalkName;
    ImageView mImgSmall;
    FrameLayout mFlLarge;
    LinearLayout mLLNoXiaoBan;
    View mViewNewMsg;
    XTabLayout mTabLittle;
    RecyclerView mRvLittleChat;
    RecyclerView mRvLittleStudent;
    EditText mEtContent;
    LinearLayout mLLEdit;
    LinearLayout mLLContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_talk_new);
        ButterKnife.bind(this);
    }

    /**
     * Only four ids act; taps on other ids, such as switch, beauty or close mic, fall through and
     * change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lefttitle_back:
                finish();
                break;
            case R.id.Img_teacherLarge://老师大屏
                // Opening the large frame does not touch mLLContent, so the chat panel keeps
                // whatever visibility it had.
                mFlLarge.setVisibility(View.VISIBLE);
                break;
            case R.id.Img_small:
                mFlLarge.setVisibility(View.GONE);
                break;
            case R.id.Img_chat://聊天
                // Inline flip: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
                mLLContent.setVisibility(mLLContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
