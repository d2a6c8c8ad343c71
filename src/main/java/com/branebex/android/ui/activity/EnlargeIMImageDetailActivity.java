/*
 * Shows one image full screen in a zoomable PhotoView, loaded with Glide from the "imageUrl"
 * extra. It opens with a grow animation, and finish() always plays a shrink animation. A tap, or
 * onTransformComplete with mode 2, closes the screen. A long press opens a ConfirmAlertDialog
 * whose button calls SavePic. After storage permissions, SavePic copies the file at imageUrl into
 * AppConstant.IM_PICPath and broadcasts a media scan so the gallery shows the copy.
 */
package com.branebex.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.branebex.android.R;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.LiveHelper;
import com.branebex.android.utils.SavePictureUtil;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.widget.ConfirmAlertDialog;
import com.branebex.android.widget.enlarge.EnlargeImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EnlargeIMImageDetailActivity extends AppCompatActivity implements View.OnClickListener,
        EnlargeImageView.TransformListener {
    private PhotoView imageView = null;
    private String imageUri;
    private String imageUrl;
    private LiveHelper liveHelper;
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Sets the grow-in animation; finish() pairs it with the shrink-out one.
            this.overridePendingTransition(R.anim.anim_enteractivity_tobig, R.anim.anim_enteractivity_stay);
        }
        setContentView(R.layout.activity_save_imbigpic);

        liveHelper = new LiveHelper(this);
        list.add("保存图片");
        imageView = (PhotoView) findViewById(R.id.imageView);
        // This PhotoView only responds to zoom gestures once enable() has been called.
        imageView.enable();
        Intent intent = getIntent();
        imageUri = intent.getStringExtra("imageUri");
        imageUrl = intent.getStringExtra("imageUrl");
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        initData(imageUrl);
        imageView.setOnClickListener(this);
        // Returning true consumes the long press, so the tap listener that finishes the activity
        // does not also fire.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(EnlargeIMImageDetailActivity.this).builder().setPositiveButton("保存图片", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SavePic();
                    }
                });
                confirmAlertDialog.isShowTop=false;
                confirmAlertDialog.show();
                return true;
            }
        });
    }


    /**
     * 复制单个文件
     *
     * @param oldPat 源文件路径
     * @param newPath 目标文件路径
     * @return 是否复制成功
     */
    public boolean copyFile(String oldPat, String newPath) {
        // Returns false without copying unless the source exists, is a regular file and is
        // readable; all three cases are logged.
        try {
            File oldFile = new File(oldPat);
            if (!oldFile.exists()) {
                Log.i("AppLog", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.i("AppLog", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.i("AppLog", "copyFile:  oldFile cannot read.");
                return false;
            }

            // FileOutputStream creates or truncates newPath; a missing parent directory throws,
            // which the outer catch turns into false.
            try (FileInputStream fileInputStream = new FileInputStream(oldPat);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                // read returns -1 at end of file, and only byteRead bytes are written because the
                // last chunk can be short; a 2500-byte file is written as 1024, 1024 and 452
                // bytes.
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            Log.i("AppLog", "保存图片: " + e.getMessage());
            e.printStackTrace();
            return false;

        }
    }

    /**
     * @param filePath
     * @return 文件是否存在
     */

    public static boolean fileExists(String filePath) {
        // Reports existence only; unlike copyFile it does not check that the path is a readable
        // regular file.
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 保存图片到相册
     */
    public void SavePic() {
        // Uses the RxPermissions held by liveHelper; granted is true only when both permissions
        // are allowed.
        liveHelper.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
							// The time-based name is appended by plain concatenation, so the
							// separator must come from IM_PICPath.
							String filePath = AppConstant.IM_PICPath + SavePictureUtil.getInstance().getFileNameByTime();
							// imageUrl is treated as a local file path; a value that names no
							// readable file makes copyFile return false and the failure toast
							// appears.
							boolean iscopy = copyFile(imageUrl, filePath);
							if (iscopy) {
								// 通知图库更新
								Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
								// The media scanner broadcast makes the gallery index the new file
								// without waiting for a rescan.
								scannerIntent.setData(Uri.fromFile(new File(filePath)));
								sendBroadcast(scannerIntent);
								ToastUtils.makeText(EnlargeIMImageDetailActivity.this, "图片已保存到相册", Toast.LENGTH_SHORT).show();

							} else {
								ToastUtils.makeText(EnlargeIMImageDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();

							}
						} else {
                            ToastUtils.makeText(EnlargeIMImageDetailActivity.this, "权限申请失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void initData(String imageViewWHW) {
        // Loads as a bitmap so the PhotoView receives a static image.
        Glide.with(this).load(imageViewWHW).asBitmap().into(imageView);

    }

    @Override
    public void onClick(View v) {
        // Only the image view has this listener, so any tap on it closes the screen.
        finish();
    }

    @Override
    public void onTransformComplete(int mode) {
        // Only mode 2 closes the screen; other modes are ignored.
        if (mode == 2) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the shrink animation replaces the default exit
        // transition, and 0 gives the screen underneath no enter animation.
        overridePendingTransition(0, R.anim.anim_enteractivity_tosmall);

    }
}
