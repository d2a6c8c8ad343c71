/*
 * Read-only model of one page of the home information list: the response's data holds a list, and
 * each entry exposes its id, title, cover path and creation time through getters only, with no
 * setters.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 资讯列表 (/api/common/getHomepageList)，分页。
 */
public class MainInformationResponse {

    private DataBean data;

    /**
     * Returns null when the response carried no data object, so check it before reading the list.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int commonHomepageInfoId;
            private String title;
            // 封面路径，相对于 BASE_URL
            private String cover;
            private String createTime;

            public int getCommonHomepageInfoId() {
                return commonHomepageInfoId;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
