/*
 * Renders the TickView from the sign-in layout into a 100 by 100 bitmap using native graphics. It
 * samples single pixels in three states: before the animation, after about two seconds of it, and
 * after it is stopped.
 */
package com.branebex.android.customview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TickViewTest {

    /**
     * Draws onto a fresh ARGB bitmap whose pixels start at 0 (fully transparent), so any pixel the
     * view does not paint reads back as 0.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    // the sign-in layout's tick: grey tick and ring, green disc with a white tick after 2 s, reset by stop
    @Test
    public void drawsTheGreyTickAnimatesToTheEndAndResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_signin, null);
        TickView tick = root.findViewById(R.id.tickview);
        ((ViewGroup) tick.getParent()).removeView(tick);
        tick.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tick.layout(0, 0, 100, 100);

        Bitmap still = draw(tick);
        assertEquals(0xFFCCCCCC, still.getPixel(30, 60));
        assertEquals(0xFFCCCCCC, still.getPixel(88, 88));
        // The centre is unpainted before the animation, while the two sampled stroke points above
        // are already grey.
        assertEquals(0, still.getPixel(50, 50));

        tick.startAnimation();
        long begin = SystemClock.uptimeMillis();
        // Steps the paused main looper in 16 ms slices, which advances its clock, until 2000 ms of
        // uptime pass, so the animator's frames run to their end.
        while (SystemClock.uptimeMillis() - begin < 2000) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Bitmap done = draw(tick);
        assertEquals(0xFF07C161, done.getPixel(50, 50));
        assertEquals(0xFFFFFFFF, done.getPixel(30, 60));
        // A corner pixel stays transparent, so the green fill does not cover the whole view.
        assertEquals(0, done.getPixel(5, 5));

        tick.stopAnimation();
        // Drawn right after stopAnimation with no looper step, so the reset must take effect at
        // once.
        Bitmap reset = draw(tick);
        assertEquals(0, reset.getPixel(50, 50));
        assertEquals(0xFFCCCCCC, reset.getPixel(30, 60));
    }
}
