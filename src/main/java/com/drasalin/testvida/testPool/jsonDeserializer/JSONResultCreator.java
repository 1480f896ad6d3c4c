/*
 * Turns one "result" JSON object into a Result model whose subclass depends on the "type" string.
 * It then sets the result's type from the same object. Four type strings are recognised, each with
 * a builder that reads that subclass's text fields through getLocalizedName. Every field may
 * therefore be stored under its plain key or with the current language appended.
 * JSONDeserializer.getResults creates one instance and calls createResult for each entry of the
 * results array.
 */
package com.drasalin.testvida.testPool.jsonDeserializer;

import com.drasalin.testvida.testPool.model.Result;
import com.drasalin.testvida.testPool.model.ResultNormal;
import com.drasalin.testvida.testPool.model.ResultWithImage;
import com.drasalin.testvida.testPool.model.ResultWithImageAndGraphicAndPopUp;
import com.drasalin.testvida.testPool.model.ResultWithImageScoreType;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeCreator;

import org.json.simple.JSONObject;

public class JSONResultCreator {

    public Result createResult(JSONObject objectJSON){

        // A new ResultTypeCreator is made on each call. It receives the whole result object, not
        // just the "type" string.
        ResultTypeCreator resultTypeCreator = new ResultTypeCreator();
        Result result;
        String tipo = (String) objectJSON.get("type");

        // Each branch builds the subclass first and then sets its type, so ResultTypeCreator is
        // consulted only when a builder ran. An unknown type string returns null, and a missing
        // "type" key throws NullPointerException at equals.
        if(tipo.equals("normal")) {
            result = createNormalResult(objectJSON);
            result.setType(resultTypeCreator.getType(objectJSON));
        }else if(tipo.equals("normalWithImage")){
            result = createNormalWithImageResult(objectJSON);
            result.setType(resultTypeCreator.getType(objectJSON));
        }else if(tipo.equals("normalWithImageAndGraphicAndPopUp")){
            result = createNormalWithImageAndGraphicAndPopUp(objectJSON);
            result.setType(resultTypeCreator.getType(objectJSON));
        }else if(tipo.equals("normalWithImageScoreType")){
            result = createNormalScoreWithImageResult(objectJSON);
            result.setType(resultTypeCreator.getType(objectJSON));
        }else{
            result = null;
        }

        return result;
    }

    /**
     * Reads title, descriptionText, background, image and shareText. Fields absent under both key
     * forms become null.
     */
    public Result createNormalWithImageResult(JSONObject objectJSON){
        ResultWithImage result = new ResultWithImage();
        result.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));
        result.setDescriptionText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("descriptionText",objectJSON)));
        result.setBackground((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("background",objectJSON)));
        result.setImage((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",objectJSON)));
        result.setShareText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("shareText",objectJSON)));
        return result;
    }

    /**
     * Reads the same five fields as createNormalWithImageResult; only the class created,
     * ResultWithImageScoreType, differs.
     */
    public Result createNormalScoreWithImageResult(JSONObject objectJSON){
        ResultWithImageScoreType result = new ResultWithImageScoreType();
        result.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));
        result.setDescriptionText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("descriptionText",objectJSON)));
        result.setBackground((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("background",objectJSON)));
        result.setImage((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",objectJSON)));
        result.setShareText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("shareText",objectJSON)));
        return result;
    }

    /**
     * Adds the pop-up fields textPop and titlePop to the five image-result fields, for seven in
     * total.
     */
    public Result createNormalWithImageAndGraphicAndPopUp(JSONObject objectJSON){
        ResultWithImageAndGraphicAndPopUp result = new ResultWithImageAndGraphicAndPopUp();
        result.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));
        result.setDescriptionText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("descriptionText",objectJSON)));
        result.setBackground((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("background",objectJSON)));
        result.setImage((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("image",objectJSON)));
        result.setTextPop((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("textPop",objectJSON)));
        result.setTitlePop((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("titlePop",objectJSON)));
        result.setShareText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("shareText",objectJSON)));
        return result;
    }

    /**
     * Builds a ResultNormal, the result that draws without an image, so "image" is not read.
     */
    public Result createNormalResult(JSONObject objectJSON){
        // Reads four fields: title, descriptionText, background and shareText.
        ResultNormal result = new ResultNormal();
        result.setTitle((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("title",objectJSON)));
        result.setDescriptionText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("descriptionText",objectJSON)));
        result.setBackground((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("background",objectJSON)));
        result.setShareText((String) objectJSON.get(JSONDeserializer.getInstance().getLocalizedName("shareText",objectJSON)));
        return result;
    }
}
