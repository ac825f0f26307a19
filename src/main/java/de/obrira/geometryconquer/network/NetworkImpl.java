/*
 * Connects the game client to a Socket.IO server. Outgoing calls build JSON packets through the
 * injected factory and emit them under named events. Incoming events are parsed and handed to
 * static ConnectionManager handlers. connect must run first: it creates the socket, registers
 * every listener and only then opens the connection, and send reports a disconnect instead of
 * emitting whenever the socket is absent or closed. Startup and account packets go out as plain
 * JSON carrying an "f" authentication object plus client metadata; game, queue, campaign, password
 * and locale packets are encrypted with the Crypto singleton. Map packets are rebuilt into a
 * Level, and each game:update packet becomes one flat Order array for ConnectionManager.
 */
package de.obrira.geometryconquer.network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.Constants;
import de.obrira.geometryconquer.connectors.NetworkInterface;
import de.obrira.geometryconquer.connectors.json.JSONArray;
import de.obrira.geometryconquer.connectors.json.JSONFactory;
import de.obrira.geometryconquer.connectors.json.JSONObject;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Crypto;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.levels.AbstractNode;
import de.obrira.geometryconquer.levels.AbstractPlayer;
import de.obrira.geometryconquer.levels.AbstractRoad;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.objects.Order;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONException;

/**
 * Holds a single socket per instance; all received data is pushed to ConnectionManager rather than
 * returned, so callers learn results only through its handler methods.
 */
public class NetworkImpl implements NetworkInterface {
    /**
     * Stays null until connect succeeds in creating it; disconnect dereferences it directly, so
     * connect must have been called first, while send checks for null itself.
     */
    private Socket socket;
    private final String TAG = "Network";

    /**
     * Used for every JSON object and array this class creates or parses, both outgoing packets and
     * incoming payloads.
     */
    private JSONFactory factory;

    public NetworkImpl(JSONFactory factory) {
        this.factory = factory;
    }

    /**
     * This function adds the current os, OS_VERSION, app
     * version and locale to a JSONObject
     *
     * @param packet to which the meta data will be added
     * @throws JSONException
     */
    private void addMetaData(JSONObject packet) throws JSONException {
        // Each of the four keys is always written. A null OS_VERSION is replaced by an empty
        // string, so the receiver always finds a "version" entry.
        packet.put("os", Constants.getOS());
        packet.put("version", Constants.OS_VERSION == null ? "" : Constants.OS_VERSION);
        packet.put("appVersion", Constants.VERSION);
        packet.put("locale", Constants.LOCALE);
    }

    /**
     * Creates a JSONObject which allows the server to
     * authenticate a client.
     * All parameters are optional.
     *
     * @param name    Name of the player
     * @param pass    Password of the player
     * @param token   token of the client
     * @param version version string of the client
     * @return JSONObject holding authentication data
     * @throws JSONException
     */
    private JSONObject getAuth(String name, String pass, String token, String version) throws JSONException {
        // The Crypto singleton returns a string array from the four optional inputs; its first
        // four entries are copied under the keys a, b, c and e, so the array must hold at least
        // four elements or an ArrayIndexOutOfBoundsException escapes to the caller's catch.
        JSONObject o = factory.createObject();
        String arr[] = Crypto.getInstance().getAuth(name, pass, token, version);
        o.put("a", arr[0]);
        o.put("b", arr[1]);
        o.put("c", arr[2]);
        o.put("e", arr[3]);
        return o;
    }

