/*
 * Describes one possible test result: its title, description, background, share text and the
 * ResultType that ties it to the scoring. Subclasses decide how it is drawn on the result screen
 * and how it is shared.
 */
package com.drasalin.testvida.testPool.model;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultType;
import com.drasalin.testvida.testPool.util.FixedLayout;

/**
 * Un resultado posible del test. Cada subclase se dibuja en la pantalla de resultado y sabe
 * compartirse.
 */
public abstract class Result {

    private String title;
    private String descriptionText;
    private String background;
    private String shareText;
    /**
     * For a profile test this is, for example, a ResultTypePerfile holding the profile names that
     * lead to this result.
     */
    private ResultType type;

    /**
     * The drawing happens inside the FixedLayout passed by the result activity, which also gives
     * access to that activity.
     */
    public abstract void draw(FixedLayout rootLayout, ResultActivity resultActivity);

    /**
     * Each subclass decides what it sends when shared, starting from fields such as shareText and
     * title.
     */
    public abstract void share(ResultActivity resultActivity);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public ResultType getType() {
        return type;
    }

    public void setType(ResultType type) {
        this.type = type;
    }
}
