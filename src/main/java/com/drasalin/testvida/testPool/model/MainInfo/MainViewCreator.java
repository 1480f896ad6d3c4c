/*
 * Turns the main-screen JSON object into a MainViewInfo subclass chosen by its mainType value.
 * Both types get the same four string fields, read through locale-resolved keys.
 */
package com.drasalin.testvida.testPool.model.MainInfo;

import com.drasalin.testvida.testPool.jsonDeserializer.JSONDeserializer;

import org.json.simple.JSONObject;

public class MainViewCreator {
    public MainViewInfo getMainView(JSONObject jsonMainInfo){
        MainViewInfo infoObject=null;
        // Any value other than the two matched below leaves infoObject null, and null is returned.
        String tipo =(String)jsonMainInfo.get("mainType");
        if(tipo.equals("normal")){
            infoObject= new MainInfoNormal();
            // The key actually read is the one returned by getLocalizedName for the base name, and
            // its value is cast to String. An absent key gives null, which MainInfoNormal treats
            // as no background or title image.
            infoObject.setTitle((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("title",jsonMainInfo)));
            infoObject.setWelcomeText((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("welcomeText",jsonMainInfo)));
            infoObject.setBackgroundImage((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("backgroundImage",jsonMainInfo)));
            infoObject.setTitleImage((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("titleImage",jsonMainInfo)));
        }else if(tipo.equals("backGroundComplete")){
            infoObject= new MainViewInfoFondoCompleto();
            infoObject.setTitle((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("title",jsonMainInfo)));
            infoObject.setWelcomeText((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("welcomeText",jsonMainInfo)));
            infoObject.setBackgroundImage((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("backgroundImage",jsonMainInfo)));
            infoObject.setTitleImage((String)jsonMainInfo.get(JSONDeserializer.getInstance().getLocalizedName("titleImage",jsonMainInfo)));
        }
        return infoObject;
    }
}
