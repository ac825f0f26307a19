package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.LoadingBar;
import de.obrira.geometryconquer.components.TextInput;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Order;
import de.obrira.geometryconquer.objects.Road;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;
import de.obrira.geometryconquer.screen.ScreenManager.State;

/**
 * Multiplayer against the server stand-in, which this JVM starts on a free port of this machine;
 * the game finds it through the launcher's setting. The game reads the address once per process,
 * so all tests here share the one server, each with accounts of its own.
 */
public class MultiplayerTest {
	private static GameServer server;

	@Rule
	public TemporaryFolder preferences = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("gc.port", "" + port);
		server = new GameServer(port, "2.1.3", "Server news of today", 4000);
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void close() throws Exception {
		stop();
	}

	/**
	 * Starts the game with the given preferences, past the welcome popup, and waits, as a user
	 * does, until the app's first connection has reported its start.
	 */
	private void launch(String folder) throws Exception {
		start(folder);
		if (top() != menu()) tap(960, 245);
		waitUntil(ConnectionManager::isConnectAtLeastOnce, 10);
		frames(20);
	}

	private static NetStates net() {
		return ConnectionManager.getNetStates();
	}

	/** Main menu, Multiplayer, past its first-visit popup, until the server answers. */
	private void openMultiplayer() throws Exception {
		tap(960, 445);
		frames(5);
		if (state() != State.STATE_MULTIPLAYER_CONNECT) return;
		if (top().getClass().getSimpleName().equals("PopupScreen")) tap(960, 245);
		waitUntil(() -> net().getConnection() == NetStates.Connection.CONNECTED && net().getAuth() != NetStates.Auth.AUTHENTICATING, 10);
		frames(5);
	}

	private TextInput input(String name) {
		return (TextInput) field(top(), name);
	}

	private void register(String name, String password, String repeat) throws Exception {
		tap(550, 300);
		Thread.sleep(800);
		type(name);
		waitUntil(() -> field(top(), "waitingForCheckName").equals(false), 5);
		Thread.sleep(800);
		if (field(input("inputName"), "response") != null) return;
		type(password);
		Thread.sleep(800);
		type(repeat);
	}

	private void login(String name, String password) throws Exception {
		tap(1350, 300);
		Thread.sleep(800);
		type(name);
		Thread.sleep(800);
		type(password);
	}

	/** Waits for the lobby and closes its campaign-sync popup, which a first login shows. */
	private Screen inLobby() throws Exception {
		waitUntil(() -> state() == State.STATE_MULTIPLAYER_LOBBY, 10);
		Thread.sleep(1000);
		if (top().getClass().getSimpleName().equals("PopupScreen")) {
			tap((Rectangle) field(top(), screenClass("PopupScreen"), "boundsButton"));
			frames(5);
		}
		return top();
	}

	/** A new install that registers the account and ends in the lobby. */
	private Screen newAccount(String name, String password) throws Exception {
		launch(preferences.newFolder().getPath());
		openMultiplayer();
		register(name, password, password);
		return inLobby();
	}

	@Test
	public void registerRefusesATakenNameAndAMismatchAndSavesTheToken() throws Exception {
		newAccount("CAROL", "pw1");
		assertNotNull(Saves.getMultiplayerToken());
		assertEquals("CAROL", ConnectionManager.getNameFromServer());
		stop();

		launch(preferences.newFolder().getPath());
		openMultiplayer();
		register("carol", "pw1", "pw1");
		assertEquals(Language.get("multiplayer.userAlreadyExists"), field(input("inputName"), "response"));
	}

	@Test
	public void passwordMismatchIsRefused() throws Exception {
		launch(preferences.newFolder().getPath());
		openMultiplayer();
		register("ERIN", "pw1", "pw2");
		Thread.sleep(500);
		assertEquals(Language.get("multiplayer.notsame"), field(input("inputPasswordRepeat"), "response"));
		assertEquals(State.STATE_MULTIPLAYER_CONNECT, state());
	}

	@Test
	public void loginByPasswordShowsAWrongOneAndLaterLogsInByToken() throws Exception {
		newAccount("DAVE", "pw1");
		stop();

		String install = preferences.newFolder().getPath();
		launch(install);
		openMultiplayer();
		login("dave", "wrong");
		waitUntil(() -> Language.get("multiplayer.login.invalidPassword").equals(field(input("inputName"), "response")), 5);
		type("");
		Thread.sleep(800);
		type("\b\b\b\b\bpw1");
		inLobby();
		stop();

		launch(install);
		openMultiplayer();
		inLobby();
		assertEquals("DAVE", ConnectionManager.getNameFromServer());
	}

