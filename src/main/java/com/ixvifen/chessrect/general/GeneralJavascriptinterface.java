/*
 * Bridge object exposed to a WebView's JavaScript. Its annotated methods let the page hash
 * strings, read and consume the launching intent's extras, start or finish activities, show toasts
 * and compose a support mail. The activity and view passed to the constructor are held in public
 * fields that the methods read, and finalize drops them. Methods called from the page run on the
 * WebView's bridge thread, and errors in the intent and package work are printed and swallowed, so
 * the page gets no failure signal.
 */
package com.ixvifen.chessrect.general;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixvifen.chessrect.R;
import com.ixvifen.chessrect.language.gen.Language;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GeneralJavascriptinterface
 */

public class GeneralJavascriptinterface {



    //#################################################################################################//



    public Activity             objectActivity                  = null;
    /**
     * Both fields stay null until the constructor runs and become null again in finalize; every
     * bridge method except getIntHash dereferences objectActivity.
     */
    public WebView              objectWebview                   = null;



    //#################################################################################################//



    public GeneralJavascriptinterface(final Activity objectFinalactivity, final WebView objectFinalwebview) {

        objectActivity = objectFinalactivity;
        objectWebview = objectFinalwebview;
    }

    @Override public void finalize() {

        objectActivity = null;
        objectWebview = null;
    }



    //#################################################################################################//



    @JavascriptInterface public int getIntHash(final String strValue) {
        // Applies the same Math.abs of String.hashCode that Googames uses to build its request
        // codes; for example getIntHash("ab") is 97*31+98 = 3105.
        return Math.abs(strValue.hashCode());
    }



    //#################################################################################################//



    @JavascriptInterface public String getStrBundle() {

        // objectJSONArray
        JSONArray objectJSONArray = new JSONArray();

        // try
        try {

            // Bundle
            Bundle objectBundle = objectActivity.getIntent().getExtras();

            // extras as key/value pairs
            if ( objectBundle != null ) {
                // Each extra becomes {"strKey":..., "strValue":...} with the value rendered by
                // String.valueOf, so an int 5 arrives as "5" and a null value as the text null.
                // After the loop the extras are replaced with null, so the bundle is consumed and
                // a second call returns "[]". If anything throws, the pairs collected so far are
                // still returned and the extras may stay in place.
                for (final String strKey: objectBundle.keySet()) {

                    // strValue
                    String strValue = String.valueOf(objectBundle.get(strKey));

                    // skip missing keys
                    if ( strKey != null ) {

                        // objectJSONObject
                        JSONObject objectJSONObject = new JSONObject();

                        // objectJSONArray
                        objectJSONObject.put("strKey", strKey);
                        objectJSONObject.put("strValue", strValue);
                        objectJSONArray.put(objectJSONObject);
                    }
                }
            }

            // objectActivity
            objectActivity.getIntent().replaceExtras((Bundle) null);

        } catch (final Exception e) {e.printStackTrace();}

        // return
        return objectJSONArray.toString();
    }



    //#################################################################################################//



    @JavascriptInterface public void startActivity(final String strType, final String strValue) {

        // strPackage
        String strPackage = "";

        // try
        try {

            // objectPackageinfo
            PackageInfo objectPackageinfo = objectActivity.getPackageManager().getPackageInfo(objectActivity.getPackageName(), 0);

            // strPackage
            strPackage = objectPackageinfo.packageName;

        } catch (final Exception e) {e.printStackTrace();}

        // try
        try {

            // objectIntent
            Intent objectIntent = new Intent();

            // target by class or by view action
            if ( strType.equals("typeClass") ) {
                // typeClass resolves to <package>.activities.<strValue>; for example, package p
                // and value Main give p.activities.Main. If the package lookup failed, strPackage
                // is empty and the name starts with .activities. Any other strType leaves the
                // intent with neither class nor action, and any exception from starting it is
                // printed.
                objectIntent.setClassName(strPackage, strPackage + ".activities." + strValue);
            } else if ( strType.equals("typeView") ) {
                objectIntent.setAction(Intent.ACTION_VIEW);
                objectIntent.setData(Uri.parse(strValue));
            }

            // objectActivity
            objectActivity.startActivity(objectIntent);

        } catch (final Exception e) {e.printStackTrace();}
    }

    @JavascriptInterface public void finishActivity() {

        //objectActivity
        objectActivity.finish();
    }



    //#################################################################################################//



    @JavascriptInterface public void showToast(final String strText) {

        // objectToast
        Toast.makeText(objectActivity, strText, Toast.LENGTH_SHORT).show();
    }



    //#################################################################################################//



    @JavascriptInterface public void sendMail(final String strSubject, final String strBody) {

        // strPackage
        String strPackage = "";

        // strVersion
        String strVersion = "";

        // try
        try {

            // objectPackageinfo
            PackageInfo objectPackageinfo = objectActivity.getPackageManager().getPackageInfo(objectActivity.getPackageName(), 0);

            // strPackage
            strPackage = objectPackageinfo.packageName;

            // objectPackageinfo
            objectPackageinfo = objectActivity.getPackageManager().getPackageInfo(objectActivity.getPackageName(), 0);

            // strVersion
            strVersion = objectPackageinfo.versionName;

        } catch (final Exception e) {e.printStackTrace();}

        // try
        try {

            // objectIntent
            Intent objectIntent = new Intent();

            // mail intent
            objectIntent.setAction(Intent.ACTION_SENDTO);
            // The subject becomes "<package> - <version> - <subject>", for example "p - v - Bug".
            // Subject and body are percent-encoded separately, so characters such as & or ? cannot
            // break the mailto query. If the package lookup failed, both leading parts are empty.
            // The intent goes through a chooser titled by the Language string for Chooser_Mail.
            objectIntent.setData(Uri.parse("mailto:" + "mail@chessapp.example" + "?subject=" + Uri.encode(strPackage + " - " + strVersion + " - " + strSubject, "UTF-8") + "&body=" + Uri.encode(strBody, "UTF-8")));

            // Language
            objectActivity.startActivity(Intent.createChooser(objectIntent, Language.obtain().getStrString(objectActivity, R.string.Chooser_Mail)));

        } catch (final Exception e) {e.printStackTrace();}
    }



}
