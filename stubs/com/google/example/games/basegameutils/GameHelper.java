/*
 * Stand-in for the Play Games sign-in helper: no sign-in service is reached. A user-started
 * sign-in signs in and tells the listener it succeeded; signOut signs out.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    public GoogleApiClient objectClient = new GoogleApiClient();
    public GameHelperListener objectListener = null;

    public GameHelper(Activity objectActivity, int intClients) {
    }

    public void setMaxAutoSignInAttempts(int intAttempts) {
    }

    public void setup(GameHelperListener objectListener) {
        this.objectListener = objectListener;
    }

    public void enableDebugLog(boolean boolEnabled) {
    }

    public void onStart(Activity objectActivity) {
    }

    public void onStop() {
    }

    public void onActivityResult(int intRequestcode, int intResultcode, Intent objectIntent) {
    }

    /**
     * Signs in at once and calls the listener before returning, whereas the library helper
     * connects asynchronously and may show a sign-in screen.
     */
    public void beginUserInitiatedSignIn() {
        objectClient.boolConnected = true;
        objectListener.onSignInSucceeded();
    }

    public void signOut() {
        objectClient.boolConnected = false;
    }

    public boolean isSignedIn() {
        return objectClient.boolConnected;
    }

    public GoogleApiClient getApiClient() {
        return objectClient;
    }
}
