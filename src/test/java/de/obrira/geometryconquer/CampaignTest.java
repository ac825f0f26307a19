package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.History;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Road;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager.State;

public class CampaignTest extends GameTest {
	/**
	 * Presses Play, closes the level's help popups and waits for the countdown.
	 */
	private PlayScreen play(Screen campaign) throws Exception {
		tap((Button) field(campaign, "btnPlay"));
		waitUntil(() -> state() == State.STATE_GAME, 10);
		PlayScreen play = find(PlayScreen.class);
		closePopupsAbove(play);
		waitUntil(() -> (Integer) field(play, "countdownInt") == 0, 10);
		return play;
	}

	/**
	 * Closes the level's help popups above the match with OK.
	 */
	private void closePopupsAbove(PlayScreen play) throws Exception {
		frames(5);
		while (top() != play) {
			tap((Rectangle) field(top(), screenClass("PopupScreen"), "boundsButton"));
			frames(5);
		}
	}

	/**
	 * Runs the match at the speed the game uses to fast-forward, so that long matches end soon.
	 */
	private static void fastForward(PlayScreen play) throws Exception {
		setField(play, "MAIN_SPEED", 10f);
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
		// The y axis of a chart whose top is 70: its ticks 0, 20, 40, 60 and 80 stand at their
		// values, so 60 just below the top and 80 above it.
		Array<?> ticks = onRenderThread(() -> {
			History chart = new History(new Color[]{play.getMyColor()});
			chart.add(new int[]{70});
			chart.prepareToDraw(170, 1730, 480, 960);
			return (Array<?>) field(chart, "scalaY");
		});
		assertEquals(5, ticks.size);
		assertEquals(480 * 60 / 70f, ((Vector2) ticks.get(3)).y - ((Vector2) ticks.get(0)).y, 0.5f);
		key(com.badlogic.gdx.Input.Keys.ESCAPE);
		assertEquals(State.STATE_END, state());
		Thread.sleep(2000);

		tap(endButton(1));
		waitUntil(() -> find(PlayScreen.class) != play && find(PlayScreen.class) != null, 10);
		assertEquals(1, find(PlayScreen.class).getLevel().getLevelMetaData().levelIndex);
	}

	private Node strongestOwn(PlayScreen play) throws Exception {
		return onRenderThread(() -> {
			Node best = null;
			for (Node node : play.getNodes())
				if (node.getColor() == play.getMyColor() && (best == null || node.getEnergy() > best.getEnergy())) best = node;
			return best;
		});
	}

	@Test
	public void hudUpgradesChangesTypeAndItsActionLeavesNoDragSource() throws Exception {
		wonBefore(0, 8);
		PlayScreen play = play(openAct(0));
		assertEquals(8, play.getLevel().getLevelMetaData().levelIndex);
		Node own = strongestOwn(play);
		tapNode(own);
		assertSame(own, play.getHud().getSelectedNode());
		Button[] main = hudButtons(play, "btnMain");
		waitUntil(() -> main[0].isEnabled(), 60);
		Thread.sleep(500);
		tap(main[0]);
		assertEquals(1, own.getLevel());

		tap(main[1]);
		Thread.sleep(500);
		Button[] types = hudButtons(play, "btnType");
		assertEquals("?", field(types[1], "text"));
		assertFalse(types[1].isEnabled());
		waitUntil(() -> types[3].isEnabled(), 60);
		tap(types[3]);
		assertEquals(3, own.getType());

		// The master call's target is the own node itself; a fast tap on a neighbour right after
		// it sends nothing, since nothing was dragged.
		Thread.sleep(500);
		tap(main[2]);
		assertTrue(play.getHud().isActionActive());
		waitUntil(() -> own.getEnergy() >= 6, 60);
		tapThenQuickly(own, own.getNeighbours().first());
		assertFalse(play.getHud().isActionActive());
		assertEquals(0, ((Array<?>) field(own, "paths")).size);
	}

