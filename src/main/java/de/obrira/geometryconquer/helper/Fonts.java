/*
 * Builds the bitmap fonts at fixed sizes and measures text width. init loads one font file into
 * six separately scaled copies plus a second face. It must run before any font field is read,
 * since every field is null until then.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Fonts{
    public static BitmapFont NANO;
    public static BitmapFont SMALL;
    public static BitmapFont STANDARD;
    public static BitmapFont BIG;
    public static BitmapFont HUGE;
    public static BitmapFont GIANT;
    public static BitmapFont ROMAN;

    public static GlyphLayout layout = new GlyphLayout();

    public static void init() {

        FileHandle fontFile = Gdx.files.internal("goodTimes.fnt");
        FileHandle textureFile = Gdx.files.internal("goodTimes.png");

        // Each size needs its own BitmapFont because the scale is stored in that font's data.
        // Scales run from 0.15 up to GIANT's 1.0, so STANDARD text is about a third of GIANT's
        // size.
        NANO = new BitmapFont(fontFile, textureFile, false);
        NANO.getData().setScale(0.15f, 0.15f);
        NANO.setColor(Color.WHITE);

        SMALL = new BitmapFont(fontFile, textureFile, false);
        SMALL.getData().setScale(0.195f, 0.195f);
        SMALL.setColor(Color.WHITE);

        STANDARD = new BitmapFont(fontFile, textureFile, false);
        STANDARD.getData().setScale(0.325f, 0.325f);
        STANDARD.setColor(Color.WHITE);

        BIG = new BitmapFont(fontFile, textureFile, false);
        BIG.getData().setScale(0.455f, 0.455f);
        BIG.setColor(Color.WHITE);

        HUGE = new BitmapFont(fontFile, textureFile, false);
        HUGE.getData().setScale(0.65f, 0.65f);
        HUGE.setColor(Color.WHITE);

        GIANT = new BitmapFont(fontFile, textureFile, false);
        GIANT.getData().setScale(1.0f, 1.0f);
        GIANT.setColor(Color.WHITE);

        ROMAN = new BitmapFont(Gdx.files.internal("melodBold.fnt"), Gdx.files.internal("melodBold.png"), false);
        ROMAN.getData().setScale(1f, 1f);
        ROMAN.setColor(Color.WHITE);
    }

    /**
     * Every call reuses the one shared layout object, and the width reflects the font's current
     * scale.
     */
    public static float textWidth(String text, BitmapFont font) {
        layout.setText(font, text);
        return layout.width;
    }
}
