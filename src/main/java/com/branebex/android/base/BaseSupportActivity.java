package com.branebex.android.base;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 承载 Fragmentation 页面的基类。
 */
public class BaseSupportActivity extends SupportActivity {
}
