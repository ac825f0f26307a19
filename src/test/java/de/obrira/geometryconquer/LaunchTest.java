/*
 * Starts the game twice on the same preferences folder, to check that the welcome popup shows only
 * on a first install.
 */
package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;

public class LaunchTest {
	@Rule
	public TemporaryFolder preferences = new TemporaryFolder();

	@Test
	public void loadsToTheMainMenuAndWelcomesOnlyOnTheFirstStart() throws Exception {
		start(preferences.getRoot().getPath());
		Screen menu = menu();
		assertEquals(100, field(menu, "loadingPercent"));
		assertEquals(ScreenManager.State.STATE_MAIN_MENU, state());
		assertEquals("PopupScreen", top().getClass().getSimpleName());
		assertTrue(Saves.isFirstTime());

		// Closing the popup leaves the main menu on top and clears the first-time flag, which the
		// second start reads from the same folder.
		tap(960, 245);
		assertSame(menu, top());
		assertFalse(Saves.isFirstTime());
		stop();

		start(preferences.getRoot().getPath());
		assertEquals("StartScreen", top().getClass().getSimpleName());
		assertEquals(ScreenManager.State.STATE_MAIN_MENU, state());
		stop();
	}
}