    /**
     * Rebuilds a playable Level from a map object. Nodes are read and sorted first, because roads
     * refer to nodes by their position in that sorted list. names and colors may be null, in which
     * case the values stored in ConnectionManager are used. Returns null, without touching
     * ConnectionManager, when either "nodes" or "roads" is absent.
     */
    private Level getJSONToLevel(JSONObject map, String[] names, Color[] colors) throws JSONException {
        if (!(map.has("nodes") && map.has("roads")))
            return null;

        JSONArray nodes = map.getJSONArray("nodes");
        int length = nodes.length();
        ArrayList<AbstractNode> tempNodes = new ArrayList<AbstractNode>(length);
        for (int i = 0; i < length; i++) {
            JSONObject node = nodes.getJSONObject(i);

            // Every one of these keys is required; a missing one throws JSONException, which
            // aborts the whole map and is handled by the calling listener.
            int id = node.getInt("id"),
                x = node.getInt("x"),
                y = node.getInt("y"),
                level = node.getInt("level"),
                type = node.getInt("type"),
                troops = node.getInt("troops");
            // The integer is an index into Colors.VALUE; an index outside that array throws and
            // likewise aborts the map.
            Color color = Colors.VALUE[node.getInt("color")];

            AbstractNode nLogic = new AbstractNode(new Vector2(x, y), type, troops, level, color);
            nLogic.setId(id);
            tempNodes.add(nLogic);
        }

        // Uses AbstractNode's natural ordering. The road loop below looks nodes up by list
        // position, so this sort must happen before it.
        Collections.sort(tempNodes);

        JSONArray roads = map.getJSONArray("roads");
        int roadLength = roads.length();
        AbstractRoad[] roadsL = new AbstractRoad[roadLength];

        for (int i = 0; i < roadLength; i++) {
            JSONObject road = roads.getJSONObject(i);

            int a = road.getInt("from"), b = road.getInt("to");
            // "from" and "to" are positions in the sorted node list, not node ids; an out-of-range
            // position throws IndexOutOfBoundsException.
            AbstractRoad rLogic = new AbstractRoad(tempNodes.get(a), tempNodes.get(b));
            roadsL[i] = rLogic;
        }

        AbstractNode[] nodesArray = new AbstractNode[length];
        for (int i = 0; i < length; i++) {
            nodesArray[i] = tempNodes.get(i);
        }

        // The local player's name is compared against each entry below to flag which
        // AbstractPlayer belongs to this client.
        String myName = ConnectionManager.getNameFromServer();
        if (names == null)
            names = ConnectionManager.getNames();
        if (colors == null)
            colors = ConnectionManager.getColors();

        StringBuilder sb = new StringBuilder();
        // One player per name. colors must have at least as many entries as names, since colors[i]
        // is read for each index.
        AbstractPlayer[] players = new AbstractPlayer[names.length];
        for (int i = 0; i < players.length; i++) {
            players[i] = new AbstractPlayer(colors[i], myName.equals(names[i]));
            // Builds a colour-tagged title. For names A and B it yields "[c0]A[WHITE] / [c1]B",
            // where c0 and c1 are the strings Colors.getColorString returns for each player
            // colour.
            sb.append(i != 0 ? "[WHITE] / [" : "[");
            sb.append(Colors.getColorString(colors[i], true))
                    .append("]")
                    .append(names[i]);
        }

        // The numeric and boolean arguments are fixed for every map built here; only the title
        // string varies with the players.
        Level.LevelMetaData meta = new Level.LevelMetaData(-1, -1, -1, sb.toString(), 3, true);
        Level game = new Level(nodesArray, roadsL, players);
        game.setLevelMetaData(meta);
        return game;
    }

