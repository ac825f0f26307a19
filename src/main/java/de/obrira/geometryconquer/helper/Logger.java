/*
 * Routes debug messages to libGDX logging under a fixed tag per category, each gated by its own
 * public static flag.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;

public class Logger {
    /**
     * All categories start enabled and can be switched off at runtime. Output also appears only
     * when the libGDX log level admits debug messages.
     */
    public static boolean NETWORK = true;
    public static boolean NET_STATE = true;
    public static boolean SCREENHANDLER = true;
    public static boolean INPUT = true;
    public static boolean DEBUG = true;
    public static boolean SAVES = true;
    public static boolean AI = true;
    public static boolean CRYPTO = true;

    public static void network(String message) {
        if(NETWORK)
            Gdx.app.debug("Network", message);
    }

    public static void netState(String message) {
        if(NET_STATE)
            Gdx.app.debug("NetStates", message);
    }

    public static void screenHandler(String message) {
        if(SCREENHANDLER)
            Gdx.app.debug("ScreenManager", message);
    }

    public static void input(String message) {
        if(INPUT)
            Gdx.app.debug("Input", message);
    }

    public static void debug(String message) {
        if(DEBUG)
            Gdx.app.debug("Debug", message);
    }

    public static void saves(String message) {
        if(SAVES)
            Gdx.app.debug("Saves", message);
    }

    public static void ai(String message) {
        if(AI)
            Gdx.app.debug("AI", message);
    }

    public static void crypto(String message) {
        if(CRYPTO)
            Gdx.app.debug("Crypto", message);
    }
}
