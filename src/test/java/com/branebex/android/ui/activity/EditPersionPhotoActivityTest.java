/*
 * Exercises the avatar screen against a server that is started once for the class. An svg portrait
 * passed by path is downloaded and shown. Refused storage permissions leave the picker shut and
 * raise a toast. A picked image goes through picker, crop, compression and upload, and ends up
 * saved on the user's server record. Results are delivered with receiveResult in the order the
 * screen asks for them: picker first, then crop. headPortrait reads the stored avatar path through
 * EasyHttp, and fetch downloads bytes over HTTPS, so the upload can be compared byte for byte with
 * the file left in the photo folder.
 */
package com.branebex.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.UlimtApplication;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.UserInfoEntity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPersionPhotoActivityTest {

    /**
     * The order matters, because assertArrayEquals compares this array with the requested one
     * element by element.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    private static EditPersionPhotoActivity open() {
        return open("");
    }

    private static EditPersionPhotoActivity open(String headPortrait) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersionPhotoActivity.class)
                .putExtra("headPortrait", headPortrait);
        return Robolectric.buildActivity(EditPersionPhotoActivity.class, intent).setup().get();
    }

    // An svg portrait not yet cached is downloaded, then drawn (Sharp's placeholder) and laid out.
    @Test
    public void svgPortraitIsDownloadedAndShown() throws Exception {
        // Logs in, uploads an svg through the helper, and keeps the returned server path to pass
        // as the headPortrait extra.
        String path = TestSupport.uploadSvg(TestSupport.login(app, "student6", "654321"));
        ImageView[] shown = new ImageView[1];
        // The view is stored in a one-element array because a lambda can only capture effectively
        // final locals.
        TestSupport.whileCacheHeld(() -> shown[0] = open(path).findViewById(R.id.iv_photo_update_portrait));
        // Finished once the view holds a ColorDrawable and no layout pass is pending.
        TestSupport.waitUntil(() -> shown[0].getDrawable() instanceof ColorDrawable && !shown[0].isLayoutRequested());
        // The body is read back through getDate with the full URL and must be exactly the svg text
        // that the server serves.
        assertEquals("<svg xmlns=\"http://www.w3.org/2000/svg\"/>\n", UlimtApplication.getInstance().getDate(false, AppConstant.BASE_URL + path));
    }

    // Storage permissions refused in the system dialog: the picker stays shut and a toast says so.
    @Test
    public void deniedPermissionShowsToast() {
        shadowOf(app).denyPermissions(STORAGE);
        EditPersionPhotoActivity a = open();
        a.findViewById(R.id.ll_photo_update_portrait).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // The two denials line up with the two requested permissions and stand for the answer from
        // the system dialog.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.waitForToast("权限申请失败");
        // No activity-for-result is queued after the denial, so the picker never opened.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    // A picked image is cropped square, compressed into the photo folder, uploaded, saved as the avatar.
    @Test
    public void pickedImageBecomesTheServersAvatar() throws Exception {
        String token = TestSupport.login(app, "student6", "654321");
        shadowOf(app).grantPermissions(STORAGE);
        EditPersionPhotoActivity a = open();
        a.findViewById(R.id.ll_photo_update_portrait).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        // Builds a 600x400 picture filled with random colours. The fixed seed 8 makes it the same
        // on every run, and OR-ing in 0xFF000000 makes every pixel fully opaque.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[600 * 400];
        Random random = new Random(8);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        picture.setPixels(pixels, 0, 600, 0, 0, 600, 400);
        File png = new File(app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file Uri as the picker's result is what makes the screen start the crop
        // activity that is read on the next line.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The cropper really runs and finishes itself with RESULT_OK. Its result intent is then
        // handed back to the screen as the crop's answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        final String[] path = new String[1];
        // Polls the server record until the head portrait is non-empty, which happens only once
        // the upload and save are done. The array carries the value out of the lambda.
        TestSupport.waitUntil(() -> !(path[0] = headPortrait(token)).isEmpty());
        try {
            ImageView shown = a.findViewById(R.id.iv_photo_update_portrait);
            TestSupport.waitUntil(() -> shown.getDrawable() instanceof GlideDrawable);
            // The path is passed as the assertion message, so a failure shows what the server
            // stored.
            assertTrue(path[0], path[0].startsWith("/upload/avatar/"));
            byte[] held = fetch(AppConstant.BASE_URL + path[0]);
            Bitmap avatar = BitmapFactory.decodeByteArray(held, 0, held.length);
            // A square crop of a 600x400 picture is bounded by the shorter side, which gives
            // 400x400.
            assertEquals(400, avatar.getWidth());
            assertEquals(400, avatar.getHeight());
            // Exactly one compressed file must exist in Ulimt/photo on external storage, and its
            // bytes must equal the served avatar. This ties the compressed file to what was
            // uploaded.
            File[] compressed = new File(Environment.getExternalStorageDirectory(), "Ulimt/photo").listFiles();
            assertEquals(1, compressed.length);
            assertArrayEquals(Files.readAllBytes(compressed[0].toPath()), held);
        } finally {
            // The reset runs in finally, so the shared account's avatar is cleared even when an
            // assertion fails.
            TestSupport.setHeadPortrait(token, "");
        }
    }

    private static String headPortrait(String token) {
        final String[] result = new String[1];
        // The request runs asynchronously with the token header. A null portrait becomes an empty
        // string so the caller's isEmpty check works, and an API error is raised as an
        // AssertionError inside the callback.
        EasyHttp.get("/api/user/getUserInfo").headers("token", token).execute(new SimpleCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity e) {
                result[0] = e.getData().getHeadPortrait() == null ? "" : e.getData().getHeadPortrait();
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        });
        // Blocks until one of the callbacks has filled the array.
        TestSupport.waitUntil(() -> result[0] != null);
        return result[0];
    }

    /**
     * Reads the whole response body into memory in 8 KB chunks. The loop ends as soon as read
     * returns no bytes.
     */
    private static byte[] fetch(String url) throws Exception {
        HttpsURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
