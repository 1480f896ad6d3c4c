/*
 * Holds the score range a result accepts, received as a Bounds object through setType.
 */
package com.drasalin.testvida.testPool.model.Type.ResultType;

public class ResultTypeScore implements ResultType
{
    //Puntuación valida
    private Bounds bounds;

    @Override
    public void setType(Object type)
    {
        this.bounds = ( Bounds )type;
    }

    public Bounds getBounds()
    {
        return bounds;
    }
}
