/*
 * Exercises the main menu's sound, language, credits and back handling, starting from the state
 * GameTest leaves past the welcome popup. Choices are checked in Saves and in screen fields read
 * through reflection; restart() stops the game and starts it again on the same preferences folder,
 * so a test can check what the game kept.
 */
package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input;

import org.junit.Test;

import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.LevelHandler;
import de.obrira.geometryconquer.screen.ScreenManager;
import de.obrira.geometryconquer.screen.ScreenManager.State;

public class MenuTest extends GameTest {
	private void restart() throws Exception {
		stop();
		start(preferences.getRoot().getPath());
		// Lets the restarted menu render a few frames before the next tap.
		frames(20);
	}

	@Test
	public void speakerMutesAndTheChoiceHoldsAfterARestart() throws Exception {
		// The music object playing before the mute; after the restart and the unmute, a different
		// object is current.
		Object music = field(null, Audio.class, "current");
		tap(1840, 80);
		assertTrue(Audio.isMuted());
		assertFalse(Saves.isSound());

		restart();
		assertTrue(Audio.isMuted());
		tap(1840, 80);
		assertFalse(Audio.isMuted());
		assertTrue(Saves.isSound());
		assertNotSame(music, field(null, Audio.class, "current"));
	}

	@Test
	public void languageSwitchesEveryMenuTextAndHoldsAfterARestart() throws Exception {
		Object menu = top();
		tap(1690, 80);
		assertEquals("de", Saves.getLanguage());
		assertEquals("Kampagne", ((String[]) field(menu, "STRING_BUTTON"))[2]);
		assertEquals("de", field(field(menu, "btnLanguage"), "text"));
		assertEquals("Autoren", field(field(menu, "btnCredits"), "text"));
		// Act names from LevelHandler switch with the language too.
		assertEquals("Ausgangspunkt", LevelHandler.getActName(0));

		restart();
		assertEquals("Kampagne", ((String[]) field(top(), "STRING_BUTTON"))[2]);
		assertEquals("Autoren", field(field(top(), "btnCredits"), "text"));
		tap(1690, 80);
		assertEquals("Campaign", ((String[]) field(top(), "STRING_BUTTON"))[2]);
		assertEquals("Credits", field(field(top(), "btnCredits"), "text"));
	}

	@Test
	public void creditsOpenAndTheirBackButtonReturns() throws Exception {
		tap(165, 60);
		assertEquals(State.STATE_CREDITS, state());
		String[] creators = (String[]) field(null, top().getClass(), "textCreators");
		assertNotEquals("2.1.3", creators[1]);
		assertNotEquals("2.1.3", creators[2]);
		// The credits screen's back button; a few frames let the switch to the main menu finish.
		tap(100, 915);
		frames(3);
		assertEquals(State.STATE_MAIN_MENU, state());
		assertEquals("StartScreen", top().getClass().getSimpleName());
	}

	private void openAndGoBack(float x, float y, State opened) throws Exception {
		tap(x, y);
		// Ten frames let the new screen open; twenty after Escape let the menu settle before the
		// next tap.
		frames(10);
		assertEquals(opened, state());
		key(Input.Keys.ESCAPE);
		assertEquals(State.STATE_MAIN_MENU, state());
		frames(20);
	}

	@Test
	public void escapeLeavesEachMenuScreenAndTheMainMenuAsksTwice() throws Exception {
		openAndGoBack(165, 60, State.STATE_CREDITS);
		openAndGoBack(960, 645, State.STATE_ACT);
		openAndGoBack(960, 245, State.STATE_SKIRMISH);
		openAndGoBack(960, 445, State.STATE_MULTIPLAYER_CONNECT);

		// With every screen closed, Escape in the main menu only sets the exit hint and stays.
		key(Input.Keys.ESCAPE);
		assertEquals(State.STATE_MAIN_MENU, state());
		assertEquals(Language.get("exit"), field(null, ScreenManager.class, "info"));
	}

	@Test
	public void pauseAndResumeRestartTheMenuMusic() throws Exception {
		Object music = field(null, Audio.class, "current");
		// Pause and resume run in one task on the render thread, so no frame comes between them;
		// resume leaves a new music object current.
		onRenderThread(() -> {
			Gdx().getApplicationListener().pause();
			Gdx().getApplicationListener().resume();
		});
		assertNotSame(music, field(null, Audio.class, "current"));
		assertEquals(State.STATE_MAIN_MENU, state());
	}

	private static com.badlogic.gdx.Application Gdx() {
		return com.badlogic.gdx.Gdx.app;
	}
}
