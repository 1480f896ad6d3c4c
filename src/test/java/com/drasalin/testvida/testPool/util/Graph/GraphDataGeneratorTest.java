/*
 * Builds answered perfile questions in the Test singleton and checks the bar data that
 * GraphDataGenerator makes from them.
 */
package com.drasalin.testvida.testPool.util.Graph;

import static com.drasalin.testvida.testPool.model.Type.TestTypeTest.perfiles;
import static com.drasalin.testvida.testPool.model.Type.TestTypeTest.respondida;
import static org.junit.Assert.assertEquals;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Test;

import org.junit.After;

import java.util.Arrays;
import java.util.List;

public class GraphDataGeneratorTest {

    @After
    public void sinTest() {
        // Clears the questions set on the shared singleton so they don't reach other tests.
        Test.reset();
    }

    @org.junit.Test
    public void cadaPerfilEsSuRecuentoPorPesoEnPorcentajeDelMaximoYLasBarrasVanDeMayorAMenor() {
        // The answer with a null type and the unanswered Question are expected to add nothing, so
        // only A and B get bars.
        Test.getInstance().setQuestions(Arrays.asList(respondida(perfiles(1, "A", "B")), respondida(perfiles(2, "B")),
                respondida(null), new Question()));

        // A cuenta 1 y B 3: con máximo 7 son 14 y 42, truncados.
        List<DataGraph> barras = new GraphDataGenerator().getChartData(7);

        assertEquals(2, barras.size());
        // The highest bar, B's, comes first. The label and colour come from the generator's own
        // mapping of profile codes, not from the questions.
        assertEquals("IU", barras.get(0).getLabel());
        assertEquals(42, barras.get(0).getValue());
        assertEquals(0xFFE90000, barras.get(0).getColor());
        assertEquals("Podemos", barras.get(1).getLabel());
        assertEquals(14, barras.get(1).getValue());
    }
}
