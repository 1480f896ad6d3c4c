/*
 * Lays out a text-only question: the question title as a scrolling block near the top, each answer
 * stacked below it, and one ad whose place depends on how many answers there are. With fewer than
 * 5 answers the ad goes above the list, and with 5 or more it goes below.
 */
package com.drasalin.testvida.testPool.model;

import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class QuestionNormal extends Question {

    @Override
    public void draw(final FixedLayoutQuestions rootLayout, final TestActivity testActivity){
        this.testActivity = testActivity;
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());


        // x and y are in proportional units. y marks where the next item starts and moves down as
        // items are added.
        float x = 5;
        float y = 28;
        // Short lists get the ad first. For example, with 4 answers the ad sits at 29, y becomes
        // 39, and the answers land at 39, 53, 67 and 81.
        if(getAnswers().size()<5) {
            rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long) sU.getHeightProportionalPoints(y+1), sU.getScreenWidth(), rootLayout));
            y+=11;
        }
        for (Answer answer : getAnswers()) {
            answer.showAnswer(rootLayout, testActivity, this, x, y, 1);
            // Each answer takes 14 units. With 5 answers starting at 28, y ends at 98, so the ad
            // below goes to 99.
            y+=14;


        }

        if(getAnswers().size()>=5)
            rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long)sU.getHeightProportionalPoints(y+1), sU.getScreenWidth(), rootLayout));



        // The question title is shown in the box from 11 to 33, just above the first item at 28 or
        // the ad at 29; the text scrolls if it runs past 22 units.
        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(11));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth()-sU.getWidthProportionalPoints(10)), (int) sU.getHeightProportionalPoints(22))));
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setText(getTitle());
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);
    }

}
