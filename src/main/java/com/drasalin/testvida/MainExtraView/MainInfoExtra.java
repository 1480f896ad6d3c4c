/*
 * Adds a small info image button to the supplied layout and, on each tap, opens a popup window
 * anchored to that button. The popup holds fixed informational text and a button that closes it.
 * draw() builds and places the button. showInfo() builds a new popup on every call, so repeated
 * taps create new PopupWindow instances rather than reusing one.
 */
package com.drasalin.testvida.MainExtraView;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.util.CustomMainPlusView;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class MainInfoExtra implements CustomMainPlusView {


    @Override
    public void draw(final FixedLayout layout, final Activity mainActivity) {
        // Positions and sizes below are computed from the layout given to setVista, so the button
        // scales with that layout instead of using fixed pixels.
        ScreenSizeUtilitie screenSizeUtilitie=new ScreenSizeUtilitie();
        screenSizeUtilitie.setVista(layout);

        final ImageButton infoButton=new ImageButton(mainActivity);
        infoButton.setX(screenSizeUtilitie.getWidthProportionalPoints(47));
        infoButton.setY(screenSizeUtilitie.getHeightProportionalPoints(93));
        // Both width and height use the width-based value for 6, which keeps the button square
        // whatever the screen's aspect ratio.
        infoButton.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)screenSizeUtilitie.getWidthProportionalPoints(6), (int)screenSizeUtilitie.getWidthProportionalPoints(6))));
        // The drawable is resolved by name at runtime; getIdentifier returns 0 when the package
        // has no resource with that name.
        final int resourceId = mainActivity.getResources().getIdentifier("androidinfo", "drawable",
                mainActivity.getPackageName());
        Picasso.with(mainActivity).load(resourceId).fit().centerCrop().into(infoButton);
        // Clears the default ImageButton background so only the loaded image shows.
        infoButton.setBackgroundColor(Color.TRANSPARENT);

        layout.addView(infoButton);

        // The listener captures the final layout, activity and button so showInfo can anchor the
        // popup to this same button.
        infoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showInfo(layout,mainActivity,infoButton);
            }
        });

    }

    private void showInfo( FixedLayout layout,  Activity mainActivity,ImageButton infoButton){
        LayoutInflater layoutInflater
                = (LayoutInflater)mainActivity.getBaseContext()
                .getSystemService(mainActivity.LAYOUT_INFLATER_SERVICE);
        ScreenSizeUtilitie screenSizeUtilitie=new ScreenSizeUtilitie();
        screenSizeUtilitie.setVista(layout);
        // Inflated without a parent, so the popup's WRAP_CONTENT size is what the window uses.
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        popupView.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

         TextView titulo=popupView.findViewById(R.id.popText);
        titulo.setText("Esta App está desarrollada por Ejemplo Apps SL con NIF B00000000 con domicilio legal  " +
                "en C/Calle Ejemplo N1 1A, Villaejemplo, Provincia Ejemplo ,inscrita en el Registro Mercantil de Provincia Ejemplo, " +
                "Tomo 0000, Folio 00, Sección 0, Hoja XX-00000, Inscripción 1ª. \r\n" +
                " Si quieres contactar con nosotros, por favor, dirigete al correo electrónico contacto@empresa.example. \r\n" +

                " Esta App recoge datos anónimos del uso de la aplicación con fines estadísticos. Si continuas usando" +
                " la aplicación, estas aceptando la recogida de estos datos anónimos." );

        Button btnDismiss = popupView.findViewById(R.id.dismiss);
        btnDismiss.setText("Volver");
        btnDismiss.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }});

        // The negative y offset, derived from the height-based value for 80, lifts the popup well
        // above the button it drops down from. The x offset shifts it right by 50 pixels.
        popupWindow.showAsDropDown(infoButton, 50, -(int)screenSizeUtilitie.getHeightProportionalPoints(80));

    }
}
