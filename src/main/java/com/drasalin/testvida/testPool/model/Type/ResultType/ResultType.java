package com.drasalin.testvida.testPool.model.Type.ResultType;

/**
 * Define todos los tipos de test que se pueden aplicar.
 *
 * */
public interface ResultType
{
    /**
     * Implementations cast the argument to their own type, so a value of the wrong type throws
     * ClassCastException.
     */
    public void setType( Object type );
}
