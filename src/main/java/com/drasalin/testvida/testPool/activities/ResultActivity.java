/*
 * Shows the outcome of a finished test. onCreate asks the shared Test for the selected Result,
 * installs a full-screen FixedLayout with this activity as its Drawable, and records an analytics
 * screen view. draw() stacks a background image, the Result's own views and a finish button. The
 * finish button clears ads, resets the TestActivity and Test singletons and closes the activity,
 * so the next test starts from scratch.
 */
package com.drasalin.testvida.testPool.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.model.Drawable;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class ResultActivity extends FragmentActivity implements Drawable {
    /**
     * Read from the "points" extra; stays 0 when the intent carries no extras.
     */
    long points;
    private Result resultSelected;

    FixedLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            points = extras.getLong("points");
        }

        // Must happen before the layout is set up, because draw() uses resultSelected without a
        // null check.
        selectResult();

        Window window = this.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.argb(255, 7, 172, 248));
        }
        root = new FixedLayout(this);

        ViewGroup.LayoutParams linLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,

                ViewGroup.LayoutParams.MATCH_PARENT);

        root.setDrawable(this);

        root.setLayoutParams(linLayoutParam);
        setContentView(root,linLayoutParam);

        //registering
        Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        t.setScreenName("Resultado");
        t.send(new HitBuilders.AppViewBuilder().build());
    }




    private void selectResult() {
        this.resultSelected = Test.getInstance().selectResult();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void draw() {
        final ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(root);
        final ImageView background = new ImageView(this);
        background.setX(0);
        background.setY(0);
        // The background covers the full screen size reported for root; width and height are also
        // set again on the params right after.
        background.setLayoutParams(new RelativeLayout.LayoutParams((int) sU.getScreenWidth(), (int) sU.getScreenHeight()));
        background.getLayoutParams().width = (int) sU.getScreenWidth();
        background.getLayoutParams().height = (int) sU.getScreenHeight();

        final int resourceId = getResources().getIdentifier("backgroundazul", "drawable",
                this.getPackageName());
        // White shows behind the image until Picasso finishes loading it.
        background.setBackgroundColor(Color.WHITE);

        Picasso.with(this).load(resourceId).fit().centerCrop().into(background);


        // Added first so every view added later is drawn on top of it.
        root.addView(background);

        // The Result adds its own views between the background and the finish button.
        resultSelected.draw(root,this);


        Button finishButton = new Button(this);
        finishButton.setX(sU.getWidthProportionalPoints(55));
        finishButton.setY(sU.getHeightProportionalPoints(93));
        // Width uses the width-based value and height the height-based value, so the button's
        // proportions follow the screen shape.
        finishButton.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getWidthProportionalPoints(40), (int) sU.getHeightProportionalPoints(6))));
        finishButton.setText("Terminar");
        // Text size is given in pixels and scaled from the width, so it grows with the button.
        finishButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        finishButton.setPadding(5, 5, 5, 5);
        finishButton.setTextColor(Color.argb(255, 0, 0, 0));
        finishButton.setBackgroundColor(Color.argb(255,255,255,255));

        final ResultActivity activity=this;


        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ads are removed and both singletons reset before finishing, so a later test does
                // not see this run's state.
                AdsManager.getInstance(activity).removeFromView(root);
                TestActivity.reset();
                Test.reset();
                activity.finish();
            }
        });

        root.addView(finishButton);





    }

    public FixedLayout getRoot() {
        return root;
    }

    public void setRoot(FixedLayout root) {
        this.root = root;
    }


}
