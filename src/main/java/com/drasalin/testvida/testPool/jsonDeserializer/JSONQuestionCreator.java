/*
 * Turns one "question" JSON object into a Question model, choosing the subclass from its "type"
 * string. It also builds the optional pre-question and post-question attached to it.
 * createQuestion dispatches to one builder per type. Each builder attaches the pre- and
 * post-question, reads the title (and image), then walks the "answers" array. Every text field
 * goes through JSONDeserializer.getInstance().getLocalizedName, so a field can be stored under its
 * plain key or under the key with the current language appended. The class holds no state, and
 * JSONDeserializer.getQuestions reuses one instance for every question.
 */
package com.drasalin.testvida.testPool.jsonDeserializer;

import com.drasalin.testvida.testPool.model.Answer;
import com.drasalin.testvida.testPool.model.PostQuestion;
import com.drasalin.testvida.testPool.model.PostQuestionWithImage;
import com.drasalin.testvida.testPool.model.PostQuestionWithImageAndAudio;
import com.drasalin.testvida.testPool.model.PreQuestion;
import com.drasalin.testvida.testPool.model.PreQuestionWithImage;
import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.QuestionNormal;
import com.drasalin.testvida.testPool.model.QuestionWithImage;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeCreator;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONQuestionCreator {

    /**
     * The known types are "normal" and "normalWithImage", and any other string yields null. A
     * missing "type" key throws NullPointerException at equals.
     */
    public Question createQuestion(JSONObject objectJSON){

        String tipo = (String) objectJSON.get("type");

        if(tipo.equals("normal")){
            return createNormalQuestion(objectJSON);
        }else if(tipo.equals("normalWithImage")){
            return createNormalWithImageQuestion(objectJSON);
        }else{
            return null;
        }
    }

    /**
     * Follows the same steps as createNormalQuestion and adds the image field, producing a
     * QuestionWithImage.
     */
    private Question createNormalWithImageQuestion(JSONObject objectJSON) {
        QuestionWithImage question = new QuestionWithImage();
        question.setPreQuestion(createPreQuestion(objectJSON));
        question.setPostQuestion(createPostQuestion(objectJSON));

        question.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));
        question.setImage((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",objectJSON)));
        // answers must be present, or the loop throws NullPointerException. Each entry wraps its
        // data under an "answer" key.
        JSONArray answersJSON = (JSONArray) objectJSON.get("answers");
        List<Answer> answers = new ArrayList<>();
        QuestionTypeCreator  questionTypeCreator = new QuestionTypeCreator();
        for (int i = 0; i < answersJSON.size(); i++) {
            JSONObject answerJSON = (JSONObject) ((JSONObject) answersJSON.get(i)).get("answer");
            Answer answer = new Answer();
            answer.setTitle((String) answerJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",answerJSON)));
            // The answer is added to the list before its type is set. The list holds the same
            // object, so it still sees the type afterwards.
            answers.add(answer);
            // QuestionTypeCreator is handed the whole answer object, not a single field.
            answer.setType(questionTypeCreator.getType(answerJSON));
        }
        question.setAnswers(answers);
        return question;
    }

    /**
     * Builds a QuestionNormal with pre- and post-question, title and answers, but no image.
     */
    private Question createNormalQuestion(JSONObject objectJSON) {

        QuestionNormal question = new QuestionNormal();
        question.setPreQuestion(createPreQuestion(objectJSON));
        question.setPostQuestion(createPostQuestion(objectJSON));
        question.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));

        JSONArray answersJSON = (JSONArray) objectJSON.get("answers");
        List<Answer> answers = new ArrayList<>();

        QuestionTypeCreator  questionTypeCreator = new QuestionTypeCreator();

        // Answers keep the order of the JSON array, and an empty array gives an empty list.
        for (int i = 0; i < answersJSON.size(); i++) {
            JSONObject answerJSON = (JSONObject) ((JSONObject) answersJSON.get(i)).get("answer");
            Answer answer = new Answer();
            answer.setTitle((String) answerJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",answerJSON)));
            answers.add(answer);
            answer.setType(questionTypeCreator.getType(answerJSON));
        }
        question.setAnswers(answers);
        return question;
    }

    /**
     * preQuestion is optional. A missing key returns null, and so does a type other than "normal"
     * or "normalWithImage". A present object with no "type" key throws NullPointerException.
     */
    public PreQuestion createPreQuestion(JSONObject objectJSON) {
        JSONObject preQuestionJSON = (JSONObject) objectJSON.get("preQuestion");
        if(preQuestionJSON != null){
            String preQuestionType = (String) preQuestionJSON.get("type");
            if(preQuestionType.equals("normal")){
                return createPreQuestionNormal(preQuestionJSON);
            }else if(preQuestionType.equals("normalWithImage")){
                return createPreQuestionNormalWithImage(preQuestionJSON);
            }
        }
        return null;
    }

    /**
     * Reads title and text. Any key absent under both its plain and its language-suffixed name is
     * stored as null.
     */
    private PreQuestion createPreQuestionNormal(JSONObject preQuestionJSON) {
        PreQuestion preQuestion = new PreQuestion();
        preQuestion.setTitle((String) preQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",preQuestionJSON)));
        preQuestion.setText((String) preQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("text",preQuestionJSON)));
        return preQuestion;
    }

    /**
     * Reads the same fields as createPreQuestionNormal plus image, producing a
     * PreQuestionWithImage.
     */
    private PreQuestion createPreQuestionNormalWithImage(JSONObject preQuestionJSON) {
        PreQuestionWithImage preQuestionWithImage = new PreQuestionWithImage();
        preQuestionWithImage.setTitle((String) preQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",preQuestionJSON)));
        preQuestionWithImage.setText((String) preQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("text",preQuestionJSON)));
        preQuestionWithImage.setImage((String) preQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",preQuestionJSON)));
        return preQuestionWithImage;
    }

    /**
     * Accepts three types, including "normalWithAudioAndImage", which pre-questions do not. Any
     * other type, or a missing postQuestion key, gives null, while a missing "type" inside a
     * present object throws NullPointerException.
     */
    public PostQuestion createPostQuestion(JSONObject objectJSON) {
        JSONObject postQuestionJSON = (JSONObject) objectJSON.get("postQuestion");
        if(postQuestionJSON != null){
            String postQuestionType = (String) postQuestionJSON.get("type");
            if(postQuestionType.equals("normal")){
                return createPostQuestionNormal(postQuestionJSON);
            }else if(postQuestionType.equals("normalWithAudioAndImage")){
                return createPostQuestionNormalWithAudioAndImage(postQuestionJSON);
            }else if(postQuestionType.equals("normalWithImage")){
                return createPostQuestionNormalWithImage(postQuestionJSON);
            }
        }
        return null;
    }

    /**
     * Reads title and text into a plain PostQuestion.
     */
    private PostQuestion createPostQuestionNormal(JSONObject postQuestionJSON) {
        PostQuestion postQuestion = new PostQuestion();
        postQuestion.setTitle((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",postQuestionJSON)));
        postQuestion.setText((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("text",postQuestionJSON)));
        return postQuestion;
    }

    /**
     * Reads title, text, image and audio, each resolved through getLocalizedName, into a
     * PostQuestionWithImageAndAudio.
     */
    private PostQuestion createPostQuestionNormalWithAudioAndImage(JSONObject postQuestionJSON) {
        PostQuestionWithImageAndAudio postQuestion = new PostQuestionWithImageAndAudio();
        postQuestion.setTitle((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",postQuestionJSON)));
        postQuestion.setText((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("text",postQuestionJSON)));
        postQuestion.setImage((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",postQuestionJSON)));
        postQuestion.setAudio((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("audio",postQuestionJSON)));
        return postQuestion;
    }

    /**
     * Reads the same fields as createPostQuestionNormal plus image.
     */
    private PostQuestion createPostQuestionNormalWithImage(JSONObject postQuestionJSON) {
        PostQuestionWithImage postQuestion = new PostQuestionWithImage();
        postQuestion.setTitle((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",postQuestionJSON)));
        postQuestion.setText((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("text",postQuestionJSON)));
        postQuestion.setImage((String) postQuestionJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",postQuestionJSON)));
        return postQuestion;
    }
}
