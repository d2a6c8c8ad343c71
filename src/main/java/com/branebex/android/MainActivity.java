/*
 * Home screen that keeps three tab fragments in fixed slots: 0 study, 1 news, 2 shop. It reuses
 * fragments the FragmentManager restored by tag and creates the rest. Each tab click calls
 * showFragment, which adds the chosen fragment on first use and hides the others in one
 * transaction.
 */
package com.branebex.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.ui.fragment.NewsFragment;
import com.branebex.android.ui.fragment.ShopFragment;
import com.branebex.android.ui.fragment.StudyNewFragment;
import com.branebex.android.utils.ActivityManager;

/**
 * 主页：学习、资讯、商城三个页面，由底部标签切换（显示一个，隐藏其余）。
 */
public class MainActivity extends BaseEyeActivity {

    /**
     * Index i of TAGS, mFragments and mTabs all refer to the same tab, and the tag is what
     * findFragmentByTag looks up after a recreate.
     */
    private static final String[] TAGS = {"study", "news", "shop"};
    private final Fragment[] mFragments = new Fragment[3];
    private final TextView[] mTabs = new TextView[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // LoginActivity、NewSettingActivity 按名字关闭
        ActivityManager.addDestoryActivity(this, "MainActivity");

        // 页面重建时沿用系统恢复的 fragment
        FragmentManager fm = getSupportFragmentManager();
        mFragments[0] = fm.findFragmentByTag(TAGS[0]);
        mFragments[1] = fm.findFragmentByTag(TAGS[1]);
        mFragments[2] = fm.findFragmentByTag(TAGS[2]);
        if (mFragments[0] == null) {
            mFragments[0] = StudyNewFragment.newInstance(TAGS[0]);
        }
        if (mFragments[1] == null) {
            mFragments[1] = NewsFragment.newInstance(TAGS[1]);
        }
        if (mFragments[2] == null) {
            mFragments[2] = ShopFragment.newInstance(TAGS[2]);
        }

        mTabs[0] = findViewById(R.id.tv_tab_study);
        mTabs[1] = findViewById(R.id.tv_tab_news);
        mTabs[2] = findViewById(R.id.tv_tab_shop);
        for (int i = 0; i < mTabs.length; i++) {
            // Copy of i for the lambda, since the changing loop variable can't be captured.
            final int index = i;
            mTabs[i].setOnClickListener(v -> showFragment(index));
        }
        // On a recreate this also switches back to the study tab, whatever tab was showing before.
        showFragment(0);
    }

    /**
     * 显示第 index 个页面（第一次显示时才加入），隐藏其余页面
     */
    private void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                // A restored fragment is already attached under its tag, so it is only shown, not
                // added a second time.
                if (!fragment.isAdded()) {
                    ft.add(R.id.fl_main_container, fragment, TAGS[i]);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
            mTabs[i].setSelected(i == index);
        }
        // commitNow applies at once, so isAdded is already true when the next click calls
        // showFragment.
        ft.commitNow();
    }
}
