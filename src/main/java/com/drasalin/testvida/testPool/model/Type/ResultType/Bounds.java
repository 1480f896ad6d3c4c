/*
 * Holds a lower and an upper long score bound, both 0 until set, and each one is set on its own.
 */
package com.drasalin.testvida.testPool.model.Type.ResultType;

/**
 * Límites de puntuación de un resultado: inferior y superior.
 */
public class Bounds
{
    private long lowerBound;
    private long upperBound;

    public long getLowerBound()
    {
        return lowerBound;
    }

    public void setLowerBound(long lowerBound)
    {
        this.lowerBound = lowerBound;
    }

    public long getUpperBound()
    {
        return upperBound;
    }

    public void setUpperBound(long upperBound)
    {
        this.upperBound = upperBound;
    }
}
