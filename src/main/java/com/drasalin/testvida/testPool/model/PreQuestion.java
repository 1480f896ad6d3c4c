/*
 * Holds an optional title and a text for an intro screen shown before a question, and draws that
 * screen onto the question's layout. draw adds the title when one is set, a scrolling text block,
 * a "Siguiente" button and an ad. Tapping the button fades and clears the layout, then hands the
 * same layout to the question's own draw. Question.showQuestion calls this draw when a
 * pre-question is attached, so this intro comes first whenever a question is shown through
 * showQuestion.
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

public class PreQuestion {
    private String title, text;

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

    /**
     * Builds the intro on rootLayout, which the caller passes in and which the button later
     * clears; question is kept only for the click handler. A null title adds nothing, while the
     * text block is added in every case.
     */
    public void draw(final Question question, final FixedLayoutQuestions rootLayout, final TestActivity testActivity){
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        // Every position and size below is taken from this ScreenSizeUtilitie after it is given
        // the activity's root view.
        sU.setVista(testActivity.getRoot());

        if(getTitle() != null) {
            TextView title = new TextView(testActivity);
            // The title box starts at x 10 and is 80 wide, so it leaves a margin of 10 on each
            // side of the 100-wide span.
            title.setX(sU.getWidthProportionalPoints(10));
            title.setY(sU.getHeightProportionalPoints(10));
            title.setWidth((int) sU.getWidthProportionalPoints(80));
            title.setHeight((int) sU.getHeightProportionalPoints(10));
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
            title.setText(getTitle());
            title.setTextColor(Color.BLACK);
            rootLayout.addView(title);
        }

        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(25));
        // The width is the screen width minus 10 width units, which centres the block with the x
        // offset of 5 (5 + 90 + 5). The height of 45 ends the block at 70 (25 + 45).
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth() - sU.getWidthProportionalPoints(10)), (int) sU.getHeightProportionalPoints(45))));
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setText(getText());
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        // With ScrollingMovementMethod, text longer than the fixed 45-unit box scrolls inside it
        // instead of being cut off.
        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);
        Button siguiente = new Button(testActivity);
        siguiente.setX(sU.getWidthProportionalPoints(60));
        siguiente.setY(sU.getHeightProportionalPoints(90));
        siguiente.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getWidthProportionalPoints(35), (int) sU.getHeightProportionalPoints(8))));
        siguiente.setText("Siguiente");
        siguiente.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        siguiente.setTextColor(Color.argb(255,0,0,0));
        siguiente.setBackgroundColor(Color.argb(255,255,255,255));
        rootLayout.addView(siguiente);
        siguiente.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Disabled at once, so a second tap cannot queue the steps again and draw the
                // question twice.
                view.setEnabled(false);
                // The Handler is created inside onClick on the UI thread, so all three runnables
                // run on that thread in the order of their delays.
                Handler handler = new Handler();
                // Timing: the 200 ms fade starts at 10 ms and would end near 210 ms. The views are
                // removed at 100 ms, and the question is drawn at 300 ms, after the fade is over.
                handler.postDelayed(new Runnable(){
                    @Override public void run(){
                        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
                        animation1.setInterpolator(new DecelerateInterpolator());
                        animation1.setDuration(200);
                        rootLayout.setAnimation(animation1);
                    }
                }, 10);
                handler.postDelayed(new Runnable(){
                    @Override public void run() {
                        // Clearing at 100 ms drops the title, text, button and ad together, so the
                        // question's draw starts on an empty layout.
                        rootLayout.removeAllViews();
                    }
                }, 100);
                handler.postDelayed(new Runnable(){
                    @Override public void run() {
                        // This calls question.draw and not showQuestion, because showQuestion
                        // would find this pre-question again and redraw the intro instead of
                        // moving on.
                        question.draw(rootLayout, testActivity);
                    }
                }, 300);



            }
        });

        // The ad is added last, at height 75, in the gap between the text block, which ends at 70,
        // and the button at 90.
        rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long) sU.getHeightProportionalPoints(75), sU.getScreenWidth(), rootLayout));
    }
}
