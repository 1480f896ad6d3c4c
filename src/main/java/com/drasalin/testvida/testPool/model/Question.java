/*
 * Base type for one test question. It keeps the question text, its answers, an optional intro
 * screen and an optional follow-up screen, and reacts when an answer is picked. showQuestion
 * stores the layout and activity, then draws the intro when one is set, and that intro later calls
 * draw; otherwise it calls draw directly. clicked records the chosen answer, sends an analytics
 * event, and then either moves on to the follow-up screen on the same layout or hands control back
 * to the activity's controller.
 */
package com.drasalin.testvida.testPool.model;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.drasalin.testvida.R;
import com.drasalin.testvida.testPool.activities.TestActivity;
import com.drasalin.testvida.testPool.ads.AdsManager;
import com.drasalin.testvida.testPool.util.FixedLayoutQuestions;

import java.util.List;

public class Question {
    /**
     * A counter read through getIdentificador and reset through setIdentificador.
     */
    private int identificador = 0;
    /**
     * Each call returns the current count and then advances it, so a fresh question yields 0, 1, 2
     * on successive calls; reading it changes it.
     */
    public int getIdentificador() {
        identificador++;
        return identificador-1;
    }

    public void setIdentificador(int identificador) {
        this.identificador = identificador;
    }

    private String title;
    private PreQuestion preQuestion;
    private PostQuestion postQuestion;
    private String timerSeconds;
    private List<Answer> answers;
    private long points;
    private Answer selectedAnswer;
    /**
     * Set by showQuestion or setRootLayout. Only clicked's follow-up path uses it, so it must be
     * set before an answer is clicked.
     */
    private FixedLayoutQuestions rootLayout;
    /**
     * Package-private so that subclass draw methods can assign it. clicked and end depend on it
     * being non-null.
     */
    TestActivity testActivity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimerSeconds() {
        return timerSeconds;
    }

    public void setTimerSeconds(String timerSeconds) {
        this.timerSeconds = timerSeconds;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    /**
     * The entry point for showing a question: it stores both references for clicked, then starts
     * at the intro when one exists.
     */
    public void showQuestion(FixedLayoutQuestions rootLayout, TestActivity testActivity){
        this.rootLayout = rootLayout;
        this.testActivity = testActivity;
        if(preQuestion != null) preQuestion.draw(this, rootLayout, testActivity);
        else draw(rootLayout, testActivity);
    }

    /**
     * Adds no views here; QuestionNormal and QuestionWithImage override it to lay out the
     * question.
     */
    public void draw(final FixedLayoutQuestions rootLayout, final TestActivity testActivity){

    }

    /**
     * id is an index into answers, so it must lie in 0..size-1, or get throws
     * IndexOutOfBoundsException before any event is sent.
     */
    public void clicked(int id){
        selectedAnswer = getAnswers().get(id);

        // A new tracker is built from the global_tracker XML on each click, using the activity
        // stored by showQuestion, draw or setTestActivity.
        Tracker mTracker = GoogleAnalytics.getInstance(testActivity).newTracker(R.xml.global_tracker);

        // The question title is the category and the chosen answer's title is the action, which
        // gives one event per answer picked.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(title)
                .setAction(selectedAnswer.getTitle())
                .setLabel(null)
                .build());

        // Uses the same schedule as the intro button: a 200 ms fade at 10 ms, a clear at 100 ms,
        // and the follow-up drawn at 300 ms.
        if(postQuestion != null){

            Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override public void run(){
                    Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
                    animation1.setInterpolator(new DecelerateInterpolator());
                    animation1.setDuration(200);
                    rootLayout.setAnimation(animation1);
                }
            }, 10);
            handler.postDelayed(new Runnable(){
                @Override public void run() {
                    rootLayout.removeAllViews();
                }
            }, 100);
            // Inside the anonymous Runnable, this would be the Runnable itself, so the question is
            // captured here first.
            final Question question = this;
            handler.postDelayed(new Runnable(){
                @Override public void run() {
                    postQuestion.draw(question, rootLayout, testActivity);
                }
            }, 300);
        }else{
            // With no follow-up screen, control goes straight back to the activity's controller.
            testActivity.controller();
        }
        // This runs right away on both paths, before any delayed step, so the ad leaves the root
        // view at the moment of the click.
        AdsManager.getInstance(testActivity).removeFromView(testActivity.getRoot());
    }

    /**
     * Returns control to the activity's controller, as clicked does when there is no follow-up
     * screen. testActivity must already be set.
     */
    public void end(){
        testActivity.controller();
    }

    public TestActivity getTestActivity() {
        return testActivity;
    }

    public void setTestActivity(TestActivity testActivity) {
        this.testActivity = testActivity;
    }

    public PostQuestion getPostQuestion() {
        return postQuestion;
    }

    public void setPostQuestion(PostQuestion postQuestion) {
        this.postQuestion = postQuestion;
    }

    public PreQuestion getPreQuestion() {
        return preQuestion;
    }

    public void setPreQuestion(PreQuestion preQuestion) {
        this.preQuestion = preQuestion;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public Answer getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(Answer selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public FixedLayoutQuestions getRootLayout() {
        return rootLayout;
    }

    public void setRootLayout(FixedLayoutQuestions rootLayout) {
        this.rootLayout = rootLayout;
    }
}
