/*
 * Read-only model of one page of shop goods: data holds a list whose entries give the goods id,
 * name, cover path and price, all through getters.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 商城商品列表 (/api/shop/getShopListByCondition)，分页。
 */
public class MainShopResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int shopId;
            private String shopName;
            // 封面路径，相对于 BASE_URL
            private String cover;
            private String price;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCover() {
                return cover;
            }

            /**
             * Price stays a String exactly as received, so any arithmetic on it needs parsing
             * first.
             */
            public String getPrice() {
                return price;
            }
        }
    }
}
