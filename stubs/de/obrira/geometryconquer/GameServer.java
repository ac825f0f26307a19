/*
 * Stand-in for the game's server, which can't be had here: a socket.io server (netty-socketio) on
 * 127.0.0.1 at the port the setting gc.port gives (default 8090). It keeps everything in memory:
 * accounts (name, password, token, session key), each account's campaign progress and statistics,
 * a news text (gc.news), the queue and the running matches. Encrypted events go through the game's
 * own CryptoImpl with the account's session key, and the auth block is checked with it. The
 * version check accepts the version that gc.latestVersion names (default the app's own).
 *
 * A match is the plainest game that lets the client run every order: the server holds the map it
 * sent, grows owned nodes, applies each command (send troops, upgrade, change type, new node, new
 * road, cut road, master call) with the costs of objects/Node.java, reports the results in
 * game:update and sends game:over when one player is left or a player quits. A player who waits
 * alone in the queue for gc.botDelay ms (default 3000) gets a passive opponent the server plays.
 */
package de.obrira.geometryconquer;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import de.obrira.geometryconquer.helper.CryptoImpl;

public class GameServer {

	// The rules of objects/Node.java, by type and level.
	private static final int[][] GROWTH_INTERVAL = {{20, 10, 6, 5, 2}, {30, 25, 20, 15, 5}, null, {30, 25, 20, 15, 5}, null, null, null, null};
	private static final int[][] MAX_ENERGY = {{40, 60, 80, 100, 150}, {40, 60, 80, 100, 150}, {100, 200, 300, 400, 500},
			{40, 60, 80, 100, 150}, {20, 40, 60, 80, 100}, {40, 60, 80, 100, 150}, {40, 60, 80, 100, 150}, {40, 60, 80, 100, 150}};
	private static final int[] COST_TO_NEXT_LEVEL = {10, 20, 40, 150};
	private static final int[] COST_CHANGE_TYPE = {10, 15, 20, 25, 30};
	private static final int[] COST_ACTION = {-1, -1, -1, 0, 25, 20, 20, -1};
	private static final float[] DEFENDER_RATIO = {0.75f, 0.66666f, 0.5f, 0.4f, 0.33333f};
	private static final int TYPE_SUPPORTER = 1, TYPE_DEFENDER = 2, TYPE_SETTLER = 4, TYPE_CONNECTOR = 5, TYPE_DISCONNECTOR = 6, TYPE_FLYER = 7;

	/** Ticks of 0.1 s from queue:start to game:start, and from there to the first simulated tick. */
	private static final int START_TICKS = 90, COUNTDOWN_TICKS = 50;
	private static final String[] PLAIN = {"user:startApp", "version:check", "user:checkName", "user:login", "user:register"};
	private static final String[] ENCRYPTED = {"user:changePassword", "user:updateLocale", "campaign:get", "campaign:save", "queue:enqueue",
			"queue:dequeue", "game:requestMap", "game:sendTroops", "game:upgrade", "game:changeType", "game:newNode", "game:newRoad",
			"game:destroyRoad", "game:masterCall", "game:ping", "game:quit"};

	static class Account {
		String name, password, token, sessionKey;
		JSONArray campaign = new JSONArray();
		int playedGames, victories, playedTime, conqueredBases, upgradedBases, changedTypes, sentTroops;
	}

	static class Session {
		SocketIOClient client;
		Account account;
		final CryptoImpl crypto = new CryptoImpl(DesktopLauncher.BASE64);
	}

	static class Player {
		final String name;
		final int color;
		final Session session;
		boolean quit;

		Player(String name, int color, Session session) {
			this.name = name;
			this.color = color;
			this.session = session;
		}
	}

	static class Node {
		final int id, x, y;
		int type, level, color, reserved;
		float energy;

		Node(int id, int x, int y, int energy, int color) {
			this.id = id;
			this.x = x;
			this.y = y;
			this.energy = energy;
			this.color = color;
		}
	}

