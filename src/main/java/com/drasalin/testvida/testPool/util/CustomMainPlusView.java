package com.drasalin.testvida.testPool.util;

import android.app.Activity;

/**
 * Una vista customizada para un acitivy.
 *
 * */
public interface CustomMainPlusView
{
    /**
     * Agrega la vista customizada en el activity. Puede no
     * devolver nada al ser el layout del activity callback se
     * referencia el activity.
     */
    public abstract void draw( FixedLayout layout, Activity activity);
}
