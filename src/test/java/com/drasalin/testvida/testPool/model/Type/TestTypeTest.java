/*
 * These tests check how each test type picks one Result from the selected answers. They build
 * answered questions and results in memory with small helpers, so no JSON is involved. For
 * true/false the choice goes by the count of right answers, for score by the sum of points, and
 * for perfile by the weighted count of each profile; ties and overlaps decide which result is
 * returned. respondida and perfiles are public because GraphDataGeneratorTest imports them.
 */
package com.drasalin.testvida.testPool.model.Type;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.drasalin.testvida.testPool.model.Answer;
import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.ResultNormal;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionType;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypePerfile;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeScore;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeTrueFalse;
import com.drasalin.testvida.testPool.model.Type.ResultType.Bounds;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultType;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypePerfile;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeScore;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeTrueFalse;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Cómo elige el resultado cada tipo de test a partir de las respuestas seleccionadas.
 */
public class TestTypeTest {

    /**
     * Builds a Question whose selected Answer has the given type. GraphDataGeneratorTest also
     * calls it with a null type.
     */
    public static Question respondida(QuestionType tipo) {
        Answer answer = new Answer();
        answer.setType(tipo);
        Question question = new Question();
        question.setSelectedAnswer(answer);
        return question;
    }

    /**
     * peso is the weight that each listed profile counts for when this answer is selected.
     */
    public static QuestionTypePerfile perfiles(long peso, String... perfiles) {
        QuestionTypePerfile tipo = new QuestionTypePerfile();
        tipo.setValue(Arrays.asList(perfiles));
        tipo.setPeso(peso);
        return tipo;
    }

    private static Question verdadera(boolean valor) {
        QuestionTypeTrueFalse tipo = new QuestionTypeTrueFalse();
        tipo.setValue(valor);
        return respondida(tipo);
    }

    private static Question puntos(long puntos) {
        QuestionTypeScore tipo = new QuestionTypeScore();
        tipo.setValue(puntos);
        return respondida(tipo);
    }

    /**
     * Sets the value on the ResultType first and then attaches it to a ResultNormal. The value is
     * a Long threshold for true/false, Bounds for score, or a List of profiles for perfile.
     */
    private static Result resultado(ResultType tipo, Object valor) {
        Result result = new ResultNormal();
        tipo.setType(valor);
        result.setType(tipo);
        return result;
    }

    private static Result entre(long min, long max) {
        Bounds bounds = new Bounds();
        bounds.setLowerBound(min);
        bounds.setUpperBound(max);
        return resultado(new ResultTypeScore(), bounds);
    }

    @Test
    public void trueFalseEligeElMayorMinTrueQueNoPasaDeLosAciertosYElPrimeroSiEmpatan() {
        // Two of the three answers are true, so there are 2 right answers.
        List<Question> dosAciertos = Arrays.asList(verdadera(true), verdadera(false), verdadera(true));
        Result cero = resultado(new ResultTypeTrueFalse(), 0L);
        Result dos = resultado(new ResultTypeTrueFalse(), 2L);
        Result tres = resultado(new ResultTypeTrueFalse(), 3L);
        Result otroDos = resultado(new ResultTypeTrueFalse(), 2L);

        // The thresholds are 0, 2, 3 and 2. The result for 3 is above 2, and two results tie at 2,
        // so the first one in the list (dos) is expected.
        assertSame(dos, new TrueFalseType().getResult(dosAciertos, Arrays.asList(cero, dos, tres, otroDos)));
        // With zero right answers, only the result for 0 fits, even though it comes after tres in
        // the list.
        assertSame(cero, new TrueFalseType().getResult(Arrays.asList(verdadera(false)), Arrays.asList(tres, cero)));
    }

    @Test
    public void scoreEligeElResultadoConLaPuntuacionEnMinExclusivoMaxInclusivoYElUltimoSiSeSolapan() {
        // The points add up to 4 + 6 = 10; the Question with no selected answer is expected to add
        // nothing.
        List<Question> diez = Arrays.asList(puntos(4), puntos(6), new Question());
        Result desdeDiez = entre(10, 20);
        Result hastaDiez = entre(0, 10);
        Result deCincoAQuince = entre(5, 15);

        // The lower bound is exclusive, so 10 is not in (10, 20] but is in (0, 10].
        assertSame(hastaDiez, new ScoreType().getResult(diez, Arrays.asList(desdeDiez, hastaDiez)));
        // 10 is inside both (0, 10] and (5, 15], and the later one in the list is expected to win.
        assertSame(deCincoAQuince, new ScoreType().getResult(diez, Arrays.asList(hastaDiez, deCincoAQuince)));
        // 10 is not above the exclusive lower bound 10, so no result matches and null comes back.
        assertNull(new ScoreType().getResult(diez, Collections.singletonList(desdeDiez)));
    }

    @Test
    public void perfileCuentaCadaPerfilPorSuPesoYDevuelveElPrimerResultadoQueLoTiene() {
        // A sale dos veces con peso 1; B una vez con peso 3.
        List<Question> respuestas = Arrays.asList(respondida(perfiles(1, "A")), respondida(perfiles(1, "A", "C")),
                respondida(perfiles(3, "B")), new Question());
        Result a = resultado(new ResultTypePerfile(), Arrays.asList("A"));
        Result cb = resultado(new ResultTypePerfile(), Arrays.asList("C", "B"));
        Result b = resultado(new ResultTypePerfile(), Arrays.asList("B"));

        // The counts are A = 2, C = 1 and B = 3, so B leads. The first result that lists B is cb,
        // which comes before b.
        assertSame(cb, new PerfileType().getResult(respuestas, Arrays.asList(a, cb, b)));
        // With no selected answer, no profile is counted and no result is returned.
        assertNull(new PerfileType().getResult(Arrays.asList(new Question()), Arrays.asList(a, cb, b)));
    }
}