	/** One unit on its way along path; it is between path[hop] and path[hop + 1]. */
	static class Unit {
		int[] path;
		int hop, color;
		long arrival;
		boolean fly;
	}

	/** Troops a node still has to send, one unit per interval. */
	static class Transfer {
		Node source;
		int[] path;
		int amount;
	}

	class Match {
		final List<Player> players = new ArrayList<>();
		final List<Node> nodes = new ArrayList<>();
		final List<int[]> roads = new ArrayList<>();
		final List<Unit> units = new ArrayList<>();
		final List<Transfer> transfers = new ArrayList<>();
		/** Settler nodes being built: {source, x, y, tick when done}. */
		final List<int[]> building = new ArrayList<>();
		final Map<Integer, JSONObject> changedNodes = new HashMap<>();
		JSONArray troops = new JSONArray(), blink = new JSONArray(), newRoads = new JSONArray(), destroyedRoads = new JSONArray();
		long tick;

		Player player(Session session) {
			for (Player player : players) if (player.session == session) return player;
			return null;
		}

		/** Marks a node to be reported with its troops and the given other fields. */
		JSONObject changed(Node node) {
			JSONObject entry = changedNodes.computeIfAbsent(node.id, id -> new JSONObject().put("id", id));
			return entry.put("troops", (int) node.energy);
		}

		boolean hasRoad(int a, int b) {
			for (int[] road : roads) if (road[0] == a && road[1] == b || road[0] == b && road[1] == a) return true;
			return false;
		}

		JSONObject map() {
			JSONArray nodesJson = new JSONArray(), roadsJson = new JSONArray();
			for (Node node : nodes)
				nodesJson.put(new JSONObject().put("id", node.id).put("x", node.x).put("y", node.y).put("level", node.level)
						.put("type", node.type).put("troops", (int) node.energy).put("color", node.color));
			for (int[] road : roads) roadsJson.put(new JSONObject().put("from", road[0]).put("to", road[1]));
			return new JSONObject().put("nodes", nodesJson).put("roads", roadsJson);
		}
	}

	private final SocketIOServer server;
	private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor();
	private final String latestVersion, news;
	private final long botDelay;
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<UUID, Session> sessions = new HashMap<>();
	private final List<Session> queue = new ArrayList<>();
	private final List<Match> matches = new ArrayList<>();
	private final Map<Account, Match> matchOf = new HashMap<>();
	private int startApps;

	public GameServer(int port, String latestVersion, String news, long botDelay) {
		this.latestVersion = latestVersion;
		this.news = news;
		this.botDelay = botDelay;
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(port);
		// Each polling POST comes on its own connection and is answered before it is handled; one
		// worker thread handles them in the order they came, so an event is not overtaken by the
		// disconnect the client sent after it.
		config.setWorkerThreads(1);
		server = new SocketIOServer(config);
		// Every event is handled on the one loop thread, which also runs the matches.
		server.addConnectListener(client -> loop.execute(() -> {
			Session session = new Session();
			session.client = client;
			sessions.put(client.getSessionId(), session);
		}));
		server.addDisconnectListener(client -> loop.execute(() -> queue.remove(sessions.remove(client.getSessionId()))));
		for (String event : PLAIN) listen(event, false);
		for (String event : ENCRYPTED) listen(event, true);
	}

	public static void main(String[] args) {
		GameServer server = new GameServer(Integer.getInteger("gc.port", DesktopLauncher.DEFAULT_PORT),
				System.getProperty("gc.latestVersion", "2.1.3"), System.getProperty("gc.news", "Welcome to the game server."),
				Long.getLong("gc.botDelay", 3000));
		server.start();
	}

	public void start() {
		server.start();
		loop.scheduleAtFixedRate(this::tick, 100, 100, TimeUnit.MILLISECONDS);
	}

	public void stop() {
		loop.shutdownNow();
		server.stop();
	}

