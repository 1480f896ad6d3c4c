/*
 * Adds up the points of every answered question and returns the result whose score bounds contain
 * that total.
 */
package com.drasalin.testvida.testPool.model.Type;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypeScore;
import com.drasalin.testvida.testPool.model.Type.ResultType.Bounds;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeScore;

import java.util.List;

public class ScoreType implements TestType {
    @Override
    public Result getResult(List<Question> questions,List<Result> results) {
        Result retorno=null;

        long puntuacion=0;

        for (Question question:questions) {
            // Unanswered questions add no points.
            if (question.getSelectedAnswer()!=null) {
                QuestionTypeScore questionTypeScore = (QuestionTypeScore) question.getSelectedAnswer().getType();
                puntuacion+=questionTypeScore.getValor();
            }
        }

        for (Result result:results) {
            ResultTypeScore resultTypeScore= (ResultTypeScore)result.getType();
            Bounds bound=resultTypeScore.getBounds();
            // The bounds exclude the lower value and include the upper one: with bounds 10 and 20,
            // a total of 10 misses and a total of 20 matches. If several ranges match, the last
            // one wins, and if none match, null is returned.
            if(puntuacion<=bound.getUpperBound() && puntuacion>bound.getLowerBound()){
                retorno=result;
            }
        }


        return retorno;
    }
}
