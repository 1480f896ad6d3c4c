/*
 * Declares a single no-argument draw() method with no return value.
 */
package com.drasalin.testvida.testPool.model;

public interface Drawable {
    public void draw();
}
