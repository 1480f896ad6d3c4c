/*
 * Draws a result screen (a title, a scrolling description, a share button and an ad) and shares
 * the result as plain text. The share message names the test, read from the Test singleton, and
 * this result's title, with the description as the message body. Tapping the share button opens
 * the system chooser so the user can pick an app to send it with.
 */
package com.drasalin.testvida.testPool.model;

import android.content.Intent;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class ResultNormal extends Result {
    @Override
    public void draw(FixedLayout rootLayout, final ResultActivity resultActivity){
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(resultActivity.getRoot());

        TextView title = new TextView(resultActivity);
        title.setX(sU.getWidthProportionalPoints(10));
        title.setY(sU.getHeightProportionalPoints(10));
        // The title starts at x 10 and is as wide as the screen minus 20 units, which leaves 10
        // units free on each side.
        title.setWidth((int) (sU.getScreenWidth() - sU.getWidthProportionalPoints(20)));
        title.setHeight((int) sU.getHeightProportionalPoints(10));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
        title.setText(getTitle());
        title.setTextColor(Color.BLACK);
        rootLayout.addView(title);

        TextView description = new TextView(resultActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(25));
        // The description runs from 25 to 50 (25 + 25) and scrolls when the text is longer than
        // the box.
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) (sU.getScreenWidth() - sU.getWidthProportionalPoints(10)), (int) sU.getHeightProportionalPoints(25))));
        description.setTextColor(Color.BLACK);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        description.setText(getDescriptionText());
        rootLayout.addView(description);

        Button share = new Button(resultActivity);
        share.setX(sU.getWidthProportionalPoints(25));
        share.setY(sU.getHeightProportionalPoints(70));
        // The button is 50 units wide at x 25, so it sits centred on the screen (25 + 50 + 25).
        share.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getWidthProportionalPoints(50), (int) sU.getHeightProportionalPoints(9))));
        share.setText("Compartir");
        share.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(6));
        share.setTextColor(Color.argb(255,255,255,255));
        share.setBackgroundColor(Color.argb(255,90,200,250));
        rootLayout.addView(share);
        share.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view)
            {
               // Delegates to share, so the message built there is the only text that gets sent.
               share(resultActivity);
            }
        });

        // The ad goes at 80, just under the share button, which runs from 70 to 79.
        rootLayout.addView(AdsManager.getInstance(resultActivity).addPublicidad((long)sU.getHeightProportionalPoints(80), sU.getScreenWidth(), rootLayout));
    }

    @Override
    public void share(ResultActivity resultActivity){
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        // With this flag, the chosen share activity is cleared from the task when the task is
        // reset, so returning to the app goes back to the result screen.
        intentShare.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The subject joins the test title and this result's title into one sentence that asks the
        // reader to take the test too.
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "Realicé el test "+Test.getInstance().getMainViewInfo().getTitle()+" y el resultado que he obteindo es:"+getTitle()+" ¿Y tú?");
        intentShare.putExtra(Intent.EXTRA_TEXT, getDescriptionText());
        // createChooser shows the system app picker each time, even if the user has a default app
        // for text sharing.
        resultActivity.startActivity(Intent.createChooser(intentShare, "Share link!"));
    }
}