	@Test
	public void lobbyShowsStatsNewsAndAMessageAndChangesThePassword() throws Exception {
		Screen lobby = newAccount("FRANK", "pw1");
		assertEquals("Server news of today", ConnectionManager.getNews().getNews());
		assertEquals(0, ConnectionManager.getStats().getPlayedGames());
		assertEquals("Welcome, FRANK", field(null, ScreenManager.class, "info"));

		tap((Button) field(lobby, "btnAccount"));
		Thread.sleep(1000);
		tap((Button) field(lobby, "btnPassword"));
		frames(5);
		type("pw2");
		Thread.sleep(1200);
		type("pw2");
		waitUntil(() -> top().getClass().getSimpleName().equals("PopupScreen"), 5);
		stop();

		launch(preferences.newFolder().getPath());
		openMultiplayer();
		login("frank", "pw1");
		waitUntil(() -> Language.get("multiplayer.login.invalidPassword").equals(field(input("inputName"), "response")), 5);
	}

	@Test
	public void campaignProgressIsMergedBothWays() throws Exception {
		String install = preferences.newFolder().getPath();
		launch(install);
		onRenderThread(() -> Saves.finishedLevel(0, 0, 2, true));
		openMultiplayer();
		register("GRACE", "pw1", "pw1");
		waitUntil(() -> state() == State.STATE_MULTIPLAYER_LOBBY, 10);
		waitUntil(() -> top().getClass().getSimpleName().equals("PopupScreen"), 5);
		stop();

		launch(preferences.newFolder().getPath());
		assertEquals(-1, Saves.getLevelProgress(0, 0));
		openMultiplayer();
		login("grace", "pw1");
		inLobby();
		waitUntil(() -> Saves.getLevelProgress(0, 0) == 2, 5);
	}

	@Test
	public void queueIsLeftAndItsHintShowsOnOtherScreens() throws Exception {
		Screen lobby = newAccount("HEIDI", "pw1");
		tap(((Rectangle[]) field(lobby, "boundsMode"))[0]);
		waitUntil(() -> net().getMatch() == NetStates.Match.IN_QUEUE, 5);
		tap((Button) field(lobby, "btnStop"));
		waitUntil(() -> net().getMatch() == NetStates.Match.NO_MATCH, 5);

		tap(((Rectangle[]) field(lobby, "boundsMode"))[0]);
		waitUntil(() -> net().getMatch() == NetStates.Match.IN_QUEUE, 5);
		tap((Button) field(lobby, "btnMenu"));
		waitUntil(() -> state() == State.STATE_MAIN_MENU, 5);
		assertEquals(NetStates.Match.IN_QUEUE, net().getMatch());
		// The server's opponent joins after a while: the lobby comes back with the match.
		waitUntil(() -> state() == State.STATE_MULTIPLAYER_LOBBY || state() == State.STATE_TRANSITION_GAME, 10);
	}

	private PlayScreen playMatch(Screen lobby) throws Exception {
		tap(((Rectangle[]) field(lobby, "boundsMode"))[0]);
		waitUntil(() -> state() == State.STATE_TRANSITION_GAME, 10);
		waitUntil(() -> state() == State.STATE_GAME, 30);
		PlayScreen play = find(PlayScreen.class);
		waitUntil(() -> (Integer) field(play, "countdownInt") == 0, 15);
		return play;
	}

