/*
 * Holds the title, text and button label of the screen shown before the first question, and lets
 * each subclass draw them into a TestActivity.
 */
package com.drasalin.testvida.testPool.model.PreTest;

import com.drasalin.testvida.testPool.activities.TestActivity;

/**
 * Pantalla que se muestra antes de la primera pregunta.
 */
public abstract class PreTest {

    /**
     * All three values are null until set, and the getters return them exactly as stored.
     */
    private String title;
    private String text;
    private String buttonText;

    public abstract void draw(TestActivity testActivity);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
