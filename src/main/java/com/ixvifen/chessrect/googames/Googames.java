/*
 * Holds one GameHelper for the process and routes Play Games sign-in, turn-based matches,
 * achievements and leaderboards through it. obtain creates the instance on first use from the
 * context it is given and casts that context to Activity, so the first context must be an
 * activity; contexts given later are ignored. Activities forward onStart, onStop and
 * onActivityResult. The dialog methods start platform screens through startActivityForResult,
 * using Math.abs of a fixed string's hashCode as the request code, and onActivityResult compares
 * against the same values. Sign-in outcomes and sign-out notify GoogamesObserver.
 */
package com.ixvifen.chessrect.googames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.ixvifen.chessrect.R;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.example.games.basegameutils.GameHelper;

import java.util.ArrayList;

/**
 * Googames
 */

public class Googames {



    //#################################################################################################//



    public static Googames          objectSingleton                 = null;
    /**
     * Built in the constructor and nulled by finalize; every instance method delegates to it.
     */
    public GameHelper               objectHelper                    = null;



    //#################################################################################################//



    public static void init(final Context objectFinalcontext) {

        if ( objectSingleton == null ) {
            // Only the first call builds the instance; the context given to any later call is not
            // used.
            objectSingleton = new Googames(objectFinalcontext);
        }
    }

    public static void dispel() {

        if ( objectSingleton != null ) {
            // finalize is called directly to null the helper before the reference is dropped, so
            // the next obtain builds a fresh helper from whatever context it receives.
            objectSingleton.finalize();
            objectSingleton = null;
        }
    }

    public static Googames obtain(final Context objectFinalcontext) {

        init(objectFinalcontext);

        return objectSingleton;
    }



    //#################################################################################################//



