package com.drasalin.testvida.testPool.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;

import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionType;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeTrueFalse;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

/**
 * Se agregara una Respuesta a una Question.
 * Para esto se agrego un texto, un valor y un tipo.
 * <p>
 * Todas las respuesta mostraran su texto en un Button
 */

public class Answer {

    /*
    El texto a mostrar en el Button
     */
    String title;
    /*
    El valor a incrementar
     */
    long points;
    /*
    El tipo de pregunta
     */
    QuestionType type;


    /**
     * Obtener el texto a mostrar
     *
     * @return titulo /texto a mostrar
     */
    public String getTitle() {
        return title;
    }

    /**
     * Agregar un texto / titulo a mostrar
     *
     * @param title Titulo a mostrar
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Obtener el valor a incrementar
     *
     * @return valor a incrementar
     */
    public long getPoints() {
        return points;
    }

    /**
     * Asignar el valor a incrementar
     *
     * @param points El valor a incrementar
     */
    public void setPoints(long points) {
        this.points = points;
    }


    /**
     * Obtener el tipo de respuesta
     *
     * @return el tipo de respuesta
     */
    public QuestionType getType() {
        return type;
    }

    /**
     * Indicar el tipo de respuesta
     *
     * @param type el tipo de respuesta
     */
    public void setType(QuestionType type) {
        this.type = type;
    }


    /**
     * Mostrar una respuesta
     *
     * @param rootLayout  El layout donde se agregara la respuesta
     * @param testActivity El TestActivity donde se mostrara las respuestas
     * @param question    El Objeto pregunta al cual pertenece la respuesta
     * @param posx        Posicion horizontal relativa
     * @param posy        Posicion verticalrelativa
     * @param variante    variante de las respuestas: 0 = 1 columna, 1 = 1 columna con texto mas largo
     */
    public void showAnswer(FixedLayoutQuestions rootLayout, final TestActivity testActivity, final Question question, float posx, float posy, int variante) {
        // setVista runs first so that every proportional conversion below is measured against the
        // activity's root view.
        ScreenSizeUtilitie sU = new ScreenSizeUtilitie();
        sU.setVista(testActivity.getRoot());
        final Button respuesta = new Button(testActivity);
        respuesta.setX(sU.getWidthProportionalPoints(posx));
        respuesta.setY(sU.getHeightProportionalPoints(posy));

        int widthBoton = (int) sU.getWidthProportionalPoints(90);

        /**
        Segun el tipo  variante, asignar el alto del boton
         variante 0 = 1 columna
         variante 1 = 1 columna con texto mas largo
         */
        if (variante == 1) {
            // Only variante 0 or 1 sets layout params, with a width of 90 units and a height of 12
            // or 6 units; any other value adds the button without them.
            int height_boton = (int) sU.getHeightProportionalPoints(12);
            ViewGroup.LayoutParams params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams(widthBoton, height_boton));
            respuesta.setLayoutParams(params);
        } else if (variante == 0) {
            int height_boton = (int) sU.getHeightProportionalPoints(6);
            ViewGroup.LayoutParams params = new FixedLayout.LayoutParams(new ViewGroup.LayoutParams(widthBoton, height_boton));
            respuesta.setLayoutParams(params);
        }

        /**
         Asignar el texto principal
         */
        respuesta.setText(getTitle());
        // Clearing the transformation method shows the title as written, since a Button may
        // otherwise render its text in capitals.
        respuesta.setTransformationMethod(null);

        /**
         Editarle el tamaño del texto, su margen y su color
         */
        respuesta.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(4));
        respuesta.setPadding(5, (int) sU.getHeightProportionalPoints(0), 5, 5);
        respuesta.setTextColor(Color.argb(255, 0, 0, 0));
        respuesta.setBackgroundColor(Color.argb(255, 255, 255, 255));


        /**
         Agregar el texto de respuesta y asignarle su Escuchador de acciones
         */
        rootLayout.addView(respuesta);
        respuesta.setOnClickListener(new View.OnClickListener() {
            // The question id is captured once, when the listener is built, and is not read again
            // at click time.
            int id = question.getIdentificador();

            @Override
            public void onClick(View v) {

                // Only true/false answers get the animated feedback. Every other type just greys
                // the button and reports the click at once.
                if (type instanceof QuestionTypeTrueFalse) {

                    int colorTo = Color.RED;
                    // isValor picks the colour (green when true, red otherwise) and, later, the
                    // CORRECTO/INCORRECTO text.
                    boolean valor = ((QuestionTypeTrueFalse) type).isValor();
                    if (valor) {
                        colorTo = Color.GREEN;
                    }

                    // Timeline after a click, in ms: at 10 a 300 ms fade-out; at 310 (300 + 10)
                    // the text swap; at 315 a 400 ms fade-in, ending near 715; from 0 to 1000 the
                    // colour transition; at 1200 (1300 - 100) question.clicked.
                    final Handler handler = new Handler();
                    ColorDrawable colord[] = {new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(colorTo)};

                    TextSwitcher textSwitcher = new TextSwitcher(testActivity);

                    Animation inText = AnimationUtils.loadAnimation(testActivity, android.R.anim.fade_in);
                    Animation outText = AnimationUtils.loadAnimation(testActivity, android.R.anim.fade_out);
                    textSwitcher.setInAnimation(inText);
                    textSwitcher.setOutAnimation(outText);


                    //Hacer desaparecer el texto
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Animation outText = new AlphaAnimation(1.0f, 0.0f);
                            outText.setDuration(300);
                            respuesta.setAnimation(outText);
                        }
                    }, 10);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // The swap at 310 ms lands just as the fade-out that started at 10 ms
                            // reaches 310.
                            if (((QuestionTypeTrueFalse) type).isValor())
                                respuesta.setText("CORRECTO");
                            else
                                respuesta.setText("INCORRECTO");
                        }
                    }, 300 + 10);

                    //Hacer que aparezca el texto
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Animation inText = new AlphaAnimation(0.0f, 1.0f);
                            inText.setDuration(400);
                            respuesta.setAnimation(inText);
                        }
                    }, 310 + 5);


                    // This replaces the white background set above. The button goes from
                    // transparent to the result colour over 1000 ms.
                    TransitionDrawable trans = new TransitionDrawable(colord);
                    respuesta.setBackgroundDrawable(trans);
                    trans.startTransition(1000);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // This is reported at 1200 ms, 200 ms after the colour transition
                            // ends.
                            question.clicked(id);
                        }
                    }, 1300 - 100);

                } else {
                    // For non true/false types the choice is marked light grey before the question
                    // handles the click.
                    respuesta.setBackgroundColor(Color.argb(255, 200, 200, 200));
                    question.clicked(id);
                }
            }
        });
    }

}
