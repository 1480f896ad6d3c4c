/*
 * Builds the result screen for a score-based test. The title shows the total score and replaces
 * "%d" in the stored title with the sum of the selected answers' values. draw lays out the header
 * image, that title, a scrollable description, a share button and an ad view. share recomputes the
 * same sum and puts it into the share text. Both sums read the Test singleton, so it must hold the
 * answered questions.
 */
package com.drasalin.testvida.testPool.model;

import android.content.Intent;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drasalin.testvida.testPool.activities.ResultActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeScore;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

public class ResultWithImageScoreType extends Result {

    private String image;

    public ResultWithImageScoreType(){

    }



    @Override
    public void draw(final FixedLayout rootLayout, final ResultActivity resultActivity) {
        ScreenSizeUtilitie sU=new ScreenSizeUtilitie();
        sU.setVista(resultActivity.getRoot());
        ImageView imageView=new ImageView(resultActivity);
        imageView.setX(0);
        imageView.setY(0);
        // The image fills the screen width and 30 proportional height points. The title below
        // starts at exactly that height.
        imageView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getScreenWidth(),(int)sU.getHeightProportionalPoints(30))));
        String[] foto = getImage().split("\\.");
        int id = resultActivity.getResources().getIdentifier(foto[0],"drawable", resultActivity.getPackageName());
        Picasso.with(resultActivity).load(id).fit().centerCrop().into(imageView);
        rootLayout.addView(imageView);


        TextView title=new TextView(resultActivity);
        // Unlike the other layouts, the title has no side margin. X is 0 and the width is the full
        // screen minus 0.
        title.setX(sU.getWidthProportionalPoints(0));
        title.setY(sU.getHeightProportionalPoints(30));
        title.setWidth((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(0)));
        title.setHeight((int)sU.getHeightProportionalPoints(10));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(7));
        // Questions without a selected answer add nothing. Every selected answer's type must be a
        // QuestionTypeScore, or the cast throws ClassCastException. Example: answers worth 3 and 5
        // plus one unanswered question give 8.
        long puntuacion=0;
        for(Question question: Test.getInstance().getQuestions()){
            if(question.getSelectedAnswer()!=null){
                puntuacion+=((QuestionTypeScore)question.getSelectedAnswer().getType()).getValor();
            }
        }

        // String.replace changes every "%d", so "Tienes %d puntos" with total 8 becomes "Tienes 8
        // puntos". A title without "%d" is shown unchanged.
        String texto=this.getTitle().replace("%d",String.valueOf(puntuacion));

        title.setText(texto);
        title.setTextColor(Color.BLACK);
        rootLayout.addView(title);

        TextView description=new TextView(resultActivity);
        description.setX(sU.getWidthProportionalPoints(5));
        description.setY(sU.getHeightProportionalPoints(40));
        // The description runs from height 40 to 67, ending just above the share button at 70.
        description.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)(sU.getScreenWidth()-sU.getWidthProportionalPoints(10)),(int)sU.getHeightProportionalPoints(27))));
        description.setTextColor(Color.BLACK);

        description.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(5));
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setMovementMethod(new ScrollingMovementMethod());
        description.setText(getDescriptionText());
        rootLayout.addView(description);



        Button share = new Button(resultActivity);
        share.setX(sU.getWidthProportionalPoints(25));
        share.setY(sU.getHeightProportionalPoints(70));
        share.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int)sU.getWidthProportionalPoints(50), (int)sU.getHeightProportionalPoints(9))));
        share.setText("Compartir");
        share.setTextSize(TypedValue.COMPLEX_UNIT_PX,sU.getWidthProportionalPoints(6));
        share.setTextColor(Color.argb(255, 0, 0, 0));
        share.setBackgroundColor(Color.argb(255, 255, 255, 255));
        rootLayout.addView(share);
        // These calls after addView override the black-on-white colors set above, giving white
        // text on light blue.
        share.setTextColor(Color.argb(255, 255, 255, 255));
        share.setBackgroundColor(Color.argb(255, 90, 200, 250));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(resultActivity);
            }
        });

        // The ad view starts at height 80, just below the share button, which ends at 79.
        rootLayout.addView(AdsManager.getInstance(resultActivity).addPublicidad((long)sU.getHeightProportionalPoints(80),sU.getScreenWidth(),rootLayout));


    }

    @Override
    public void share(ResultActivity resultActivity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The total is computed again from the current selections rather than taken from the
        // title, with the same skip and cast rules as in draw.
        long puntuacion=0;
        for(Question question: Test.getInstance().getQuestions()){
            if(question.getSelectedAnswer()!=null){
                QuestionTypeScore qtp= (QuestionTypeScore) question.getSelectedAnswer().getType();
                puntuacion+=qtp.getValor();

            }
        }

        // "%d" in the share text is replaced the same way as in the title.
        String texto=this.getShareText().replace("%d",String.valueOf(puntuacion));

        // Only EXTRA_TEXT is set, so no subject accompanies this message.
        i.putExtra(Intent.EXTRA_TEXT, texto);
        resultActivity.startActivity(Intent.createChooser(i, "Share link!"));
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }




}