    public Googames(final Context objectFinalcontext) {

        // Activity
        final Activity objectFinalactivity = (Activity) objectFinalcontext;

        // objectHelper
        objectHelper = new GameHelper(objectFinalactivity, GameHelper.CLIENT_GAMES);
        // Caps automatic sign-in attempts at zero; the interactive path in this class is link,
        // which calls beginUserInitiatedSignIn.
        objectHelper.setMaxAutoSignInAttempts(0);
        // setup runs inside the constructor, so a helper reached through obtain has always been
        // set up before onStart is forwarded to it.
        objectHelper.setup(new GameHelper.GameHelperListener() {

            @Override public void onSignInFailed() {
                // Both outcomes make the same observer call with no payload, so a listener learns
                // only that the state may have changed and has to ask linked for it.
                GoogamesObserver.obtain().update(objectFinalcontext);
            }

            @Override public void onSignInSucceeded() {
                GoogamesObserver.obtain().update(objectFinalcontext);
            }
        });

        // logging
        if ( (objectFinalcontext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ) {
            // Debug logging is turned on only for builds whose application flags mark them
            // debuggable.
            objectHelper.enableDebugLog(true);
        }
    }

    @Override public void finalize() {

        // objectHelper
        objectHelper = null;
    }



    //#################################################################################################//



    public void onStart(final Context objectFinalcontext, final Activity objectFinalactivity) {

        // onStart
        objectHelper.onStart(objectFinalactivity);
    }

    public void onStop(final Context objectFinalcontext) {

        // onStop
        objectHelper.onStop();
    }

    /**
     * Every result goes to the helper first, whatever its request code. The branches below act
     * only on RESULT_OK and match the code against the hashed strings used when the screens were
     * opened.
     */
    public void onActivityResult(final Context objectFinalcontext, final int intRequestcode, final int intResultcode, final Intent objectFinalintent) {

        // onActivityResult
        objectHelper.onActivityResult(intRequestcode, intResultcode, objectFinalintent);

        // intResultcode
        if ( intResultcode == Activity.RESULT_OK ) {

            // dialogAchievements
            if ( intRequestcode == Math.abs("googamesAchievements".hashCode()) ) {

            }

            // dialogInbox
            else if ( intRequestcode == Math.abs("googamesInbox".hashCode()) ) {

                // objectMatch
                TurnBasedMatch objectMatch = objectFinalintent.getParcelableExtra("turn_based_match");
            }

            // dialogOpponents
            else if ( intRequestcode == Math.abs("googamesOpponents".hashCode()) ) {

                // invited players
                ArrayList<String> objectPlayers = objectFinalintent.getStringArrayListExtra("players");

                // auto match criteria
                final int intMinplayers = objectFinalintent.getIntExtra("min_automatch_players", 0);
                final int intMaxplayers = objectFinalintent.getIntExtra("max_automatch_players", 0);
                // Missing automatch extras read as 0, and the third argument, the exclusive bit
                // mask, is 0 so no exclusive role is requested. The invited list and these
                // criteria together form the config for a new turn-based match.
                final Bundle objectAutomatch = RoomConfig.createAutoMatchCriteria(intMinplayers, intMaxplayers, 0l);

                // TurnBasedMatchConfig
                TurnBasedMatchConfig objectTurnbasedmatchconfig = TurnBasedMatchConfig.builder()
                        .addInvitedPlayers(objectPlayers)
                        .setAutoMatchCriteria(objectAutomatch)
                        .build();

                // createMatch
                PendingResult<TurnBasedMultiplayer.InitiateMatchResult> initiatematchresult = Games.TurnBasedMultiplayer.createMatch(objectHelper.getApiClient(), objectTurnbasedmatchconfig);

                // log the resulting status
                initiatematchresult.setResultCallback(new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
                    // The callback only logs. Each listed code is tested in its own if, so a
                    // listed code produces exactly one message, any other code produces none, and
                    // no match state is kept.
                    @Override public void onResult(TurnBasedMultiplayer.InitiateMatchResult initiatematchresult) {

                        // STATUS_OK
                        if ( initiatematchresult.getStatus().getStatusCode() == 0 ) {
                            Log.d(null, "STATUS_OK");
                        }

                        // STATUS_NETWORK_ERROR_OPERATION_DEFERRED
                        if ( initiatematchresult.getStatus().getStatusCode() == 5 ) {
                            Log.d(null, "STATUS_NETWORK_ERROR_OPERATION_DEFERRED");
                        }

                        // STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER
                        if ( initiatematchresult.getStatus().getStatusCode() == 6001 ) {
                            Log.d(null, "STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER");
                        }

                        // STATUS_MATCH_ERROR_ALREADY_REMATCHED
                        if ( initiatematchresult.getStatus().getStatusCode() == 6505 ) {
                            Log.d(null, "STATUS_MATCH_ERROR_ALREADY_REMATCHED");
                        }

                        // STATUS_NETWORK_ERROR_OPERATION_FAILED
                        if ( initiatematchresult.getStatus().getStatusCode() == 6 ) {
                            Log.d(null, "STATUS_NETWORK_ERROR_OPERATION_FAILED");
                        }

                        // STATUS_CLIENT_RECONNECT_REQUIRED
                        if ( initiatematchresult.getStatus().getStatusCode() == 2 ) {
                            Log.d(null, "STATUS_CLIENT_RECONNECT_REQUIRED");
                        }

                        // STATUS_INTERNAL_ERROR
                        if ( initiatematchresult.getStatus().getStatusCode() == 1 ) {
                            Log.d(null, "STATUS_INTERNAL_ERROR");
                        }

                        // STATUS_MATCH_ERROR_INACTIVE_MATCH
                        if ( initiatematchresult.getStatus().getStatusCode() == 6501 ) {
                            Log.d(null, "STATUS_MATCH_ERROR_INACTIVE_MATCH");
                        }

                        // STATUS_MATCH_ERROR_LOCALLY_MODIFIED
                        if ( initiatematchresult.getStatus().getStatusCode() == 6507 ) {
                            Log.d(null, "STATUS_MATCH_ERROR_LOCALLY_MODIFIED");
                        }
                    }
                });
            }

            // dialogLeaderboards
            else if ( intRequestcode == Math.abs("googamesLeaderboards".hashCode()) ) {

            }
        }
    }



    //#################################################################################################//



    public void link(final Context objectFinalcontext) {

        // beginUserInitiatedSignIn
        objectHelper.beginUserInitiatedSignIn();
    }

    /**
     * Unlike link, whose outcome reaches the page later through the listeners registered in the
     * constructor, sign-out has finished by the time the observer is notified here.
     */
    public void unlink(final Context objectFinalcontext) {

        // signOut
        objectHelper.signOut();

        // signing out calls no listener: tell the page here
        GoogamesObserver.obtain().update(objectFinalcontext);
    }

