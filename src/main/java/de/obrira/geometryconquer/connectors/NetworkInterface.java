/*
 * Declares the client's network operations: connecting, logging in, queueing, match actions on
 * nodes, roads and bases, campaign transfer and settings. Every operation returns void, so any
 * reply has to reach callers by some route other than a return value. Implementations share the
 * endpoint values in ADDRESS and PORT and the STATS_ key strings.
 */
package de.obrira.geometryconquer.connectors;

import de.obrira.geometryconquer.Constants;

public interface NetworkInterface {
    /**
     * Interface fields are implicitly static and final, so these copy the Constants values when
     * the interface is initialised.
     */
    String ADDRESS = Constants.IP;
    int PORT = Constants.PORT;

    void changePassword(String newPassword);

    void changeType(int baseId, int newType);

    void checkName(String name);

    void checkVersion();

    void connect();

    void dequeue();

    void destroyRoad(int id1, int id2);

    void disconnect();

    void enqueue(String type);

    void login(String token);

    void login(String username, String password);

    void newNode(int startNodeID, int x, int y);

    void newRoad(int id1, int id2);

    void ping();

    void quitMatch();

    void register(String username, String password);

    void requestCampaign();

    void requestMap();

    void sendMastercall(int targetID);

    void sendTroops(int id1, int id2);

    void startApp();

    void updateLocale(String locale);

    void upgrade(int baseId);

    void uploadCampaign(int[][] data);

    String STATS_PLAYED_GAMES = "playedGames";
    String STATS_PLAYED_TIME = "playedTime";
    String STATS_CHANGED_TYPES = "changedTypes";
    String STATS_UPGRADED_BASES = "upgradedBases";
    String STATS_SENT_TROOPS = "sentTroops";
    String STATS_CONQUERED_BASES = "conqueredBases";
    String STATS_VICTORIES = "victories";
}
