/*
 * Shows a post-question screen with a picture band, a row of play, pause and stop buttons for a
 * sound, the title, a scrollable description, a Continuar button and an ad view. The sound and the
 * picture are raw and drawable resources, each looked up by the part of its name before the first
 * dot. One MediaPlayer created in draw is shared by all four click handlers. Play, pause and stop
 * switch each other's enabled state and dimming, so only the actions that fit the current playback
 * state can be tapped. Continuar stops and releases the player, then runs the same fade, clear and
 * question.end() sequence as PostQuestion.
 */
package com.drasalin.testvida.testPool.model;

import android.graphics.Color;
import android.media.MediaPlayer;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

import java.io.IOException;

/**
 * Extends PostQuestion directly rather than PostQuestionWithImage, so it declares its own image
 * and audio fields and their accessors.
 */
public class PostQuestionWithImageAndAudio extends PostQuestion {

    /**
     * Resource names, possibly with an extension; draw splits both, so both must be non-null
     * before it runs.
     */
    private String image;
    private String audio;
    /**
     * Shared by the play, pause, stop and Continuar handlers. It is reassigned on every draw call.
     */
    MediaPlayer mediaPlayer;


    /**
     * Creates the controls and their listeners first, then the player, then the image, title,
     * description, button and ad. The listeners read mediaPlayer only when tapped, so assigning it
     * after they are attached is enough.
     */
    @Override
    public void draw(final Question question, final FixedLayoutQuestions rootLayout, final TestActivity testActivity) {

        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());
        ViewGroup.LayoutParams paramsBoton;

