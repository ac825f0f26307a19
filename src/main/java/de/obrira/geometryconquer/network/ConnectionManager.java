/*
 * Static hub for the multiplayer client: each request logs a line and goes to the installed
 * NetworkInterface, and the handle* methods take server replies and update shared static state
 * (NetStates, News, Stats, level, names, colors, login results) or the screen stack.
 * setNetworkInterface must run first, since it installs the transport and creates the NetStates
 * and News objects that most methods use. A connection goes connect, connected, version check,
 * then login by stored token or NO_TOKEN, then the campaign request and comparison. A match runs
 * through enqueue, handleMatchFound, requestMap and handleMap, and handleMatchStart, and ends with
 * quitMatch or removeMatchData.
 */
package de.obrira.geometryconquer.network;

import com.badlogic.gdx.graphics.Color;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.Startup;
import de.obrira.geometryconquer.connectors.NetworkInterface;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Crypto;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.objects.Order;
import de.obrira.geometryconquer.screen.BackgroundScreen;
import de.obrira.geometryconquer.screen.MultiplayerLobbyScreen;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;

public class ConnectionManager {

    /**
     * Set on the first connect made outside the multiplayer connect and lobby screens; that
     * connect only sends startApp metadata, and later connects go through the version check
     * instead.
     */
    private static boolean connectAtLeastOnce = false;

    /**
     * Time of the most recent ping(); handlePing subtracts it from the reply time, so only the
     * latest outstanding ping is measured.
     */
    private static long lastPingSent;
    private static NetStates netStates;
    private static News news;
    private static NetworkInterface networkInterface;
    private static PlayScreen playScreen;
    private static Stats stats = new Stats();
    /**
     * Raised before the metadata-only disconnect so that disconnected() reports NOT_CONNECTED for
     * that one drop instead of CONNECTING; disconnected() clears it again.
     */
    private static boolean disconnectAfterSendMetaFlag = false;
    /**
     * Map of the current or rejoined match; null until handleMap answers a requestMap, and again
     * after removeMatchData.
     */
    private static Level level;
    /**
     * Name confirmed by the server at login, also stored on the ALREADY_LOGGED_IN path.
     */
    private static String nameFromServer = null;
    /**
     * Player colors and names of the current match as delivered by handleMatchFound or
     * handleGameReconnect; removeMatchData sets both to null.
     */
    private static Color[] colors = null;
    private static String[] names = null;


    // error messages
    private static Error errorResponse = null;


    // campaign
    private static boolean campaignSynchronized;

    // check name
    private static String nameToBeChecked;
    /**
     * Null while a name check is pending, because checkName clears it; handleCheckName fills it
     * with the name that was asked for.
     */
    private static NameCheck resultNameCheck;

	// check version
	private static String latestVersionFromServer;



    public static void changePassword(String password) {
        Logger.network("--> user:changePassword {password}");
        networkInterface.changePassword(password);
    }

    public static void changeType(int id, int type) {
        Logger.network("--> game:changeType {id:" + id + ",type:" + type + "}");
        networkInterface.changeType(id, type);
    }

    public static void checkName(String name) {
        Logger.network("--> user:checkName {name:" + name + "}");
        // Kept here because handleCheckName receives only a success flag and pairs it with this
        // name.
        nameToBeChecked = name;
        resultNameCheck = null;
        networkInterface.checkName(name);
    }

    private static void checkVersion() {
        Logger.network("--> version:check {version:" + Constants.VERSION + "}");
        networkInterface.checkVersion();
    }

	public static void connect() {
		Logger.network("connecting");
		// Without an installed interface nothing happens and the states stay as they are.
		if (networkInterface != null) {
			// Set before connecting, so that a fast answer is not overwritten.
			netStates.setConnection(NetStates.Connection.CONNECTING);
			// Auth is reset too, so a previous session does not count as logged in on the new
			// connection.
			netStates.setAuth(NetStates.Auth.LOGIN_FAILED);
			networkInterface.connect();
		}
	}

	public static String getLatestVersionFromServer() {
		return latestVersionFromServer;
	}