	@Test
	public void aMatchTurnsCommandsIntoUpdatesAndEndsInTheLobbyWithStats() throws Exception {
		PlayScreen play = playMatch(newAccount("IVAN", "pw1"));
		Array<Node> nodes = play.getNodes();
		Node own = nodes.get(5), enemy = nodes.get(6), left = nodes.get(1);
		assertSame(play.getMyColor(), own.getColor());

		send(own, left);
		waitUntil(() -> ((Array<?>) field(play, "troops")).size > 0, 5);
		waitUntil(() -> left.getColor() == play.getMyColor(), 15);

		upgrade(play, own, 20);
		waitUntil(() -> own.getLevel() == 1, 5);
		tap(hudButtons(play, "btnMain")[1]);
		Thread.sleep(500);
		Button[] types = hudButtons(play, "btnType");
		waitUntil(() -> types[3].isEnabled(), 30);
		tap(types[3]);
		waitUntil(() -> own.getType() == 3, 5);

		// As a master it calls every other own node's troops: a double tap on the opponent once
		// the bar is full, and the server's answer blinks in the player's colour.
		LoadingBar bar = (LoadingBar) field(play, "loadingBar");
		waitUntil(bar::isMax, 20);
		tapNode(enemy);
		tapNode(enemy);
		waitUntil(() -> field(play, "backgroundColor") == play.getMyColor(), 5);
		assertTrue(play.getLevel().getLevelMetaData().multiplayer);
		assertTrue(((String) field(play, "infoWithPing")).contains("ms"));

		// The opponent's node falls to everything the player has.
		long end = System.currentTimeMillis() + 120000;
		while (state() == State.STATE_GAME && System.currentTimeMillis() < end) {
			for (Node node : onRenderThread(() -> new Array<>(nodes)))
				if (node.getColor() == play.getMyColor() && node.getEnergy() >= 4 && node != enemy) send(node, enemy);
			Thread.sleep(1500);
		}
		waitUntil(() -> state() == State.STATE_END, 15);
		assertTrue((Boolean) field(top(), "win"));
		Thread.sleep(2500);
		tap(((Rectangle[]) field(top(), "boundsButtons"))[1]);
		inLobby();
		waitUntil(() -> ConnectionManager.getStats().getPlayedGames() == 1, 5);
		assertEquals(1, ConnectionManager.getStats().getVictories());
	}

	@Test
	public void aMatchBuildsANodeCutsARoadAndBuildsARoad() throws Exception {
		PlayScreen play = playMatch(newAccount("KEVIN", "pw1"));
		Array<Node> nodes = play.getNodes();
		Array<?> roads = (Array<?>) field(play, "roads");
		Node own = nodes.get(5), left = nodes.get(1), centre = nodes.get(0), upper = nodes.get(2);
		send(own, left);
		waitUntil(() -> left.getColor() == play.getMyColor(), 15);

		// A settler of level 1 builds a node above the own one; the server adds it and its road.
		upgrade(play, own, 20);
		waitUntil(() -> own.getLevel() == 1, 5);
		int roadCount = roads.size;
		becomeAndAct(play, own, 4, 15 + 25, 90);
		tapWorld(own.getPositionCentre().x, own.getPositionCentre().y + 300);
		waitUntil(() -> nodes.size == 8, 10);
		Node built = nodes.get(7);
		assertSame(play.getMyColor(), built.getColor());
		assertEquals(roadCount + 1, roads.size);

		// The captured node feeds the new one, then cuts its road to the centre as a disconnector.
		send(left, built);
		becomeAndAct(play, left, 6, 10 + 20, 90);
		Road toCentre = null;
		for (Road road : left.getNeighbourRoads()) if (road.getOtherNode(left) == centre) toCentre = road;
		Rectangle end = (Rectangle) field(toCentre, "boundsRadiusEndpoint");
		tapWorld(end.x + end.width / 2, end.y + end.height / 2);
		waitUntil(() -> roads.size == roadCount, 5);

		// The new node, as a connector, builds a road to the neutral node on the upper side.
		becomeAndAct(play, built, 5, 10 + 20, 90);
		tapNode(upper);
		waitUntil(() -> roads.size == roadCount + 1, 5);

		// A road the server starts towards a node it has not sent yet stays drawn once it is built.
		play.addOrder(new Order(Order.Type.NEW_ROAD, play.getMyColor(), built.getId(), -1,
				(int) built.getPosition().x + 200, (int) built.getPosition().y));
		Thread.sleep(3000);
		frames(5);
		assertEquals(roadCount + 2, roads.size);
	}

	@Test
	public void backTwiceQuitsTheMatchAndPauseDropsTheConnection() throws Exception {
		playMatch(newAccount("JUDY", "pw1"));
		key(Input.Keys.ESCAPE);
		assertEquals(State.STATE_GAME, state());
		key(Input.Keys.ESCAPE);
		inLobby();
		assertEquals(NetStates.Match.NO_MATCH, net().getMatch());

		onRenderThread(() -> Gdx.app.getApplicationListener().pause());
		waitUntil(() -> net().getConnection() != NetStates.Connection.CONNECTED && net().getAuth() == NetStates.Auth.LOGIN_FAILED, 5);
		Thread.sleep(2000);
		onRenderThread(() -> Gdx.app.getApplicationListener().resume());
		waitUntil(() -> net().getAuth() == NetStates.Auth.LOGIN_SUCCESSFUL && net().getConnection() == NetStates.Connection.CONNECTED, 10);
	}
}
