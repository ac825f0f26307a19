package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Rectangle;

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

	@Test
	public void firstLevelIsWonAndSaved() throws Exception {
		Screen campaign = openAct(0);
		PlayScreen play = play(campaign);
		Node own = play.getNodes().get(0), enemy = play.getNodes().get(1);
		assertSame(play.getMyColor(), own.getColor());
		float before = own.getEnergy();
		send(own, enemy);
		assertTrue(own.getEnergy() < before);
		waitUntil(() -> enemy.getColor() == play.getMyColor(), 30);
		waitUntil(() -> state() == State.STATE_END, 30);
		assertEquals(0, Saves.getLevelProgress(0, 0));
	}
}
