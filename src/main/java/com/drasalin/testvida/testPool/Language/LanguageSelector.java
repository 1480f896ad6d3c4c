/*
 * Lazily picks one language code from a configured list. It uses the device locale's language in
 * upper case when the list contains it, otherwise EN, then ES, then the first entry.
 * setAppLanguages must be called with a non-empty list before any language is resolved.
 */
package com.drasalin.testvida.testPool.Language;

import java.util.List;
import java.util.Locale;

public class LanguageSelector {
    private String language;

    private List<String> appLanguages;

    private static  LanguageSelector instance=null;

    public static  LanguageSelector getInstance(){
        if(instance==null){
            instance=new LanguageSelector();
        }
        return instance;
    }

    public String getLangage() {
        // Resolution happens only once; after that the stored code, or one set through
        // setLanguage, is returned unchanged.
        if(language==null){
            defineLanguage();
        }
        return language;
    }

    public void defineLanguage(){

        String userLanguage= Locale.getDefault().getLanguage();
        for(String appLanguage:appLanguages){
            // Locale language codes are lower case, so uppercasing lets "es" match an entry "ES".
            userLanguage=userLanguage.toUpperCase();
            if(appLanguage.equals(userLanguage)){
                this.language=appLanguage;
                return;
            }
        }
        defineDefaultLanguage();
    }

    public void defineDefaultLanguage(){
        if(appLanguages.contains("EN")){
            this.language="EN";
        }else if(appLanguages.contains("ES")){
            this.language="ES";
        }else{
            // Only reached when neither EN nor ES is listed; an empty list makes get(0) throw.
            this.language=appLanguages.get(0);
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<String> getAppLanguages() {
        return appLanguages;
    }

    public void setAppLanguages(List<String> appLanguages) {
        this.appLanguages = appLanguages;
    }


}
