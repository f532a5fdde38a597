/*
 * Stand-in for the configuration of a new turn-based match: the players invited and the
 * auto-match criteria.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public class TurnBasedMatchConfig {

    public ArrayList<String> listInvitedplayers = new ArrayList<String>();
    public Bundle objectAutomatchcriteria = null;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public TurnBasedMatchConfig objectConfig = new TurnBasedMatchConfig();

        public Builder addInvitedPlayers(ArrayList<String> listPlayers) {
            objectConfig.listInvitedplayers.addAll(listPlayers);
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle objectCriteria) {
            objectConfig.objectAutomatchcriteria = objectCriteria;
            return this;
        }

        /**
         * Returns the builder's own config, which later builder calls still change, unlike Play
         * Games.
         */
        public TurnBasedMatchConfig build() {
            return objectConfig;
        }
    }
}
