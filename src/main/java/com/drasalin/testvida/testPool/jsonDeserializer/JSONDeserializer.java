/*
 * Loads TestData.json from the app assets, parses it with json-simple and fills the shared Test
 * singleton from the result. The parsed tree is kept in one field, and every getter walks it from
 * the first element of the root array. That element's "test" object holds testType, appLanguages
 * and an optional preTest, and the "questions" and "results" arrays sit beside it. Calls must come
 * in the order setContext, readJSON, then createTest. While createTest runs, JSONQuestionCreator
 * and JSONResultCreator reach back through getInstance to use getLocalizedName.
 */
package com.drasalin.testvida.testPool.jsonDeserializer;

import android.content.Context;
import android.util.Log;

import com.drasalin.testvida.testPool.Language.LanguageSelector;
import com.drasalin.testvida.testPool.model.MainInfo.MainViewCreator;
import com.drasalin.testvida.testPool.model.MainInfo.MainViewInfo;
import com.drasalin.testvida.testPool.model.PreTest.PreTest;
import com.drasalin.testvida.testPool.model.PreTest.PreTestCreator;
import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.model.Type.TestType;
import com.drasalin.testvida.testPool.model.Type.TestTypeCreator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JSONDeserializer {

    /**
     * Lazily created shared instance. The question and result creators look it up through
     * getInstance instead of receiving it as an argument.
     */
    private static JSONDeserializer instance = null;

    /**
     * Root of the parsed document, set only by readJSON. It stays null until a read succeeds. Each
     * getter casts it to JSONArray and calls get(0), so calling a getter before a successful read
     * throws NullPointerException.
     */
    private Object jsonObject;
    private Context context;

    /**
     * The first call creates the instance and later calls return it; there is no synchronization.
     * Because the constructor is public, other instances can exist, but they would not share this
     * one's context or parsed data.
     */
    public static JSONDeserializer getInstance(){
        if(instance == null){
            instance = new JSONDeserializer();
        }
        return instance;
    }

    public JSONDeserializer() {

    }

    /**
     * Test.reset runs first so that getInstance returns a fresh Test. defineLanguage then loads
     * the language list into LanguageSelector before the question and result readers resolve their
     * localized keys.
     */
    public void createTest() {
        Test.reset();
        Test createdTest = Test.getInstance();
        defineLanguage();
        createdTest.setMainViewInfo(getMainInfo());
        createdTest.setType(getType());
        createdTest.setQuestions(getQuestions());
        createdTest.setResults(getResults());
        createdTest.setPreTest(getPreTest());
    }

    public TestType getType(){
        TestTypeCreator testTypeCreator = new TestTypeCreator();
        // Reads test.testType from the first root element and lets TestTypeCreator map the string.
        // If the key is missing, null is passed on.
        return testTypeCreator.getType((String) ((JSONObject)((JSONObject) ((JSONArray) jsonObject).get(0)).get("test")).get("testType"));
    }

    public void readJSON() {
        try {
            // Opens the asset through the Context given to setContext, so calling this before
            // setContext throws NullPointerException.
            InputStream is =  context.getAssets().open("TestData.json");
            // The buffer is sized from available() and filled with a single read call, and the
            // bytes are then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, "UTF-8");
            JSONParser parser = new JSONParser();
            jsonObject = parser.parse(jsonString);
        } catch (IOException ex) {
            Log.v("",ex.toString());
            ex.printStackTrace();
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
    }

    public MainViewInfo getMainInfo() {

        // Hands the whole test object to MainViewCreator, which picks out the main-view fields.
        JSONObject testObject = (JSONObject) ((JSONObject) ((JSONArray) jsonObject).get(0)).get("test");
        return  new MainViewCreator().getMainView(testObject);
    }

    public PreTest getPreTest(){
        JSONObject preTest = (JSONObject) ((JSONObject) ((JSONObject) ((JSONArray) jsonObject).get(0)).get("test")).get("preTest");
        // preTest is optional. A missing key gives null here, and the method returns null instead
        // of building a PreTest.
        if(preTest != null){
            return new PreTestCreator().getPreTest(preTest);
        }else{
            return null;
        }
    }

    public void defineLanguage(){
        // appLanguages must be present, or the loop throws NullPointerException. Each entry is
        // cast to String before the list goes to LanguageSelector.
        JSONArray languages = (JSONArray) ((JSONObject) ((JSONObject) ((JSONArray) jsonObject).get(0)).get("test")).get("appLanguages");
        ArrayList<String> languagesList = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            languagesList.add( (String) languages.get(i));
        }
        LanguageSelector.getInstance().setAppLanguages(languagesList);
    }

    public List<Question> getQuestions(){
        List<Question> questions = new ArrayList<>();
        JSONArray jArr = (JSONArray) jsonObject;
        JSONQuestionCreator questionCreator = new JSONQuestionCreator();
        // Each element of questions wraps its data under a "question" key. The list keeps the
        // array order, and a null returned by the creator for an unknown type is added as it is.
        JSONArray jsonQuestions = (JSONArray) ((JSONObject) jArr.get(0)).get("questions");
        for (int i = 0; i < jsonQuestions.size(); i++) {
            questions.add(questionCreator.createQuestion((JSONObject) ((JSONObject) jsonQuestions.get(i)).get("question")));
        }
        return  questions;
    }

    public List<Result> getResults(){
        List<Result> results = new ArrayList<>();
        JSONArray jArr = (JSONArray) jsonObject;
        JSONResultCreator resultCreator = new JSONResultCreator();
        // Each element of results wraps its data under a "result" key. Array order is kept, and a
        // null returned for an unknown type is added unchanged.
        JSONArray jsonResults = (JSONArray) ((JSONObject) jArr.get(0)).get("results");
        for (int i = 0; i < jsonResults.size(); i++) {
            results.add(resultCreator.createResult((JSONObject) ((JSONObject) jsonResults.get(i)).get("result")));
        }
        return results;
    }

    // Uses the language-suffixed key when the plain key is absent
    public String getLocalizedName(String name, JSONObject objectJSON){
        // Example: for name "title" on an object with no "title" key, and a language of "Es", the
        // key returned is "titleEs". When the plain key exists it wins. The suffixed key is not
        // checked for presence, so the caller's get may still return null.
        String result = name;
        if(!objectJSON.containsKey(name)){
            result = name + LanguageSelector.getInstance().getLangage();
        }
        return result;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Must be called before readJSON, which opens the asset through this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
