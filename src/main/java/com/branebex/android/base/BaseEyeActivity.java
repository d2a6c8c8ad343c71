/*
 * Base Activity that adds eye care. Every instance is in a static list from onCreate to onDestroy,
 * and onPostCreate adds the overlay when the stored UESR_SET_EYE value is "1". openEye and
 * closeEye then toggle the overlay on every page in the list at once.
 */
package com.branebex.android.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 护眼模式：开启时在每个打开中的页面内容上盖一层暖色半透明滤镜。
 */
public class BaseEyeActivity extends AppCompatActivity {

    /**
     * 打开中的护眼页面，openEye/closeEye 作用于全部。
     */
    private static final List<BaseEyeActivity> eyeActivities = new ArrayList<>();

    /** 暖黄色半透明滤镜 */
    private static final int EYE_FILTER_COLOR = Color.argb(60, 255, 170, 0);

    /**
     * The overlay of this page, or null when none is shown; the add and remove guards rely on that
     * null.
     */
    private View eyeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eyeActivities.add(this);
    }

    /**
     * 子类在 onCreate 中设置好内容后，按保存的设置加上滤镜。
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's setContentView, so the overlay is appended after the content
        // and draws above it.
        if ("1".equals(SharePreUtil.getData(this, AppConstant.UESR_SET_EYE, ""))) {
            addEyeView();
        }
    }

    @Override
    protected void onDestroy() {
        eyeActivities.remove(this);
        super.onDestroy();
    }

    /**
     * 开启护眼：所有打开中的页面加上滤镜。
     */
    protected void openEye() {
        // This changes only the pages open now. Pages created later follow the stored UESR_SET_EYE
        // value, so the caller has to store the value as well.
        for (BaseEyeActivity activity : eyeActivities) {
            activity.addEyeView();
        }
    }

    /**
     * 关闭护眼：所有打开中的页面去掉滤镜。
     */
    protected void closeEye() {
        for (BaseEyeActivity activity : eyeActivities) {
            activity.removeEyeView();
        }
    }

    private void addEyeView() {
        // Guard so a second openEye, or onPostCreate after one, doesn't stack two overlays and
        // darken the page twice.
        if (eyeView != null) {
            return;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        eyeView = new View(this);
        eyeView.setBackgroundColor(EYE_FILTER_COLOR);
        // 不可点击，触摸落到下面的内容上
        content.addView(eyeView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeEyeView() {
        if (eyeView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) eyeView.getParent();
        if (parent != null) {
            parent.removeView(eyeView);
        }
        // Reset so a later addEyeView can create a new overlay.
        eyeView = null;
    }
}