	public static void connected() {
		Logger.network("connected successfully");
		// On the first connection outside the multiplayer connect and lobby screens, send the app
		// metadata and drop the connection at once. Otherwise start the version check; its reply,
		// handleVersionCheck, marks the connection and logs in.
		if (!connectAtLeastOnce && ScreenManager.getState() != ScreenManager.State.STATE_MULTIPLAYER_CONNECT &&
                ScreenManager.getState() != ScreenManager.State.STATE_MULTIPLAYER_LOBBY) {
			startApp();
			// Set before disconnect() so the disconnected() callback that follows ends in
			// NOT_CONNECTED rather than CONNECTING.
			disconnectAfterSendMetaFlag = true;
			connectAtLeastOnce = true;
			networkInterface.disconnect();
		} else {
			checkVersion();
		}
	}

    public static void dequeue() {
        Logger.network("--> queue:dequeue");
        networkInterface.dequeue();
    }

    public static void destroyRoad(int start, int end) {
        Logger.network("--> game:destroyRoad {start:" + start + ", end: " + end + "}");
        networkInterface.destroyRoad(start, end);
    }

    public static void disconnect() {
        // Only an established connection is closed; in CONNECTING or BAD_VERSION the call just
        // logs.
        if (netStates.getConnection() == NetStates.Connection.CONNECTED) {
            Logger.network("app not focused. disconnect.");
            networkInterface.disconnect();
        } else {
            Logger.network("no disconnect. there is no connection.");
        }
    }

    public static void disconnected() {
        Logger.network("connection lost");
        // A drop after the metadata send is expected and ends in NOT_CONNECTED; any other drop is
        // reported as CONNECTING.
        if (disconnectAfterSendMetaFlag) {
            disconnectAfterSendMetaFlag = false;
            netStates.setConnection(NetStates.Connection.NOT_CONNECTED);
        } else {
            netStates.setConnection(NetStates.Connection.CONNECTING);
        }

        // Login and match state are reset on every drop, so the next connection has to log in
        // again.
        netStates.setAuth(NetStates.Auth.LOGIN_FAILED);
        netStates.setMatch(NetStates.Match.NO_MATCH);
    }


    // **************************
    // request data to the server

    public static void enqueue(String mode) {
        Logger.network("--> queue:enqueue {type:" + mode + "}");
        networkInterface.enqueue(mode);
    }

    public static Color[] getColors() {
        return colors;
    }

    public static Error getErrorResponse() {
		return errorResponse;
	}

    public static String getErrorResponseString() {
        // Null while no login error is stored.
        return errorResponse != null ? errorResponse.message : null;
    }

    public static Level getLevel() {
        return level;
    }

    public static String getNameFromServer() {
        return nameFromServer;
    }

    public static String[] getNames() {
        return names;
    }

    public static NetStates getNetStates() {
        return netStates;
    }

    public static News getNews() {
        return news;
    }

    public static int getNodesAmount() {
        // Returns 0 while no play screen is set.
        return playScreen != null ? playScreen.getNodes().size : 0;
    }

    public static NameCheck getResultNameCheck() {
        return resultNameCheck;
    }

    public static Stats getStats() {
        return stats;
    }

    // ************************************
    // receive data from the server (reply)

    public static void handleCampaign(int[][] multiplayerData) {
        Logger.network("<-- campaign:get {campaign data}");

        // Compares the stored campaign with the server's row by row. A difference in the outer
        // length, in a row's length or in a single value marks them unequal. Example: local
        // {{1,2},{3}} against server {{1,2},{3,1}} differs in the length of the second row, so the
        // loop stops there.
        int[][] localData = Saves.getLevels();
        boolean dataEquals = localData.length == multiplayerData.length;
        if (dataEquals) {
            checkLoop:
            for (int i = 0; i < multiplayerData.length; i++) {
                if (localData[i].length == multiplayerData[i].length) {
                    for (int j = 0; j < multiplayerData[i].length; j++) {
                        if (multiplayerData[i][j] != localData[i][j]) {
                            dataEquals = false;
                            break checkLoop;
                        }
                    }
                } else {
                    dataEquals = false;
                    // This plain break leaves the outer loop, just like break checkLoop above.
                    break;
                }
            }
        }

        if (!dataEquals) {
            Logger.debug("server and client do not have the same campaign progress. merge and sync.");
            // On any difference the server data goes to Saves.loadFromServer, and whatever Saves
            // then holds is uploaded back. campaignSynchronized stays true until
            // handleCampaignSynchronized resets it.
            Saves.loadFromServer(multiplayerData);
            uploadCampaign(Saves.getLevels());
            campaignSynchronized = true;
        } else {
            Logger.debug("server and client have the same campaign progress");
        }
    }

