/*
 * These tests build JSON with json-simple and pass it to each creator, then check which model
 * class comes back and which localized key is read. Test.getInstance() and
 * LanguageSelector.getInstance() are singletons, so @Before sets them to a perfile test in Spanish
 * and @After resets them, keeping the tests from depending on each other or on other classes.
 */
package com.drasalin.testvida.testPool.jsonDeserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drasalin.testvida.testPool.Language.LanguageSelector;
import com.drasalin.testvida.testPool.model.MainInfo.MainViewCreator;
import com.drasalin.testvida.testPool.model.PostQuestionWithImageAndAudio;
import com.drasalin.testvida.testPool.model.PreQuestionWithImage;
import com.drasalin.testvida.testPool.model.PreTest.PreTestCreator;
import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.QuestionWithImage;
import com.drasalin.testvida.testPool.model.ResultNormal;
import com.drasalin.testvida.testPool.model.Test;
import com.drasalin.testvida.testPool.model.Type.PerfileType;
import com.drasalin.testvida.testPool.model.Type.QuestionType.QuestionTypePerfile;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypeCreator;
import com.drasalin.testvida.testPool.model.Type.ResultType.ResultTypePerfile;
import com.drasalin.testvida.testPool.model.Type.TestTypeCreator;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.junit.After;
import org.junit.Before;

import java.util.Arrays;

/**
 * Las claves localizadas y cómo cada creador elige la clase según el "type" del JSON.
 */
public class JSONCreatorsTest {

    @Before
    public void testPerfileEnEspanol() {
        // The answer checks below expect perfile answer types, which matches the PerfileType set
        // here.
        Test.getInstance().setType(new PerfileType());
        LanguageSelector.getInstance().setLanguage("ES");
    }

    @After
    public void sinTestNiIdioma() {
        // Without this reset, the singleton type and language would still be set for the next test
        // run in the same JVM.
        Test.reset();
        LanguageSelector.getInstance().setLanguage(null);
    }

    private static JSONObject json(String texto) throws ParseException {
        return (JSONObject) new JSONParser().parse(texto);
    }

    @org.junit.Test
    public void laClaveSinSufijoGanaYSinoSeUsaLaDelIdioma() throws ParseException {
        JSONDeserializer deserializer = JSONDeserializer.getInstance();
        // The plain key wins when it is present, even if its value is null, so the choice depends
        // on whether the key exists and not on its value.
        assertEquals("title", deserializer.getLocalizedName("title", json("{\"title\":null,\"titleES\":\"Hola\"}")));
        // With no plain key, the suffix for the language set in @Before ("ES") is chosen over
        // "titleEN".
        assertEquals("titleES", deserializer.getLocalizedName("title", json("{\"titleES\":\"Hola\",\"titleEN\":\"Hi\"}")));
    }

    @org.junit.Test
    public void unTipoDesconocidoDaNull() throws ParseException {
        // One object holds every "type" key that the creators read, all set to the unknown "otro",
        // so the same input can be passed to every creator.
        JSONObject otro = json("{\"type\":\"otro\",\"mainType\":\"otro\",\"preQuestion\":{\"type\":\"otro\"},\"postQuestion\":{\"type\":\"otro\"}}");
        assertNull(new JSONQuestionCreator().createQuestion(otro));
        assertNull(new JSONQuestionCreator().createPreQuestion(otro));
        assertNull(new JSONQuestionCreator().createPostQuestion(otro));
        assertNull(new JSONResultCreator().createResult(otro));
        assertNull(new MainViewCreator().getMainView(otro));
        assertNull(new PreTestCreator().getPreTest(otro));
        assertNull(new TestTypeCreator().getType("otro"));
    }

    @org.junit.Test
    public void cadaTipoDeLaPreguntaDaSuClaseYLaRespuestaSusPerfilesYPeso() throws ParseException {
        // The question, its preQuestion and its postQuestion each carry their own "type", so each
        // one picks its class on its own. The answer uses an unsuffixed "title".
        Question question = new JSONQuestionCreator().createQuestion(json("{\"type\":\"normalWithImage\",\"titleES\":\"¿Qué?\",\"image\":\"pregunta.png\","
                + "\"preQuestion\":{\"type\":\"normalWithImage\",\"image\":\"prepregunta.png\"},"
                + "\"postQuestion\":{\"type\":\"normalWithAudioAndImage\",\"audio\":\"audio.ogg\"},"
                + "\"answers\":[{\"answer\":{\"title\":\"Sí\",\"perfiles\":[\"A\",\"B\"],\"peso\":2}}]}"));

        assertTrue(question instanceof QuestionWithImage);
        assertEquals("¿Qué?", question.getTitle());
        assertTrue(question.getPreQuestion() instanceof PreQuestionWithImage);
        assertEquals("audio.ogg", ((PostQuestionWithImageAndAudio) question.getPostQuestion()).getAudio());
        // The cast relies on the answer type matching the PerfileType set in @Before; the list of
        // perfiles and the weight 2 are expected to come straight from the JSON.
        QuestionTypePerfile tipo = (QuestionTypePerfile) question.getAnswers().get(0).getType();
        assertEquals(Arrays.asList("A", "B"), tipo.getValores());
        assertEquals(2, tipo.getPeso());
    }

    @org.junit.Test
    public void unResultadoNormalEsUnResultNormalSinImagen() throws ParseException {
        assertTrue(new JSONResultCreator().createResult(json("{\"type\":\"normal\",\"perfiles\":[\"A\"],\"max\":1}")) instanceof ResultNormal);
    }

    @org.junit.Test
    public void elResultadoPerfileGuardaSusPerfilesYSuMax() throws ParseException {
        // Unlike getType in TestTypeCreator, this getType takes the whole JSON object and reads
        // "perfiles" and "max" from it.
        ResultTypePerfile tipo = (ResultTypePerfile) new ResultTypeCreator().getType(json("{\"perfiles\":[\"C\",\"D\"],\"max\":5}"));
        assertEquals(Arrays.asList("C", "D"), tipo.getPerfiles());
        assertEquals(5, tipo.getMax());
    }
}
