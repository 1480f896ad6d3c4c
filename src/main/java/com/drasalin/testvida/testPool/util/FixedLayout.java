package com.drasalin.testvida.testPool.util;

import android.content.Context;
import android.widget.RelativeLayout;

import com.drasalin.testvida.testPool.model.Drawable;

/**
 * Layout de tamaño fijo: las vistas se colocan con setX/setY. Las pantallas se miden con el ancho
 * y alto de este layout, así que su Drawable se dibuja una sola vez, cuando ya tiene tamaño.
 */
public class FixedLayout extends RelativeLayout
{
    private Drawable drawable;
    private boolean dibujado = false;

    public FixedLayout( Context context )
    {
        super( context );
    }

    public void setDrawable( Drawable drawable )
    {
        this.drawable = drawable;
    }

    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh )
    {
        super.onSizeChanged( w, h, oldw, oldh );
        if( !dibujado && drawable != null && w > 0 && h > 0 )
        {
            dibujado = true;
            // Se dibuja después de la pasada de layout en curso, para que las vistas que se
            // añaden se midan en la siguiente.
            post( new Runnable()
            {
                @Override
                public void run()
                {
                    drawable.draw();
                }
            } );
        }
    }
}
