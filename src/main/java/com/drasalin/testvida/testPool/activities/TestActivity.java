/*
 * Runs a test one question at a time inside a full-screen FixedLayout. draw() builds a layered
 * screen: a background, a question container that reports back through Calleable, a top bar and a
 * question counter. It then starts interstitial ads and either hands control to the Test's
 * pre-test or calls controller() directly. Each controller() call advances a 1-based counter,
 * fades out and clears the previous question, and fades in the next one; once the counter passes
 * the question count it opens ResultActivity and finishes. The static instance is shared state
 * that reset() clears.
 */
package com.drasalin.testvida.testPool.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.model.Calleable;
import com.drasalin.testvida.testPool.model.Drawable;
import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.util.FixedLayout;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;
import com.drasalin.testvida.testPool.util.ScreenSizeUtilitie;

import java.util.List;

public class TestActivity extends FragmentActivity implements Drawable, Calleable {

    private List<Question> questions;
    /**
     * 1-based index of the question on screen; 0 means none has been shown yet.
     */
    private int actualQuestion;

    private static TestActivity instance = null;
    private TextView questionIndicator;

    public static TestActivity getInstance() {
        if (instance == null) {
            instance = new TestActivity();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    FixedLayout root;
    FixedLayoutQuestions rootQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so the first controller() call shows question 1.
        actualQuestion=0;
        root = new FixedLayout(this);

        ViewGroup.LayoutParams linLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,

                ViewGroup.LayoutParams.MATCH_PARENT);

        root.setDrawable(this);

        root.setLayoutParams(linLayoutParam);
        setContentView(root, linLayoutParam);

        Window window = this.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.argb(255, 7, 172, 248));
        }

        // Loaded after the layout is set but before draw() can call controller(), which reads
        // questions.
        initQuestions();
        //registering
        Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        t.setScreenName("Test");
        t.send(new HitBuilders.AppViewBuilder().build());
    }


    public void initQuestions() {
        questions = Test.getInstance().getQuestions();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void draw() {
        final ScreenSizeUtilitie sU = new ScreenSizeUtilitie();

        sU.setVista(root);
        final ImageView background = new ImageView(this);
        background.setX(0);
        background.setY(0);
        background.setLayoutParams(new RelativeLayout.LayoutParams((int) sU.getScreenWidth(), (int) sU.getScreenHeight()));
        background.getLayoutParams().width = (int) sU.getScreenWidth();
        background.getLayoutParams().height = (int) sU.getScreenHeight();


        final int resourceId = getResources().getIdentifier("backgroundazul", "drawable",
                this.getPackageName());

        Picasso.with(this).load(resourceId).fit().centerCrop().into(background);


        root.addView(background);



        rootQuestion = new FixedLayoutQuestions(this);

        rootQuestion.setY(0);
        rootQuestion.setX(0);

        rootQuestion.setLayoutParams(new FixedLayoutQuestions.LayoutParams(new ViewGroup.LayoutParams((int) sU.getScreenWidth(), (int) sU.getScreenHeight())));
        // The container calls back into this activity, which lets a question trigger controller()
        // to move on.
        rootQuestion.setCalleable(this);

        // The top bar and counter are added after it, so they draw above the question area.
        root.addView(rootQuestion);

        FixedLayout topView = new FixedLayout(this);

        topView.setX(0);
        topView.setY(0);

        topView.setLayoutParams(new FixedLayout.LayoutParams(new ViewGroup.LayoutParams((int) sU.getScreenWidth(), (int) sU.getHeightProportionalPoints(10))));
        topView.getLayoutParams().width = (int) sU.getScreenWidth();
        topView.getLayoutParams().height = (int) sU.getHeightProportionalPoints(10);
        topView.setBackgroundColor(Color.argb(255, 90, 200, 250));

        root.addView(topView);

        questionIndicator = new TextView(this);
        questionIndicator.setX(sU.getWidthProportionalPoints(4));
        questionIndicator.setY(sU.getHeightProportionalPoints(1));
        questionIndicator.setLayoutParams(new RelativeLayout.LayoutParams((int) sU.getWidthProportionalPoints(40), (int) sU.getHeightProportionalPoints(10)));
        questionIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, sU.getWidthProportionalPoints(10));
        // Alpha 90 makes the counter text translucent white over the top bar.
        questionIndicator.setTextColor(Color.argb(90, 255, 255, 255));
        root.addView(questionIndicator);

        AdsManager.getInstance(this).iniciarIntersitial(this);
        // With a pre-test, drawing it is what must lead to controller(); otherwise the first
        // question starts straight away.
        if (Test.getInstance().getPreTest() != null) {
            Test.getInstance().getPreTest().draw(this);
        } else {
            this.controller();
        }

    }

    @Override
    public void controller() {
        // Incremented before the check, so with 3 questions the first three calls show questions 1
        // to 3 and the fourth call ends the test.
        actualQuestion++;
        if (actualQuestion < 1 || actualQuestion > questions.size()) {
            endTest();
        } else {
            // Question 1 has nothing before it to remove.
            if (actualQuestion > 1) {
                removeQuestion();
            }
            showNewQuestion();

        }
    }


    private void endTest() {
        // Ads are detached from root before the activity is replaced.
        AdsManager.getInstance(this).removeFromView(root);

        Intent intent = new Intent(this, ResultActivity.class);
        startActivity(intent);
        // Must follow startActivity so the fade applies to that transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        this.finish();
    }

    private void removeQuestion() {
        Handler handler = new Handler();


        // After 10 ms the container fades out over 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation fadeOut = new AlphaAnimation(1, 0);  // AlphaAnimation
                fadeOut.setInterpolator(new DecelerateInterpolator());
                fadeOut.setDuration(1000);


                rootQuestion.setAnimation(fadeOut);
            }
        }, 10);
        // Views are cleared only after the fade has had its full second; otherwise the old
        // question would vanish abruptly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                rootQuestion.removeAllViews();

            }
        }, 1000);




    }

    private void showNewQuestion() {
        Handler handler = new Handler();

        // The counter updates at once, e.g. "2/5" for the second of five questions, while the
        // question itself appears after the delay.
        questionIndicator.setText(actualQuestion + "/" + questions.size());
        final TestActivity activity=this;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation fadeIn = new AlphaAnimation(0, 1);  // AlphaAnimation
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(1000);
                // Reads the counter when the runnable runs and converts the 1-based value to a
                // list index, so question 2 is at index 1.
                Question question = questions.get(actualQuestion - 1);
                rootQuestion.setAnimation(fadeIn);
                // Drawing happens 1000 ms after the call, the same delay as the old question's
                // removal in removeQuestion, which is scheduled first.
                question.showQuestion(rootQuestion,activity);
            }
        }, 1000);


    }




    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public static void setInstance(TestActivity instance) {
        TestActivity.instance = instance;
    }

    public int getActualQuestion() {
        return actualQuestion;
    }

    public void setActualQuestion(int actualQuestion) {
        this.actualQuestion = actualQuestion;
    }

    public TextView getQuestionIndicator() {
        return questionIndicator;
    }

    public void setQuestionIndicator(TextView questionIndicator) {
        this.questionIndicator = questionIndicator;
    }

    public FixedLayout getRoot() {
        return root;
    }

    public void setRoot(FixedLayout root) {
        this.root = root;
    }

    public FixedLayoutQuestions getRootQuestion() {
        return rootQuestion;
    }

    public void setRootQuestion(FixedLayoutQuestions rootQuestion) {
        this.rootQuestion = rootQuestion;
    }
}
