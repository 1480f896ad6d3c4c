/*
 * Draws the full-background variant of the start screen, with the same defaultp placeholder and
 * 2500 ms delay as MainInfoNormal. After the delay, the status bar is made transparent, the
 * configured background covers the screen, and a title image spans the top with no text fallback.
 * The welcome text and start button sit lower than in the normal layout. An optional
 * CustomMainPlusView draws its own views, then the ad view and the button go on last.
 */
package com.drasalin.testvida.testPool.model.MainInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.TestCreator;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.CustomMainPlusView;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class MainViewInfoFondoCompleto extends MainViewInfo {

    @Override
    public void draw(final FixedLayout rootLayout, final Activity mainActivity, final TestCreator testCreator, final CustomMainPlusView customView){
        final ScreenSizeUtilitie sU= new ScreenSizeUtilitie();
        sU.setVista(rootLayout);
        //Imagen de fondo
        final ImageView background = new ImageView(mainActivity);
        background.setX(0);
        background.setY(0);
        background.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getScreenWidth(),(int)sU.getScreenHeight()));
        background.getLayoutParams().width=(int)sU.getScreenWidth();
        background.getLayoutParams().height=(int)sU.getScreenHeight();
        int imageResource = mainActivity.getResources().getIdentifier("defaultp", "drawable", mainActivity.getPackageName());
        Picasso.with(mainActivity).load(imageResource).fit().centerCrop().into(background);
        rootLayout.addView(background);
        //Tras el retardo se dibuja el contenido principal sobre la imagen por defecto.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Window window = mainActivity.getWindow();
                // setStatusBarColor exists only from Lollipop (API 21), so older versions keep
                // their status bar colour. Alpha 0 makes the bar transparent over the full-screen
                // background.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    window.setStatusBarColor(Color.argb(00, 00, 00, 00));
                }

                //Background
                if(getBackgroundImage()!=null){
                    // The placeholder is hidden with alpha 0 but stays in the layout beneath the
                    // new image. Unlike MainInfoNormal, no white mask is added here.
                    background.setAlpha(0);
                    //Image
                    ImageView backgroundP = new ImageView(mainActivity);
                    backgroundP.setX(0);
                    backgroundP.setY(0);
                    backgroundP.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getScreenWidth(),(int)sU.getScreenHeight()));
                    backgroundP.getLayoutParams().width=(int)sU.getScreenWidth();
                    backgroundP.getLayoutParams().height=(int)sU.getScreenHeight();
                    // The part before the first dot is the drawable name, e.g. fondo.png becomes
                    // fondo.
                    String [] aux = getBackgroundImage().split("\\.");
                    int imageResource = mainActivity.getResources().getIdentifier(aux[0], "drawable", mainActivity.getPackageName());
                    Picasso.with(mainActivity).load(imageResource).fit().centerCrop().into(backgroundP);
                    rootLayout.addView(backgroundP);
                }

                    // The title is always an image here, found with the same dot splitting and
                    // sized 100 by 30 proportional points from the top-left corner.
                    ImageView titleP = new ImageView(mainActivity);
                    titleP.setX(sU.getWidthProportionalPoints(0));
                    titleP.setY(sU.getHeightProportionalPoints(0));
                    titleP.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                    titleP.getLayoutParams().width=(int)sU.getWidthProportionalPoints(100);
                    titleP.getLayoutParams().height=(int)sU.getHeightProportionalPoints(30);
                    String [] aux = getTitleImage().split("\\.");
                    int imageResource = mainActivity.getResources().getIdentifier(aux[0], "drawable", mainActivity.getPackageName());
                    Picasso.with(mainActivity).load(imageResource).fit().into(titleP);
                    rootLayout.addView(titleP);



            //Texto Bienvenida
            TextView welcomeText = new TextView(mainActivity);
            welcomeText.setText(getWelcomeText());
            welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            welcomeText.setX(sU.getWidthProportionalPoints(5));
            // The welcome box starts at height point 40, below the title's 30, and at height 25 it
            // ends at 65.
            welcomeText.setY(sU.getHeightProportionalPoints(40));
            welcomeText.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)),(int)sU.getHeightProportionalPoints(25))));
            welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
            welcomeText.setGravity(Gravity.CENTER_HORIZONTAL);
            welcomeText.setBackgroundColor(Color.argb(25,255,255,255));
            welcomeText.setTextColor(Color.argb(255,00,00,00));
            welcomeText.setMovementMethod(new ScrollingMovementMethod());
            rootLayout.addView(welcomeText);

                        //Boton comenzarTest
            Button beginTestButton = new Button(mainActivity);
            beginTestButton.setX(sU.getWidthProportionalPoints(25));
            // The button spans height points 70 to 77, leaving a gap after the welcome box ending
            // at 65.
            beginTestButton.setY(sU.getHeightProportionalPoints(70));
            beginTestButton.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getWidthProportionalPoints(50),(int)sU.getHeightProportionalPoints(7)));
            beginTestButton.setText("Comenzar Test");
            beginTestButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
            beginTestButton.setTextColor(Color.argb(255,255,255,255));
            beginTestButton.setBackgroundColor(Color.argb(255,90,200,250));
            beginTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as the normal screen: the test is initialised before TestActivity
                    // launches, and the fade takes effect only because it follows startActivity.
                    testCreator.iniciarTest();
                    AdsManager.getInstance(mainActivity).removeFromView(rootLayout);
                    Intent intent = new Intent(mainActivity, TestActivity.class);
                    mainActivity.startActivity(intent);
                    mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
                    // The extra view is drawn after the welcome text and before the ad and button,
                    // so those two come later in child order than whatever it adds.
                    if(customView!=null){
                        customView.draw(rootLayout, mainActivity);
                    }

                    // The ad sits at height point 79, below the button's bottom edge at 77.
                    rootLayout.addView(AdsManager.getInstance(mainActivity).addPublicidad((long)sU.getHeightProportionalPoints(79), sU.getScreenWidth(), rootLayout));
                    rootLayout.addView(beginTestButton);
            }
        }, 2500);
    }
}
