/*
 * Shows the user's current portrait and lets them replace it. onCreate draws the image named by
 * the "headPortrait" extra in a square view, using Sharp for SVG text and Glide for anything else.
 * A tap on the portrait area asks for storage permissions and then opens the Matisse picker. The
 * picked Uri goes through a 1:1 crop, then Luban compression into external storage. The result is
 * shown, uploaded, and its server path saved with setUserInfo. onDestroy deletes the temporary
 * files that were kept in fields.
 */
package com.branebex.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branebex.android.CrashHandler;
import com.branebex.android.R;
import com.branebex.android.UlimtApplication;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.UploadEntity;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.ToastUtils;
import com.pixplicity.sharp.Sharp;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.widget.GifSizeFilter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;
import com.zhouyou.http.utils.HttpLog;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditPersionPhotoActivity extends BaseEyeActivity {

    /**
     * Distinguishes the picker's result from the cropper's
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
     /**
      * Package-private and non-final so the generated binding can assign it; it is null until
      * ButterKnife.bind runs.
      */
     ImageView iv_photo_update_portrait;

    private RxPermissions rxPermissions;
    private File photo_file;
    private ArrayList<String> listExtra;
    /**
     * Holds the latest Luban output; onDestroy deletes it if it still exists.
     */
    private File compressFile;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_persion_photo);
        // Registers with CrashHandler; the matching removeActivity call is in onDestroy.
        CrashHandler.getInstance().addActivity(this);
        // Must come before the portrait view is used, since that view is only assigned by the
        // binding.
        ButterKnife.bind(this);

        rxPermissions = new RxPermissions(this);

        //控制修改头像部分 高、宽相同
        int heightPixels = getWindowManager().getDefaultDisplay().getWidth();
        // The screen width serves as both bounds, so the view is square; a 1080-pixel-wide display
        // gives a maximum and minimum height of 1080.
        iv_photo_update_portrait.setMaxHeight(heightPixels);
        iv_photo_update_portrait.setMinimumHeight(heightPixels);

        Intent putExtra = getIntent();
        if (putExtra != null) {
            String str = putExtra.getStringExtra("headPortrait");
            Log.i("AppLog", "头像: "+ AppConstant.getBaseUrl(this)+str);

            // Any path containing "svg" anywhere takes the Sharp branch; everything else,
            // including a null or empty path, goes to Glide.
            if (str != null && !str.equals("") && str.contains("svg")) {
                // The cache is keyed by the full URL, the same key getdownloadsvgstr stores under,
                // so a later visit renders without a download.
                if (UlimtApplication.getInstance().getDate(false, AppConstant.BASE_URL + str) != null) {
                    Sharp.loadString((String) UlimtApplication.getInstance().getDate(false, AppConstant.BASE_URL + str)).into(iv_photo_update_portrait);

                } else {
                    getdownloadsvgstr(AppConstant.BASE_URL + str, iv_photo_update_portrait);

                }
            } else {
                // Decodes to a bitmap, shows the default portrait until loading finishes, and
                // caches both source and result on disk.
                GlideUtils.load(this, AppConstant.BASE_URL+str).asBitmap().placeholder(R.drawable.default_portrait_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_photo_update_portrait);

            }

        }
    }

    /**
     * Downloads SVG text on a background thread, caches it under the URL, and renders it on the UI
     * thread, because views may only be touched there; any failure is printed and the view keeps
     * what it showed.
     */
    private void getdownloadsvgstr(final String url, final ImageView mImageView) {
        Runnable downloadRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    final String svgstr = getFromUrl(url);
                    UlimtApplication.getInstance().putData(url, svgstr);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Sharp.loadString(svgstr).into(mImageView);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A plain thread keeps network I/O off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(downloadRunnable).start();

    }

    /**
     * Reads the whole body line by line with the default charset and appends "\n" after each line,
     * so CRLF endings become LF and the result always ends in a newline; HttpURLConnection throws
     * from getInputStream on connection failure or an error status.
     */
    public String getFromUrl(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url
                .openConnection();
        try (InputStream inStream = conn.getInputStream();
             BufferedReader stringBuffer = new BufferedReader(new InputStreamReader(inStream))) {
            String str;
            StringBuilder sb = new StringBuilder();
            while ((str = stringBuffer.readLine()) != null) {
                sb.append(str).append("\n");
            }
            return sb.toString();
        } finally {
            // Runs after try-with-resources has closed both readers, and also when reading throws.
            conn.disconnect();
        }

    }




    /**
     * 相册选取图片
     */
    private void chooseAlbums() {
        // Allows a single image; GifSizeFilter uses 320 by 320 as the minimum dimensions and 5 * K
        // * K bytes as the size cap, which is 5 MB with Matisse's K of 1024.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(false) //选择张数展示
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(1)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two checks are independent: a picker result starts the crop, whose own result
        // arrives in a later call.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            List<Uri> mSelected = Matisse.obtainResult(data);

            // Only the first Uri is cropped; maxSelectable(1) limits the picker to one anyway.
            if (mSelected != null && mSelected.size() != 0) {
                beginCrop(mSelected.get(0));
            }
        }


        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                LLog.w("resultUri:  " + resultUri.getPath());
                handleCropResult(resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }

    private void beginCrop(Uri source) {
        LLog.w("source:  " + source);
        LLog.w("source:  " + source.getPath());

        photo_file = new File(getCacheDir(), "persion_photo" + System.currentTimeMillis());

        // Locks the crop to a square and disables rotation and flipping; the cropper reports back
        // through onActivityResult with its own request code.
        CropImage.activity(source)
                .setAspectRatio(1, 1)
                .setAllowCounterRotation(false)
                .setAllowRotation(false)
                .setAllowFlipping(false)
                .setBorderCornerLength(0f)
                .start(this);
    }

    /**
     * Called from the binding when the portrait container is tapped; RxPermissions emits true only
     * when both permissions are granted.
     */
    public void onViewClicked() {
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //选择图片
                    chooseAlbums();

                } else {
                    ToastUtils.makeText(EditPersionPhotoActivity.this, "权限申请失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Wraps the cropped file's path in a fresh one-element list because Luban's load takes a list
     * of paths.
     */
    private void handleCropResult(Uri mResultUri) {
        if (mResultUri != null) {
            try {
                File file = new File(mResultUri.getPath());
                listExtra = new ArrayList<>();
                listExtra.add(file.getAbsolutePath());

                compressWithLs(listExtra);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * ignoreBy(50) makes Luban skip compression for files under 50 KB; output files go to the
     * directory from getPath().
     */
    private void compressWithLs(final List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(50)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // showResult updates the ImageView, so it is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showResult(photos, file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();

    }


    /**
     * Builds the output directory path with a trailing slash; mkdirs returns false both when the
     * directory exists and when creation fails, and the path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Ulimt/photo/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    /**
     * Shows the compressed file at once, starts the upload, and keeps the file so onDestroy can
     * delete it.
     */
    private void showResult(List<String> photos, File file) {
        GlideUtils.load(this, file.getAbsolutePath()).dontAnimate().placeholder(R.drawable.default_portrait_icon).into(iv_photo_update_portrait);
        LLog.w("---头像的路径: " + file.getAbsolutePath());
        LLog.w("---大小: " + file.length());
        LLog.w("---name: " + file.getName());

        postImageFile(file);

        compressFile = file;
    }

    /**
     * 上传文件
     */
    private void postImageFile(final File file) {
        // Sends a multipart upload with busType "avatar" and the file under its own name;
        // timeStamp(true) asks EasyHttp to add a timestamp parameter.
        PostRequest uploadRequest = EasyHttp.post("/api/common/upload")
                .params("busType","avatar")
                .params("file", file, file.getName(), null)
                .timeStamp(true);

        // On success the returned entity goes to setHeadPortrait; on error it is only logged, so
        // the locally shown image stays even if the upload fails.
        uploadRequest.execute(new ProgressDialogCallBack<UploadEntity>(null, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LLog.w("onError: " + e.getMessage());
            }


            @Override
            public void onSuccess(UploadEntity uploadEntity) {
                LLog.w("response: " + uploadEntity);

                setHeadPortrait(uploadEntity);

            }

        });
    }


    /**
     * 设置头像
     */
    private void setHeadPortrait(UploadEntity response) {
        // Stores the uploaded file's source path from the upload response as the user's
        // headPortrait.
        PutRequest put = EasyHttp.put("/api/user/setUserInfo")
                .json("headPortrait", response.getData().getSourcePath())
                .params("projectid","38");

        put.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LLog.w("setUserInfo  response: " + data);
            }

            @Override
            public void onError(ApiException e) {
                HttpLog.e("###############　ApiException message: " + e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from CrashHandler before the base teardown, mirroring the registration in
        // onCreate.
        CrashHandler.getInstance().removeActivity(this);
        super.onDestroy();

        // Deletes the cache-dir file and the compressed copy if they exist.
        if (photo_file != null && photo_file.exists()) {
            photo_file.delete();
        }

        if (compressFile != null && compressFile.exists()) {
            compressFile.delete();
        }
    }
}
