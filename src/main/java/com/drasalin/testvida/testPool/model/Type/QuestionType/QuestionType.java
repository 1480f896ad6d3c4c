/*
 * Holds an answer's value for the current test type, set from a raw JSON value through setValue.
 */
package com.drasalin.testvida.testPool.model.Type.QuestionType;

public interface QuestionType {
    public void setValue(Object value);
}
