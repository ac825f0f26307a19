/*
 * Stand-in for the device: runs the real Startup in a libGDX LWJGL3 window instead of on a phone,
 * handing it what AndroidLauncher hands where the JVM can (Base64 on java.util.Base64, the OS
 * version, MyJSONFactory). It points the game at the server that the system properties gc.server
 * and gc.port name (default this machine), before the first connect.
 */
package de.obrira.geometryconquer;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.Base64;

import de.obrira.geometryconquer.connectors.Base64Interface;
import de.obrira.geometryconquer.connectors.OSVersionInterface;

public class DesktopLauncher {

	public static final String DEFAULT_SERVER = "http://127.0.0.1";
	public static final int DEFAULT_PORT = 8090;

	/** The JVM's Base64, where the phone has android.util.Base64. */
	public static final Base64Interface BASE64 = new Base64Interface() {
		@Override
		public byte[] decode(byte[] data) {
			return Base64.getMimeDecoder().decode(data);
		}

		@Override
		public byte[] encode(byte[] data) {
			return Base64.getEncoder().encode(data);
		}
	};

	public static void main(String[] args) {
		new Lwjgl3Application(createStartup(), configuration());
	}

	public static Lwjgl3ApplicationConfiguration configuration() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Game");
		config.setWindowedMode(1280, 720);
		// A phone's display holds the game to its refresh rate; a virtual display has no vsync, and
		// faster frames would stall the menu's slide-up, which counts whole units per frame.
		config.setForegroundFPS(60);
		return config;
	}

	/**
	 * Sets the server address first, since the network code copies it on its first connect.
	 */
	public static Startup createStartup() {
		Constants.IP = System.getProperty("gc.server", DEFAULT_SERVER);
		Constants.PORT = Integer.getInteger("gc.port", DEFAULT_PORT);
		OSVersionInterface osVersion = new OSVersionInterface() {
			@Override
			public String getOSVersion() {
				return System.getProperty("os.version");
			}
		};
		return new Startup(BASE64, osVersion, new MyJSONFactory());
	}
}
