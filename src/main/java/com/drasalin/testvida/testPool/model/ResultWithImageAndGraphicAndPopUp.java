/*
 * Builds the result screen for a profile-type result and logs it to Google Analytics. draw lays
 * out a header image, a translucent scrollable description, two side-by-side image buttons, a
 * share button, a link button and an ad view. The two image buttons open popup windows anchored
 * under themselves. showGraphic draws a bar chart from the result type's maximum, and showPop
 * shows the textPop text. The image and titlePop fields hold drawable names, and getType() must
 * return a ResultTypePerfile for the chart to open.
 */
package com.drasalin.testvida.testPool.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypePerfile;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.Graph.DataGraph;
import com.drasalin.testvida.testPool.util.Graph.GraphDataGenerator;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

import java.util.List;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class ResultWithImageAndGraphicAndPopUp extends Result {

    /**
     * Drawable name for the header, possibly with an extension, which draw strips.
     */
    private String image;

    /**
     * Holds a drawable name, not a title: draw uses it as the image of the popup button.
     */
    private String titlePop;

    /**
     * Text shown inside the popup opened by the popup button.
     */
    private String textPop;

    private ResultActivity resultActivity;

    public ResultWithImageAndGraphicAndPopUp(){

    }



    @Override
    public void draw(final FixedLayout rootLayout, final ResultActivity resultActivity) {

        //AÑADIDO PARA GOOGLE ANALISYS
        Tracker t= GoogleAnalytics.getInstance(resultActivity).newTracker(R.xml.global_tracker);
        // Each call to draw sends one event with category "Resultado" and this result's title as
        // the action, so redrawing the screen logs the result again.
        t.send(new HitBuilders.EventBuilder()
                .setCategory("Resultado")
                .setAction(getTitle())
                .setLabel(null)
                .build()
        );


        this.resultActivity=resultActivity;

        ScreenSizeUtilitie sU=new ScreenSizeUtilitie();
        sU.setVista(resultActivity.getRoot());
        ImageView imageView=new ImageView(resultActivity);
        imageView.setX(0);
        imageView.setY(0);
        imageView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getScreenWidth(),(int)sU.getHeightProportionalPoints(30))));
        // Only the part before the first dot is used, so "perfil.jpg" resolves the drawable
        // "perfil". An unknown name gives id 0.
        String[] foto = getImage().split("\\.");
        int id = resultActivity.getResources().getIdentifier(foto[0],"drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(imageView);
        rootLayout.addView(imageView);


        TextView description=new TextView(resultActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        // The description starts at height 37, leaving a band from 30 to 37 for the two image
        // buttons placed below. Its box ends at 69, just above the link button at 70.
        description.setY(sU.getHeightProportionalPoints(37));
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)),(int)sU.getHeightProportionalPoints(32))));
        description.setTextColor(Color.BLACK);

        description.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(5));
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        // Alpha 70 of 255 gives a mostly transparent white band, so content behind the text stays
        // partly visible.
        description.setBackgroundColor(Color.argb(70,255,255,255));
        description.setText(getDescriptionText());
        rootLayout.addView(description);


        final ImageButton graphicButton = new ImageButton(resultActivity);
        graphicButton.setX(sU.getWidthProportionalPoints(0));
        graphicButton.setY(sU.getHeightProportionalPoints(30));
        // Both buttons take their height from the width helper (9 width points), so their shape
        // depends on screen width alone. Each is 50 wide, and the two fill one row at X 0 and X
        // 50.
        graphicButton.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(50), (int)sU.getWidthProportionalPoints(9))));
        // id is reused for each drawable lookup. This one loads the fixed drawable named "graph".
        id = resultActivity.getResources().getIdentifier("graph","drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(graphicButton);
        graphicButton.setBackgroundColor(Color.TRANSPARENT);
        graphicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button itself is passed as the anchor, so the chart popup opens just under
                // it.
                showGraphic(rootLayout,resultActivity,graphicButton);



            }
        });
        rootLayout.addView(graphicButton);

        final ImageButton popButton = new ImageButton(resultActivity);
        popButton.setX(sU.getWidthProportionalPoints(50));
        popButton.setY(sU.getHeightProportionalPoints(30));
        popButton.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(50), (int)sU.getWidthProportionalPoints(9))));
        // Same first-dot rule as the header image, applied to titlePop.
        String[] foto2= getTitlePop().split("\\.");
        id = resultActivity.getResources().getIdentifier(foto2[0],"drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(popButton);
        popButton.setBackgroundColor(Color.TRANSPARENT);
        popButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(rootLayout,resultActivity,popButton);
            }
        });
        rootLayout.addView(popButton);




        Button share = new Button(resultActivity);
        share.setX(sU.getWidthProportionalPoints(10));
        share.setY(sU.getHeightProportionalPoints(76));
        share.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(81), (int)sU.getHeightProportionalPoints(5))));
        share.setText("Compartir el resultado");
        share.setPadding(5,5,5,5);
        share.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(4));
        share.setTextColor(Color.argb(255, 0, 0, 0));
        share.setBackgroundColor(Color.argb(255, 255, 255, 255));
        // The share button is added before the recoloring below. Those later calls set the
        // white-on-blue look that is actually shown.
        rootLayout.addView(share);
        share.setTextColor(Color.argb(255, 255, 255, 255));
        share.setBackgroundColor(Color.argb(255, 90, 200, 250));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(resultActivity);
            }
        });



        ImageButton lastSondeosButton = new ImageButton(resultActivity);
        lastSondeosButton.setX(sU.getWidthProportionalPoints(10));
        lastSondeosButton.setY(sU.getHeightProportionalPoints(70));
        lastSondeosButton.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(81), (int)sU.getWidthProportionalPoints(7))));
        id = resultActivity.getResources().getIdentifier("lastsondeos","drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(lastSondeosButton);
        lastSondeosButton.setBackgroundColor(Color.TRANSPARENT);
        lastSondeosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the fixed web address in whatever app handles ACTION_VIEW for an http URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sondeos.example"));
                resultActivity.startActivity(browserIntent);

            }
        });
        rootLayout.addView(lastSondeosButton);



        // The ad view is placed from height 83, below the share button, which ends at 81 (76 plus
        // 5).
        rootLayout.addView(AdsManager.getInstance(resultActivity).addPublicidad((long)sU.getHeightProportionalPoints(83),sU.getScreenWidth(),rootLayout));


    }

    /**
     * Inflates the popup layout, fills its text view with textPop, and shows it as a wrap-content
     * popup anchored under popButton. Each click creates a new PopupWindow, and only its own close
     * button dismisses it.
     */
    private void showPop(FixedLayout rootLayout, final ResultActivity resultActivity, ImageButton popButton){
        // We need to get the instance of the LayoutInflater, use the context of this activity
        LayoutInflater inflater = (LayoutInflater) resultActivity
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ScreenSizeUtilitie screenSizeUtilitie = new ScreenSizeUtilitie();
        // This helper measures rootLayout, not the activity root used in draw, so the vertical
        // offset below follows rootLayout's size.
        screenSizeUtilitie.setVista(rootLayout);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup,null);
        customView.setBackgroundColor(Color.WHITE);
        // Initialize a new instance of popup window
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        TextView text = customView.findViewById(R.id.popText);
        text.setText(getTextPop());
        // Get a reference for the custom view close button
        Button closeButton = customView.findViewById(R.id.dismiss);
        closeButton.setText("Entendido. Volver");
        // Set a click listener for the popup window close button
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                mPopupWindow.dismiss();

            }
        });




        // The popup is shifted 50 px right of the button's left edge and lifted by 5 proportional
        // height points, so it overlaps the button's lower part.
        mPopupWindow.showAsDropDown(popButton, 50, (int)-screenSizeUtilitie.getHeightProportionalPoints(5));
    }



    /**
     * Same popup pattern as showPop, but the content is a bar chart. Its data comes from
     * GraphDataGenerator, fed with the maximum stored in this result's type.
     */
    private void showGraphic(FixedLayout rootLayout, final ResultActivity resultActivity, ImageButton graphicButton){
        // We need to get the instance of the LayoutInflater, use the context of this activity
        LayoutInflater inflater = (LayoutInflater) resultActivity
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ScreenSizeUtilitie screenSizeUtilitie = new ScreenSizeUtilitie();
        screenSizeUtilitie.setVista(rootLayout);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popupgraph,null);
        customView.setBackgroundColor(Color.WHITE);
        // Initialize a new instance of popup window
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        BarChart mBarChart = customView.findViewById(R.id.barchart);
        // The cast requires this result's type to be a ResultTypePerfile. Any other type throws
        // ClassCastException on click. Each DataGraph yields one bar with its label, value and
        // color.
        List<DataGraph> datos= new GraphDataGenerator().getChartData(((ResultTypePerfile)this.getType()).getMax());
        for(DataGraph data:datos){
            mBarChart.addBar(new BarModel(data.getLabel(),data.getValue(),data.getColor()));
        }


        // The animation is started before the popup is shown, so the bars animate as the window
        // appears.
        mBarChart.startAnimation();
        // Get a reference for the custom view close button
        Button closeButton = customView.findViewById(R.id.dismiss);
        closeButton.setText("Volver");
        // Set a click listener for the popup window close button
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                mPopupWindow.dismiss();

            }
        });




        // The chart popup is lifted by 10 proportional points, twice the offset of the text popup.
        mPopupWindow.showAsDropDown(graphicButton, 50, (int)-screenSizeUtilitie.getHeightProportionalPoints(10));
    }

    @Override
    public void share(ResultActivity resultActivity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The subject and body carry the same getShareText string, so apps that use only one of
        // them still show the whole message.
        i.putExtra(Intent.EXTRA_SUBJECT,this.getShareText());
        i.putExtra(Intent.EXTRA_TEXT, this.getShareText());
        resultActivity.startActivity(Intent.createChooser(i, "¡Compártelo!"));
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitlePop() {
        return titlePop;
    }

    public void setTitlePop(String titlePop) {
        this.titlePop = titlePop;
    }

    public String getTextPop() {
        return textPop;
    }

    public void setTextPop(String textPop) {
        this.textPop = textPop;
    }
}
