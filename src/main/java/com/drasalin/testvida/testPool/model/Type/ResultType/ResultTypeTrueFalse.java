package com.drasalin.testvida.testPool.model.Type.ResultType;

/**
 * Clase que define cuantos aciertos debe tener una persona
 * para que sea considerado como válido en función a los valoes
 * que el utilizador haya seleccionado.
 */
public class ResultTypeTrueFalse implements ResultType
{
    //Mínimo de verdaderos
    private long minTrue;

    @Override
    public void setType(Object type)
    {
        // A null value, such as a missing minTrue key, throws NullPointerException when unboxed
        // into the primitive long.
        this.minTrue = ( Long )type;
    }

    public long getMinTrue()
    {
        return minTrue;
    }
}
