/*
 * Tests the language bridge. It checks which language code the bridge reports for the device
 * locale, and which text it returns for a string resource as the stored language preference
 * changes, including the JSON list of strings.
 */
package com.ixvifen.chessrect.language.gen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.R;
import com.ixvifen.chessrect.preferences.gen.PreferenceLanguageJavascriptinterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Locale;

public class LanguageJavascriptinterfaceTest extends AppTestBase {

    @Test public void deviceLanguageAmongTheTwelveElseEnglish() {
        start(new Intent(Intent.ACTION_MAIN));
        LanguageJavascriptinterface objectLanguage = bridge(LanguageJavascriptinterface.class);
        Locale objectDefault = Locale.getDefault();
        try {
            // Each pair is a locale tag and the code expected back. Regional variants reduce to
            // their language, and a language outside the supported set, such as sv, falls back to
            // en.
            String[][] arrayStrCases = {{"en-GB", "en"}, {"fr-CA", "fr"}, {"zh-TW", "zh"}, {"ar", "ar"}, {"es-MX", "es"}, {"sv-SE", "en"}, {"", "en"}};
            for (String[] arrayStrCase: arrayStrCases) {
                Locale.setDefault(Locale.forLanguageTag(arrayStrCase[0]));
                // The tag is passed as the assertion message, so a failing case names itself.
                assertEquals(arrayStrCase[0], arrayStrCase[1], objectLanguage.getStrLanguage(0));
            }
        } finally {
            // The JVM default locale is put back in finally, so later tests are not affected by
            // the locale left here.
            Locale.setDefault(objectDefault);
        }
    }

    @Test public void stringsFollowTheStoredLanguage() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        LanguageJavascriptinterface objectLanguage = bridge(LanguageJavascriptinterface.class);
        PreferenceLanguageJavascriptinterface objectPreference = bridge(PreferenceLanguageJavascriptinterface.class);
        assertEquals("Send mail", objectLanguage.getStrString(R.string.Chooser_Mail));

        // Setting the name through the preference bridge changes which language the next lookup
        // uses, with no restart.
        objectPreference.setStrName("ru");
        assertEquals("Отправить письмо", objectLanguage.getStrString(R.string.Chooser_Mail));
        JSONArray objectStrings = new JSONArray(objectLanguage.getStrStrings());
        // Each entry gives the resource name as strName and its text in the stored language as
        // strValue.
        assertEquals(1, objectStrings.length());
        JSONObject objectString = objectStrings.getJSONObject(0);
        assertEquals("Chooser_Mail", objectString.getString("strName"));
        assertEquals("Отправить письмо", objectString.getString("strValue"));

        objectPreference.setStrName("ja");
        assertEquals("メールを送信", objectLanguage.getStrString(R.string.Chooser_Mail));
        // Clearing the name brings back the default, which gives the English text.
        objectPreference.clearStrName();
        assertEquals("Send mail", objectLanguage.getStrString(R.string.Chooser_Mail));

        // an id with no string gives ""
        assertEquals("", objectLanguage.getStrString(0));
    }
}
