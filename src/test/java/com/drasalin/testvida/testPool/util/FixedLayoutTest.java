/*
 * Checks that FixedLayout runs its drawable callback once, after its first layout on the main
 * looper, and not again when its size changes.
 */
package com.drasalin.testvida.testPool.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixedLayoutTest {

    /**
     * Counts the callback runs; the lambda below increments it.
     */
    private int dibujos = 0;

    @Test
    public void dibujaUnaSolaVezCuandoYaTieneTamanoYNoAlCambiarlo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FixedLayout layout = new FixedLayout(activity);
        layout.setDrawable(() -> dibujos++);

        // Setting the content view alone does not draw; the count only goes up after the looper
        // idles.
        activity.setContentView(layout);
        assertEquals(0, dibujos);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dibujos);

        // Swaps width and height to give the layout a new size, and the test expects no second
        // draw.
        layout.layout(0, 0, layout.getHeight(), layout.getWidth());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dibujos);
    }
}
