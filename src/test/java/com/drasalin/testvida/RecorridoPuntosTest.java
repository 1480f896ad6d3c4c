/*
 * Replaces the app's test data with score.json before each test, then takes the single question
 * through to the result. It checks which result is chosen for 3 and for 5 points, the image and
 * banner layout, and the share texts.
 */
package com.drasalin.testvida;

import static com.drasalin.testvida.Pantalla.abrirApp;
import static com.drasalin.testvida.Pantalla.abrirResultado;
import static com.drasalin.testvida.Pantalla.comenzarTest;
import static com.drasalin.testvida.Pantalla.esperar;
import static com.drasalin.testvida.Pantalla.pulsar;
import static com.drasalin.testvida.Pantalla.raiz;
import static com.drasalin.testvida.Pantalla.siguiente;
import static com.drasalin.testvida.Pantalla.texto;
import static com.drasalin.testvida.Pantalla.usarDatos;
import static com.drasalin.testvida.Pantalla.vistas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Una ejecución de un test "score" de una pregunta: con 3 puntos el resultado "normal", con 5 el
 * "normalWithImageScoreType".
 */
@RunWith(RobolectricTestRunner.class)
public class RecorridoPuntosTest {

    @Before
    public void datosDePuntos() throws IOException {
        // usarDatos adds an asset path holding a different assets/TestData.json, so the app reads
        // this file instead of its own.
        usarDatos("score.json");
    }

    private ResultActivity responder(String respuesta) {
        TestActivity test = comenzarTest(abrirApp());
        // One more simulated second passes before the intro button is pressed, because pulsar only
        // waits after it clicks.
        esperar(1000);
        // La pregunta previa nombra una imagen que no está entre los drawables.
        pulsar(test, "Ir a la pregunta");
        pulsar(test, respuesta);
        // The result activity is opened from the intent that the test activity started after the
        // answer.
        return abrirResultado(test);
    }

    @Test
    public void conPocosPuntosElResultadoNormalSinImagenSeComparte() {
        // Cuatro is the 3-point answer, so the normal result, without its own image, is shown.
        ResultActivity result = responder("Cuatro");
        assertNotNull(texto(raiz(result), "Duermes poco"));
        assertNotNull(texto(raiz(result), "Menos de cinco puntos"));
        // Solo el fondo de la pantalla.
        assertEquals(1, vistas(raiz(result), ImageView.class).size());
        // El banner va debajo del botón de compartir, sin taparlo.
        TextView boton = texto(raiz(result), "Compartir");
        // The banner's top must be at or below the button's bottom. For example, a 100 px high
        // button at y 800 needs the banner at y of at least 900.
        assertTrue(vistas(raiz(result), AdView.class).get(0).getY() >= boton.getY() + boton.getLayoutParams().height);

        pulsar(result, "Compartir");
        Intent compartir = siguiente(result).getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is a fixed phrase with the result title inserted and a closing question,
        // while the text is the description alone.
        assertEquals("Realicé el test Puntos y el resultado que he obteindo es:Duermes poco ¿Y tú?", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Menos de cinco puntos", compartir.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void conCincoPuntosElResultadoMuestraLaPuntuacionEnLugarDePorcentajeD() {
        ResultActivity result = responder("Ocho");
        // Ocho gives 5 points, and this result shows the score as text instead of a percentage.
        assertNotNull(texto(raiz(result), "Tienes 5 puntos"));

        pulsar(result, "Compartir");
        Intent compartir = siguiente(result).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text also carries the score rather than the description.
        assertEquals("Saqué 5 puntos", compartir.getStringExtra(Intent.EXTRA_TEXT));
    }
}
