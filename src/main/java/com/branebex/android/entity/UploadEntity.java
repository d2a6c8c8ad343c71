/*
 * Wraps the upload response; getData().getSourcePath() yields the stored file's server path, or
 * null if it was absent.
 */
package com.branebex.android.entity;

/**
 * 上传文件返回 (/api/common/upload): sourcePath 是文件在服务器上的路径。
 */
public class UploadEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sourcePath;

        public String getSourcePath() {
            return sourcePath;
        }
    }
}
