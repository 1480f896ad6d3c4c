/*
 * Counts the questions whose selected answer is true, then returns the result with the highest
 * minTrue that does not exceed that count.
 */
package com.drasalin.testvida.testPool.model.Type;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeTrueFalse;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeTrueFalse;

import java.util.List;

public class TrueFalseType implements TestType {
    @Override
    public Result getResult(List<Question> questions,List<Result> results) {
        int vecesTrue=0;
        Result retorno=null;

        for(Question question:questions){
            // Unlike the score and profile types, there is no null check here, so every question
            // needs a selected answer.
            QuestionTypeTrueFalse questionType=(QuestionTypeTrueFalse)question.getSelectedAnswer().getType();
            if(questionType.isValor()){
                vecesTrue++;
            }
        }

        int minMasAlto=0;
        // firstTime lets the first qualifying result win even when its minTrue is 0. With 5 true
        // answers and minTrue values of 0, 3 and 7, the 7 is skipped and 3 replaces 0. An equal
        // minTrue keeps the earlier result, and null is returned if no result qualifies.
        boolean firstTime=true;
        for(Result result:results){
            ResultTypeTrueFalse resultTypeTrueFalse=(ResultTypeTrueFalse)result.getType();
            if(resultTypeTrueFalse.getMinTrue()<=vecesTrue) {
                if (firstTime || minMasAlto < resultTypeTrueFalse.getMinTrue()) {
                    retorno=result;
                    firstTime=false;
                    minMasAlto=(int)resultTypeTrueFalse.getMinTrue();
                }
            }
        }

        return retorno;
    }
}