    public static void handleCampaignSynchronized() {
        // Resets the flag raised by handleCampaign, so isCampaignSynchronized reports false again.
        campaignSynchronized = false;
    }

    public static void handleChangePassword(final boolean success) {
        Logger.network("<-- user:changePassword {success:" + success + "}");
        Screen latestScreen = ScreenManager.getLatestScreen();
        // The result is only shown when the lobby screen is on top; otherwise it is dropped.
        if (latestScreen instanceof MultiplayerLobbyScreen) {
            MultiplayerLobbyScreen multiplayerLobbyScreen = (MultiplayerLobbyScreen) latestScreen;
            if (success) {
                multiplayerLobbyScreen.passwordChanged();
            } else {
                multiplayerLobbyScreen.passwordNotChanged();
            }
        }
    }

    public static void handleCheckName(final boolean success) {
        Logger.network("<-- user:checkName {success:" + success + "}");
        resultNameCheck = new NameCheck(nameToBeChecked, success);
    }

    public static void handleDequeue(final boolean success) {
        Logger.network("<-- queue:dequeue {success:" + success + "}");
        // The match state falls back to NO_MATCH whether or not the server reports success.
        netStates.setMatch(NetStates.Match.NO_MATCH);
    }

    public static void handleEnqueue(final boolean success) {
        Logger.network("<-- queue:enqueue {success:" + success + "}");
        netStates.setMatch(success ? NetStates.Match.IN_QUEUE : NetStates.Match.NO_MATCH);
    }

	public static void handleGameOver(Color color) {
		if (playScreen != null) {
			Logger.network("<-- game:over {color:" + color + "}");
			playScreen.setWinner(color);
		} else {
			Logger.network("<-/- game:upgrade but there is no game (no problem, I ignore it)");
		}
	}

    public static void handleGameReconnect(final String[] names, final Color[] colors, final Level level) {
        Logger.network("<-- game:reconnect");
        netStates.setMatch(NetStates.Match.IN_GAME);
        // The level's countdown is set to 0 before the play screen is built from it.
        level.getLevelMetaData().countdown = 0;
        ConnectionManager.names = names;
        ConnectionManager.colors = colors;
        ConnectionManager.level = level;
        // The screen swap is queued with Startup.addNextFrameAction instead of running in the
        // handler. The new PlayScreen is registered through setPlayScreen so that handleUpdate,
        // handlePing and handleGameOver reach it.
        Startup.addNextFrameAction(new Startup.NextFrameAction() {
            @Override
            public void action() {
                // start new playscreen
                ScreenManager.removeAll();
                PlayScreen playScreen = new PlayScreen(level, null);
                ConnectionManager.setPlayScreen(playScreen);
                ScreenManager.addScreen(playScreen);
            }
        });
    }

    public static void handleLogin(final boolean success, final String name, final String token,
                                   final String sessionKey, final String error) {
        // On success a new token is saved if one came along, the name is recorded, auth becomes
        // LOGIN_SUCCESSFUL and the session key is handed to Crypto.
        if (success) {
            Logger.network("<-- user:login or user:register {success:true, name:" + name + ", sessionKey:***, token:***}");
            if (token != null) {
                Saves.setMultiplayerToken(token);
            }
            nameFromServer = name;
            netStates.setAuth(NetStates.Auth.LOGIN_SUCCESSFUL);
            Crypto.getInstance().setSessionKey(sessionKey);
        } else {
            Logger.network("<-- user:login or user:register {success:false, message:" + error + "}");
            // ALREADY_LOGGED_IN counts as a success but leaves the session key unchanged. Any
            // other error clears the session key, stores a localized Error and returns before the
            // campaign request.
            if (!error.equals("ALREADY_LOGGED_IN")) {
                Crypto.getInstance().setSessionKey(null);
                errorResponse = new Error(error);
                netStates.setAuth(NetStates.Auth.LOGIN_FAILED);
                return;
            }
            if (token != null) {
                Saves.setMultiplayerToken(token);
            }
            nameFromServer = name;
            netStates.setAuth(NetStates.Auth.LOGIN_SUCCESSFUL);
        }
        // Both successful paths then request the campaign; the reply arrives in handleCampaign.
        requestCampaign();
    }

