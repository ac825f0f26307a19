package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.screen.ScreenManager.State;

/**
 * The first connection of a process, against a server stand-in that wants a newer version.
 */
public class MultiplayerConnectTest {
	@Rule
	public TemporaryFolder preferences = new TemporaryFolder();

	@Test
	public void firstConnectionReportsTheStartAndAnOldVersionIsShown() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("gc.port", "" + port);
		GameServer server = new GameServer(port, "9.9.9", "news", 4000);
		server.start();
		try {
			start(preferences.getRoot().getPath());
			tap(960, 245);
			waitUntil(() -> server.startApps() == 1, 10);
			// Dropped after the report; under load socket.io may already have reconnected in the
			// background, and then the version check has refused it.
			waitUntil(() -> ConnectionManager.getNetStates().getConnection() == NetStates.Connection.NOT_CONNECTED
					|| ConnectionManager.getNetStates().getConnection() == NetStates.Connection.BAD_VERSION, 10);

			tap(960, 445);
			frames(5);
			assertEquals(State.STATE_MULTIPLAYER_CONNECT, state());
			tap(960, 245);
			waitUntil(() -> ConnectionManager.getNetStates().getConnection() == NetStates.Connection.BAD_VERSION, 10);
			frames(5);
			String[] shown = (String[]) field(field(top(), "textAreaInfo"), "lines");
			assertEquals(Language.get("multiplayer.badVersion"), shown[0]);
			assertEquals(Language.get("multiplayer.latestVersion") + " 9.9.9", shown[1]);
			assertEquals(1, server.startApps());
			stop();
		} finally {
			server.stop();
		}
	}
}
