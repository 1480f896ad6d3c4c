/*
 * Declares a single no-argument controller() method for implementers to supply.
 */
package com.drasalin.testvida.testPool.model;

public interface Calleable {

    public void controller();
}