    /**
     * Creates listeners for incoming packets
     */
    private void initSocketListener() {



        // Each on call returns the same emitter, so all handlers are chained onto one socket. This
        // runs in connect before socket.connect so that no early event is missed.
        socket
                .on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Connection state changes go straight to ConnectionManager with no
                        // payload parsing.
                        ConnectionManager.connected();
                    }
                })

                .on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        ConnectionManager.disconnected();
                    }
                })

                .on("version:check", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Unlike most handlers below, this payload is parsed directly without
                        // Crypto.decrypt, matching checkVersion, which sends its request
                        // unencrypted.
                        String decrypted = (String) args[0];
                        try {
                            JSONObject packet = factory.parseObject(decrypted);
                            boolean success = packet.getBoolean("success");
                            String message = null,
                                    latestVersion = null;
                            // On success, message and latestVersion stay null. On failure each one
                            // is read only if present, so either may still be null when passed on.
                            if (!success) {
                                if (packet.has("message"))
                                    message = packet.getString("message");
                                if (packet.has("latestVersion"))
                                    latestVersion = packet.getString("latestVersion");
                            }
                            ConnectionManager.handleVersionCheck(success, latestVersion, message);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", version:check, " + decrypted);
                        }
                    }
                })

                .on("user:checkName", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Reply to the plain checkName request, also parsed without decryption; a
                        // missing "success" key is only logged.
                        String decrypted = (String) args[0];
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            ConnectionManager.handleCheckName(j.getBoolean("success"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", user:checkName, " + decrypted);
                        }
                    }
                })

                .on("user:login", new Emitter.Listener() {

                    @Override
                    public void call(Object... args) {
                        String decrypted = (String) args[0];
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            // On success, name, token and sessionKey are all required. On failure
                            // only message is read. A missing required key throws, so handleLogin
                            // is not called and the payload is logged instead.
                            boolean success = j.getBoolean("success");
                            String name = null,
                                    token = null,
                                    sessionKey = null,
                                    message = null;
                            if (success) {
                                name = j.getString("name");
                                token = j.getString("token");
                                sessionKey = j.getString("sessionKey");
                            } else
                                message = j.getString("message");
                            ConnectionManager.handleLogin(success, name, token, sessionKey, message);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", user:login, " + decrypted);
                        }
                    }
                })

                .on("user:register", new Emitter.Listener() {

                    @Override
                    public void call(Object... args) {
                        // Same unencrypted layout as user:login.
                        String decrypted = (String) args[0];
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            boolean success = j.getBoolean("success");
                            String name = null,
                                    token = null,
                                    sessionKey = null,
                                    message = null;
                            if (success) {
                                name = j.getString("name");
                                token = j.getString("token");
                                sessionKey = j.getString("sessionKey");
                            } else
                                message = j.getString("message");
                            // Registration replies are routed into the same login handler, so a
                            // successful registration is handled exactly like a login.
                            ConnectionManager.handleLogin(success, name, token, sessionKey, message);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", user:register, " + decrypted);
                        }
                    }
                })

                .on("user:changePassword", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // From here on, payloads are decrypted with the Crypto singleton before
                        // parsing, mirroring the encrypt flag used by the matching outgoing calls.
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            ConnectionManager.handleChangePassword(j.getBoolean("success"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", user:changePassword, " + decrypted);
                        }
                    }
                })

                .on("stats:get", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String message = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(message);
                            // Every counter defaults to 0, so a reply that omits any statistic
                            // still reaches handleStats with a complete set of values.
                            int playedGames = 0, victories = 0, playedTime = 0, conqueredBases = 0, upgradedBases = 0,
                                    changedTypes = 0, sentTroops = 0;
                            if (j.has(STATS_PLAYED_GAMES))
                                playedGames = j.getInt(STATS_PLAYED_GAMES);
                            if (j.has(STATS_VICTORIES))
                                victories = j.getInt(STATS_VICTORIES);
                            if (j.has(STATS_PLAYED_TIME))
                                playedTime = j.getInt(STATS_PLAYED_TIME);
                            if (j.has(STATS_CONQUERED_BASES))
                                conqueredBases = j.getInt(STATS_CONQUERED_BASES);
                            if (j.has(STATS_UPGRADED_BASES))
                                upgradedBases = j.getInt(STATS_UPGRADED_BASES);
                            if (j.has(STATS_CHANGED_TYPES))
                                changedTypes = j.getInt(STATS_CHANGED_TYPES);
                            if (j.has(STATS_SENT_TROOPS))
                                sentTroops = j.getInt(STATS_SENT_TROOPS);
                            ConnectionManager.handleStats(playedGames, victories, playedTime, conqueredBases, upgradedBases,
                                    changedTypes, sentTroops);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", stats:get, " + message);
                        }
                    }
                })

                .on("news:get", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String message = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(message);
                            // Forwards only the "message" string; a payload without it is logged
                            // and dropped.
                            ConnectionManager.handleNews(j.getString("message"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", news:get, " + message);
                        }
                    }
                })

                .on("user:message", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String message = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(message);
                            // Both the text and the integer colour are required here; the colour
                            // is passed on as a raw integer rather than resolved through
                            // Colors.VALUE.
                            ConnectionManager.handleMessage(j.getString("message"), j.getInt("color"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", user:message, " + message);
                        }
                    }
                })

                .on("campaign:get", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Expects an array of arrays of integers. For example [[3,2],[1]] becomes
                        // the jagged array {{3,2},{1}}, and rows may differ in length.
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONArray array = factory.parseArray(decrypted);
                            int length = array.length();
                            int[][] lvlScore = new int[length][];
                            for (int i = 0; i < length; i++) {
                                JSONArray lvl = array.getJSONArray(i);
                                int length2 = lvl.length();
                                lvlScore[i] = new int[length2];
                                for (int j = 0; j < length2; j++) {
                                    lvlScore[i][j] = lvl.getInt(j);
                                }
                            }
                            // uploadCampaign writes this same nested-array shape, so scores
                            // round-trip through the server unchanged.
                            ConnectionManager.handleCampaign(lvlScore);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", campaign:get, " + decrypted);
                        }
                    }
                })

                .on("campaign:save", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        JSONObject packet = null;
                        try {
                            packet = factory.parseObject(decrypted);
                            // The reply is only logged; nothing else acts on the save result.
                            Logger.network("<-- campaign:save {success: " + packet.getBoolean("success") + "}");
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", campaign:save, " + decrypted);
                        }
                    }
                })

                .on("queue:enqueue", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            // Queue join and leave replies only report success or failure.
                            ConnectionManager.handleEnqueue(j.getBoolean("success"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", queue:enqueue, " + decrypted);
                        }
                    }
                })

                .on("queue:dequeue", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject j = factory.parseObject(decrypted);
                            ConnectionManager.handleDequeue(j.getBoolean("success"));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", queue:dequeue, " + decrypted);
                        }
                    }
                })

                .on("queue:start", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject packet = factory.parseObject(decrypted);
                            // Builds parallel arrays: names[i] and colors[i] describe the same
                            // player. The full decrypted text is also forwarded so
                            // ConnectionManager can read any other field.
                            JSONArray playerObjects = packet.getJSONArray("players");
                            int length = playerObjects.length();
                            String[] names = new String[length];
                            Color[] colors = new Color[length];
                            for (int i = 0; i < length; i++) {
                                JSONObject player = playerObjects.getJSONObject(i);
                                names[i] = player.getString("name");
                                colors[i] = Colors.VALUE[player.getInt("color")];
                            }
                            ConnectionManager.handleMatchFound(names, colors, decrypted);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", queue:start, " + decrypted);
                        }
                    }
                })

                .on("game:map", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject packet = factory.parseObject(decrypted);
                            // Passing null for names and colors makes getJSONToLevel use the
                            // values ConnectionManager already holds, which queue:start is
                            // expected to have supplied earlier. A map without nodes or roads
                            // reaches handleMap as null.
                            ConnectionManager.handleMap(getJSONToLevel(packet, null, null));
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", game:map, " + decrypted);
                        }
                    }
                })

                .on("game:reconnect", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject packet = factory.parseObject(decrypted);
                            // Player names and colours are read the same way as in queue:start,
                            // but here they are passed into getJSONToLevel, so the rebuilt map
                            // does not depend on state stored earlier.
                            JSONArray playerObjects = packet.getJSONArray("players");
                            int length = playerObjects.length();
                            String[] names = new String[length];
                            Color[] colors = new Color[length];
                            for (int i = 0; i < length; i++) {
                                JSONObject player = playerObjects.getJSONObject(i);
                                names[i] = player.getString("name");
                                colors[i] = Colors.VALUE[player.getInt("color")];
                            }

                            JSONObject map = packet.getJSONObject("map");
                            ConnectionManager.handleGameReconnect(names, colors, getJSONToLevel(map, names, colors));
                        } catch (Exception e) {
                            // Errors here are printed as a stack trace rather than logged with the
                            // payload as the other handlers do.
                            e.printStackTrace();
                        }
                    }
                })

                .on("game:start", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Start and ping events carry no payload that is read, so they bypass
                        // decryption and parsing.
                        ConnectionManager.handleMatchStart();
                    }
                })

                .on("game:update", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject packet = factory.parseObject(decrypted);

                            // All five arrays are required; if any is missing the whole update is
                            // dropped and logged.
                            JSONArray troops = packet.getJSONArray("troops");
                            int length = troops.length(),
                                    passLength;

                            JSONArray nodes = packet.getJSONArray("nodes");
                            int nodesLength = nodes.length();

                            JSONArray blink = packet.getJSONArray("blink");
                            int blinkLength = blink.length();

                            JSONArray roads = packet.getJSONArray("newRoads");
                            int roadsLength = roads.length();

                            JSONArray destRoads = packet.getJSONArray("destroyedRoads");
                            int destRoadsLength = destRoads.length();

                            // One flat array in fixed sections: node updates, then troops, then
                            // blinks, then new roads, then destroyed roads. With 2 nodes, 3
                            // troops, 1 blink, 1 new road and 0 destroyed roads, the size is 7:
                            // troops fill 2..4, the blink 5 and the road 6.
                            Order[] orders = new Order[length + nodesLength + blinkLength + roadsLength + destRoadsLength];
                            passLength = nodesLength;

                            boolean newNode = false;
                            // Node count known before this update; any id at or above it marks a
                            // node created by this update.
                            int currNodes = ConnectionManager.getNodesAmount();
                            for (int i = 0; i < nodesLength; i++) {
                                JSONObject node = nodes.getJSONObject(i);
                                int id = node.getInt("id");
                                // Only "id" is required. Each missing numeric field becomes -1 and
                                // a missing colour stays null, so an Order can carry a partial
                                // change.
                                int troopsAmount = node.has("troops") ? node.getInt("troops") : -1,
                                        type = node.has("type") ? node.getInt("type") : -1,
                                        level = node.has("level") ? node.getInt("level") : -1,
                                        x = node.has("x") ? node.getInt("x") : -1,
                                        y = node.has("y") ? node.getInt("y") : -1;
                                Color color = null;
                                if (node.has("color")) {
                                    color = Colors.VALUE[node.getInt("color")];
                                }

                                Order order = new Order(
                                        Order.Type.UPDATE_NODE,
                                        id,
                                        troopsAmount, type, level, x, y,
                                        color
                                );
                                orders[i] = order;

                                // Only the first new node found is needed to set the flag; later
                                // ones just log.
                                if (id >= currNodes) {
                                    Logger.debug("NEW NODE (" + x + "," + y + ") ID = " + id);
                                    newNode = true;
                                }
                            }

                            // insertion sort of the node updates by id
                            if (newNode) {
                                for (int i = 1; i < passLength; i++) {
                                    Order key = orders[i];
                                    int j;
                                    for (j = i; j > 0 && orders[j - 1].id > key.id; j--) {
                                        orders[j] = orders[j - 1];
                                    }
                                    orders[j] = key;
                                }
                            }

                            // Troop orders follow directly after node updates, starting at index
                            // passLength, which equals nodesLength.
                            for (int i = 0; i < length; i++) {
                                JSONObject troop = troops.getJSONObject(i);
                                int startID = troop.getInt("start"), targetID = troop.getInt("end");
                                // "effect" and "fly" default to false when absent; "start" and
                                // "end" are required.
                                boolean isEffect = troop.has("effect") && troop.getBoolean("effect");
                                boolean fly = troop.has("fly") && troop.getBoolean("fly");
                                Order order = new Order(
                                        Order.Type.SEND_TROOPS,
                                        startID,
                                        targetID,
                                        isEffect,
                                        fly
                                );

                                orders[passLength + i] = order;
                            }

                            for (int i = 0; i < blinkLength; i++) {
                                int colorID = blink.getInt(i);
                                Color color  = Colors.VALUE[colorID];
                                Order order = new Order(Order.Type.BLINK, color);
                                // length + nodesLength is the first slot after troops, the same
                                // offset as passLength + length.
                                orders[length + nodesLength + i] = order;
                            }

                            for (int i = 0; i < roadsLength; i++) {
                                JSONObject road = roads.getJSONObject(i);
                                // "start" and "color" are required; end, x and y fall back to -1
                                // when absent, so a road given by an end node and one given by
                                // coordinates share this one format.
                                int startID = road.getInt("start"),
                                        endID = road.has("end") ? road.getInt("end") : -1,
                                        x = road.has("x") ? road.getInt("x") : -1,
                                        y = road.has("y") ? road.getInt("y") : -1,
                                        colorID = road.getInt("color");

                                Color color = Colors.VALUE[colorID];

                                Order order = new Order(
                                    Order.Type.NEW_ROAD,
                                    color,
                                    startID,
                                    endID,
                                    x,
                                    y
                                );

                                orders[length + nodesLength + blinkLength + i] = order;
                            }

                            for (int i = 0; i < destRoadsLength; i++) {
                                JSONObject road = destRoads.getJSONObject(i);
                                int startID = road.getInt("start"),
                                        endID = road.has("end") ? road.getInt("end") : -1,
                                        x = road.has("x") ? road.getInt("x") : -1,
                                        y = road.has("y") ? road.getInt("y") : -1;

                                // Destroyed roads carry no colour, so the Order gets null where a
                                // new road gets its colour.
                                Order order = new Order(
                                        Order.Type.DESTROY_ROAD,
                                        null,
                                        startID,
                                        endID,
                                        x,
                                        y
                                );

                                orders[length + nodesLength + blinkLength + roadsLength + i] = order;
                            }

                            // Handed over as one batch, so ConnectionManager sees all changes of
                            // an update together.
                            ConnectionManager.handleUpdate(orders);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", game:update, " + decrypted);
                        }
                    }
                })

                .on("game:over", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        String decrypted = Crypto.getInstance().decrypt((String) args[0]);
                        try {
                            JSONObject packet = factory.parseObject(decrypted);
                            // The winner's colour index is resolved through Colors.VALUE before
                            // being passed on.
                            ConnectionManager.handleGameOver(Colors.VALUE[packet.getInt("color")]);
                        } catch (Exception e) {
                            Gdx.app.log("SocketIO", e.getMessage() + ", game:over, " + decrypted);
                        }
                    }
                })

                .on("game:ping", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        ConnectionManager.handlePing();
                    }
                });
    }

    /**
     * This function handles packets that
     * will have to be sent.
     * If encrypt is true, the packet will
     * be encrypted using the Crypto-Class
     *
     * @param event   event to be send
     * @param packet  packet to be send
     * @param encrypt defines whether the packet
     *                should be encrypted
     */
    private void send(String event, Object packet, boolean encrypt) {
        // When there is no live socket, nothing is queued and the packet is dropped;
        // ConnectionManager is told the connection is down instead.
        if (socket == null || !socket.connected()) {
            ConnectionManager.disconnected();
            return;
        }
        // Packets are serialized with toString; when encrypt is set, the serialized string is
        // passed through Crypto before emitting.
        if (encrypt)
            socket.emit(event, Crypto.getInstance().encrypt(packet.toString()));
        else
            socket.emit(event, packet.toString());
    }

    @Override
    public void changePassword(String password) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("password", password);
            send("user:changePassword", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeType(int nodeID, int newType) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("id", nodeID);
            packet.put("type", newType);
            send("game:changeType", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkName(String name) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("name", name);
            packet.put("f", getAuth(name, null, null, null));
            addMetaData(packet);
            send("user:checkName", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkVersion() {
        JSONObject packet = factory.createObject();
        try {
            packet.put("f", getAuth(null, null, null, Constants.VERSION));
            addMetaData(packet);
            send("version:check", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect() {
        try {
            if(ADDRESS.startsWith("https")) {
                final SSLContext mySSLContext = SSLContext.getInstance("TLS");
                // Null arguments make the context use default key managers, trust managers and
                // random source.
                mySSLContext.init(null, null, null);

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; the first manager it returns is cast to X509TrustManager.
                trustManagerFactory.init((KeyStore) null);
                final X509TrustManager myX509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .sslSocketFactory(mySSLContext.getSocketFactory(), myX509TrustManager)
                        .build();

                // Also installed as IO's global defaults, so sockets created elsewhere through IO
                // use the same client.
                IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
                IO.setDefaultOkHttpCallFactory(okHttpClient);

                IO.Options opts = new IO.Options();
                //Set secured connection
                opts.callFactory = okHttpClient;
                opts.webSocketFactory = okHttpClient;
                // Waits 5000 milliseconds between reconnection attempts.
                opts.reconnectionDelay = 5000;
                socket = IO.socket(ADDRESS+":"+PORT, opts);
            } else {
                IO.Options opts = new IO.Options();
                opts.reconnectionDelay = 5000;
                // Plain connection path for addresses not starting with "https".
                socket = IO.socket(ADDRESS+":"+PORT);
            }

            // Listeners must be registered before connect so that the connect event and early
            // server packets are handled.
            initSocketListener();
            socket.connect();
        } catch (URISyntaxException uriSyntaxException) {
            Gdx.app.error(TAG, uriSyntaxException.getMessage());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dequeue() {
        JSONObject packet = factory.createObject();
        try {
            send("queue:dequeue", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyRoad(int startNodeID, int endNodeID) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("start", startNodeID);
            packet.put("end", endNodeID);
            send("game:destroyRoad", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        // Requires connect to have created the socket; it is called without a null check.
        socket.disconnect();
    }

    @Override
    public void enqueue(String type) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("type", type);
            send("queue:enqueue", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(String token) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("token", token);
            packet.put("f", getAuth(null, null, token, null));
            addMetaData(packet);
            send("user:login", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(String name, String password) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("name", name);
            packet.put("password", password);
            packet.put("f", getAuth(name, password, null, null));
            addMetaData(packet);
            send("user:login", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newNode(int startNodeID, int x, int y) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("start", startNodeID);
            packet.put("x", x);
            packet.put("y", y);
            send("game:newNode", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newRoad(int startNodeID, int endNodeID) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("start", startNodeID);
            packet.put("end", endNodeID);
            send("game:newRoad", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ping() {
        JSONObject packet = factory.createObject();
        try {
            send("game:ping", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void quitMatch() {
        JSONObject packet = factory.createObject();
        try {
            send("game:quit", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register(String name, String password) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("name", name);
            packet.put("password", password);
            packet.put("f", getAuth(name, password, null, null));
            addMetaData(packet);
            send("user:register", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestCampaign() {
        try {
            send("campaign:get", factory.createObject(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestMap() {
        JSONObject packet = factory.createObject();
        try {
            send("game:requestMap", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMastercall(int targetID) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("target", targetID);
            send("game:masterCall", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendTroops(int startNodeID, int endNodeID) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("start", startNodeID);
            packet.put("end", endNodeID);
            send("game:sendTroops", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startApp() {
        JSONObject packet = factory.createObject();
        try {
            packet.put("f", getAuth(null, null, null, null));
            addMetaData(packet);
            send("user:startApp", packet, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLocale(String locale) {
        try {
            JSONObject packet = factory.createObject();
            packet.put("locale", locale);
            send("user:updateLocale", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void upgrade(int nodeID) {
        JSONObject packet = factory.createObject();
        try {
            packet.put("id", nodeID);
            send("game:upgrade", packet, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadCampaign(int[][] lvlScore) {
        JSONArray array = factory.createArray();
        try {
            for (int i = 0; i < lvlScore.length; i++) {
                JSONArray level = factory.createArray();
                for (int j = 0; j < lvlScore[i].length; j++)
                    level.put(Integer.valueOf(lvlScore[i][j]));
                array.put(i, level);
            }
            send("campaign:save", array, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
