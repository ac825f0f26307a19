package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager.State;

public class CampaignTest {
	@Rule
	public TemporaryFolder preferences = new TemporaryFolder();

	@Before
	public void startPastTheWelcome() throws Exception {
		start(preferences.getRoot().getPath());
		tap(960, 245);
		frames(20);
	}

	@After
	public void close() throws Exception {
		stop();
	}

	/**
	 * From the main menu: Campaign, the act's node on the map, Enter.
	 */
	private Screen openAct(int act) throws Exception {
		tap(960, 645);
		Thread.sleep(1300);
		Screen actScreen = top();
		Rectangle node = ((Rectangle[]) field(actScreen, "boundsAct"))[act];
		tapWorld(node.x + 50, node.y + 50);
		Thread.sleep(1300);
		assertEquals(act, field(actScreen, "selectedAct"));
		tap((Button) field(actScreen, "btnEnter"));
		waitUntil(() -> state() == State.STATE_CAMPAIGN, 5);
		Thread.sleep(1000);
		return top();
	}

	/**
	 * Presses Play, closes the level's help popups with OK and waits for the countdown.
	 */
	private PlayScreen play(Screen campaign) throws Exception {
		tap((Button) field(campaign, "btnPlay"));
		waitUntil(() -> state() == State.STATE_GAME, 10);
		PlayScreen play = find(PlayScreen.class);
		frames(5);
		while (top() != play) {
			tap((Rectangle) field(top(), screenClass("PopupScreen"), "boundsButton"));
			frames(5);
		}
		waitUntil(() -> (Integer) field(play, "countdownInt") == 0, 10);
		return play;
	}

	/**
	 * Drags from one node to another, as a player sends troops.
	 */
	private void send(Node from, Node to) throws Exception {
		com.badlogic.gdx.math.Vector3 a = onRenderThread(() -> CameraManager.getDynamicCamera().project(
				new com.badlogic.gdx.math.Vector3(from.getPositionCentre().x, from.getPositionCentre().y, 0), 0, 0, 1920, 1080));
		com.badlogic.gdx.math.Vector3 b = onRenderThread(() -> CameraManager.getDynamicCamera().project(
				new com.badlogic.gdx.math.Vector3(to.getPositionCentre().x, to.getPositionCentre().y, 0), 0, 0, 1920, 1080));
		drag(a.x, a.y, b.x, b.y);
	}

	/**
	 * Plays as a simple player would: every own node with troops sends them to its weakest
	 * neighbour that is not its own, until the match ends.
	 */
	private void playToTheEnd(PlayScreen play) throws Exception {
		long end = System.currentTimeMillis() + 120000;
		while (state() == State.STATE_GAME && System.currentTimeMillis() < end) {
			for (Node own : onRenderThread(() -> {
				Array<Node> mine = new Array<>();
				for (Node node : play.getNodes()) if (node.getColor() == play.getMyColor() && node.getEnergy() >= 10) mine.add(node);
				return mine;
			})) {
				Node target = null;
				for (Node neighbour : own.getNeighbours())
					if (neighbour.getColor() != play.getMyColor() && (target == null || neighbour.getEnergy() < target.getEnergy()))
						target = neighbour;
				if (target != null && state() == State.STATE_GAME) send(own, target);
			}
			frames(10);
		}
	}

	/**
	 * Marks the act's first levels as won on easy, as a player who got there would have.
	 */
	private static void wonBefore(int act, int levels) throws Exception {
		onRenderThread(() -> {
			for (int level = 0; level < levels; level++) Saves.finishedLevel(act, level, 0, true);
		});
	}

	private Rectangle endButton(int index) {
		return ((Rectangle[]) field(top(), "boundsButtons"))[index];
	}

	@Test
	public void actMapShowsProgressAndItsPanelOpensAndCloses() throws Exception {
		tap(960, 645);
		Thread.sleep(1300);
		Screen actScreen = top();
		boolean[] enabled = (boolean[]) field(actScreen, "enabled");
		assertTrue(enabled[0]);
		assertFalse(enabled[1]);
		Rectangle node = ((Rectangle[]) field(actScreen, "boundsAct"))[0];
		tapWorld(node.x + 50, node.y + 50);
		Thread.sleep(1300);
		assertEquals(0, field(actScreen, "selectedAct"));
		assertEquals("0/15 Levels", ((String[]) field(field(actScreen, "textAreaBody"), "lines"))[0]);
		tap(1800, 1000);
		assertEquals(-1, field(actScreen, "selectedAct"));
	}

	@Test
	public void firstLevelIsWonSavedAndContinuesWithTheNext() throws Exception {
		PlayScreen play = play(openAct(0));
		Node own = play.getNodes().get(0), enemy = play.getNodes().get(1);
		assertSame(play.getMyColor(), own.getColor());
		send(own, enemy);
		waitUntil(() -> enemy.getColor() == play.getMyColor(), 30);
		waitUntil(() -> state() == State.STATE_END, 30);
		assertEquals(0, Saves.getLevelProgress(0, 0));
		assertEquals(1, Saves.getDefaultLevelIndex(0));
		Thread.sleep(2000);

		tap(endButton(0));
		assertEquals(State.STATE_STATISTICS, state());
		assertTrue(((Array<?>) ((Array<?>) field(field(top(), "history"), "sums")).get(0)).size > 0);
		key(com.badlogic.gdx.Input.Keys.ESCAPE);
		assertEquals(State.STATE_END, state());
		Thread.sleep(2000);

		tap(endButton(1));
		waitUntil(() -> find(PlayScreen.class) != play && find(PlayScreen.class) != null, 10);
		assertEquals(1, find(PlayScreen.class).getLevel().getLevelMetaData().levelIndex);
	}
}
