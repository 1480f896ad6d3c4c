/*
 * Holds an answer's point value. setValue expects a Long, as json-simple gives for whole numbers,
 * and unboxes it.
 */
package com.drasalin.testvida.testPool.model.Type.QuestionType;

public class QuestionTypeScore implements QuestionType {
    private long valor;

    @Override
    public void setValue(Object value) {
        this.valor=(Long)value;
    }

    public long getValor() {
        return valor;
    }
}
