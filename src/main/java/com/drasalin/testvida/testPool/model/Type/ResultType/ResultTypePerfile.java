package com.drasalin.testvida.testPool.model.Type.ResultType;

import java.util.ArrayList;
import java.util.List;

public class ResultTypePerfile implements ResultType
{
    //Perfiles que llevan a este resultado
    private List<String> perfiles;
    //Recuento que equivale al 100% en la gráfica
    private int max;

    @Override
    public void setType(Object type)
    {
        // Expects the result's "perfiles" JSON array of profile names.
        this.perfiles = new ArrayList<String>();
        for( Object perfile : ( List<?> )type )
        {
            this.perfiles.add( ( String )perfile );
        }
    }

    public List<String> getPerfiles()
    {
        return perfiles;
    }

    public int getMax()
    {
        return max;
    }

    public void setMax(long max)
    {
        this.max = ( int )max;
    }
}
