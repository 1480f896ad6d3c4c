/*
 * Stores, for one answer of a profile test, the profile names that answer gives and a long peso
 * that is set separately.
 */
package com.drasalin.testvida.testPool.model.Type.QuestionType;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypePerfile implements QuestionType {
    private List<String> valores;
    private long peso;

    @Override
    public void setValue(Object value) {
        // Expects the answer's "perfiles" JSON array of profile names.
        this.valores=new ArrayList<String>();
        // Each element is cast to String, so a value that is not a List, or that holds a
        // non-String element, throws ClassCastException. Every call replaces the earlier list
        // instead of adding to it.
        for(Object perfile:(List<?>)value){
            valores.add((String)perfile);
        }
    }

    public List<String> getValores() {
        return valores;
    }

    public long getPeso() {
        return peso;
    }

    public void setPeso(long peso) {
        this.peso = peso;
    }
}
