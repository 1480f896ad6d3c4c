/*
 * Shows the same post-question screen as PostQuestion with a picture band on top: the image fills
 * the full width near the top, and the title, description, Continuar button and ad view are moved
 * further down. The image name becomes a drawable resource id by keeping only the part before the
 * first dot, and Picasso loads it into the band. Continuar runs the same disable, fade, clear and
 * question.end() sequence as the parent.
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

/**
 * Adds image and audio names to the inherited title and text; draw is replaced completely and
 * never calls the parent's version.
 */
public class PostQuestionWithImage extends PostQuestion{

    private String image;
    private String audio;

    /**
     * Adds views in the order image, optional title, description, button, ad; getImage must be
     * non-null, or the split throws before any view is added.
     */
    @Override
    public void draw(final Question question, final FixedLayoutQuestions rootLayout, final TestActivity testActivity) {

        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());

        ViewGroup.LayoutParams params;

        ImageView imageView = new ImageView(testActivity);
        imageView.setX(0);
        // The band starts at the vertical value for 10 and is 30 tall, so it ends at 40; the title
        // sits just below it at 41.
        imageView.setY(sU.getHeightProportionalPoints(10));
        params  = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)( sU.getScreenWidth()), (int)(sU.getHeightProportionalPoints(30))));
        imageView.setLayoutParams(params);
        // The dot is escaped because split takes a regex; "foto.png" gives ["foto", "png"] and
        // only data[0] is used, while a name with no dot is used whole.
        String data[] = getImage().split("\\.");
        // getIdentifier returns 0 when no drawable has that name.
        int resourceId = testActivity.getResources().getIdentifier(data[0], "drawable", testActivity.getPackageName());
        // fit() waits until the view is measured and then scales the picture to that size;
        // centerCrop fills the band and cuts off whatever overflows.
        Picasso.with(testActivity).load(resourceId).fit().centerCrop().into(imageView);
        imageView.setImageResource(resourceId);
        rootLayout.addView(imageView);

        if (getTitle() != null) {
            TextView title = new TextView(testActivity);
            title.setX(sU.getWidthProportionalPoints(10));
            title.setY(sU.getHeightProportionalPoints(41));
            title.setWidth((int) (sU.getWidthProportionalPoints(80)));
            title.setHeight((int) (sU.getHeightProportionalPoints(10)));
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
            title.setText(getTitle());
            title.setTextColor(Color.BLACK);
            rootLayout.addView(title);
        }


        TextView description = new TextView(testActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        // The description starts at 49 and is 32 tall, ending at 81; its width uses the value for
        // 92 instead of the parent's screen width minus 10.
        description.setY(sU.getHeightProportionalPoints(49));
        params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(92)), (int) (sU.getHeightProportionalPoints(32))));
        description.setLayoutParams(params);
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setText(getText());
        description.setGravity(Gravity.CENTER_HORIZONTAL);

        description.setMovementMethod(new ScrollingMovementMethod());
        rootLayout.addView(description);


        Button siguiente = new Button(testActivity);
        siguiente.setX(sU.getWidthProportionalPoints(60));
        siguiente.setY(sU.getHeightProportionalPoints(90));
        params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(35)), (int) sU.getHeightProportionalPoints(8)));
        siguiente.setLayoutParams(params);
        siguiente.setText("Continuar");
        siguiente.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        siguiente.setTextColor(Color.argb(255,0,0,0));
        siguiente.setBackgroundColor(Color.argb(255,255,255,255));
        rootLayout.addView(siguiente);

        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Created in onClick on the UI thread, so the delayed steps below run on the main
                // looper in order of their delays.
                Handler h = new Handler();
                // Same sequence as PostQuestion: fade attached at 10 ms, views removed at 100,
                // end() at 300. The button is disabled first, so a second tap cannot call end()
                // twice.
                v.setEnabled(false);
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
                        // Also removes the image view, so the whole screen disappears at once.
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


        // The ad gets the vertical value for 78 here, instead of the 75 used in PostQuestion.
        AdsManager adsManager = AdsManager.getInstance(testActivity);
        rootLayout.addView(adsManager.addPublicidad((long) sU.getHeightProportionalPoints(78), sU.getScreenWidth(), rootLayout));

    }


    /**
     * The audio name is stored and returned; draw in this class reads only the image name.
     */
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Holds a resource name, optionally with an extension; only the part before the first dot
     * selects the drawable.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
