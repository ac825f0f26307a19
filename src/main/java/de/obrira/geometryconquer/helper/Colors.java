/*
 * Maps the five player colors between Color objects, names and indices, and derives three darker
 * shades of each. Every lookup works by array position: the same index in VALUE, the name arrays
 * and the shade arrays describes one color. Matching compares object references, so callers must
 * pass the exact Color instances held here. Unmatched lookups return null or -1, and most of them
 * also log an error.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class Colors {
    private static final String TAG = "ColorHandler";
    /**
     * The index order is 0 white, 1 green, 2 red, 3 cyan, 4 yellow; the shade arrays replace white
     * with grays.
     */
    public static final Color[] VALUE = {Color.WHITE, Color.GREEN, Color.RED, Color.CYAN, Color.YELLOW};
    private static final String[] STRING = {"white", "green", "red", "cyan", "yellow"};
    private static final String[] STRING_UPPERCASE = {"WHITE", "GREEN", "RED", "CYAN", "YELLOW"};
    /**
     * Channel levels are out of 255: 220 gives about 0.863, 153 gives 0.6 and 130 gives about
     * 0.51.
     */
    private static final int STRENGTH_SEMI = 220;
    private static final int STRENGTH_DARKER = 153;
    private static final int STRENGTH_DARKER_DARKER = 130;
    public static final Color[] VALUE_SEMI_DARK = {
            Color.GRAY,
            new Color(0, (float) Colors.STRENGTH_SEMI / 255, 0, 1),
            new Color((float) Colors.STRENGTH_SEMI / 255, 0, 0, 1),
            new Color(0, (float) Colors.STRENGTH_SEMI / 255, (float) Colors.STRENGTH_SEMI / 255, 1),
            new Color((float) Colors.STRENGTH_SEMI / 255, (float) Colors.STRENGTH_SEMI / 255, 0, 1)
    };
    public static final Color[] VALUE_DARKER = {
            Color.GRAY,
            new Color(0, (float) Colors.STRENGTH_DARKER / 255, 0, 1),
            new Color((float) Colors.STRENGTH_DARKER / 255, 0, 0, 1),
            new Color(0, (float) Colors.STRENGTH_DARKER / 255, (float) Colors.STRENGTH_DARKER / 255, 1),
            new Color((float) Colors.STRENGTH_DARKER / 255, (float) Colors.STRENGTH_DARKER / 255, 0, 1)
    };
    public static final Color[] VALUE_DARKER_DARKER = {
            new Color((float) 100 / 255, (float) 100 / 255, (float) 100 / 255, 1),
            new Color(0, (float) Colors.STRENGTH_DARKER_DARKER / 255, 0, 1),
            new Color((float) Colors.STRENGTH_DARKER_DARKER / 255, 0, 0, 1),
            new Color(0, (float) Colors.STRENGTH_DARKER_DARKER / 255, (float) Colors.STRENGTH_DARKER_DARKER / 255, 1),
            new Color((float) Colors.STRENGTH_DARKER_DARKER / 255, (float) Colors.STRENGTH_DARKER_DARKER / 255, 0, 1)
    };
    public static final Color VALUE_DARKNESS = Color.DARK_GRAY;
    public static final Color VALUE_DARKNESS_DARKER = new Color((float) 30 / 255, (float) 30 / 255, (float) 30 / 255, 1);

    /**
     * Matches case-sensitively against the lowercase names only. A null argument throws
     * NullPointerException.
     */
    public static Color getColor(String color) {
        for (int i = 0; i < STRING.length; i++)
            if (color.equals(STRING[i]))
                return VALUE[i];
        Gdx.app.error("Colorhandler", "getColor(String) -> invalid String");
        return null;
    }

    /**
     * A freshly built Color with equal components returns -1 here, because only identical objects
     * match. A shade from any array maps back to its base index.
     */
    public static int getColorIndex(Color color) {
        int i;
        for (i = 0; i < Colors.VALUE.length; i++)
            if (Colors.VALUE[i] == color || Colors.VALUE_SEMI_DARK[i] == color || Colors.VALUE_DARKER[i] == color || Colors.VALUE_DARKER_DARKER[i] == color)
                return i;
        return -1;
    }

    /**
     * Base colors are checked before each shade array, and the name for the first match is
     * returned.
     */
    public static String getColorString(Color color, boolean uppercase) {
        int i;

        for (i = 0; i < VALUE.length; i++)
            if (VALUE[i] == color)
                return uppercase ? STRING_UPPERCASE[i] : STRING[i];

        for (i = 0; i < VALUE.length; i++)
            if (VALUE_SEMI_DARK[i] == color)
                return uppercase ? STRING_UPPERCASE[i] : STRING[i];

        for (i = 0; i < VALUE.length; i++)
            if (VALUE_DARKER[i] == color)
                return uppercase ? STRING_UPPERCASE[i] : STRING[i];

        for (i = 0; i < VALUE.length; i++)
            if (VALUE_DARKER_DARKER[i] == color)
                return uppercase ? STRING_UPPERCASE[i] : STRING[i];

        return null;
    }

    /**
     * Accepts only base VALUE colors; passing a shade logs an error and returns null.
     */
    public static Color getDarkerColor(Color color) {
        for (int i = 0, c = VALUE.length; i < c; i++)
            if (color == VALUE[i]) return VALUE_DARKER[i];
        Gdx.app.error(TAG, " getDarkerColor(): unexpected return null");
        return null;
    }

    public static Color getDarkerDarker(Color color) {
        for (int i = 0, c = VALUE.length; i < c; i++)
            if (color == VALUE[i]) return VALUE_DARKER_DARKER[i];
        Gdx.app.error(TAG, " getDarkerColor(): unexpected return null");
        return null;
    }

    /**
     * The sequence wraps around: yellow (4) gives white, and a green shade (1) gives red. An
     * unmatched color gives index -1, which yields VALUE[0], white.
     */
    public static Color getNextColor(Color color) {
        int index = getColorIndex(color);
        return index == VALUE.length - 1 ? VALUE[0] : VALUE[index + 1];
    }

    public static Color getSemiDark(Color color) {
        for (int i = 0, c = VALUE.length; i < c; i++)
            if (color == VALUE[i]) return VALUE_SEMI_DARK[i];

        Gdx.app.error(TAG, " getDarkerColor(): unexpected return null");
        return null;
    }
}
