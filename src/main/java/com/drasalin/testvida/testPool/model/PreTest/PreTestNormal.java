/*
 * Draws the intro screen shown before a test. A title, a scrollable description, an ad view and a
 * start button are added to the activity's root, and each is placed and sized in proportional
 * points from ScreenSizeUtilitie. Tapping the button fades the title, description and button out
 * together. After one second it removes those three views and hands control to the activity's
 * controller(). The ad view is not removed here.
 */
package com.drasalin.testvida.testPool.model.PreTest;

import android.graphics.Color;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class PreTestNormal extends PreTest {



    @Override
    public void draw(final TestActivity testActivity) {

        ScreenSizeUtilitie sU=new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());

        final TextView title=new TextView(testActivity);
        title.setText(getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setX(sU.getWidthProportionalPoints(5));
        title.setY(sU.getHeightProportionalPoints(1));
        // An x offset of 5 width points and a width of the screen minus 10 points leave equal
        // 5-point margins on both sides.
        title.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)), (int)sU.getHeightProportionalPoints(15))));
        // This pixel size replaces the SP size set above, since each setTextSize call overrides
        // the last, so only this one applies.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(9));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(Color.argb(255, 255, 255, 255));
        // ScrollingMovementMethod lets text longer than the fixed height scroll inside the view.
        title.setMovementMethod(new ScrollingMovementMethod());

        testActivity.getRoot().addView(title);

        final TextView description=new TextView(testActivity);
        description.setText(getText());
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        description.setX(sU.getWidthProportionalPoints(5));
        // The description spans 12 to 77 height points, so it stays above the ad at 80 and the
        // button at 91 to 98.
        description.setY(sU.getHeightProportionalPoints(12));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)), (int)sU.getHeightProportionalPoints(65))));
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setTextColor(Color.argb(255, 0, 0, 0));
        // An alpha of 100 out of 255 gives a semi-transparent white backing, so the black text can
        // be read against the root.
        description.setBackgroundColor(Color.argb(100, 255, 255, 255));
        description.setMovementMethod(new ScrollingMovementMethod());

        testActivity.getRoot().addView(description);

        final Button beginTestButton=new Button(testActivity);
        beginTestButton.setX(sU.getWidthProportionalPoints(30));
        beginTestButton.setY(sU.getHeightProportionalPoints(91));
        // A width of 40 points at x 30 leaves 30 points on each side, which centres the button.
        beginTestButton.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getWidthProportionalPoints(40), (int)sU.getHeightProportionalPoints(7)));
        beginTestButton.setText(getButtonText());
        beginTestButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        beginTestButton.setTextColor(Color.argb(255, 255, 255, 255));
        beginTestButton.setBackgroundColor(Color.argb(255, 90, 200, 250));
        beginTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once, so a second tap cannot call controller() twice.
                view.setEnabled(false);
                // Both delayed tasks are posted through this one handler, so the fade, queued
                // after 10 ms, is set before the removal, queued after 1000 ms.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // One animation object is shared by all three views so they fade in step.
                        // Its 1000 ms duration matches the removal delay below, so the views are
                        // removed as the fade ends.
                        Animation fade_out=new AlphaAnimation(1f,0f);
                        fade_out.setInterpolator(new DecelerateInterpolator());
                        fade_out.setDuration(1000);
                        beginTestButton.setAnimation(fade_out);
                        description.setAnimation(fade_out);
                        title.setAnimation(fade_out);
                    }
                },10);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views are removed before controller() runs, so the next screen
                        // starts on a root without them.
                        testActivity.getRoot().removeView(beginTestButton);
                        testActivity.getRoot().removeView(description);
                        testActivity.getRoot().removeView(title);
                        testActivity.controller();
                    }
                },1000);

            }
        });

        // The ad view is requested at 80 height points across the full screen width and added to
        // the root before the button.
        testActivity.getRoot().addView(AdsManager.getInstance(testActivity).addPublicidad((long)sU.getHeightProportionalPoints(80), sU.getScreenWidth(), testActivity.getRoot()));
        testActivity.getRoot().addView(beginTestButton);
    }

}
