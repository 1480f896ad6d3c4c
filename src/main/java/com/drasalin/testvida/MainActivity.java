/*
 * Starts the app by giving the activity to the JSON reader and then having the test creator build
 * the main screen with a MainInfoExtra.
 */
package com.drasalin.testvida;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drasalin.testvida.MainExtraView.MainInfoExtra;
import com.drasalin.testvida.testPool.TestCreator;
import com.drasalin.testvida.testPool.jsonDeserializer.JSONDeserializer;

/**
 * Pantalla principal: lee el test de assets/TestData.json y dibuja su vista principal.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before initMainTestCreator, so the singleton deserializer already holds this
        // activity as its context when the creator is called.
        JSONDeserializer.getInstance().setContext(this);
        TestCreator.getInstance().initMainTestCreator(this, new MainInfoExtra());
    }
}
