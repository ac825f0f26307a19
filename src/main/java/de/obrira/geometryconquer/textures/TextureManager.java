/*
 * Keeps one shared cache of 30 texture slots, addressed by the index constants below, so each
 * texture is built once and then fetched by number. A load overload puts a TextureObject
 * descriptor into a slot on first use and then calls its generate, which builds the actual
 * Texture. The get method only reads the Texture of a slot, so load must run for an index before
 * get is called with it.
 */
package de.obrira.geometryconquer.textures;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Speichert alle Textures so das häufiges erstelle vermieden wird.
 * Die Textur wird über den Index repräsentiert.
 *
 * Nutzung:
 * Texture einladen: {@link #load}
 * Abrufen: {@link #get(int)}
 */
public class TextureManager {

    /**
     * The indexes are not in declaration order (7 and 8 follow 11), but every value from 0 to 29
     * is used exactly once, so no two textures share a slot.
     */
    public static final int BTN_ON_StartScreen                  =  1;
    public static final int BTN_OFF_StartScreen                 =  0;
    public static final int BTN_DEACTIVATE_StartScreen          = 2;
    public static final int BACKGROUND_PauseScreen              = 3;
    public static final int BTN_OFF_EndScreen                   = 4;
    public static final int BTN_ON_EndScreen                    = 5;
    public static final int BTN_Deactivate_EndScreen            = 6;
    public static final int BTN_OFF_Level                       = 9;
    public static final int BTN_ON_Level                        = 10;
    public static final int BTN_DEACTIVATE_Level                = 11;
    public static final int BTN_OFF_SQUARE                      = 7;
    public static final int BTN_ON_SQUARE                       = 8;
    public static final int BTN_OFF_Difficulty                  = 12;
    public static final int BTN_ON_Difficulty                   = 13;
    public static final int BTN_OFF_SPEAKER                     = 14;
    public static final int BTN_ON_SPEAKER                      = 15;
    public static final int BTN_OFF_WHITE_RECTANGLE             = 16;
    public static final int BTN_ON_WHITE_RECTANGLE              = 17;
    public static final int BTN_OFF_WHITE_RECTANGLE_L           = 18;
    public static final int BTN_ON_WHITE_RECTANGLE_L            = 19;
    public static final int BTN_OFF_No_Yes                      = 20;
    public static final int BTN_ON_No_Yes                       = 21;
    public static final int BTN_DEACTIVATE_Mode                 = 22;
    public static final int BTN_OFF_Mode                        = 23;
    public static final int BTN_ON_Mode                         = 24;
    public static final int TEXT_FIELD                          = 25;
    public static final int PANEL_FRIENDS                       = 26;
    public static final int PANEL_RANKING                       = 27;
    public static final int PANEL_QUEUE                         = 28;
    public static final int TICK                                = 29;


    /**
     * The size of 30 matches the highest index, 29; any index outside 0..29 throws
     * ArrayIndexOutOfBoundsException in get and load.
     */
    private static final TextureObject[] texture = new TextureObject[30];

    /**
     * An index that was never loaded holds null here, so the call throws NullPointerException
     * instead of returning null.
     */
    public static Texture get(int index) {
        return texture[index].getTexture();
    }

    /**
     * If the slot is already filled, the existing descriptor is kept and the new arguments are
     * ignored; generate still runs and rebuilds the texture from the old settings. For example,
     * after loading index 7 at 100x40, loading index 7 again at 200x80 still yields 100x40.
     */
    public static void load(int index, int width, int height, int radius, Color color) {
        (texture[index] != null ? texture[index] : (texture[index] = new TextureObject(width, height, radius, color))).generate();
    }

    /**
     * Same rule for a filled circle: the radius and color count only on the first load of this
     * index.
     */
    public static void load(int index, int radius, Color color) {
        (texture[index] != null ? texture[index] : (texture[index] = new TextureObject(radius, color))).generate();
    }

    /**
     * Same rule for a texture read from a file name.
     */
    public static void load(int index, String fileName) {
        (texture[index] != null ? texture[index] : (texture[index] = new TextureObject(fileName))).generate();
    }

    /**
     * Same rule for a file scaled to width by height.
     */
    public static void load(int index, String fileName, int width, int height) {
        (texture[index] != null ? texture[index] : (texture[index] = new TextureObject(fileName, width, height))).generate();
    }
}