    /**
     * Reads the helper's live state on each call; nothing is cached here.
     */
    public boolean linked(final Context objectFinalcontext) {

        // return
        return objectHelper.isSignedIn();
    }



    //#################################################################################################//



    public void inboxOpen(final Context objectFinalcontext) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            // Callers get no signal that nothing opened; the same early return guards every
            // dialog, unlock and submit method below.
            return;
        }

         // getInboxIntent
        ((Activity) objectFinalcontext).startActivityForResult(Games.TurnBasedMultiplayer.getInboxIntent(objectHelper.getApiClient()), Math.abs("googamesInbox".hashCode()));
    }

    public void opponentsOpen(final Context objectFinalcontext) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            // Opens the picker for exactly one opponent (minimum 1, maximum 1) with automatch
            // allowed; its result comes back through onActivityResult under the googamesOpponents
            // code.
            return;
        }

        // getSelectOpponentsIntent
        ((Activity) objectFinalcontext).startActivityForResult(Games.TurnBasedMultiplayer.getSelectOpponentsIntent(objectHelper.getApiClient(), 1, 1, true), Math.abs("googamesOpponents".hashCode()));
    }



    //#################################################################################################//



    public void achievementsOpen(final Context objectFinalcontext) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            return;
        }

        // getAchievementsIntent
        ((Activity) objectFinalcontext).startActivityForResult(Games.Achievements.getAchievementsIntent(objectHelper.getApiClient()), Math.abs("googamesAchievements".hashCode()));
    }

    public void achievementsUnlock(final Context objectFinalcontext, final String strKey, final int intValue) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            return;
        }

        // strKey
        String strKeynext = "";

        // map key to achievement id
        if ( strKey.equals("achievementEasy") ) {
            // Six page keys map to achievement id resources; any other key leaves strKeynext
            // empty, and that empty id is still passed on.
            strKeynext = objectFinalcontext.getString(R.string.achievement_easy);
        } else if ( strKey.equals("achievementMedium") ) {
            strKeynext = objectFinalcontext.getString(R.string.achievement_medium);
        } else if ( strKey.equals("achievementHard") ) {
            strKeynext = objectFinalcontext.getString(R.string.achievement_hard);
        } else if ( strKey.equals("achievementTen") ) {
            strKeynext = objectFinalcontext.getString(R.string.achievement_ten);
        } else if ( strKey.equals("achievementHundred") ) {
            strKeynext = objectFinalcontext.getString(R.string.achievement_hundred);
        } else if ( strKey.equals("achievementThousand") ) {
            strKeynext = objectFinalcontext.getString(R.string.achievement_thousand);
        }

        // unlock
        if ( intValue == 0 ) {
            // An intValue of 0 unlocks outright; any other value, negative included, increments by
            // that amount. For example, ("achievementEasy", 0) unlocks achievement_easy, and
            // ("achievementTen", 1) adds one step to achievement_ten.
            Games.Achievements.unlock(objectHelper.getApiClient(), strKeynext);
        }

        // increment
        else if ( intValue != 0 ) {
            Games.Achievements.increment(objectHelper.getApiClient(), strKeynext, intValue);
        }
    }



    //#################################################################################################//



    public void leaderboardsOpen(final Context objectFinalcontext) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            return;
        }

        // getAllLeaderboardsIntent
        ((Activity) objectFinalcontext).startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(objectHelper.getApiClient()), Math.abs("googamesLeaderboards".hashCode()));
    }

    public void leaderboardsSubmit(final Context objectFinalcontext, final String strKey, final int intValue) {

        // signed out
        if ( objectHelper.isSignedIn() == false ) {
            return;
        }

        // strKey
        String strKeynext = "";

        // map key to leaderboard id
        if ( strKey.equals("leaderboardSpeedrun") ) {
            // Only leaderboardSpeedrun maps to an id. The int score is widened to long, so
            // ("leaderboardSpeedrun", 95) submits 95.
            strKeynext = objectFinalcontext.getString(R.string.leaderboard_speedrun);
        }

        // submitScore
        Games.Leaderboards.submitScore(objectHelper.getApiClient(), strKeynext, intValue);
    }



}
