/*
 * Builds the result screen for a result that has a picture. draw places a header image, a centered
 * title, a scrollable description, a share button and an ad view on the given FixedLayout, and
 * takes every position and size from a ScreenSizeUtilitie measured against the activity's root
 * view. Pressing the button calls share, which sends the test title, this result's title and its
 * description as plain text. The image field must hold a drawable name before draw runs.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class ResultWithImage extends Result {

    private String image;

    public ResultWithImage(){

    }



    @Override
    public void draw(final FixedLayout rootLayout, final ResultActivity resultActivity) {
        // The helper needs a view before any size query. All coordinates below are derived from
        // the activity's root view.
        ScreenSizeUtilitie sU=new ScreenSizeUtilitie();
        sU.setVista(resultActivity.getRoot());
        ImageView imageView=new ImageView(resultActivity);
        imageView.setX(0);
        imageView.setY(0);
        imageView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getScreenWidth(),(int)sU.getHeightProportionalPoints(30))));
        // Only the part before the first dot is kept, so a stored name such as "result1.png" looks
        // up the drawable "result1". getIdentifier returns 0 when no drawable has that name.
        String[] foto = getImage().split("\\.");
        int id = resultActivity.getResources().getIdentifier(foto[0],"drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(imageView);
        rootLayout.addView(imageView);


        TextView title=new TextView(resultActivity);
        title.setX(sU.getWidthProportionalPoints(5));
        // The title starts at proportional height 30, which is also the image's height, so it sits
        // directly under the picture. The description starts 10 lower, at the end of the title's
        // box.
        title.setY(sU.getHeightProportionalPoints(30));
        title.setWidth((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)));
        title.setHeight((int)sU.getHeightProportionalPoints(10));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(10));
        title.setText(getTitle());
        title.setTextColor(Color.BLACK);
        rootLayout.addView(title);

        TextView description=new TextView(resultActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(40));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)),(int)sU.getHeightProportionalPoints(25))));
        description.setTextColor(Color.BLACK);

        description.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(5));
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        // Long descriptions scroll inside their fixed box of height 25 instead of being cut off.
        description.setMovementMethod(new ScrollingMovementMethod());
        description.setText(getDescriptionText());
        rootLayout.addView(description);



        Button share = new Button(resultActivity);
        share.setX(sU.getWidthProportionalPoints(25));
        share.setY(sU.getHeightProportionalPoints(70));
        share.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(50), (int)sU.getHeightProportionalPoints(9))));
        share.setText("Compartir");
        share.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(6));
        share.setTextColor(Color.argb(255, 0, 0, 0));
        share.setBackgroundColor(Color.argb(255, 255, 255, 255));
        rootLayout.addView(share);
        // These calls come after addView and override the black-on-white colors set above, so the
        // button shows white text on light blue.
        share.setTextColor(Color.argb(255, 255, 255, 255));
        share.setBackgroundColor(Color.argb(255, 90, 200, 250));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(resultActivity);
            }
        });

        // The ad view starts at proportional height 80, just below the share button, which ends at
        // 79 (70 plus 9).
        rootLayout.addView(AdsManager.getInstance(resultActivity).addPublicidad((long)sU.getHeightProportionalPoints(80),sU.getScreenWidth(),rootLayout));


    }

    @Override
    public void share(ResultActivity resultActivity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The subject reads the test title from the Test singleton, so that instance must already
        // hold the current test.
        i.putExtra(Intent.EXTRA_SUBJECT,"Realicé el test " + Test.getInstance().getMainViewInfo().getTitle() +  " y el resultado que he obteindo es:" +  this.getTitle() + " ¿Y tú?");
        i.putExtra(Intent.EXTRA_TEXT, this.getDescriptionText());
        resultActivity.startActivity(Intent.createChooser(i, "Share link!"));
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }




}
