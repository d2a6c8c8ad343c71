/*
 * Checks start-up end to end with the test server running for the whole class. The launcher
 * activity is resolved from the package manager rather than named in code, so the test follows
 * whatever the manifest declares. The login screen is then built from the exact intent the welcome
 * screen started, so its extras arrive as they would in a real launch.
 */
package com.branebex.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does (UlimtApplication, then the launcher from the manifest), follows it to
 * the login screen, writes a picture of it to target/screens/login.png and prints the texts it shows.
 * The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's test, so the requests made during start-up have a server to
        // answer them.
        TestSupport.startServer();
    }

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof UlimtApplication);
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.branebex.android");
        assertNotNull("the manifest names a launcher", launch);
        // asSubclass throws ClassCastException if the manifest's launcher is not a
        // WelcomeActivity, before any activity is built.
        WelcomeActivity welcome = (WelcomeActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(WelcomeActivity.class), launch)
                .setup().get();
        // The intent returned here is both checked and reused to build the login screen, so
        // whatever it carries reaches LoginActivity.
        Intent next = TestSupport.waitForStart(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View root = login.getWindow().getDecorView();
        assertEquals(View.VISIBLE, login.et_Username.getVisibility());
        assertEquals(View.VISIBLE, login.et_Password.getVisibility());
        assertEquals(View.VISIBLE, login.ck_login.getVisibility());
        assertEquals(View.VISIBLE, login.mTVLogin.getVisibility());

        File dir = new File("target/screens");
        dir.mkdirs();
        // setup() has already laid out the decor view, so its width and height size the bitmap; a
        // zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "login.png"))) {
            // PNG is lossless, so the quality value 100 is ignored; try-with-resources closes the
            // file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Login screen (" + login.getClass().getSimpleName() + ") shows: "
                + TestSupport.texts(root));
        System.out.println("Picture: " + new File(dir, "login.png").getAbsolutePath());
    }
}
