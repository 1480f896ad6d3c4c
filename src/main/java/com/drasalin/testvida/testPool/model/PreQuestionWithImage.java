/*
 * Draws a pre-question intro that leads with a drawable image, reusing PreQuestion's title and
 * text and keeping the same button flow. The image name comes from the image field and is looked
 * up among the app's drawables. A translucent title bar sits over the bottom edge of the image, a
 * full-width "Ir a la pregunta" button comes right under it, then the scrolling text and an ad.
 * Tapping the button fades and clears the layout, then calls the question's draw.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class PreQuestionWithImage extends PreQuestion {
    /**
     * A file-style name such as "foto.png". Only the part before the first dot is used as the
     * drawable name, and draw needs it to be set.
     */
    private String image;

    @Override
    public void draw(final Question question, final FixedLayoutQuestions rootLayout, final TestActivity testActivity){
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());
        ImageView imageView = new ImageView(testActivity);
        imageView.setX(0);
        imageView.setY(sU.getHeightProportionalPoints(10));
        // The image spans the full screen width and 35 height units from y 10, so it ends at 45.
        imageView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getScreenWidth(), (int) sU.getHeightProportionalPoints(35))));
        // split takes a regex, so the dot is escaped. For "foto.png" this gives ["foto", "png"],
        // and "foto" is looked up. A name with no dot is used whole. A null image throws here
        // before anything is added.
        String[] imgName = getImage().split("\\.");
        // getIdentifier returns 0 when no drawable has that name; Picasso refuses id 0, so the
        // image is then left empty.
        int imgResource = testActivity.getResources().getIdentifier(imgName[0] , "drawable", testActivity.getPackageName());
        if (imgResource != 0) Picasso.with(testActivity).load(imgResource).fit().centerCrop().into(imageView);
        rootLayout.addView(imageView);

        // The title is optional, as in PreQuestion. When it is null, the image and button stay in
        // place and leave no gap to fill.
        if(getTitle()!=null) {
            TextView title = new TextView(testActivity);
            title.setX(sU.getWidthProportionalPoints(0));
            // The title runs from 37 to 45, so it lies over the bottom 8 units of the image, which
            // ends at 45.
            title.setY(sU.getHeightProportionalPoints(37));
            title.setWidth((int) sU.getWidthProportionalPoints(100));
            title.setHeight((int) sU.getHeightProportionalPoints(8));
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(8));
            title.setText(getTitle());
            title.setTextColor(Color.WHITE);
            // Alpha 160 of 255 gives a semi-transparent black band, so the white text stays
            // readable over any image while the picture still shows through.
            title.setBackgroundColor(Color.argb(160,0,0,0));
            rootLayout.addView(title);
        }

        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(4));
        // The text block runs from 55 to 90 (55 + 35), below the button, which ends at 53. Its
        // width of screen minus 5 units with x 4 leaves about 1 unit of margin on the right.
        description.setY(sU.getHeightProportionalPoints(55));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth()-sU.getWidthProportionalPoints(5)), (int) sU.getHeightProportionalPoints(35))));
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        // A very faint white background (alpha 70) marks the text area without hiding what lies
        // behind it.
        description.setBackgroundColor(Color.argb(70,255,255,255));
        description.setText(getText());
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);

        Button siguiente = new Button(testActivity);
        siguiente.setX(sU.getWidthProportionalPoints(0));
        // The button starts at 45, exactly where the image and title band end, and takes the full
        // width for 8 units.
        siguiente.setY(sU.getHeightProportionalPoints(45));

        siguiente.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getWidthProportionalPoints(100), (int) sU.getHeightProportionalPoints(8))));
        siguiente.setText("Ir a la pregunta");
        siguiente.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        siguiente.setTextColor(Color.argb(255,255,255,255));
        siguiente.setBackgroundColor(Color.argb(255,90,200,250));
        rootLayout.addView(siguiente);
        siguiente.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Same sequence as PreQuestion: fade at 10 ms, clear at 100 ms, draw the question
                // at 300 ms, all on the UI thread, after disabling the button against a second tap.
                view.setEnabled(false);
                Handler handler = new Handler();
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
                        rootLayout.removeAllViews();
                    }
                }, 100);
                handler.postDelayed(new Runnable(){
                    @Override public void run() {
                        question.draw(rootLayout, testActivity);
                    }
                }, 300);



            }
        });

        // The ad is placed at 92, just below the text block, which ends at 90. Like the other
        // views, it is removed by the click handler's clear step.
        rootLayout.addView(AdsManager.getInstance(testActivity).addPublicidad((long)sU.getHeightProportionalPoints(92), sU.getScreenWidth(), rootLayout));
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
