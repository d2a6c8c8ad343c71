/*
 * Wraps the cart response; getShoppingCart returns the raw JSON text unparsed, so callers must
 * parse it themselves.
 */
package com.branebex.android.entity;

/**
 * 购物车 (/api/order/shoppingCartList): shoppingCart 是购物车内容的 JSON 文本，每件商品带一个 goodsUrl。
 */
public class ShoppingEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shoppingCart;

        public String getShoppingCart() {
            return shoppingCart;
        }
    }
}
