/*
 * Describes how one texture is produced: from a file, from a file scaled to a fixed size, or drawn
 * as a filled circle or rounded rectangle in one color. The constructor picks the kind and keeps
 * only the fields that kind needs. generate builds the Texture from them, and getTexture returns
 * it. The temporary Pixmaps are disposed once their pixels are in the Texture.
 */
package de.obrira.geometryconquer.textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class TextureObject {

    public enum Type {
        FILE, FILE_RESIZED, GENERATED_ROUND_RECT, GENERATED_CIRCLE
    }

    /**
     * Fixed by the constructor. Fields that the chosen kind does not use stay 0 or null.
     */
    private final Type type;
    private int width;
    private int height;
    private int cornerRadius;
    private Color color;
    private int radius;
    private String fileName;
    private Texture texture;

    // Round Rect
    public TextureObject(int width, int height, int cornerRadius, Color color) {
        this.type = Type.GENERATED_ROUND_RECT;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.color = color;
    }

    // Circle
    public TextureObject(int radius, Color color) {
        this.type = Type.GENERATED_CIRCLE;
        this.radius = radius;
        this.color = color;
    }

    // File
    public TextureObject(String fileName) {
        this.type = Type.FILE;
        this.fileName = fileName;
    }

    // Resized
    public TextureObject(String fileName, int width, int height) {
        this.type = Type.FILE_RESIZED;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }

    private Texture createCircle(int radius, Color color) {
        // The side is twice the radius, so the circle just fits. For radius 10, a 20x20 pixmap is
        // used with its centre at (10,10).
        Pixmap pixmap = new Pixmap(radius * 2, radius * 2, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillCircle(radius, radius, radius);
        Texture tex = new Texture(pixmap);
        pixmap.dispose();
        return tex;
    }

    /**
     * Builds the shape from four corner circles plus two overlapping rectangles. For 100x40 with
     * corner radius 8, the circles sit at (8,8), (91,8), (8,31) and (91,31). The rectangles cover
     * columns 8..91 at full height and rows 8..31 at full width. The right and bottom centres
     * subtract 1 because the last pixel index is width-1 and height-1.
     */
    private Texture createRoundedRectangle(int width, int height, int cornerRadius, Color color) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888); // origin
        Pixmap pix = new Pixmap(width, height, Pixmap.Format.RGBA8888); // one color
        pixmap.setColor(color);
        pixmap.fillCircle(cornerRadius, cornerRadius, cornerRadius); // upper left
        pixmap.fillCircle(width - cornerRadius - 1, cornerRadius, cornerRadius); // upper right
        pixmap.fillCircle(cornerRadius, height - cornerRadius - 1, cornerRadius); // lower left
        pixmap.fillCircle(width - cornerRadius - 1, height - cornerRadius - 1, cornerRadius); // lower right
        pixmap.fillRectangle(cornerRadius, 0, width - (cornerRadius * 2), height);
        pixmap.fillRectangle(0, cornerRadius, width, height - (cornerRadius * 2));
        pix.setColor(color); // setze nur noch eine farbe
        // The first pixmap serves only as a mask: each pixel whose RGBA value is not 0 is drawn
        // once in color onto pix. This takes width*height reads, for example 4000 for 100x40.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (pixmap.getPixel(i, j) != 0) { // wenn etwas anderes als transparent darin steht striche pixel
                    pix.drawPixel(i, j);
                }
            }
        }
        // The mask is no longer needed after the scan. pix is disposed only after the Texture has
        // been created from it.
        pixmap.dispose();
        Texture tex = new Texture(pix);
        pix.dispose();
        return tex;
    }

    private Texture getResizedTexture(String path, int width, int height) {
        // The file is read as an internal asset.
        Pixmap originalPixmap = new Pixmap(Gdx.files.internal(path));
        Pixmap newPixmap = new Pixmap(width, height, originalPixmap.getFormat());
        // Copies the whole source image onto the whole target, so it is stretched to width by
        // height without keeping the aspect ratio. For example, a 64x32 image drawn at 128x128 is
        // stretched twice as much vertically.
        newPixmap.drawPixmap(originalPixmap,
                0, 0, originalPixmap.getWidth(), originalPixmap.getHeight(),
                0, 0, newPixmap.getWidth(), newPixmap.getHeight());
        Texture tex = new Texture(newPixmap);
        originalPixmap.dispose();
        newPixmap.dispose();
        return tex;
    }

    /**
     * Each call builds a new Texture and replaces the reference held before. The switch covers all
     * four kinds, so tex is set on every path.
     */
    public void generate() {
        Texture tex = null;

        switch (this.type) {
            case FILE:
                tex = new Texture(Gdx.files.internal(fileName));
                break;
            case FILE_RESIZED:
                tex = getResizedTexture(fileName, width, height);
                break;
            case GENERATED_ROUND_RECT:
                tex = createRoundedRectangle(width, height, cornerRadius, color);
                break;
            case GENERATED_CIRCLE:
                tex = createCircle(radius, color);
                break;
        }

        this.texture = tex;
    }

    public Texture getTexture() {
        // Returns null until generate has run.
        return this.texture;
    }
}
