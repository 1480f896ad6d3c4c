package com.drasalin.testvida.testPool.util;

import android.content.Context;

import com.drasalin.testvida.testPool.model.Calleable;

/**
 * Capa de las preguntas dentro de la pantalla del test; guarda a quién avisar para pasar a la
 * siguiente pregunta.
 */
public class FixedLayoutQuestions extends FixedLayout
{
    private Calleable calleable;

    public FixedLayoutQuestions( Context context )
    {
        super( context );
    }

    public void setCalleable( Calleable calleable )
    {
        this.calleable = calleable;
    }
}
