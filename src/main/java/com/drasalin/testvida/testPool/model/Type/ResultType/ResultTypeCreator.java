/*
 * Builds the result criterion for one JSON result entry from the type of the current singleton
 * Test, so that test's type must already be set. True/false tests read minTrue, score tests wrap
 * minScore and maxScore in a Bounds, and profile tests take perfiles plus a maximum whose key
 * comes from the deserializer's localized-name lookup. Any other test type yields null.
 */
package com.drasalin.testvida.testPool.model.Type.ResultType;

import com.drasalin.testvida.testPool.jsonDeserializer.JSONDeserializer;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.model.Type.PerfileType;
import com.drasalin.testvida.testPool.model.Type.ScoreType;
import com.drasalin.testvida.testPool.model.Type.TestType;
import com.drasalin.testvida.testPool.model.Type.TrueFalseType;

import org.json.simple.JSONObject;

public class ResultTypeCreator
{
    public ResultType getType(JSONObject jsonResult )
    {
        Test test = Test.getInstance();

        TestType testType = test.getType();
        ResultType resultType = null;

        if( testType instanceof TrueFalseType )
        {
            resultType = new ResultTypeTrueFalse();
            resultType.setType( jsonResult.get( "minTrue" ) );
        }
        else if( testType instanceof ScoreType )
        {
            resultType = new ResultTypeScore();

            Bounds bounds = new Bounds();
            // json-simple parses whole numbers as Long, so these casts fit integer JSON values,
            // but a decimal value would throw ClassCastException.
            bounds.setLowerBound( ( Long )jsonResult.get( "minScore" ) );
            bounds.setUpperBound( ( Long )jsonResult.get( "maxScore" ) );

            resultType.setType( bounds );
        }
        else if( testType instanceof PerfileType )
        {
            resultType = new ResultTypePerfile();
            resultType.setType( jsonResult.get( "perfiles" ) );

            ( ( ResultTypePerfile )resultType ).setMax( ( Long )jsonResult.get( JSONDeserializer.getInstance().getLocalizedName( "max", jsonResult ) ) );
        }

        return resultType;
    }
}
