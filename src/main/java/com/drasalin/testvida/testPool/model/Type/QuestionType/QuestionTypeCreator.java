/*
 * Creates the answer data that matches the current test's type, which it reads from the Test
 * singleton, so that type must be set before answers are parsed. Each branch reads its own JSON
 * keys: "value", "points", or "perfiles" together with "peso".
 */
package com.drasalin.testvida.testPool.model.Type.QuestionType;

import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.model.Type.PerfileType;
import com.drasalin.testvida.testPool.model.Type.ScoreType;
import com.drasalin.testvida.testPool.model.Type.TestType;
import com.drasalin.testvida.testPool.model.Type.TrueFalseType;

import org.json.simple.JSONObject;

public class QuestionTypeCreator {

    public QuestionType getType(JSONObject jsonAnswer){
        TestType testType= Test.getInstance().getType();
        // A test type other than these three, or a null one, leaves type null.
        QuestionType type=null;

        if(testType instanceof TrueFalseType){
            QuestionTypeTrueFalse qttf=new QuestionTypeTrueFalse();
            type=qttf;
            qttf.setValue(jsonAnswer.get("value"));
        }else if(testType instanceof ScoreType){
            QuestionTypeScore questionTypeScore=new QuestionTypeScore();
            questionTypeScore.setValue(jsonAnswer.get("points"));
            type=questionTypeScore;
        }else if(testType instanceof PerfileType){
            QuestionTypePerfile questionTypePerfile=new QuestionTypePerfile();
            questionTypePerfile.setValue(jsonAnswer.get("perfiles"));
            // The cast expects a Long, which is the type json-simple gives for whole numbers.
            questionTypePerfile.setPeso((Long)jsonAnswer.get("peso"));
            type=questionTypePerfile;
        }

        return type;
    }
}
