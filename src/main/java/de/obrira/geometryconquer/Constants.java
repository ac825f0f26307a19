/*
 * Build-wide settings: the client platform, the 1920x1080 virtual resolution, the vertical map
 * band from 200 to 880, debug flags, the version and the server address. LOCALE, DESKTOP_OS,
 * OS_VERSION, IP and PORT are not final and can be reassigned at runtime.
 */
package de.obrira.geometryconquer;

public class Constants {
	
	public enum Client {
		Desktop,
		HTML,
		Android,
		IOS
	}
	
	public static final Client CLIENT = Client.Android;
	public static String LOCALE;
	
	public static String DESKTOP_OS;
	public static String OS_VERSION;
	/**
	 * With CLIENT fixed to Android this returns "Android". The Desktop case returns DESKTOP_OS,
	 * which is null until it is assigned.
	 */
	public static String getOS() {
		switch (CLIENT) {
		case IOS:
			return "iOS";
		case Android:
			return "Android";
		case HTML:
			return "Web";
		case Desktop:
			return DESKTOP_OS;
		default:
			return "undefined";
		}
	}
	public static boolean isMobile() {
		return CLIENT  == Client.Android || CLIENT == Client.IOS; 
	}
	public static final int GAME_WIDTH = 1920;
	public static final  int GAME_HEIGHT = 1080;
	
	public static final int DEFAULT_TOUCH_TOLERANCE = 40;
	
	/**
	 * CameraManager uses these as the vertical bounds of the map area in static-view coordinates.
	 */
	public static final int MIN_Y = 200;
	public static final int MAX_Y = 880;

	public static final boolean DEBUG_TOUCH  	= false;
	
	public static final Integer simulateFPS = null;

	public static final boolean DEBUG_FPS		= false;
	
	public static final boolean SOUND 		 	= true;
	public static final boolean RELEASE 	 	= true;
	
		
	public static final String VERSION = "2.1.3";
	
	public static String IP = "https://game-server.example";
	public static int PORT 	= 443;

    public static final int NOTCH_ADDITIONAL_MARGIN = 400;
}
