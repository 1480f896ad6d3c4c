/*
 * Shows the screen that follows a question: an optional title, a scrollable body text, a Continuar
 * button and an ad view, each placed at absolute coordinates in the given layout. Every position
 * and size comes from ScreenSizeUtilitie applied to fixed proportional values, so the screen
 * scales with the activity's root view. Tapping Continuar disables the button, fades the layout,
 * clears it and then calls end() on the Question passed to draw.
 */
package com.drasalin.testvida.testPool.model;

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
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

/**
 * Holds the title and body text that draw lays out; the subclasses override draw and read both
 * values through the getters.
 */
public class PostQuestion {

    private String title;
    private String text;

    /**
     * Adds new views to rootLayout without clearing it first, so anything already inside stays
     * until Continuar runs removeAllViews.
     */
    public void draw(final Question question, final FixedLayoutQuestions rootLayout, final TestActivity testActivity) {


        // The helper gets the activity's root view before any proportional value is requested from
        // it.
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());

        // A null title skips the header entirely; the description and button are added regardless.
        if (getTitle() != null) {
            TextView title = new TextView(testActivity);
            title.setX(sU.getWidthProportionalPoints(10));
            title.setY(sU.getHeightProportionalPoints(10));
            title.setWidth((int) (sU.getWidthProportionalPoints(80)));
            title.setHeight((int) (sU.getHeightProportionalPoints(10)));
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            // COMPLEX_UNIT_PX makes the size raw pixels, so the font follows the computed width
            // rather than screen density.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
            title.setText(getTitle());
            title.setTextColor(Color.BLACK);
            rootLayout.addView(title);
        }


        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(25));
        // The width is the full screen width less the value for 10, starting at the value for 5;
        // the height is fixed at the value for 45.
        ViewGroup.LayoutParams params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth() - sU.getWidthProportionalPoints(10)), (int) (sU.getHeightProportionalPoints(45))));
        description.setLayoutParams(params);
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setText(getText());
        description.setGravity(Gravity.CENTER_HORIZONTAL);

        // Lets the fixed-height description scroll when its text is longer than the box.
        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);


        Button siguiente = new Button(testActivity);
        siguiente.setX(sU.getWidthProportionalPoints(60));
        siguiente.setY(sU.getHeightProportionalPoints(90));
        params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(35)), (int) sU.getHeightProportionalPoints(8)));
        siguiente.setLayoutParams(params);
        siguiente.setText("Continuar");
        siguiente.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        siguiente.setTextColor(Color.argb(255, 0, 0, 0));
        siguiente.setBackgroundColor(Color.argb(255, 255, 255, 255));
        rootLayout.addView(siguiente);

        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sequence after Continuar, in ms: at 10 a 200 ms fade-out is attached, at 100 all
                // views are removed, at 300 question.end() runs. The removal at 100 falls inside
                // the fade's 10–210 window. The button is disabled first, so a second tap cannot
                // call end() twice.
                v.setEnabled(false);
                // A Handler built inside onClick is bound to the main thread's looper, so the
                // three delayed steps run on the UI thread in order of their delays.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation mAnimation = new AlphaAnimation(1, 0);
                        mAnimation.setInterpolator(new DecelerateInterpolator());
                        mAnimation.setDuration(200);
                        rootLayout.setAnimation(mAnimation);
                    }
                }, 10);

                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes every child that draw added, the ad view included.
                        rootLayout.removeAllViews();
                    }
                }, 100);
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        question.end();
                    }
                }, 300);
            }
        });


        // The ad view comes from the AdsManager obtained through getInstance, which is given the
        // vertical value for 75 and the screen width; it is the last view added.
        AdsManager adsManager = AdsManager.getInstance(testActivity);
        rootLayout.addView(adsManager.addPublicidad((long) sU.getHeightProportionalPoints(75), sU.getScreenWidth(), rootLayout));


    }


    /**
     * May return null, and draw then leaves out the header.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
