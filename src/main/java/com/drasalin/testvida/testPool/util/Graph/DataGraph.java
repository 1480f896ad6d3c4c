package com.drasalin.testvida.testPool.util.Graph;

import java.util.Comparator;

/**
 * Una barra de la gráfica: etiqueta, valor y color. Como Comparator ordena las barras de mayor a
 * menor valor.
 */
public class DataGraph implements Comparator<DataGraph>
{
    private String label;
    private int value;
    private int color;

    @Override
    public int compare( DataGraph first, DataGraph second )
    {
        return Integer.compare( second.getValue(), first.getValue() );
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue( int value )
    {
        this.value = value;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor( int color )
    {
        this.color = color;
    }
}