    public static void handleMap(Level level) {
        Logger.network("<-- game:map {map data}");
        ConnectionManager.level = level;
        // A null level means there is no map. On the next frame the match is abandoned and the
        // screen stack is reset to the lobby.
        if (level == null) {
            Logger.network("map data is empty. quit match.");
            Startup.addNextFrameAction(new Startup.NextFrameAction() {
                @Override
                public void action() {
                    netStates.setMatch(NetStates.Match.NO_MATCH);
                    ScreenManager.removeAll();
                    ScreenManager.addScreen(new MultiplayerLobbyScreen());
                }
            });
        }
    }

    public static void handleMatchFound(String[] names, Color[] colors, String expectedPlayers) {
        Logger.network("<-- queue:start " + expectedPlayers);
        netStates.setMatch(NetStates.Match.MATCH_FOUND);
        ConnectionManager.names = names;
        ConnectionManager.colors = colors;
        // Screens are replaced only when the lobby is not already on top, and then a background
        // and a lobby screen are stacked.
        if (!(ScreenManager.getLatestScreen() instanceof MultiplayerLobbyScreen)) {
            ScreenManager.removeAll();
            ScreenManager.addScreen(new BackgroundScreen(null, false, false));
            ScreenManager.addScreen(new MultiplayerLobbyScreen());
        }
    }

    public static void handleMatchStart() {
        Logger.network("<-- game:start ");
        netStates.setMatch(NetStates.Match.IN_GAME);
    }

	public static void handleMessage(final String message, final int colorIndex) {
		Logger.network("<-- user:message {" + message + "}");

		Startup.addNextFrameAction(new Startup.NextFrameAction() {
			@Override
			public void action() {
				// colorIndex must be a valid index into Colors.VALUE, or the lookup fails when the
				// queued action runs. The info stays up for 3000 ms.
				ScreenManager.showInfo(message, Colors.VALUE[colorIndex], 3000L);
			}
		});

	}

    public static void handleNews(String newsData) {
        Logger.network("<-- news:get {message: news data}");
        news.update(newsData);
    }

	public static void handlePing() {
		if (playScreen != null) {
			// Round trip in milliseconds: a ping sent at 1000 with its reply at 1085 gives 85.
			// Without a play screen the reply is ignored.
			playScreen.setPing(System.currentTimeMillis() - lastPingSent);
		}
	}

    public static void handleStats(int games, int won, int time, int conquered, int upgraded, int changed,
                                   int troops) {
        Logger.network("<-- stats:get {stats data}");
        stats.update(games, won, time, conquered, upgraded, changed, troops);
    }

	public static void handleUpdate(Order[] orders) {
		if (playScreen != null) {
			// Orders are passed on one by one in the order received.
			for (Order order : orders) {
				playScreen.addOrder(order);
			}
		} else {
			Logger.network("<-/- game:update but there is no game (no problem, I ignore it)");
		}
	}

	public static void handleVersionCheck(boolean success, String latestVersion, String message) {
		if (success) {
			Logger.network("<-- version:check {success:true}");
			// Only a successful version check marks the connection CONNECTED. A stored token then
			// logs in at once; otherwise auth waits in NO_TOKEN for a name and password.
			netStates.setConnection(NetStates.Connection.CONNECTED);
			String token = Saves.getMultiplayerToken();
			if (token != null) {
				login(token);
			} else {
				netStates.setAuth(NetStates.Auth.NO_TOKEN);
			}
		} else {
			Logger.network("<-- version:check {success:false, message:" + message + "}");
			// The newer version is kept for getLatestVersionFromServer, and auth stays as
			// connect() left it.
			netStates.setConnection(NetStates.Connection.BAD_VERSION);
			latestVersionFromServer = latestVersion;
		}
	}

	public static boolean hasInterface() {
		return networkInterface != null;
	}

	public static boolean isCampaignSynchronized() {
		return campaignSynchronized;
	}

    public static boolean isConnectAtLeastOnce() {
        return connectAtLeastOnce;
    }

