/*
 * Checks how LanguageSelector picks the app language from the default Locale and the app's
 * language list.
 */
package com.drasalin.testvida.testPool.Language;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

public class LanguageSelectorTest {

    private final Locale original = Locale.getDefault();

    @After
    public void restaurarLocale() {
        Locale.setDefault(original);
    }

    /**
     * The device code is lowercase and the app codes are uppercase, so a match such as "de"
     * against "DE" ignores case; "fr" against ES and EN falls back to EN.
     */
    private static String elegido(String dispositivo, String... idiomas) {
        Locale.setDefault(new Locale(dispositivo));
        LanguageSelector selector = new LanguageSelector();
        selector.setAppLanguages(Arrays.asList(idiomas));
        return selector.getLangage();
    }

    @Test
    public void eligeElIdiomaDelDispositivoSiLaAppLoTieneSinoENLuegoESYSinoElPrimero() {
        assertEquals("DE", elegido("de", "ES", "DE", "EN"));
        assertEquals("EN", elegido("fr", "ES", "EN"));
        assertEquals("ES", elegido("fr", "DE", "ES"));
        assertEquals("IT", elegido("fr", "IT", "DE"));
    }
}
