/*
 * Opens the full-screen chat image viewer on a local PNG and checks that the image shows, that it
 * saves through the long-press dialog, and that a tap closes the viewer. Before each test, picture
 * writes a fresh 40x30 PNG to a temp file and grants the storage permissions. save performs the
 * long press, presses the dialog's save button and returns the toast text. The two tests differ
 * only in whether the path names a readable file.
 */
package com.branebex.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.constant.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnlargeIMImageDetailActivityTest {

    private File picture;

    @Before
    public void picture() throws Exception {
        picture = File.createTempFile("chat", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static EnlargeIMImageDetailActivity open(String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnlargeIMImageDetailActivity.class)
                .putExtra("imageUri", imageUrl).putExtra("imageUrl", imageUrl);
        return Robolectric.buildActivity(EnlargeIMImageDetailActivity.class, intent).setup().get();
    }

    // long press, then 保存图片
    private static String save(EnlargeIMImageDetailActivity a) {
        PhotoView view = a.findViewById(R.id.imageView);
        // performLongClick returns true only when a listener handled the press, so this proves one
        // is attached before the dialog is looked up.
        assertTrue(view.performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.btn_confirm_pos);
        assertEquals("保存图片", button.getText().toString());
        button.performClick();
        return TestSupport.toast();
    }

    // the picture shows; saving copies it under SavePictureUtil's name; a tap closes with the shrink
    @Test
    public void showsSavesAndTapCloses() throws Exception {
        EnlargeIMImageDetailActivity a = open(picture.getAbsolutePath());
        PhotoView view = a.findViewById(R.id.imageView);
        TestSupport.waitUntil(() -> view.getDrawable() != null);

        assertEquals("图片已保存到相册", save(a));
        // Only names of the form IMG_ plus 8 digits, underscore, 6 digits, .jpg are counted, so
        // other files in the folder do not disturb the count of one.
        File[] saved = new File(AppConstant.IM_PICPath).listFiles((d, n) -> n.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(1, saved.length);
        // The saved copy must be byte-identical to the source PNG despite its .jpg name. It is
        // then deleted so later runs still find exactly one match.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved[0].toPath()));
        saved[0].delete();

        view.performClick();
        assertTrue(a.isFinishing());
        // The closing transition must use the shrink animation as its exit animation.
        assertEquals(R.anim.anim_enteractivity_tosmall, Shadows.shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    // a source that is no readable file cannot be saved
    @Test
    public void saveFailsWithoutAFile() {
        // Appending ".missing" yields a path with no file behind it, so saving reports failure.
        EnlargeIMImageDetailActivity a = open(picture.getAbsolutePath() + ".missing");
        assertEquals("保存失败", save(a));
    }
}
