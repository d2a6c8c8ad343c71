/*
 * Paged notice-list bean: data holds one page as list, and each entry has a title, content and
 * creation time.
 */
package com.branebex.android.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通知列表 (/api/common/listUserNotice)，分页。
 */
public class ListNoticeEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Neither this wrapper nor the outer class is Serializable, so only a single ListBean can go
     * into an Intent extra, not the whole page.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条通知，传给详情页，所以是 Serializable。
         */
        public static class ListBean implements Serializable {
            private String title;
            private String content;
            /**
             * Kept as the string the server sends; no date parsing happens here.
             */
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