	/** How often an app has started and sent its metadata. */
	public int startApps() {
		try {
			return loop.submit(() -> startApps).get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void listen(String event, boolean encrypted) {
		server.addEventListener(event, String.class, (client, data, ack) -> loop.execute(() -> {
			Session session = sessions.get(client.getSessionId());
			if (session == null) return;
			String text = encrypted ? session.crypto.decrypt(data) : data;
			if (text == null) return;
			try {
				handle(session, event, text.startsWith("[") ? new JSONObject().put("rows", new JSONArray(text)) : new JSONObject(text));
			} catch (RuntimeException e) {
				System.err.println("GameServer: " + event + " " + text + ": " + e);
			}
		}));
	}

	private void send(Session session, String event, Object packet, boolean encrypted) {
		String text = packet.toString();
		session.client.sendEvent(event, encrypted ? session.crypto.encrypt(text) : text);
	}

	/** Whether the auth block "f" was made from the packet's own name, password and token. */
	private static boolean authentic(JSONObject packet) {
		JSONObject f = new JSONObject(packet.getString("f"));
		return f.getString("c").equals(CryptoImpl.authDigest(f.optString("a"), f.optString("b"), packet.optString("name", null),
				packet.optString("password", null), packet.optString("token", null), f.optString("e", null)));
	}

	private static JSONObject result(boolean success) {
		return new JSONObject().put("success", success);
	}

	private void handle(Session session, String event, JSONObject packet) {
		Account account = session.account;
		switch (event) {
			case "user:startApp":
				if (authentic(packet)) startApps++;
				return;
			case "version:check":
				boolean current = authentic(packet) && latestVersion.equals(new JSONObject(packet.getString("f")).optString("e"));
				send(session, event, current ? result(true) : result(false).put("latestVersion", latestVersion).put("message", "BAD_VERSION"), false);
				return;
			case "user:checkName":
				send(session, event, result(authentic(packet) && !accounts.containsKey(packet.getString("name"))), false);
				return;
			case "user:register":
			case "user:login":
				login(session, event, packet);
				return;
		}
		if (account == null) return;
		Match match = matchOf.get(account);
		switch (event) {
			case "user:changePassword":
				account.password = packet.getString("password");
				send(session, event, result(true), true);
				break;
			case "campaign:get":
				send(session, event, account.campaign, true);
				break;
			case "campaign:save":
				// Rows arrive as strings holding each act's array; they are kept as arrays.
				JSONArray rows = packet.getJSONArray("rows"), campaign = new JSONArray();
				for (int i = 0; i < rows.length(); i++) {
					Object row = rows.get(i);
					campaign.put(row instanceof JSONArray ? row : new JSONArray(row.toString()));
				}
				account.campaign = campaign;
				send(session, event, result(true), true);
				break;
			case "queue:enqueue":
				if (!queue.contains(session) && match == null) queue.add(session);
				send(session, event, result(true), true);
				matchmake();
				break;
			case "queue:dequeue":
				queue.remove(session);
				send(session, event, result(true), true);
				break;
			case "game:ping":
				send(session, event, "{}", false);
				break;
			case "game:requestMap":
				send(session, "game:map", match == null ? new JSONObject() : match.map(), true);
				break;
			default:
				if (match != null && (event.equals("game:quit") || match.tick >= START_TICKS + COUNTDOWN_TICKS))
					command(match, match.player(session), event, packet);
		}
	}

	private void login(Session session, String event, JSONObject packet) {
		Account account;
		String error = null;
		if (!authentic(packet)) {
			account = null;
			error = "INVALID_REQUEST";
		} else if (event.equals("user:register")) {
			account = new Account();
			account.name = packet.getString("name");
			if (accounts.containsKey(account.name)) error = "USER_EXISTS";
			account.password = packet.getString("password");
			account.token = UUID.randomUUID().toString();
			// One key per account, so that a request sent before a new login can still be read.
			account.sessionKey = UUID.randomUUID().toString();
			if (error == null) accounts.put(account.name, account);
		} else if (packet.has("token")) {
			account = null;
			for (Account known : accounts.values()) if (known.token.equals(packet.getString("token"))) account = known;
			if (account == null) error = "INVALID_TOKEN";
		} else {
			account = accounts.get(packet.getString("name"));
			if (account == null) error = "USER_NOT_FOUND";
			else if (!account.password.equals(packet.getString("password"))) error = "INVALID_PASSWORD";
		}
		if (error != null) {
			send(session, event, result(false).put("message", error), false);
			return;
		}
		session.account = account;
		session.crypto.setSessionKey(account.sessionKey);
		send(session, event, result(true).put("name", account.name).put("token", account.token).put("sessionKey", account.sessionKey), false);
		sendStats(session);
		send(session, "news:get", new JSONObject().put("message", news), true);
		send(session, "user:message", new JSONObject().put("message", "Welcome, " + account.name).put("color", 1), true);
	}

	private void sendStats(Session session) {
		Account a = session.account;
		send(session, "stats:get", new JSONObject().put("playedGames", a.playedGames).put("victories", a.victories).put("playedTime", a.playedTime)
				.put("conqueredBases", a.conqueredBases).put("upgradedBases", a.upgradedBases).put("changedTypes", a.changedTypes)
				.put("sentTroops", a.sentTroops), true);
	}

	/** Two to four queued players make a match; one who waited botDelay alone plays the server's opponent. */
	private void matchmake() {
		if (queue.size() >= 2) {
			List<Session> players = new ArrayList<>(queue.subList(0, Math.min(4, queue.size())));
			queue.removeAll(players);
			startMatch(players);
		} else if (queue.size() == 1) {
			Session alone = queue.get(0);
			loop.schedule(() -> {
				if (queue.size() == 1 && queue.get(0) == alone) {
					queue.clear();
					startMatch(List.of(alone));
				}
			}, botDelay, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Neutral nodes 0 to 4 form a cross in the middle; each player starts on a node of its own
	 * beside it (left, right, top, bottom), joined to the two nearest neutral ones.
	 */
	private void startMatch(List<Session> sessions) {
		Match match = new Match();
		for (int i = 0; i < sessions.size(); i++) {
			Session session = sessions.get(i);
			match.players.add(new Player(session.account.name, i + 1, session));
			matchOf.put(session.account, match);
		}
		if (sessions.size() == 1) match.players.add(new Player("server", 2, null));
		int[][] neutral = {{910, 540}, {560, 380}, {560, 700}, {1260, 380}, {1260, 700}};
		for (int[] position : neutral) {
			match.nodes.add(new Node(match.nodes.size(), position[0], position[1], 10, 0));
			if (match.nodes.size() > 1) match.roads.add(new int[]{0, match.nodes.size() - 1});
		}
		int[][] start = {{150, 540, 1, 2}, {1670, 540, 3, 4}, {910, 880, 2, 4}, {910, 220, 1, 3}};
		for (Player player : match.players) {
			int[] slot = start[player.color - 1];
			Node node = new Node(match.nodes.size(), slot[0], slot[1], 20, player.color);
			match.nodes.add(node);
			match.roads.add(new int[]{node.id, slot[2]});
			match.roads.add(new int[]{node.id, slot[3]});
		}
		JSONArray players = new JSONArray();
		for (Player player : match.players) players.put(new JSONObject().put("name", player.name).put("color", player.color));
		for (Player player : match.players) {
			if (player.session == null) continue;
			send(player.session, "queue:start", new JSONObject().put("players", players), true);
			send(player.session, "game:map", match.map(), true);
		}
		matches.add(match);
	}

	private void tick() {
		try {
			for (Match match : new ArrayList<>(matches)) {
				match.tick++;
				if (match.tick == START_TICKS)
					for (Player player : match.players) if (player.session != null) send(player.session, "game:start", "{}", false);
				if (match.tick > START_TICKS + COUNTDOWN_TICKS) simulate(match);
			}
		} catch (RuntimeException e) {
			System.err.println("GameServer: " + e);
		}
	}

	private Player owner(Match match, int color) {
		for (Player player : match.players) if (player.color == color) return player;
		return null;
	}

	private void simulate(Match match) {
		long tick = match.tick;
		for (Node node : new ArrayList<>(match.nodes)) {
			if (node.color == 0) continue;
			int[] intervals = GROWTH_INTERVAL[node.type];
			if (intervals == null || tick % (intervals[node.level] + 1) != 0) continue;
			if (node.type == TYPE_SUPPORTER) {
				// A supporter sends one unit to each friendly neighbour instead of growing.
				for (Node neighbour : neighbours(match, node))
					if (neighbour.color == node.color && node.energy >= 1) {
						node.energy--;
						match.changed(node);
						launch(match, new int[]{node.id, neighbour.id}, node.color, false).put("effect", true);
					}
			} else if (node.energy < MAX_ENERGY[node.type][node.level]) {
				node.energy++;
				match.changed(node);
			}
		}
		for (Transfer transfer : new ArrayList<>(match.transfers)) {
			Node source = transfer.source;
			boolean fly = source.type == TYPE_FLYER;
			if (fly && tick % 2 != 0) continue;
			if (source.energy < 1 || transfer.amount == 0) {
				source.reserved -= transfer.amount;
				match.transfers.remove(transfer);
				continue;
			}
			source.energy--;
			source.reserved--;
			transfer.amount--;
			match.changed(source);
			launch(match, transfer.path, source.color, fly);
		}
		for (Unit unit : new ArrayList<>(match.units)) {
			if (unit.arrival > tick) continue;
			Node at = match.nodes.get(unit.path[unit.hop + 1]);
			if (unit.hop + 2 == unit.path.length || at.color != unit.color) {
				match.units.remove(unit);
				arrive(match, at, unit.color);
			} else {
				unit.hop++;
				hop(match, unit);
			}
		}
		for (int[] build : new ArrayList<>(match.building)) {
			if (build[3] > tick) continue;
			match.building.remove(build);
			Node source = match.nodes.get(build[0]);
			Node node = new Node(match.nodes.size(), build[1], build[2], 1, source.color);
			match.nodes.add(node);
			match.roads.add(new int[]{source.id, node.id});
			match.changed(node).put("x", node.x).put("y", node.y).put("type", 0).put("level", 0).put("color", node.color);
		}
		sendUpdate(match);
		checkWinner(match);
	}

	private void sendUpdate(Match match) {
		if (match.changedNodes.isEmpty() && match.troops.isEmpty() && match.blink.isEmpty() && match.newRoads.isEmpty()
				&& match.destroyedRoads.isEmpty()) return;
		JSONArray nodes = new JSONArray();
		match.changedNodes.keySet().stream().sorted().forEach(id -> nodes.put(match.changedNodes.get(id)));
		JSONObject update = new JSONObject().put("nodes", nodes).put("troops", match.troops).put("blink", match.blink)
				.put("newRoads", match.newRoads).put("destroyedRoads", match.destroyedRoads);
		for (Player player : match.players) if (player.session != null && !player.quit) send(player.session, "game:update", update, true);
		match.changedNodes.clear();
		match.troops = new JSONArray();
		match.blink = new JSONArray();
		match.newRoads = new JSONArray();
		match.destroyedRoads = new JSONArray();
	}

	/** A player is out once it owns no node and has no unit on its way, or has quit. */
	private void checkWinner(Match match) {
		List<Player> alive = new ArrayList<>();
		for (Player player : match.players) {
			if (player.quit) continue;
			boolean has = false;
			for (Node node : match.nodes) has |= node.color == player.color;
			for (Unit unit : match.units) has |= unit.color == player.color;
			for (Transfer transfer : match.transfers) has |= transfer.source.color == player.color;
			if (has) alive.add(player);
		}
		if (alive.size() > 1) return;
		matches.remove(match);
		int seconds = (int) (match.tick / 10);
		for (Player player : match.players) {
			if (player.session == null) continue;
			Account account = player.session.account;
			matchOf.remove(account);
			account.playedGames++;
			account.playedTime += seconds;
			if (alive.contains(player)) account.victories++;
			if (!player.quit) {
				send(player.session, "game:over", new JSONObject().put("color", alive.isEmpty() ? 0 : alive.get(0).color), true);
				sendStats(player.session);
			}
		}
	}

	private List<Node> neighbours(Match match, Node node) {
		List<Node> neighbours = new ArrayList<>();
		for (int[] road : match.roads) {
			if (road[0] == node.id) neighbours.add(match.nodes.get(road[1]));
			if (road[1] == node.id) neighbours.add(match.nodes.get(road[0]));
		}
		return neighbours;
	}

	/** The shortest road path over the sender's own nodes if there is one, else over any nodes. */
	private int[] path(Match match, Node from, Node to) {
		if (from.type == TYPE_FLYER) return new int[]{from.id, to.id};
		int[] path = search(match, from, to, true);
		return path != null ? path : search(match, from, to, false);
	}

	private int[] search(Match match, Node from, Node to, boolean ownOnly) {
		Map<Node, Node> previous = new HashMap<>();
		ArrayDeque<Node> open = new ArrayDeque<>(List.of(from));
		previous.put(from, from);
		while (!open.isEmpty()) {
			Node node = open.poll();
			if (node == to) {
				List<Integer> ids = new ArrayList<>();
				for (Node step = to; step != from; step = previous.get(step)) ids.add(0, step.id);
				ids.add(0, from.id);
				return ids.stream().mapToInt(Integer::intValue).toArray();
			}
			for (Node next : neighbours(match, node))
				if (!previous.containsKey(next) && (next == to || !ownOnly || next.color == from.color)) {
					previous.put(next, node);
					open.add(next);
				}
		}
		return null;
	}

	private JSONObject launch(Match match, int[] path, int color, boolean fly) {
		Unit unit = new Unit();
		unit.path = path;
		unit.color = color;
		unit.fly = fly;
		match.units.add(unit);
		return hop(match, unit);
	}

	/** Reports the unit's next hop and sets when it arrives, at 150 units a second (flyers 100). */
	private JSONObject hop(Match match, Unit unit) {
		Node from = match.nodes.get(unit.path[unit.hop]), to = match.nodes.get(unit.path[unit.hop + 1]);
		unit.arrival = match.tick + (long) Math.ceil(Math.hypot(to.x - from.x, to.y - from.y) / (unit.fly ? 100 : 150) * 10);
		JSONObject troop = new JSONObject().put("start", from.id).put("end", to.id);
		if (unit.fly) troop.put("fly", true);
		match.troops.put(troop);
		return troop;
	}

	private void arrive(Match match, Node node, int color) {
		if (node.color == color) {
			if (node.energy < MAX_ENERGY[node.type][node.level]) node.energy++;
			match.changed(node);
			return;
		}
		node.energy -= node.type == TYPE_DEFENDER ? DEFENDER_RATIO[node.level] : 1;
		match.changed(node);
		if (node.energy > 0) return;
		node.energy = 0;
		if (node.color != 0 && node.level > 0 && node.level < 4) node.level--;
		node.color = color;
		Player owner = owner(match, color);
		if (owner != null && owner.session != null) owner.session.account.conqueredBases++;
		match.changed(node).put("color", color).put("level", node.level);
	}

	private void sendTroops(Match match, Node from, Node to) {
		float power = (from.energy - from.reserved) / 2;
		int value = (int) (power == 0.5f ? 1 : power);
		int[] path = path(match, from, to);
		if (value <= 0 || path == null) return;
		Transfer transfer = new Transfer();
		transfer.source = from;
		transfer.path = path;
		transfer.amount = value;
		from.reserved += value;
		match.transfers.add(transfer);
		Player owner = owner(match, from.color);
		if (owner != null && owner.session != null) owner.session.account.sentTroops += value;
	}

	private boolean pay(Match match, Node node, int cost) {
		if (cost < 0 || node.energy < cost) return false;
		node.energy -= cost;
		match.changed(node);
		return true;
	}

	private void command(Match match, Player player, String event, JSONObject packet) {
		if (player == null || player.quit) return;
		Account account = player.session.account;
		if (event.equals("game:quit")) {
			player.quit = true;
			for (Player other : match.players)
				if (other.session != null && other != player && !other.quit)
					send(other.session, "user:message", new JSONObject().put("message", player.name + " left the match").put("color", player.color), true);
			checkWinner(match);
			return;
		}
		int id = packet.has("id") ? packet.getInt("id") : packet.has("start") ? packet.getInt("start") : -1;
		Node node = id >= 0 && id < match.nodes.size() ? match.nodes.get(id) : null;
		switch (event) {
			case "game:sendTroops":
				if (node != null && node.color == player.color) sendTroops(match, node, match.nodes.get(packet.getInt("end")));
				break;
			case "game:upgrade":
				if (node != null && node.color == player.color && node.level < 4 && pay(match, node, COST_TO_NEXT_LEVEL[node.level])) {
					node.level++;
					match.changed(node).put("level", node.level);
					account.upgradedBases++;
				}
				break;
			case "game:changeType":
				int type = packet.getInt("type");
				if (node != null && node.color == player.color && type != node.type && pay(match, node, COST_CHANGE_TYPE[node.level])) {
					node.type = type;
					match.changed(node).put("type", type);
					account.changedTypes++;
				}
				break;
			case "game:newRoad":
				Node end = match.nodes.get(packet.getInt("end"));
				if (node != null && node.color == player.color && node.type == TYPE_CONNECTOR && !match.hasRoad(node.id, end.id)
						&& pay(match, node, COST_ACTION[TYPE_CONNECTOR])) {
					match.roads.add(new int[]{node.id, end.id});
					match.newRoads.put(new JSONObject().put("start", node.id).put("end", end.id).put("color", player.color));
				}
				break;
			case "game:newNode":
				int x = packet.getInt("x"), y = packet.getInt("y");
				if (node != null && node.color == player.color && node.type == TYPE_SETTLER && free(match, x, y)
						&& pay(match, node, COST_ACTION[TYPE_SETTLER])) {
					// The road is built at 100 units a second; the node stands at its end then.
					match.building.add(new int[]{node.id, x, y, (int) (match.tick + Math.ceil(Math.hypot(x - node.x, y - node.y) / 10))});
					match.newRoads.put(new JSONObject().put("start", node.id).put("x", x).put("y", y).put("color", player.color));
				}
				break;
			case "game:destroyRoad":
				int other = packet.getInt("end");
				if (node != null && node.color == player.color && node.type == TYPE_DISCONNECTOR && match.hasRoad(node.id, other)
						&& pay(match, node, COST_ACTION[TYPE_DISCONNECTOR])) {
					match.roads.removeIf(road -> road[0] == node.id && road[1] == other || road[0] == other && road[1] == node.id);
					// Units on the cut road die.
					match.units.removeIf(unit -> {
						int a = unit.path[unit.hop], b = unit.path[unit.hop + 1];
						return !unit.fly && (a == node.id && b == other || a == other && b == node.id);
					});
					match.destroyedRoads.put(new JSONObject().put("start", node.id).put("end", other));
				}
				break;
			case "game:masterCall":
				Node target = match.nodes.get(packet.getInt("target"));
				for (Node own : match.nodes) if (own.color == player.color && own != target) sendTroops(match, own, target);
				match.blink.put(player.color);
				break;
		}
	}

	/** A settler's new node stands inside the field and at least 150 from every node. */
	private static boolean free(Match match, int x, int y) {
		if (x < 0 || x > 1820 || y < 200 || y > 980) return false;
		for (Node node : match.nodes) if (Math.hypot(node.x - x, node.y - y) < 150) return false;
		return true;
	}
}
