/*
 * Hosts the 'me' screen: it sets the activity_me layout, registers itself with ActivityManager
 * under its simple class name, then loads LoadMeFragment, created with the argument "me", into the
 * fl container.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;

import com.branebex.android.R;
import com.branebex.android.base.BaseSupportActivity;
import com.branebex.android.ui.fragment.LoadMeFragment;
import com.branebex.android.utils.ActivityManager;

/**
 * 我的
 */
public class MeActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        ActivityManager.addDestoryActivity(this, MeActivity.class.getSimpleName());
        loadRootFragment(R.id.fl, LoadMeFragment.newInstance("me"));
    }
}
