/*
 * Checks the main screen built from the app's own test data. It covers what is visible before and
 * after the initial wait, and the information popup together with its close button. It also checks
 * that a device set to Spanish gets the Spanish text.
 */
package com.drasalin.testvida;

import static com.drasalin.testvida.Pantalla.abrirApp;
import static com.drasalin.testvida.Pantalla.esperar;
import static com.drasalin.testvida.Pantalla.raiz;
import static com.drasalin.testvida.Pantalla.texto;
import static com.drasalin.testvida.Pantalla.vistas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drasalin.testvida.testPool.Language.LanguageSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * La pantalla principal con el TestData.json de la app: mainType "backGroundComplete".
 */
@RunWith(RobolectricTestRunner.class)
public class PantallaPrincipalTest {

    @Before
    public void idiomaSinElegir() {
        // LanguageSelector is a shared singleton, so the language is cleared before each test to
        // stop a choice made in one test from leaking into the next.
        LanguageSelector.getInstance().setLanguage(null);
    }

    @Test
    public void muestraLaImagenPorDefectoYTrasLaEsperaElFondoElTituloElTextoYElBoton() {
        // The activity is built directly rather than through abrirApp, which would wait 2.6 s and
        // skip the early state that is checked here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperar(100);
        ViewGroup pantalla = raiz(main);
        // After 100 ms the root has only one child, the default image, and there is no start
        // button yet.
        assertEquals(1, pantalla.getChildCount());
        assertNull(texto(pantalla, "Comenzar Test"));

        // Another 2,500 ms passes the main screen's wait. By then the default image, which is
        // still child 0, has image alpha 0.
        esperar(2500);
        ImageView porDefecto = (ImageView) pantalla.getChildAt(0);
        assertEquals(0, porDefecto.getImageAlpha());
        // Imagen por defecto, fondo e imagen del título, que ocupa el 30% de arriba.
        assertEquals(3, vistas(pantalla, ImageView.class).size() - vistas(pantalla, ImageButton.class).size());
        // Child 2 is the title image. With a root 1000 px high, its height is (int)(1000 * 30 /
        // 100f) = 300.
        assertEquals((int) (pantalla.getHeight() * 30 / 100f), pantalla.getChildAt(2).getLayoutParams().height);
        assertNotNull(texto(pantalla, "Answer four questions and find out which option you are closest to."));
        // The banner area shows the text Publicidad.
        assertNotNull(texto(pantalla, "Publicidad"));
        assertNotNull(texto(pantalla, "Comenzar Test"));
    }

    @Test
    public void elBotonDeInformacionAbreElAvisoLegalYVolverLoCierra() {
        MainActivity main = abrirApp();
        // The first ImageButton on the main screen is the information button.
        vistas(raiz(main), ImageButton.class).get(0).performClick();

        // Robolectric keeps the most recently shown popup on the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView aviso = popup.getContentView().findViewById(R.id.popText);
        // The check uses contains, so only this phrase of the legal notice has to stay the same.
        assertTrue(aviso.getText().toString().contains("recoge datos anónimos"));
        TextView volver = popup.getContentView().findViewById(R.id.dismiss);
        assertEquals("Volver", volver.getText().toString());
        // Clicking Volver has to dismiss the popup.
        volver.performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * The es qualifier makes resources resolve as Spanish, so the localized key for the welcome
     * text is read.
     */
    @Test
    @Config(qualifiers = "es")
    public void conElDispositivoEnEspanolLeeLaClaveLocalizadaEnES() {
        MainActivity main = abrirApp();
        assertNotNull(texto(raiz(main), "Responde a cuatro preguntas y descubre con qué opción tienes más afinidad."));
    }
}
