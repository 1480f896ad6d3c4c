/*
 * Lays out a question with a drawable image across the top, the question title below it, then the
 * answers and one ad. The spacing between answers shrinks as the list grows, so longer lists still
 * fit on the screen. Below 5 answers the ad goes above the list and each answer is passed mode 1;
 * from 5 answers on, each answer gets mode 0 and the ad follows the list.
 */
package com.drasalin.testvida.testPool.model;

import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class QuestionWithImage extends Question {
    private String image;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void draw(final FixedLayoutQuestions rootLayout, final TestActivity testActivity){
        // Set here so that clicked has the activity even when draw is reached from an intro
        // screen.
        this.testActivity = testActivity;
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());
        ImageView imageView = new ImageView(testActivity);
        imageView.setX(0);
        imageView.setY(sU.getHeightProportionalPoints(6));
        // The image spans the full width from y 6 to y 26, so the title box starts right where it
        // ends.
        imageView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getScreenWidth(), (int) sU.getHeightProportionalPoints(20))));
        imageView.getLayoutParams().width = (int) sU.getScreenWidth();
        imageView.getLayoutParams().height = (int) sU.getHeightProportionalPoints(20);
        // Only the part before the first dot is looked up as a drawable, so "foto.png" gives
        // "foto". The image field must be set for this step to work.
        String[] imgName = getImage().split("\\.");
        int imgResource = testActivity.getResources().getIdentifier(imgName[0] , "drawable", testActivity.getPackageName());
        Picasso.with(testActivity).load(imgResource).fit().centerCrop().into(imageView);
        rootLayout.addView(imageView);

        float x = 5;
        // The list starts at 38, below the title box, which runs from 26 to 48. With fewer than 5
        // answers the ad moves it down to 49.
        float y = 38;
        if(getAnswers().size()<5) {
            rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long) sU.getHeightProportionalPoints(y+1), sU.getScreenWidth(), rootLayout));
            y+=11;
        }
        for (Answer answer : getAnswers()) {
            // The list size is the same on every pass of the loop, so all answers in one list get
            // the same last argument.
            if(getAnswers().size()<5) answer.showAnswer(rootLayout, testActivity, this, x, y, 1);
            else answer.showAnswer(rootLayout, testActivity, this, x, y, 0);

            // Step sizes, traced: 2 answers land at 49 and 63; 4 answers at 49, 62, 75 and 88; 6
            // answers at 38, 45, 52, 59, 66 and 73, after which y is 80.
            if(getAnswers().size()<3) y+=14;
            else if(getAnswers().size()<5) y+=13;
            else y+=7;
        }

        // With 6 answers, y is 80 after the loop, so the ad goes at 81.
        if(getAnswers().size()>=5)
            rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long)sU.getHeightProportionalPoints(y+1), sU.getScreenWidth(), rootLayout));


        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(26));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth()-sU.getWidthProportionalPoints(10)), (int) sU.getHeightProportionalPoints(22))));
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setText(getTitle());
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);
    }
}
