/*
 * Holds the main screen's title, welcome text and two image names. Each concrete subclass supplies
 * draw, which receives the root FixedLayout, the activity, the TestCreator and a
 * CustomMainPlusView to lay these values out.
 */
package com.drasalin.testvida.testPool.model.MainInfo;

import android.app.Activity;

import com.drasalin.testvida.testPool.TestCreator;
import com.drasalin.testvida.testPool.util.CustomMainPlusView;
import com.drasalin.testvida.testPool.util.FixedLayout;

/**
 * Datos de la pantalla principal; cada subclase los dibuja según el mainType del JSON.
 */
public abstract class MainViewInfo {

    /**
     * None of the four fields has a default, so each stays null until its setter runs.
     */
    private String title;
    private String welcomeText;
    private String backgroundImage;
    private String titleImage;

    /**
     * The abstract class never draws anything itself, so the way these fields are placed on
     * rootLayout is left entirely to the subclass.
     */
    public abstract void draw(FixedLayout rootLayout, Activity mainActivity, TestCreator testCreator, CustomMainPlusView customView);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }
}
