package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * A test that starts the game on a first install, closes the welcome popup and ends the game
 * after the test.
 */
public abstract class GameTest {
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
}