    public static void login(String token) {
        // Every login and register sets AUTHENTICATING and clears the previous error before
        // sending; the reply comes back through handleLogin.
        netStates.setAuth(NetStates.Auth.AUTHENTICATING);
        errorResponse = null;
        Logger.network("--> user:login {token:***, os:" + Constants.getOS() + ", locale:" + Constants.LOCALE + ", appVersion:" + Constants.VERSION + "}");
        networkInterface.login(token);
    }

    public static void login(String name, String password) {
        netStates.setAuth(NetStates.Auth.AUTHENTICATING);
        errorResponse = null;
        Logger.network("--> user:login {name:" + name + ", password:***, os:" + Constants.getOS() + ", locale:" + Constants.LOCALE + ", appVersion:" + Constants.VERSION + "}");
        networkInterface.login(name, password);
    }

    public static void newNode(int start, int x, int y) {
        Logger.network("--> game:newNode {start:" + start + ", x: " + x + ", y: " + y + "}");
        networkInterface.newNode(start, x, y);
    }

    public static void newRoad(final int node0, final int node1) {
        Logger.network("--> game:newRoad {start:" + node0 + ", end: " + node1 + "}");
        networkInterface.newRoad(node0, node1);
    }

    public static void ping() {
		lastPingSent = System.currentTimeMillis();
        networkInterface.ping();
    }

    public static void quitMatch() {
        Logger.network("--> game:quit");
        // Local match data is cleared before the quit is sent, so the state is NO_MATCH without
        // waiting for any reply.
        removeMatchData();
        networkInterface.quitMatch();
    }

    public static void register(String name, String password) {
        netStates.setAuth(NetStates.Auth.AUTHENTICATING);
        errorResponse = null;
        Logger.network("--> user:register {name:" + name + ", password:***, os:" + Constants.getOS() + ",locale:" + Constants.LOCALE + ", appVersion:" + Constants.VERSION + "}");
        networkInterface.register(name, password);
    }

    public static void removeMatchData() {
        level = null;
        names = null;
        colors = null;
        netStates.setMatch(NetStates.Match.NO_MATCH);
    }

	private static void requestCampaign() {
		Logger.network("--> campaign:get");
		networkInterface.requestCampaign();
    }

    public static void requestMap() {
        Logger.network("--> game:requestMap");
        // Cleared first, so a null level means the map is still pending until handleMap stores it.
        level = null;
        networkInterface.requestMap();
    }

    public static void sendMastercall(int node) {
        Logger.network("--> game:masterCall {target: " + node + "}");
        networkInterface.sendMastercall(node);
    }

    public static void sendTroops(int node0, int node1) {
        Logger.network("--> game:sendTroops {start: " + node0 + ", end:" + node1 + "}");
        networkInterface.sendTroops(node0, node1);
    }

    public static void setNetworkInterface(NetworkInterface networkInterface) {
        ConnectionManager.networkInterface = networkInterface;
        // Each new interface brings fresh NetStates and News objects, so earlier states and news
        // are dropped.
        netStates = new NetStates();
        news = new News();
    }

    public static void setPlayScreen(PlayScreen playScreen) {
        ConnectionManager.playScreen = playScreen;
    }

    private static void startApp() {
        Logger.network("--> user:startApp | META: [OS: " + Constants.getOS() + "] [OS-Version: " + Constants.OS_VERSION +
                "] [App-Version: " + Constants.VERSION + "] [Locale: " + Constants.LOCALE + "]");
        networkInterface.startApp();
    }

    public static void updateLocale(String locale) {
        // Sent only while connected; netStates is still null if no interface was ever installed.
        if (netStates != null && netStates.getConnection() == NetStates.Connection.CONNECTED) {
            Logger.network("--> user:updateLocale {locale: " + locale + "}");
            networkInterface.updateLocale(locale);
        }
    }

    public static void upgrade(int node) {
        Logger.network("--> game:upgrade {id:" + node + "}");
        networkInterface.upgrade(node);
    }

    private static void uploadCampaign(int[][] data) {
        Logger.network("--> campaign:save {campaign data}");
        networkInterface.uploadCampaign(data);
    }


    /**
     * Pairs the name sent by checkName with the server's answer on whether it is available.
     */
    public static class NameCheck {
        public final String name;
        public final boolean available;

        NameCheck(String name, boolean available) {
            this.name = name;
            this.available = available;
        }
    }
}