	@Test
	public void pauseContinuesRestartsQuitsAndTogglesSound() throws Exception {
		PlayScreen play = play(openAct(0));
		tap(1850, 1010);
		assertEquals(State.STATE_PAUSE, state());
		Thread.sleep(600);
		tap((Rectangle) field(top(), "boundsSound"));
		assertTrue(Audio.isMuted());
		tap((Rectangle) field(top(), "boundsSound"));
		assertFalse(Audio.isMuted());
		// Continue, and the pause button while the panel slides out: the panel comes back and
		// stays.
		tap(((Rectangle[]) field(top(), "boundsButtons"))[2]);
		tap(1850, 1010);
		Thread.sleep(1500);
		assertEquals(State.STATE_PAUSE, state());
		tap(((Rectangle[]) field(top(), "boundsButtons"))[2]);
		waitUntil(() -> state() == State.STATE_GAME, 5);

		tap(1850, 1010);
		Thread.sleep(600);
		tap(((Rectangle[]) field(top(), "boundsButtons"))[1]);
		waitUntil(() -> find(PlayScreen.class) != play && find(PlayScreen.class) != null, 5);
		closePopupsAbove(find(PlayScreen.class));

		// Paused and resumed by the system, as when the window is restored: the match gets a
		// pause screen, which the pause button closes.
		onRenderThread(() -> {
			com.badlogic.gdx.Gdx.app.getApplicationListener().pause();
			com.badlogic.gdx.Gdx.app.getApplicationListener().resume();
		});
		assertEquals(State.STATE_PAUSE, state());
		Thread.sleep(600);
		tap(1850, 1010);
		waitUntil(() -> state() == State.STATE_GAME, 5);

		tap(1850, 1010);
		Thread.sleep(600);
		tap(((Rectangle[]) field(top(), "boundsButtons"))[0]);
		waitUntil(() -> state() == State.STATE_CAMPAIGN, 5);
	}

	@Test
	public void aDefenderHitBelowItsQueuedTroopsSendsNoMoreThanItHolds() throws Exception {
		PlayScreen play = play(openAct(0));
		Node own = play.getNodes().get(0), enemy = play.getNodes().get(1);
		onRenderThread(() -> {
			((Array<?>) field(play, "ai")).clear();
			own.setType(Node.TYPE_DEFENDER);
			own.setEnergy(10);
			own.startTroopTransfer(enemy);
			own.receiveTroops(enemy.getColor(), 10);
		});
		assertEquals(2.5f, own.getEnergy(), 0.01f);
		waitUntil(() -> ((Array<?>) field(own, "paths")).size == 0, 10);
		assertEquals(0.5f, own.getEnergy(), 0.01f);
	}

	@Test
	public void defeatFastForwardsAndPlayAgainRestarts() throws Exception {
		wonBefore(0, 10);
		// A level pressed while the list still slides in, and released after that, is picked.
		Screen campaign = enterAct(0);
		Object list = field(campaign, "levelList");
		Rectangle level = ((Rectangle[]) field(list, "boundsLevel"))[9];
		hold(level.x + 75, 130 + 75, 1200);
		assertEquals(9, field(list, "selectedIndex"));
		Thread.sleep(1000);
		tap(((Rectangle[]) field(list, "boundsLevel"))[10]);
		assertEquals(10, field(list, "selectedIndex"));
		Thread.sleep(1000);
		tap(((Button[]) field(campaign, "btnDiff"))[2]);
		PlayScreen play = play(campaign);
		fastForward(play);
		long t0 = System.currentTimeMillis();
		// Throws its troops away at the strongest neighbour, again and again. Troops still on a road
		// can take a node after the last own one is lost, so this goes on until the match ends.
		while (state() == State.STATE_GAME && System.currentTimeMillis() - t0 < 120000) {
			Node own = strongestOwn(play);
			if (own == null) {
				frames(5);
				continue;
			}
			Node target = null;
			for (Node neighbour : own.getNeighbours())
				if (neighbour.getColor() != play.getMyColor() && (target == null || neighbour.getEnergy() > target.getEnergy())) target = neighbour;
			if (target != null) send(own, target);
			frames(5);
		}
		waitUntil(() -> state() == State.STATE_END, 30);
		assertFalse((Boolean) field(top(), "win"));
		assertEquals(-1, Saves.getLevelProgress(0, 10));
		Thread.sleep(2000);
		tap(endButton(1));
		waitUntil(() -> find(PlayScreen.class) != play && find(PlayScreen.class) != null, 10);
		assertEquals(10, find(PlayScreen.class).getLevel().getLevelMetaData().levelIndex);
	}

