/*
 * Picks the result for a profile-style test. Every answered question adds its chosen answer's
 * profile values, repeated peso times, to one list. The values in that list are counted, and the
 * first result whose perfiles include the most frequent value is returned.
 */
package com.drasalin.testvida.testPool.model.Type;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypePerfile;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypePerfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfileType implements TestType {

    @Override
    public Result getResult(List<Question> questions,List<Result> results) {
        List<String> respuestas=new ArrayList<String>();

        for (Question question:questions) {
            if (question.getSelectedAnswer()!=null) {
                QuestionTypePerfile questionTypePerfile = (QuestionTypePerfile) question.getSelectedAnswer().getType();
                // Weight works by repetition: with a peso of 2 and values a and b, the list gets
                // a, b, a, b, so each value counts twice. A peso of 0 or less adds nothing.
                for (int i=0;i<questionTypePerfile.getPeso();i++){
                    respuestas.addAll(questionTypePerfile.getValores());
                }
            }
        }

        //the element that appears the most times on the list
        HashMap<String, Integer> frequencymap=new HashMap<String, Integer>();

        for (String respuesta:respuestas) {
            if(frequencymap.containsKey(respuesta)){
                frequencymap.put(respuesta, frequencymap.get(respuesta)+1);
            }else{
                frequencymap.put(respuesta,1);
            }
        }

        // If no value was counted, mostOcurring stays null, no perfile equals it, and null is
        // returned.
        String mostOcurring=null;
        int higher=0;

        for (Map.Entry<String, Integer> pair:frequencymap.entrySet()){
            // The strict comparison keeps the first of several equal counts it meets, and HashMap
            // iteration order is unspecified, so a tie can go to any of the tied values.
            if(pair.getValue()>higher){
                higher=pair.getValue();
                mostOcurring=pair.getKey();
            }
        }

        // Results are searched in list order, and the first one listing the winning value is
        // returned.
        for (Result result:results) {
            ResultTypePerfile resultTypePerfile= (ResultTypePerfile)result.getType();
            for (String perfile:resultTypePerfile.getPerfiles()){
                if(perfile.equals(mostOcurring)){
                    return result;
                }
            }
        }
        return null;
    }
}
