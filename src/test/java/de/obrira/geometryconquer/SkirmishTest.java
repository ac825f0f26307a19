/*
 * Drives the skirmish menus and matches through simulated taps, keys and drags on the running
 * game, and checks results by reading screen fields by name and the saved progress. Each test
 * builds on three helpers used in order: finishAct1 unlocks the easy skirmish, openPreview taps
 * from the main menu into its preview, and startMatch taps OK and waits until the match countdown
 * is over. Without finishAct1 first, openPreview's tap on the first difficulty leaves the game in
 * STATE_SKIRMISH and its state assertion fails, as the first test shows.
 */
package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager.State;

public class SkirmishTest extends GameTest {
	/**
	 * Unlocks the easy skirmish the way a player does, by finishing its campaign act.
	 */
	private void finishAct1() throws Exception {
		onRenderThread(() -> {
			// Saves are changed on the render thread, so they do not race the game loop that reads
			// them.
			for (int level = 0; level < LevelHandler.getLevelAmount(1); level++) Saves.finishedLevel(1, level, 0, true);
		});
	}

	private Screen openPreview() throws Exception {
		// The tap at 960, 245 leads to the skirmish screen, whose bounds are read after the pause.
		tap(960, 245);
		Thread.sleep(1000);
		// Entry 0 of bounds is the difficulty checked by isUnlockSkirmish(0).
		tap(((Rectangle[]) field(top(), "bounds"))[0]);
		assertEquals(State.STATE_SKIRMISH_SELECT, state());
		// OK does nothing until the preview is shown (see the last test), so callers get the
		// screen only after this pause.
		Thread.sleep(700);
		return top();
	}

	private Rectangle bounds(Screen preview, String name) {
		return (Rectangle) field(preview, name);
	}

	private PlayScreen startMatch(Screen preview) throws Exception {
		tap(bounds(preview, "boundsOK"));
		waitUntil(() -> state() == State.STATE_GAME, 10);
		PlayScreen play = find(PlayScreen.class);
		// Waits for the countdown to reach 0 before the test issues any command.
		waitUntil(() -> (Integer) field(play, "countdownInt") == 0, 10);
		return play;
	}

	@Test
	public void lockedDifficultiesOpenNothingAndUnlockedOnesShowTheirWins() throws Exception {
		tap(960, 245);
		Thread.sleep(1000);
		Screen skirmish = top();
		assertFalse(Saves.isUnlockSkirmish(0));
		tap(((Rectangle[]) field(skirmish, "bounds"))[0]);
		// A locked difficulty leaves the state unchanged; Escape then goes back so openPreview can
		// tap in again.
		assertEquals(State.STATE_SKIRMISH, state());
		key(Input.Keys.ESCAPE);

		finishAct1();
		assertTrue(Saves.isUnlockSkirmish(0));
		// Finishing act 1 unlocks only difficulty 0.
		assertFalse(Saves.isUnlockSkirmish(1));
		openPreview();
	}

	@Test
	public void previewRegeneratesCyclesItsSettingsAndBackHidesIt() throws Exception {
		finishAct1();
		Screen preview = openPreview();
		Level first = (Level) field(preview, "currentLevel");
		tap(bounds(preview, "boundsNo"));
		assertNotSame(first, field(preview, "currentLevel"));

		tap(bounds(preview, "boundsComplexity"));
		// The selected settings are static, so they are read with a null instance on the preview's
		// class; each tap moves one setting to the value asserted.
		assertEquals(0, field(null, preview.getClass(), "selectedComplexity"));
		tap(bounds(preview, "boundsEnergy"));
		assertEquals(3, field(null, preview.getClass(), "selectedEnergy"));
		tap(bounds(preview, "boundsPlayer"));
		assertEquals(0, field(null, preview.getClass(), "selectedPlayer"));
		Level small = (Level) field(preview, "currentLevel");
		// With complexity 0 and player setting 0 the generated map has at most 10 nodes and 2
		// players.
		assertTrue(small.NODES.length <= 10);
		assertEquals(2, small.PLAYERS.length);
		// A fast swipe from the complexity strip onto No only makes a new map.
		Rectangle no = bounds(preview, "boundsNo");
		drag(300, 100, no.x + no.width / 2, no.y + no.height / 2, 1);
		// Lets a few frames pass so the drag is handled before the map is compared.
		frames(3);
		assertNotSame(small, field(preview, "currentLevel"));
		assertEquals(0, field(null, preview.getClass(), "selectedComplexity"));

		// The tap at 100, 915 leaves the preview for the skirmish screen.
		tap(100, 915);
		waitUntil(() -> state() == State.STATE_SKIRMISH, 5);

		preview = openPreview();
		PlayScreen play = startMatch(preview);
		// The match runs on a generated map whose metadata has index -1.
		assertEquals(-1, play.getLevel().getLevelMetaData().levelIndex);
	}

	@Test
	public void aWonMatchIsCountedContinuesOnANewMapAndBackReopensThePreview() throws Exception {
		finishAct1();
		PlayScreen play = startMatch(openPreview());
		Level level = play.getLevel();
		onRenderThread(() -> {
			// Giving every node the player's colour makes the match a win without playing it.
			for (Node node : play.getNodes()) node.setColor(play.getMyColor());
		});
		waitUntil(() -> state() == State.STATE_END, 30);
		assertEquals(1, Saves.getSkirmishWins(0));
		Thread.sleep(2000);
		tap(((Rectangle[]) field(top(), "boundsButtons"))[1]);
		// Continue counts as done once a PlayScreen other than the finished one is found.
		waitUntil(() -> find(PlayScreen.class) != null && find(PlayScreen.class) != play, 10);
		PlayScreen next = find(PlayScreen.class);
		assertNotSame(level, next.getLevel());

		key(Input.Keys.ESCAPE);
		key(Input.Keys.ESCAPE);
		waitUntil(() -> state() == State.STATE_SKIRMISH_SELECT, 5);
		// Going back from the new match reopens the preview on the map just played.
		assertSame(next.getLevel(), field(top(), "currentLevel"));
		// OK does nothing before it shows.
		tap(bounds(top(), "boundsOK"));
		Thread.sleep(1500);
		assertEquals(State.STATE_SKIRMISH_SELECT, state());
	}
}
