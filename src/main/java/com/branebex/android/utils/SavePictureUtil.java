/*
 * A lazily created singleton that makes sure the picture directory exists and returns a file name
 * stamped with the current time.
 */
package com.branebex.android.utils;

import com.branebex.android.constant.AppConstant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 保存图片：文件名按时间生成。
 */
public class SavePictureUtil {

    private static SavePictureUtil instance;

    private SavePictureUtil() {
    }

    /**
     * The method is synchronized, so two first calls at once still create only one instance.
     */
    public static synchronized SavePictureUtil getInstance() {
        if (instance == null) {
            instance = new SavePictureUtil();
        }
        return instance;
    }

    /**
     * 如 "IMG_20240307_093005.jpg"。调用方把它接在 AppConstant.IM_PICPath 后面，所以这里先建好该目录。
     */
    public String getFileNameByTime() {
        new File(AppConstant.IM_PICPath).mkdirs();
        // The time goes down to the second, so two calls within the same second return the same
        // name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
    }
}
