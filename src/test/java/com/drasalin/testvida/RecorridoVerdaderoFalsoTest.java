/*
 * These tests run the app on Robolectric with the two-question trueFalse.json and go from the main
 * screen through the questions to the result screen, using the static helpers from Pantalla. They
 * check the texts on each screen, the colour of each answer after it is tapped, which result is
 * chosen, and that a second run starts again from nothing. They also check the tracker and ad log
 * lines that the stub SDK classes write to ShadowLog. The Test model is a singleton shared by
 * every screen, so some assertions compare or inspect Test.getInstance() between steps.
 */
package com.drasalin.testvida;

import static com.drasalin.testvida.Pantalla.abrirApp;
import static com.drasalin.testvida.Pantalla.abrirResultado;
import static com.drasalin.testvida.Pantalla.comenzarTest;
import static com.drasalin.testvida.Pantalla.esperar;
import static com.drasalin.testvida.Pantalla.pulsar;
import static com.drasalin.testvida.Pantalla.raiz;
import static com.drasalin.testvida.Pantalla.texto;
import static com.drasalin.testvida.Pantalla.usarDatos;
import static com.drasalin.testvida.Pantalla.vistas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;

/**
 * Una ejecución de un test "trueFalse" de dos preguntas, sin pre-test, con la pantalla principal
 * "normal" y resultados "normalWithImage".
 */
@RunWith(RobolectricTestRunner.class)
public class RecorridoVerdaderoFalsoTest {

    @Before
    public void datosVerdaderoFalso() throws IOException {
        // Runs before each test, so every test starts from the same data file whatever the
        // previous test left behind.
        usarDatos("trueFalse.json");
    }

    @Test
    public void laPantallaPrincipalNormalMuestraElTituloEnTextoSinBotonDeInformacion() {
        MainActivity main = abrirApp();
        ViewGroup pantalla = raiz(main);
        assertNotNull(texto(pantalla, "Verdadero o falso"));
        assertNotNull(texto(pantalla, "Dos preguntas"));
        assertNotNull(texto(pantalla, "Comenzar Test"));
        assertTrue(vistas(pantalla, ImageButton.class).isEmpty());
    }

    @Test
    public void comenzarTestRehaceElTestYAbreLaPrimeraPreguntaConSuContador() {
        MainActivity main = abrirApp();
        // The instance is captured before starting so that assertNotSame can show that
        // comenzarTest leaves a different Test singleton in place instead of reusing the old one.
        com.drasalin.testvida.testPool.model.Test antes = com.drasalin.testvida.testPool.model.Test.getInstance();
        TestActivity test = comenzarTest(main);
        assertNotSame(antes, com.drasalin.testvida.testPool.model.Test.getInstance());
        // The counter is checked at once, but the question text is only checked after the wait.
        assertNotNull(texto(raiz(test), "1/2"));
        esperar(1000);
        assertNotNull(texto(raiz(test), "¿El agua hierve a 100 grados?"));
    }

    @Test
    public void cadaRespuestaSeVuelveVerdeOCorrectoORojaEIncorrecto() {
        TestActivity test = comenzarTest(abrirApp());
        esperar(1000);
        TextView si = texto(raiz(test), "Sí");
        si.performClick();
        esperar(400);
        assertEquals("CORRECTO", si.getText().toString());
        // The assertion assumes that the background is a TransitionDrawable whose layer 1 is a
        // ColorDrawable. If the answer view builds its background another way, the casts throw
        // ClassCastException rather than failing the assertion.
        assertEquals(Color.GREEN, ((ColorDrawable) ((TransitionDrawable) si.getBackground()).getDrawable(1)).getColor());
        esperar(2500);
        assertNotNull(texto(raiz(test), "2/2"));

        // The view is looked up again instead of reusing si, and on this second question "Sí" is
        // the wrong answer, so the same flow must show INCORRECTO on red.
        TextView siLuna = texto(raiz(test), "Sí");
        siLuna.performClick();
        esperar(400);
        assertEquals("INCORRECTO", siLuna.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) ((TransitionDrawable) siLuna.getBackground()).getDrawable(1)).getColor());
    }

    @Test
    public void conUnAciertoElResultadoEsElDeMinTrueCeroConSuImagen() {
        TestActivity test = comenzarTest(abrirApp());
        esperar(1000);
        // As the colour test shows, the first "Sí" is right and the second is wrong, so this run
        // has exactly one right answer out of two.
        pulsar(test, "Sí");
        pulsar(test, "Sí");
        ResultActivity result = abrirResultado(test);
        assertNotNull(texto(raiz(result), "Sigue practicando"));
        assertNotNull(texto(raiz(result), "Menos de dos aciertos"));
        // El fondo de la pantalla y la imagen del resultado.
        assertEquals(2, vistas(raiz(result), android.widget.ImageView.class).size());
    }

    @Test
    public void terminarCierraElResultadoYLaSiguienteEjecucionEmpiezaDeCero() {
        MainActivity main = abrirApp();
        TestActivity test = comenzarTest(main);
        esperar(1000);
        // "No" then "No" is wrong then right, which again gives one right answer and the same
        // result text as the Sí/Sí run.
        pulsar(test, "No");
        pulsar(test, "No");
        ResultActivity result = abrirResultado(test);
        assertNotNull(texto(raiz(result), "Sigue practicando"));
        pulsar(result, "Terminar");
        assertTrue(result.isFinishing());
        assertTrue(test.isFinishing());
        // The questions being null after "Terminar" shows that the shared model was cleared, not
        // just that the screens closed.
        assertNull(com.drasalin.testvida.testPool.model.Test.getInstance().getQuestions());

        TestActivity otra = comenzarTest(main);
        esperar(1000);
        pulsar(otra, "Sí");
        pulsar(otra, "No");
        assertNotNull(texto(raiz(abrirResultado(otra)), "Todo correcto"));
    }

    @Test
    public void lasVistasYLasRespuestasLleganAlTracker() {
        TestActivity test = comenzarTest(abrirApp());
        esperar(1000);
        pulsar(test, "Sí");
        StringBuilder hits = new StringBuilder();
        // The lines are joined so that the assertion message prints every tracker hit when a
        // contains check fails.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.append(item.msg).append('\n');
        }
        assertTrue(hits.toString(), hits.toString().contains("screen=Pagina Principal {type=screenview}"));
        assertTrue(hits.toString(), hits.toString().contains("screen=Test {type=screenview}"));
        // The event hit uses the question text as its category and the chosen answer as its
        // action.
        assertTrue(hits.toString(), hits.toString().contains("category=¿El agua hierve a 100 grados?, action=Sí"));
    }

    @Test
    public void cadaPantallaLlevaSuBannerALaAlturaDadaYElIntersticialSeMuestraAlEmpezar() {
        MainActivity main = abrirApp();
        assertEquals(1, vistas(raiz(main), AdView.class).size());
        TestActivity test = comenzarTest(main);
        assertTrue(vistas(raiz(main), AdView.class).isEmpty());
        // In the stub InterstitialAd, loadAd logs first and show logs second, so index 1 is the
        // line from show.
        assertEquals("intersticial mostrado (stand-in)", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);

        esperar(1000);
        List<AdView> banners = vistas(raiz(test), AdView.class);
        assertEquals(1, banners.size());
        // The banner is expected at 29% of the screen height, with the fraction dropped by the
        // long casts; for example, a height of 1000 gives y = 290.
        assertEquals((long) (raiz(test).getHeight() * 29 / 100f), (long) banners.get(0).getY());
        assertEquals(raiz(test).getWidth(), banners.get(0).getLayoutParams().width);
    }
}
