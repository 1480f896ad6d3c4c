/*
 * Sets up the app's main screen as a process-wide singleton. initMainTestCreator resets the shared
 * Test and rebuilds it from JSON, then installs a full-screen FixedLayout with this object as its
 * Drawable and sends an analytics screen hit. draw() delegates to the MainViewInfo held by Test,
 * passing the root layout, the activity, this creator and the extra view. initMainTestCreator must
 * therefore run before any drawing.
 */
package com.drasalin.testvida.testPool;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.jsonDeserializer.JSONDeserializer;
import com.drasalin.testvida.testPool.model.Drawable;
import com.drasalin.testvida.testPool.model.MainInfo.MainViewInfo;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.util.CustomMainPlusView;
import com.drasalin.testvida.testPool.util.FixedLayout;

public class TestCreator implements Drawable {
    private Activity mainActivity;
    private MainViewInfo mainViewInfo;
    FixedLayout root;

    CustomMainPlusView customView;

    private static TestCreator instance=null;
    public static TestCreator getInstance(){
        if(instance==null){
            instance=new TestCreator();
        }
        return instance;
    }

    public MainViewInfo getMainViewInfo(){
        // Falls back to the JSON deserializer only when iniciarTest has not stored a value.
        if(mainViewInfo==null){

            mainViewInfo= JSONDeserializer.getInstance().getMainInfo();
        }
        return mainViewInfo;
    }



    public void initMainTestCreator(Activity activity, CustomMainPlusView customView) {
        Window window = activity.getWindow();
        int currentapiVersion = Build.VERSION.SDK_INT;
        mainActivity=activity;
        this.customView=customView;
        // Runs before the layout is created, so the Test that draw() reads is already rebuilt for
        // this activity.
        iniciarTest();
        // setStatusBarColor only exists from API 21, hence the version check.
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.argb(255, 7, 172, 248));
        }

        root = new FixedLayout(mainActivity);

        RelativeLayout.LayoutParams linLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        root.setDrawable(this);

        root.setLayoutParams(linLayoutParam);
        activity.setContentView(root,linLayoutParam);

        Tracker t = GoogleAnalytics.getInstance(mainActivity).newTracker(R.xml.global_tracker);
        t.setScreenName("Pagina Principal");
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void draw() {
        // Reads MainViewInfo from Test rather than the cached field, so it reflects whichever Test
        // instance is current.
        Test.getInstance().getMainViewInfo().draw(root,mainActivity,this,customView);

    }



    public void iniciarTest() {
        // Clearing both singletons first discards any previous run. The next TestActivity and Test
        // then start from a fresh state before the JSON is parsed into a new Test.
        TestActivity.reset();
        Test.reset();
        JSONDeserializer.getInstance().readJSON();
        JSONDeserializer.getInstance().createTest();
        mainViewInfo = Test.getInstance().getMainViewInfo();
    }


}
