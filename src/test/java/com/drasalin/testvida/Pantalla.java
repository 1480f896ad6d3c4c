package com.drasalin.testvida;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.activities.TestActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Ayudas de las pruebas: abren las pantallas como lo hace la app, pulsan lo que pulsaría un
 * usuario, dejan pasar el tiempo y leen lo que se ve.
 */
final class Pantalla {

    private Pantalla() {
    }

    /** Da a la app otro TestData.json en sus assets, donde ella lo lee. */
    static void usarDatos(String recurso) throws IOException {
        File apk = File.createTempFile("datos", ".zip");
        apk.deleteOnExit();
        try (InputStream json = Pantalla.class.getResourceAsStream("/datos/" + recurso);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/TestData.json"));
            json.transferTo(out);
            out.closeEntry();
        }
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(apk.getPath());
    }

    static void esperar(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Abre la app y deja pasar los 2,5 s de la pantalla principal. */
    static MainActivity abrirApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperar(2600);
        return main;
    }

    static TestActivity comenzarTest(MainActivity main) {
        pulsar(main, "Comenzar Test");
        TestActivity test = Robolectric.buildActivity(TestActivity.class, siguiente(main)).setup().get();
        esperar(100);
        return test;
    }

    static ResultActivity abrirResultado(TestActivity test) {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, siguiente(test)).setup().get();
        esperar(100);
        return result;
    }

    static Intent siguiente(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no se abrió ninguna actividad", intent);
        return intent;
    }

    /** El FixedLayout sobre el que dibuja la pantalla. */
    static ViewGroup raiz(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Pulsa la vista con ese texto y deja pasar el tiempo de sus animaciones. */
    static void pulsar(Activity activity, String texto) {
        TextView vista = texto(raiz(activity), texto);
        assertNotNull("no se ve «" + texto + "»", vista);
        assertTrue(vista.performClick());
        esperar(2500);
    }

    static TextView texto(View raiz, String texto) {
        for (TextView vista : vistas(raiz, TextView.class)) {
            if (vista.getText().toString().equals(texto)) {
                return vista;
            }
        }
        return null;
    }

    static <T extends View> List<T> vistas(View raiz, Class<T> tipo) {
        List<T> encontradas = new ArrayList<>();
        if (tipo.isInstance(raiz)) {
            encontradas.add(tipo.cast(raiz));
        }
        if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                encontradas.addAll(vistas(((ViewGroup) raiz).getChildAt(i), tipo));
            }
        }
        return encontradas;
    }
}
