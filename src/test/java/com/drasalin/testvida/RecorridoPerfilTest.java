/*
 * Walks the app's bundled profile test from Comenzar Test to the result screen using the Pantalla
 * helpers, each of which waits 2.5 s of simulated time after every press. The tests cover the
 * pre-test, the intro screen that comes before a question, question content and banner, the audio
 * controls on an after-question screen, and the result's chart, popup and link. They also cover
 * sharing and the settings menu. Two private helpers replay the path to the first question and to
 * the result, and each test starts the app again.
 */
package com.drasalin.testvida;

import static com.drasalin.testvida.Pantalla.abrirApp;
import static com.drasalin.testvida.Pantalla.abrirResultado;
import static com.drasalin.testvida.Pantalla.comenzarTest;
import static com.drasalin.testvida.Pantalla.pulsar;
import static com.drasalin.testvida.Pantalla.raiz;
import static com.drasalin.testvida.Pantalla.siguiente;
import static com.drasalin.testvida.Pantalla.texto;
import static com.drasalin.testvida.Pantalla.vistas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.activities.TestActivity;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * Una ejecución del test "perfile" que trae la app, de "Comenzar Test" al resultado.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorridoPerfilTest {

    /**
     * Holds the shadow of the most recently created MediaPlayer, captured by the create listener
     * so tests can read its state.
     */
    private ShadowMediaPlayer audio;

    @Before
    public void audioDeUnSegundoYMedio() {
        // Every data source reports a duration of 1500 ms and no preparation delay, so players can
        // be prepared without real audio.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource fuente) -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // Only the newest player is kept, so if several are created only the last one can be
        // checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> audio = shadow);
    }

    /**
     * Empezar leaves the pre-test and Siguiente leaves question 1's intro, so this returns with
     * the first question's answers on screen.
     */
    private TestActivity hastaLaPrimeraPregunta() {
        TestActivity test = comenzarTest(abrirApp());
        pulsar(test, "Empezar");
        pulsar(test, "Siguiente");
        return test;
    }

    /** Responde siempre el perfil A: A suma 5 (el max) y B, que va con A en dos respuestas, 3. */
    private ResultActivity hastaElResultado() {
        TestActivity test = hastaLaPrimeraPregunta();
        pulsar(test, "Más inversión en la escuela pública");
        // Each answer opens an after-question screen, and Continuar leaves it.
        pulsar(test, "Continuar");
        // Question 2 has its own intro, so Ir a la pregunta is needed before it can be answered.
        pulsar(test, "Ir a la pregunta");
        pulsar(test, "Solo con impuestos");
        pulsar(test, "Continuar");
        // Question 3 is answered straight after Continuar because it has no intro.
        pulsar(test, "Subirlas con el IPC");
        pulsar(test, "Continuar");
        // The last answer counts double, as the pre-test text says, so A ends with 1 + 1 + 1 + 2 =
        // 5. After it, the test activity starts the result activity, which abrirResultado opens
        // from the next started intent.
        pulsar(test, "Un Estado federal");
        return abrirResultado(test);
    }

    @Test
    public void elPreTestMuestraTituloYTextoYSuBotonLlevaALaPrimeraPregunta() {
        TestActivity test = comenzarTest(abrirApp());
        ViewGroup pantalla = raiz(test);
        // Before Empezar, the pre-test title and text are shown but the question counter is not.
        assertNotNull(texto(pantalla, "Antes de empezar"));
        assertNotNull(texto(pantalla, "Elige en cada pregunta la respuesta que más se acerque a lo que piensas. La última pregunta cuenta el doble."));
        assertNull(texto(pantalla, "1/4"));

        pulsar(test, "Empezar");
        // The same root is queried again after the press, so the pre-test views are replaced in
        // place rather than in a new activity.
        assertNull(texto(pantalla, "Antes de empezar"));
        assertNotNull(texto(pantalla, "1/4"));
        assertNotNull(texto(pantalla, "Educación"));
    }

    @Test
    public void laPreguntaPreviaSeMuestraAntesYSuBotonDibujaLaPregunta() {
        TestActivity test = comenzarTest(abrirApp());
        pulsar(test, "Empezar");
        // After Empezar, the question's intro screen shows first and the question text is not yet
        // visible.
        assertNull(texto(raiz(test), "¿Qué debería ser la prioridad en educación?"));

        pulsar(test, "Siguiente");
        // Siguiente replaces the intro, so the intro heading disappears and the question text
        // appears.
        assertNull(texto(raiz(test), "Educación"));
        assertNotNull(texto(raiz(test), "¿Qué debería ser la prioridad en educación?"));
    }

    @Test
    public void lasPreguntasMuestranTituloImagenUnBotonPorRespuestaYBanner() {
        TestActivity test = hastaLaPrimeraPregunta();
        // getRootQuestion is the question layer, and the same reference is reused for question 2
        // further down.
        ViewGroup preguntas = test.getRootQuestion();
        assertNotNull(texto(preguntas, "Libertad para elegir centro"));
        // Título, cuatro respuestas y el banner.
        assertEquals(6, vistas(preguntas, TextView.class).size());
        // Each question layer holds exactly one banner.
        assertEquals(1, vistas(preguntas, com.google.android.gms.ads.AdView.class).size());

        pulsar(test, "Más inversión en la escuela pública");
        pulsar(test, "Continuar");
        pulsar(test, "Ir a la pregunta");
        // The counter moves to 2/4 only after the after-question screen and the next intro have
        // both been left.
        assertNotNull(texto(raiz(test), "2/4"));
        assertNotNull(texto(preguntas, "¿Cómo debería financiarse la sanidad?"));
        // Question 2's layer has a single ImageView, which is its image.
        assertEquals(1, vistas(preguntas, ImageView.class).size());
        assertNotNull(texto(preguntas, "Con menos impuestos"));
    }

    @Test
    public void laPreguntaPosteriorConAudioLoReproducePausaYParaYContinuarSigue() {
        TestActivity test = hastaLaPrimeraPregunta();
        pulsar(test, "Más inversión en la escuela pública");
        // Each answer opens its own after-question screen. Here that is ¿Sabías que...?, then
        // Dato, then the audio screen Escucha.
        assertNotNull(texto(raiz(test), "¿Sabías que...?"));
        pulsar(test, "Continuar");
        pulsar(test, "Ir a la pregunta");
        pulsar(test, "Solo con impuestos");
        assertNotNull(texto(raiz(test), "Dato"));
        pulsar(test, "Continuar");
        pulsar(test, "Subirlas con el IPC");
        assertNotNull(texto(raiz(test), "Escucha"));

        // The audio buttons appear in layer order: play, pause, stop.
        List<ImageButton> botones = vistas(test.getRootQuestion(), ImageButton.class);
        ImageButton play = botones.get(0);
        ImageButton pause = botones.get(1);
        ImageButton stop = botones.get(2);
        // Pause starts disabled because nothing is playing yet.
        assertFalse(pause.isEnabled());
        // The player is already loaded with R.raw.audio before play is pressed.
        assertEquals(R.raw.audio, audio.getSourceResId());
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        // While audio plays, the play button is disabled.
        assertFalse(play.isEnabled());
        pause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, audio.getState());
        play.performClick();
        // After stop, pressing play has to leave the player STARTED again.
        stop.performClick();
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());

        pulsar(test, "Continuar");
        // Continuar releases the player, leaving it in state END, before question 4 is shown.
        assertEquals(ShadowMediaPlayer.State.END, audio.getState());
        assertNotNull(texto(raiz(test), "4/4"));
    }

    @Test
    public void elResultadoEsElDelPerfilMasElegidoConSuGraficaSuPopupYSuEnlace() {
        ResultActivity result = hastaElResultado();
        ViewGroup pantalla = raiz(result);
        // With A chosen in every answer, the result is A's.
        assertNotNull(texto(pantalla, "Tu perfil es el A: das prioridad a lo público."));
        List<ImageButton> botones = vistas(pantalla, ImageButton.class);

        // The first result ImageButton opens the chart popup.
        botones.get(0).performClick();
        PopupWindow grafica = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<BarModel> barras = ((BarChart) grafica.getContentView().findViewById(R.id.barchart)).getData();
        assertEquals(2, barras.size());
        assertEquals("Podemos", barras.get(0).getLegendLabel());
        // Bars are sorted largest first by DataGraph's comparator, and each value is a count over
        // the result's max of 5. A gives 5/5 = 100% and B gives 3/5 = 60%.
        assertEquals(100f, barras.get(0).getValue(), 0f);
        assertEquals("IU", barras.get(1).getLegendLabel());
        assertEquals(60f, barras.get(1).getValue(), 0f);
        // The chart popup's dismiss button closes it.
        grafica.getContentView().findViewById(R.id.dismiss).performClick();
        assertFalse(grafica.isShowing());

        // The second ImageButton opens a popup holding the result's text.
        botones.get(1).performClick();
        PopupWindow texto = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("El perfil A apuesta por más inversión pública.", ((TextView) texto.getContentView().findViewById(R.id.popText)).getText().toString());

        // The third ImageButton starts an ACTION_VIEW intent for the result's link.
        botones.get(2).performClick();
        Intent enlace = siguiente(result);
        assertEquals(Intent.ACTION_VIEW, enlace.getAction());
        assertEquals("http://www.sondeos.example", enlace.getDataString());
    }

    @Test
    public void compartirAbreElSelectorConElTextoDelResultado() {
        ResultActivity result = hastaElResultado();
        pulsar(result, "Compartir el resultado");
        Intent selector = siguiente(result);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, and that inner intent
        // carries the same sentence as both subject and text.
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent compartir = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals("Mi perfil en el Test de afinidad es el A. ¿Y el tuyo?", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Mi perfil en el Test de afinidad es el A. ¿Y el tuyo?", compartir.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lasPantallasDeTestYResultadoTienenElMenuDeAjustes() {
        TestActivity test = hastaLaPrimeraPregunta();
        // The settings menu is checked on a question screen and then, in a fresh run, on the
        // result screen.
        assertAjustes(test);
        assertAjustes(hastaElResultado());
    }

    private void assertAjustes(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu has to return true, or the menu would not be shown.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Ajustes", menu.findItem(R.id.action_settings).getTitle().toString());
        // Selecting Ajustes must report that the item was handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
