/*
 * Response bean for the face-validation check: a success flag plus a data object with two
 * booleans, read through getters only.
 */
package com.branebex.android.entity;

/**
 * 是否需要人脸验证 (/api/user/needFaceValidate)。
 */
public class BaiduFaceVilidate {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A flag absent from the response reads as false, the Java default for boolean.
     */
    public static class DataBean {
        // 是否需要人脸验证
        private boolean needValidate;
        // 是否已录入人脸
        private boolean registered;

        public boolean isNeedValidate() {
            return needValidate;
        }

        public boolean isRegistered() {
            return registered;
        }
    }
}
