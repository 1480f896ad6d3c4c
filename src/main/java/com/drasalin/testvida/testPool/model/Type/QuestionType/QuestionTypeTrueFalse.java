/*
 * Holds whether an answer counts as true. setValue expects a Boolean and unboxes it into valor.
 */
package com.drasalin.testvida.testPool.model.Type.QuestionType;

public class QuestionTypeTrueFalse implements QuestionType {
    private boolean valor;

    @Override
    public void setValue(Object value) {
        this.valor=(Boolean)value;
    }

    public boolean isValor() {
        return valor;
    }
}
