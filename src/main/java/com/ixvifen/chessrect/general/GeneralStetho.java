package com.ixvifen.chessrect.general;

import com.facebook.stetho.urlconnection.StethoURLConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * GeneralStetho
 */

public class GeneralStetho {



    //#################################################################################################//



    public static InputStream getInputStream(final URLConnection objectFinalurlconnection) throws IOException {

        // objectStethourlconnectionmanager
        StethoURLConnectionManager objectStethourlconnectionmanager = new StethoURLConnectionManager(null);

        // preConnect
        objectStethourlconnectionmanager.preConnect((HttpURLConnection) objectFinalurlconnection, null);

        // objectInputstream
        InputStream objectInputstream = objectFinalurlconnection.getInputStream();

        // postConnect
        objectStethourlconnectionmanager.postConnect();

        // return
        return objectStethourlconnectionmanager.interpretResponseStream(objectInputstream);
    }



}
