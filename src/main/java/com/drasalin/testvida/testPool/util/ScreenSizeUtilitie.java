package com.drasalin.testvida.testPool.util;

import android.view.View;

/**
 * Clase que define el tamaño de la pantalla del
 * móbil. La altura y anchura están dadas en pixeles.
 *
 * */
public class ScreenSizeUtilitie
{
    /**
     * setVista must be called first, because every getter reads this view.
     */
    private View vista;

    public long getScreenHeight()
    {
        return this.vista.getHeight();
    }

    public long getScreenWidth()
    {
        return this.vista.getWidth();
    }

    /**
     * Percent of the view's width: 25 on a 1080-pixel-wide view gives 270.0. Both sizes are zero
     * until the view has been laid out.
     */
    public float getWidthProportionalPoints( float porcent )
    {
        return ( this.vista.getWidth() * porcent ) / 100f;
    }

    public float getHeightProportionalPoints( float porcent )
    {
        return ( this.vista.getHeight() * porcent ) / 100f;
    }

    public View getVista()
    {
        return vista;
    }

    public void setVista(View vista)
    {
        this.vista = vista;
    }
}
