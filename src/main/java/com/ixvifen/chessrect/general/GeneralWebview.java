/*
 * WebView subclass that configures its settings in the constructor and reroutes javascript: URLs.
 * Each setting is applied through reflection behind an SDK check and inside its own try block, so
 * a method missing on one platform level skips only that setting. loadUrl sends javascript: URLs
 * to evaluateJavascript where it is available, drops them while the view is shrunk, and loads
 * everything else normally.
 */
package com.ixvifen.chessrect.general;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * GeneralWebview
 */

public class GeneralWebview extends WebView {



    //#################################################################################################//



    public GeneralWebview(final Context objectFinalcontext, final AttributeSet objectFinalattributeset) {
        // JavaScript is enabled on every level (BASE is the first). Universal access from file
        // URLs is switched off from JELLY_BEAN on. Remote content debugging is switched on from
        // KITKAT, and only in debuggable builds; setWebContentsDebuggingEnabled is static, so the
        // instance passed to invoke is ignored.
        super(objectFinalcontext, objectFinalattributeset);

        // setJavaScriptEnabled
        try {

            // Build.VERSION.SDK_INT
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE ) {

                // Method
                Method objectMethod = WebSettings.class.getMethod("setJavaScriptEnabled", boolean.class);

                // setAccessible
                objectMethod.setAccessible(true);

                // invoke
                objectMethod.invoke(getSettings(), true);
            }

        } catch (final Exception e) {e.printStackTrace();}

        // setAllowUniversalAccessFromFileURLs
        try {

            // Build.VERSION.SDK_INT
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {

                // Method
                Method objectMethod = WebSettings.class.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);

                // setAccessible
                objectMethod.setAccessible(true);

                // invoke
                objectMethod.invoke(getSettings(), false);
            }

        } catch (final Exception e) {e.printStackTrace();}

        // debuggable builds only
        if ( (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ) {

            // setWebContentsDebuggingEnabled
            try {

                // Build.VERSION.SDK_INT
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

                    // Method
                    Method objectMethod = WebView.class.getMethod("setWebContentsDebuggingEnabled", boolean.class);

                    // setAccessible
                    objectMethod.setAccessible(true);

                    // invoke
                    objectMethod.invoke(GeneralWebview.this, true);
                }

            } catch (final Exception e) {e.printStackTrace();}
        }
    }



    //#################################################################################################//



    @Override public void loadUrl(final String strValue) {

        // boolInvoke
        boolean boolInvoke = false;

        // evaluateJavascript
        if (strValue.startsWith("javascript:") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // try
            try {

                // Method
                Method objectMethod = WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);

                // setAccessible
                objectMethod.setAccessible(true);

                // invoke
                objectMethod.invoke(GeneralWebview.this, strValue.substring(11), null);

                // boolInvoke
                boolInvoke = true;

            } catch (final Exception e) {e.printStackTrace();}
        }

        // skip javascript urls while the view is shrunk (e.g. soft keyboard shown)
        if ( boolInvoke == false ) {

            // boolInvoke
            boolInvoke =  strValue.startsWith("javascript:") && getRootView().getHeight() - getHeight() > 200;
        }

        // fall back to the regular load
        if ( boolInvoke == false ) {
            // Reached for every non-javascript URL. A javascript: URL reaches it only when
            // evaluateJavascript was not used and the root view is at most 200 pixels taller than
            // this view. Example: "javascript:f()" on KITKAT runs "f()" through
            // evaluateJavascript, because substring(11) strips the 11-character prefix. On an
            // older level with root height 1920 and view height 1600, the difference of 320
            // exceeds 200 and the call is dropped; with a view height of 1800 the difference is
            // 120 and the URL is loaded.
            super.loadUrl(strValue);
        }
    }



}
