/*
 * Snapshot of the player's statistics as sent by the server. update, called from
 * ConnectionManager.handleStats, replaces all values at once and stamps the time they arrived. A
 * lastUpdated of 0 means no data has come in yet.
 */
package de.obrira.geometryconquer.network;

import de.obrira.geometryconquer.helper.Language;

public class Stats {

    private int playedGames = 0;
    private int victories = 0;
    private int playedTime = 0; // in seconds
    private int conqueredBases = 0;
    private int upgradedBases = 0;
    private int changedTypes = 0;
    private int sentTroops = 0;
    private long lastUpdated = 0;

    /**
     * Package-private, so only code in the network package can overwrite the values.
     */
    void update(int games, int won, int time,
                       int conquered, int upgraded, int changed, int troops) {
        this.playedGames = games;
        this.victories = won;
        this.playedTime = time;
        this.conqueredBases = conquered;
        this.upgradedBases = upgraded;
        this.changedTypes = changed;
        this.sentTroops = troops;
        lastUpdated = System.currentTimeMillis();
    }

    public int getChangedTypes() {
        return changedTypes;
    }

    public int getConqueredBases() {
        return conqueredBases;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getPlayedGames() {
        return playedGames;
    }

    /**
     * Picks a unit by thresholds and uses integer division, so 90 gives 1 min and 7200 gives 2 h.
     * From 216000 seconds on it counts whole days: 300000 gives 3 followed by the localized word
     * for days.
     */
    public String getPlayedTimeString() {
        if (playedTime < 60) return playedTime + " sec";
        else if (playedTime < 60 * 60) return playedTime / 60 + " min";
        else if (playedTime < 60 * 60 * 60) return playedTime / 60 / 60 + " h";
        return playedTime / 60 / 60 / 24 + " " + Language.get("lobby.stats.playedTime.days");
    }

    public int getSentTroops() {
        return sentTroops;
    }

    public int getUpgradedBases() {
        return upgradedBases;
    }

    public int getVictories() {
        return victories;
    }

}
