/*
 * Covers the general bridge and the webview it talks through. It checks the webview's JavaScript
 * settings and how javascript: URLs are handled apart from page loads. It also checks the hash,
 * bundle and toast helpers, starting activities by class name or by URI, finishing the activity,
 * and a mail chooser whose title follows the stored language.
 */
package com.ixvifen.chessrect.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.preferences.gen.PreferenceLanguage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GeneralJavascriptinterfaceTest extends AppTestBase {

    @Test public void webviewEvaluatesJavascriptAndLoadsOtherUrls() {
        start(new Intent(Intent.ACTION_MAIN));
        // JavaScript is enabled for the page, while universal access from file URLs stays off.
        assertTrue(webview().getSettings().getJavaScriptEnabled());
        assertFalse(webview().getSettings().getAllowUniversalAccessFromFileURLs());
        // A javascript: URL is evaluated with its scheme stripped, not loaded as a page.
        webview().loadUrl("javascript:update();");
        assertEquals("update();", shadowOf(webview()).getLastEvaluatedJavascript());
        webview().loadUrl("file:///android_asset/other.html");
        assertEquals("file:///android_asset/other.html", shadowOf(webview()).getLastLoadedUrl());
        // A normal URL is loaded as a page and leaves the last evaluated script unchanged.
        assertEquals("update();", shadowOf(webview()).getLastEvaluatedJavascript());
    }

    @Test public void bundleHashAndToast() {
        // The launch intent carries one string extra and one int extra, to show how the bundle
        // reaches the page.
        start(new Intent(Intent.ACTION_MAIN).putExtra("strGame", "Alamos").putExtra("intIdent", 3));
        GeneralJavascriptinterface objectGeneral = bridge(GeneralJavascriptinterface.class);
        // getIntHash equals Math.abs of String.hashCode, including for empty input.
        assertEquals(Math.abs("Alamos".hashCode()), objectGeneral.getIntHash("Alamos"));
        assertEquals(Math.abs("".hashCode()), objectGeneral.getIntHash(""));

        // getStrBundle turns each extra into a strKey/strValue pair with the value as text, so the
        // int 3 comes back as "3".
        String strBundle = objectGeneral.getStrBundle();
        assertTrue(strBundle, strBundle.contains("{\"strKey\":\"strGame\",\"strValue\":\"Alamos\"}"));
        assertTrue(strBundle, strBundle.contains("{\"strKey\":\"intIdent\",\"strValue\":\"3\"}"));
        // A second call gives "[]", so the bundle is handed over only once.
        assertEquals("[]", objectGeneral.getStrBundle());

        // The text is shown as a toast exactly as passed.
        objectGeneral.showToast("Check");
        assertEquals("Check", ShadowToast.getTextOfLatestToast());
    }

    @Test public void startAndFinishActivities() {
        start(new Intent(Intent.ACTION_MAIN));
        GeneralJavascriptinterface objectGeneral = bridge(GeneralJavascriptinterface.class);
        // With typeClass, the argument is a simple class name that is resolved in the activities
        // package, as the full component name shows.
        objectGeneral.startActivity("typeClass", "MainActivity");
        assertEquals("com.ixvifen.chessrect.activities.MainActivity", shadowOf(objectActivity).getNextStartedActivity().getComponent().getClassName());

        // With typeView, the argument is parsed as a URI and sent in an ACTION_VIEW intent.
        objectGeneral.startActivity("typeView", "https://example.org/rules");
        Intent objectView = shadowOf(objectActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, objectView.getAction());
        assertEquals(Uri.parse("https://example.org/rules"), objectView.getData());

        // finishActivity finishes the activity that hosts the bridge.
        objectGeneral.finishActivity();
        assertTrue(objectActivity.isFinishing());
    }

    @Test public void sendMailChoosesInTheChosenLanguage() {
        start(new Intent(Intent.ACTION_MAIN));
        GeneralJavascriptinterface objectGeneral = bridge(GeneralJavascriptinterface.class);
        // The mail is an ACTION_SENDTO mailto intent wrapped in a chooser. The subject joins the
        // package name, the app's version string and the given subject with " - ", URL-encoded,
        // and the body is passed through as given.
        objectGeneral.sendMail("Bug", "Text");
        Intent objectChooser = shadowOf(objectActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, objectChooser.getAction());
        assertEquals("Send mail", objectChooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent objectMail = objectChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, objectMail.getAction());
        assertEquals("mailto:mail@chessapp.example?subject=com.ixvifen.chessrect%20-%201.0%20-%20Bug&body=Text", objectMail.getDataString());

        // After the stored language changes, the next call shows a re-titled chooser, so the title
        // is looked up on each call, not cached.
        PreferenceLanguage.obtain().setStrName(objectActivity, "de");
        objectGeneral.sendMail("Bug", "Text");
        assertEquals("E-Mail senden", shadowOf(objectActivity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
    }
}
