/*
 * Shows one notice. The base page first fills the content with the extras, then this class
 * replaces it with the notice's title and body.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;

import com.branebex.android.entity.ListNoticeEntity;

/**
 * 通知详情：显示通知的标题和内容
 */
public class NoticeDetailActivity extends PlainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListNoticeEntity.DataBean.ListBean notice =
                (ListNoticeEntity.DataBean.ListBean) getIntent().getSerializableExtra("ListNoticeEntity");
        // Must run after super.onCreate, where tv_content is found; a blank line separates title
        // from body.
        tv_content.setText(notice.getTitle() + "\n\n" + notice.getContent());
    }

    @Override
    String getPlainTitle() {
        return "通知详情";
    }
}