        // Play sits at horizontal 45, with pause to its left at 33 and stop to its right at 57,
        // all three at vertical 31.
        ImageButton play = new ImageButton(testActivity);
        play.setX(sU.getWidthProportionalPoints(45));
        play.setY(sU.getHeightProportionalPoints(31));
        // Both dimensions come from the width helper, so each control is square on any screen.
        paramsBoton = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(10)), (int) (sU.getWidthProportionalPoints(10))));
        play.setLayoutParams(paramsBoton);
        int resourceId = testActivity.getResources().getIdentifier("play", "drawable", testActivity.getPackageName());
        Picasso.with(testActivity).load(resourceId).fit().centerCrop().into(play);
        // In the initial state only play is enabled and fully opaque.
        play.setEnabled(true);
        // An int literal selects ImageView's 0 to 255 image alpha, so 255 is opaque and 100 dims
        // the icon to about 39 percent.
        play.setAlpha(255);
        play.setBackgroundColor(Color.TRANSPARENT);

        ImageButton pause = new ImageButton(testActivity);
        pause.setX(sU.getWidthProportionalPoints(33));
        pause.setY(sU.getHeightProportionalPoints(31));
        paramsBoton = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(10)), (int) (sU.getWidthProportionalPoints(10))));
        pause.setLayoutParams(paramsBoton);
        resourceId = testActivity.getResources().getIdentifier("pause", "drawable", testActivity.getPackageName());
        Picasso.with(testActivity).load(resourceId).fit().centerCrop().into(pause);
        // Pause and stop start disabled and dimmed because nothing is playing yet.
        pause.setEnabled(false);
        pause.setAlpha(100);
        pause.setBackgroundColor(Color.TRANSPARENT);


        ImageButton stop = new ImageButton(testActivity);
        stop.setX(sU.getWidthProportionalPoints(57));
        stop.setY(sU.getHeightProportionalPoints(31));
        paramsBoton = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getWidthProportionalPoints(10)), (int) (sU.getWidthProportionalPoints(10))));
        stop.setLayoutParams(paramsBoton);
        resourceId = testActivity.getResources().getIdentifier("stop", "drawable", testActivity.getPackageName());
        Picasso.with(testActivity).load(resourceId).fit().centerCrop().into(stop);
        stop.setEnabled(false);
        stop.setAlpha(100);
        stop.setBackgroundColor(Color.TRANSPARENT);

        //Play
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start plays from the prepared state left by create or by Stop's prepare, and
                // from Paused it resumes at the paused position.
                mediaPlayer.start();
                // Playing state: play is turned off, and pause and stop become available.
                play.setEnabled(false);
                play.setAlpha(100);
                stop.setEnabled(true);
                stop.setAlpha(255);
                pause.setEnabled(true);
                pause.setAlpha(255);
            }
        });

        //Pause
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paused state: only play is enabled again, so the next tap on play resumes from
                // where playback paused.
                mediaPlayer.pause();
                play.setEnabled(true);
                play.setAlpha(255);
                stop.setEnabled(false);
                stop.setAlpha(100);
                pause.setEnabled(false);
                pause.setAlpha(100);
            }
        });

        //Stop
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After stop, a MediaPlayer must be prepared again before start can play, so Stop
                // prepares it at once; the next play starts from the beginning.
                mediaPlayer.stop();
                try {
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                play.setEnabled(true);
                play.setAlpha(255);
                stop.setEnabled(false);
                stop.setAlpha(100);
                pause.setEnabled(false);
                pause.setAlpha(100);
            }
        });


        // The audio is resolved by name as a raw resource, using the part before the first dot;
        // "sonido.mp3" looks up "sonido". An unknown name gives id 0.
        String data[] = getAudio().split("\\.");
        resourceId = testActivity.getResources().getIdentifier(data[0], "raw", testActivity.getPackageName());
        // create returns a player that is already prepared, so Play can call start with no
        // separate prepare step.
        mediaPlayer = MediaPlayer.create(testActivity, resourceId);
        // The controls sit at 31, just under the picture band, which starts at 10 and is 20 tall,
        // ending at 30.
        rootLayout.addView(play);
        rootLayout.addView(pause);
        rootLayout.addView(stop);


        ViewGroup.LayoutParams params;

        ImageView imageView = new ImageView(testActivity);
        imageView.setX(0);
        imageView.setY(sU.getHeightProportionalPoints(10));
        // The band is 20 tall here, instead of the 30 used in PostQuestionWithImage, leaving the
        // row from 31 free for the controls.
        params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth()), (int) (sU.getHeightProportionalPoints(20))));
        imageView.setLayoutParams(params);
        data = getImage().split("\\.");
        resourceId = testActivity.getResources().getIdentifier(data[0], "drawable", testActivity.getPackageName());
        // Picasso refuses id 0, so an image name with no drawable leaves the band empty.
        if (resourceId != 0) Picasso.with(testActivity).load(resourceId).fit().centerCrop().into(imageView);
        imageView.setImageResource(resourceId);
        rootLayout.addView(imageView);

        if (getTitle() != null) {
            TextView title = new TextView(testActivity);
            title.setX(sU.getWidthProportionalPoints(10));
            // The title at 36 sits below the control row, and the description at 44 runs 32 down
            // to 76, above the ad at 78.
            title.setY(sU.getHeightProportionalPoints(36));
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
        description.setY(sU.getHeightProportionalPoints(44));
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
        siguiente.setTextColor(Color.argb(255, 0, 0, 0));
        siguiente.setBackgroundColor(Color.argb(255, 255, 255, 255));
        rootLayout.addView(siguiente);

        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops first, so audio does not keep playing after the views are
                // removed, and the player is released, since the next draw makes a new one.
                v.setEnabled(false);
                mediaPlayer.stop();
                mediaPlayer.release();
                // Built on the UI thread inside onClick, so the fade, the removal and end() run in
                // order on the main looper.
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
                        // Removes the play, pause and stop buttons together with the image, texts,
                        // Continuar button and ad.
                        rootLayout.removeAllViews();
                    }
                }, 100);
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // end() runs last, after the player is released and the layout is emptied.
                        question.end();
                    }
                }, 300);
            }
        });


        AdsManager adsManager = AdsManager.getInstance(testActivity);
        rootLayout.addView(adsManager.addPublicidad((long) sU.getHeightProportionalPoints(78), sU.getScreenWidth(), rootLayout));

    }


    /**
     * Both names are read through these accessors when draw splits them into resource names.
     */
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
