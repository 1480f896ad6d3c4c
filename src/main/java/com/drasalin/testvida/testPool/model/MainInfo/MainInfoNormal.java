/*
 * Builds the default start screen inside a FixedLayout. A placeholder drawable named defaultp
 * appears at once. After 2500 ms a posted Runnable layers the configured background, a title, the
 * welcome text, an ad view and a start button over it. Every view gets absolute X/Y and sizes from
 * a ScreenSizeUtilitie bound to the root layout. Pressing the button prepares the test through the
 * TestCreator, takes the ad out of the layout and opens TestActivity.
 */
package com.drasalin.testvida.testPool.model.MainInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class MainInfoNormal extends MainViewInfo {

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because the bare Handler
     * posts the delayed drawing back to that thread's queue. rootLayout, mainActivity and
     * testCreator are captured by the Runnable and the click listener, so they must stay valid
     * through the 2.5 s delay.
     */
    @Override
    public void draw(final FixedLayout rootLayout, final Activity mainActivity, final TestCreator testCreator, CustomMainPlusView customView){
        final ScreenSizeUtilitie sU= new ScreenSizeUtilitie();
        // Binds the screen helper to rootLayout. Every later size and proportional position is
        // read through it, both now and inside the delayed Runnable.
        sU.setVista(rootLayout);
        //Imagen de fondo
        final ImageView background = new ImageView(mainActivity);
        background.setX(0);
        background.setY(0);
        background.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getScreenWidth(),(int)sU.getScreenHeight()));
        background.getLayoutParams().width=(int)sU.getScreenWidth();
        background.getLayoutParams().height=(int)sU.getScreenHeight();
        // Looks up the resource by name; Android returns 0 when no drawable has that name.
        int imageResource = mainActivity.getResources().getIdentifier("defaultp", "drawable", mainActivity.getPackageName());
        Picasso.with(mainActivity).load(imageResource).fit().centerCrop().into(background);
        // The placeholder is added first, so it is lowest in child order and everything added
        // later draws over it.
        rootLayout.addView(background);
        //Tras el retardo se dibuja el contenido principal sobre la imagen por defecto.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Background

                if(getBackgroundImage()!=null){
                    // With a configured background, the placeholder is made fully transparent
                    // rather than removed, so it stays in the layout behind the new image.
                    background.setAlpha(0);
                    //Image
                    ImageView backgroundP = new ImageView(mainActivity);
                    backgroundP.setX(0);
                    backgroundP.setY(0);
                    backgroundP.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getScreenWidth(),(int)sU.getScreenHeight()));
                    backgroundP.getLayoutParams().width=(int)sU.getScreenWidth();
                    backgroundP.getLayoutParams().height=(int)sU.getScreenHeight();
                    // Only the part before the first dot names the resource, so a value like
                    // fondo.png looks up the drawable fondo; a name without a dot is used whole.
                    String [] aux = getBackgroundImage().split("\\.");
                    int imageResource = mainActivity.getResources().getIdentifier(aux[0], "drawable", mainActivity.getPackageName());
                    Picasso.with(mainActivity).load(imageResource).fit().centerCrop().into(backgroundP);
                    rootLayout.addView(backgroundP);

                    //Mask
                    View vista = new View(mainActivity);
                    vista.setX(0);
                    vista.setY(0);
                    vista.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getScreenWidth(),(int)sU.getScreenHeight()));
                    vista.getLayoutParams().width=(int)sU.getScreenWidth();
                    vista.getLayoutParams().height=(int)sU.getScreenHeight();
                    // Alpha 50 out of 255 lays a light white wash over the background image, drawn
                    // above it because it is added after.
                    vista.setBackgroundColor(Color.argb(50,255,255,255));
                    rootLayout.addView(vista);
                }


                //Titulo
                if(getTitleImage()==null){
                    // Without a title image, the title falls back to centred text from getTitle().
                    // Its pixel text size uses the same proportional width unit as its horizontal
                    // inset.
                    TextView title = new TextView(mainActivity);
                    title.setX(sU.getWidthProportionalPoints(5));
                    title.setY(sU.getHeightProportionalPoints(5));
                    title.setWidth((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)));
                    title.setHeight((int)sU.getHeightProportionalPoints(10));
                    title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
                    title.setText(getTitle());
                    rootLayout.addView(title);
                }else{
                    ImageView titleP = new ImageView(mainActivity);
                    titleP.setX(sU.getWidthProportionalPoints(5));
                    titleP.setY(sU.getHeightProportionalPoints(5));
                    titleP.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                    titleP.getLayoutParams().width=(int)sU.getWidthProportionalPoints(90);
                    titleP.getLayoutParams().height=(int)sU.getHeightProportionalPoints(10);
                    String [] aux = getTitleImage().split("\\.");
                    int imageResource = mainActivity.getResources().getIdentifier(aux[0], "drawable", mainActivity.getPackageName());
                    Picasso.with(mainActivity).load(imageResource).fit().into(titleP);
                    rootLayout.addView(titleP);
                }



                //Texto Bienvenida
                TextView welcomeText = new TextView(mainActivity);
                welcomeText.setText(getWelcomeText());
                welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                welcomeText.setX(sU.getWidthProportionalPoints(5));
                welcomeText.setY(sU.getHeightProportionalPoints(20));
                welcomeText.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)),(int)sU.getHeightProportionalPoints(25))));
                welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(5));
                welcomeText.setGravity(Gravity.CENTER_HORIZONTAL);
                welcomeText.setBackgroundColor(Color.argb(25,255,255,255));
                welcomeText.setTextColor(Color.argb(255,00,00,00));
                // Lets text longer than the fixed box scroll inside it instead of being cut off.
                welcomeText.setMovementMethod(new ScrollingMovementMethod());
                rootLayout.addView(welcomeText);

                //Boton comenzarTest
                Button beginTestButton = new Button(mainActivity);
                beginTestButton.setX(sU.getWidthProportionalPoints(25));
                // The welcome box starts at height point 20 and is 25 tall, so it ends at 45, just
                // above the button at 47.
                beginTestButton.setY(sU.getHeightProportionalPoints(47));
                beginTestButton.setLayoutParams(new RelativeLayout.LayoutParams((int)sU.getWidthProportionalPoints(50),
                        (int)sU.getHeightProportionalPoints(7)));
                beginTestButton.setText("Comenzar Test");
                beginTestButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
                beginTestButton.setTextColor(Color.argb(255,255,255,255));
                beginTestButton.setBackgroundColor(Color.argb(255,90,200,250));
                beginTestButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The test is prepared before TestActivity starts, so the new activity
                        // opens on an initialised test, and the ad is detached from rootLayout
                        // first.
                        testCreator.iniciarTest();
                        AdsManager.getInstance(mainActivity).removeFromView(rootLayout);
                        Intent intent = new Intent(mainActivity, TestActivity.class);
                        mainActivity.startActivity(intent);
                        // Has to follow startActivity to replace the default transition with a
                        // fade.
                        mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });

                // The ad is placed at height point 65, below the button's bottom edge at 54. It is
                // added before the button, so the button comes later in child order.
                rootLayout.addView(AdsManager.getInstance(mainActivity).addPublicidad((long)sU.getHeightProportionalPoints(65), sU.getScreenWidth(), rootLayout));
                rootLayout.addView(beginTestButton);
            }
        }, 2500);
    }
}
