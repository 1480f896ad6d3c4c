package com.drasalin.testvida.testPool.model;

import com.drasalin.testvida.testPool.model.MainInfo.MainViewInfo;
import com.drasalin.testvida.testPool.model.PreTest.PreTest;
import com.drasalin.testvida.testPool.model.Type.TestType;

import java.util.List;

/**
 * El test en curso: su vista principal, su tipo de puntuación, sus preguntas, sus resultados y su
 * pre-test. reset() lo descarta para que la siguiente ejecución empiece de cero.
 */
public class Test {

    private static Test instance = null;

    private MainViewInfo mainViewInfo;
    private TestType type;
    private List<Question> questions;
    private List<Result> results;
    private PreTest preTest;

    public static Test getInstance() {
        if (instance == null) {
            instance = new Test();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * El tipo del test elige el resultado a partir de las respuestas seleccionadas.
     */
    public Result selectResult() {
        return type.getResult(questions, results);
    }

    public MainViewInfo getMainViewInfo() {
        return mainViewInfo;
    }

    public void setMainViewInfo(MainViewInfo mainViewInfo) {
        this.mainViewInfo = mainViewInfo;
    }

    public TestType getType() {
        return type;
    }

    public void setType(TestType type) {
        this.type = type;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public PreTest getPreTest() {
        return preTest;
    }

    public void setPreTest(PreTest preTest) {
        this.preTest = preTest;
    }
}
