/*
 * Maps a type name to its strategy: "trueFalse", "perfile" or "score". Any other name gives null.
 */
package com.drasalin.testvida.testPool.model.Type;

public class TestTypeCreator {
    public TestType getType(String tipo) {
        if(tipo.equals("trueFalse")){
            return new TrueFalseType();
        }else if(tipo.equals("perfile")){
            return new PerfileType();
        }else if(tipo.equals("score")){
            return new ScoreType();
        }
        return null;
    }
}
