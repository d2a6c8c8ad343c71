/*
 * Base for simple pages. onCreate sets the shared layout, finds the views and fills them from
 * getPlainTitle and getPlainContent.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;

import java.util.TreeSet;

/**
 * 只由其他页面打开的简单页面：显示标题和传入的参数（每行“key: value”，实体类为 JSON），返回键关闭。
 */
abstract class PlainActivity extends BaseEyeActivity {

    TextView tv_title;
    TextView tv_content;

    /**
     * 页面标题
     */
    abstract String getPlainTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        // Both views are found here, so subclasses can use them once super.onCreate returns.
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tv_title.setText(getPlainTitle());
        tv_content.setText(getPlainContent());
    }

    /**
     * 页面内容：按 key 排序列出传入的参数
     */
    CharSequence getPlainContent() {
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // TreeSet sorts the keys, so "name" lists before "type".
            for (String key : new TreeSet<>(extras.keySet())) {
                // A newline goes before every entry but the first, so there is no trailing blank
                // line.
                if (text.length() > 0) {
                    text.append("\n");
                }
                // 实体类的参数显示其字段（JSON）
                Object value = extras.get(key);
                // A null value prints as "null"; other values print through toString.
                text.append(key).append(": ").append(value != null && value.getClass().getName().startsWith("com.branebex.android.entity")
                        ? new Gson().toJson(value) : value);
            }
        }
        // Empty when the intent has no extras.
        return text;
    }
}