	@Test
	public void aiButtonPlaysForThePlayerButTheWinDoesNotCount() throws Exception {
		PlayScreen play = play(openAct(0));
		Button speed = (Button) field(play, "btnSpeed");
		tap(speed);
		assertEquals(2f, field(play, "MAIN_SPEED"));
		assertEquals("2x", field(speed, "text"));
		Button ai = (Button) field(play, "btnAI");
		tap(ai);
		assertFalse(ai.isSelected());
		tap(ai);
		assertTrue(ai.isSelected());
		fastForward(play);
		waitUntil(() -> state() == State.STATE_END, 60);
		assertTrue((Boolean) field(top(), "win"));
		assertTrue((Boolean) field(top(), "aiUsed"));
		assertEquals(-1, Saves.getLevelProgress(0, 0));
	}

	@Test
	public void firstClearOfARewardLevelUnlocksItsTypeAndBackLeavesThePopup() throws Exception {
		wonBefore(0, 7);
		PlayScreen play = play(openAct(0));
		// Every node falls to the player at once, as at the end of a long match.
		onRenderThread(() -> {
			for (Node node : play.getNodes()) node.setColor(play.getMyColor());
		});
		waitUntil(() -> state() == State.STATE_END, 30);
		assertTrue(Saves.getTypeUnlocked()[3]);
		waitUntil(() -> top().getClass().getSimpleName().equals("TypeRewardScreen"), 10);
		key(com.badlogic.gdx.Input.Keys.ESCAPE);
		key(com.badlogic.gdx.Input.Keys.ESCAPE);
		waitUntil(() -> state() == State.STATE_CAMPAIGN, 5);
	}


	@Test
	public void specialTypesBuildANodeCutARoadAndBuildARoad() throws Exception {
		for (int act = 0; act < 6; act++) wonBefore(act, LevelHandler.getLevelAmount(act));
		PlayScreen play = play(openAct(0));
		assertEquals(0, play.getLevel().getLevelMetaData().levelIndex);
		Node own = play.getNodes().get(0), enemy = play.getNodes().get(1);
		Array<?> roads = (Array<?>) field(play, "roads");
		// The opponent waits, and time runs fast, while the player builds.
		onRenderThread(() -> ((Array<?>) field(play, "ai")).clear());
		fastForward(play);

		// A settler of level 2 (one of level 1 holds too little) builds a node.
		upgrade(play, own, 30);
		becomeAndAct(play, own, 4, 15 + 25, 60);
		tapWorld(1500, 800);
		waitUntil(() -> play.getNodes().size == 3, 10);
		Node built = play.getNodes().get(2);
		assertEquals(2, roads.size);

		// Fed by the new node, the first one, as a disconnector, cuts its road to the opponent at
		// its marked end.
		for (int round = 0; round < 2; round++) {
			waitUntil(() -> built.getEnergy() >= 38, 60);
			send(built, own);
		}
		becomeAndAct(play, own, 6, 15 + 20, 60);
		Road toEnemy = null;
		for (Object road : roads) if (((Road) road).getOtherNode(own) == enemy) toEnemy = (Road) road;
		Rectangle end = (Rectangle) field(toEnemy, "boundsRadiusEndpoint");
		tapWorld(end.x + end.width / 2, end.y + end.height / 2);
		waitUntil(() -> roads.size == 1, 5);

		// The new node, as a connector, builds a road to the opponent.
		becomeAndAct(play, built, 5, 10 + 20, 60);
		tapNode(enemy);
		waitUntil(() -> roads.size == 2, 5);
	}

	@Test
	public void largeMapsPanAndZoom() throws Exception {
		for (int act = 0; act < 7; act++) wonBefore(act, LevelHandler.getLevelAmount(act));
		PlayScreen play = play(openAct(7));
		assertTrue(InputManager.isManipulateCamera());
		com.badlogic.gdx.graphics.OrthographicCamera camera = CameraManager.getDynamicCamera();
		float zoom = camera.zoom;
		onRenderThread(() -> com.badlogic.gdx.Gdx.input.getInputProcessor().scrolled(0, 1));
		assertEquals(zoom + 0.3f, camera.zoom, 0.01f);
		onRenderThread(() -> com.badlogic.gdx.Gdx.input.getInputProcessor().scrolled(0, -1));
		assertEquals(zoom, camera.zoom, 0.01f);

		float x = camera.position.x;
		drag(960, 1000, 1400, 1000);
		assertNotEquals(x, camera.position.x, 1f);
		assertSame(play, find(PlayScreen.class));
	}
}
