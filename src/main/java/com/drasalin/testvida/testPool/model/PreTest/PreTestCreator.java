/*
 * Builds a PreTest from its JSON description: only the "normal" type gives a PreTestNormal, whose
 * title, text and button text are read from keys that the JSONDeserializer singleton's
 * getLocalizedName resolves.
 */
package com.drasalin.testvida.testPool.model.PreTest;

import com.drasalin.testvida.testPool.jsonDeserializer.JSONDeserializer;

import org.json.simple.JSONObject;

public class PreTestCreator {

    public PreTest getPreTest(JSONObject jsonPreTest){
        PreTest preTest=null;
        String type=(String)jsonPreTest.get("type");
        // Any other type string leaves preTest null, and null is returned.
        if(type.equals("normal")){
            preTest=new PreTestNormal();
            preTest.setTitle((String)jsonPreTest.get(JSONDeserializer.getInstance().getLocalizedName("title", jsonPreTest)));
            preTest.setText((String)jsonPreTest.get(JSONDeserializer.getInstance().getLocalizedName("text", jsonPreTest)));
            preTest.setButtonText((String)jsonPreTest.get(JSONDeserializer.getInstance().getLocalizedName("buttonText", jsonPreTest)));
        }
        return preTest;
    }

}
